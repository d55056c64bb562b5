/*
 * Source of the device static ID string; the stub implementation returns an empty string.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid

internal interface DeviceStaticIdProviderWrapper {

    fun getStaticId(): String
}
