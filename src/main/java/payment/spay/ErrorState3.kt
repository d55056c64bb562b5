package payment.spay

import spay.sdk.domain.model.response.ErrorEntity

/**
 * Error result carrying the API error.
 */
data class ErrorState3(
    val sPayApiError: ErrorEntity
) : SPayApiResult() {
    /**
     * Prints as Error(...) rather than under the class name ErrorState3.
     */
    override fun toString(): String = "Error(sPayApiError=" + sPayApiError + ")"
}
