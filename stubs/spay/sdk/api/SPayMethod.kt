// Stand-in for the pay SDK's payment method choice (spay.sdk.api.SPayMethod).
package spay.sdk.api

enum class SPayMethod {
    WithBankInvoiceId,
}
