package sbp.payments.sdk

/**
 * Implemented by a host activity that wants to know when a bank app was opened.
 */
interface SBPResult {
    fun onBankSelected()
}
