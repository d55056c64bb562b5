package sbp.payments.sdk.entity

/**
 * One row of the bank selector. dboLink is the payment link with the bank's own scheme.
 */
data class BankDictionary(
    val bankName: String,
    val logoURL: String,
    val dboLink: String,
)
