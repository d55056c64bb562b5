// Stand-in for the pay SDK's error kinds (spay.sdk.api.MerchantError): the variants the host matches.
package spay.sdk.api

sealed class MerchantError {
    abstract val description: String?

    data class NoInternetConnection(override val description: String) : MerchantError()

    data class RequiredDataNotSent(override val description: String?) : MerchantError()

    data class SPayApiError(override val description: String) : MerchantError()

    data class TimeoutException(override val description: String) : MerchantError()

    data class UnexpectedError(override val description: String) : MerchantError()
}
