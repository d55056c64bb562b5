/*
 * Error state carrying the device parameters that did not pass, kept in insertion order.
 */
package payment.spay

import java.util.LinkedHashMap

data class DeviceFailedCheck(val notPassedDeviceParams: LinkedHashMap<String, String>) : ErrorState2()
