/*
 * Singleton exception, so every throw reuses one instance and one stack trace.
 */
package sbp.payments.sdk.exception

object BanksCacheIsEmptyException : IllegalStateException("The bank list cache is empty")
