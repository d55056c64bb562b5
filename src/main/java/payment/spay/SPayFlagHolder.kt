/*
 * Holds one mutable enabled flag, which starts out true.
 */
package payment.spay

class SPayFlagHolder(sPaySdkReducer: SPaySdkReducer) {

    var enabled: Boolean = true
}
