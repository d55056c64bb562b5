/*
 * Error state holding an API error and whether the binding needs updating.
 */
package payment.spay

import spay.sdk.domain.model.response.ErrorEntity

internal data class ShowPayBindingError(
    val sPayApiError: ErrorEntity,
    val needUpdateBinding: Boolean,
) : ErrorState2()
