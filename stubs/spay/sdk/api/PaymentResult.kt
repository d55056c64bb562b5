// Stand-in for the pay SDK's payment result (spay.sdk.api.PaymentResult): the variants the host matches.
package spay.sdk.api

sealed class PaymentResult {
    data object Success : PaymentResult()

    data object Processing : PaymentResult()

    data object Cancel : PaymentResult()

    data class Error(val merchantError: MerchantError) : PaymentResult()
}
