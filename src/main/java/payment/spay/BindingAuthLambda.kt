/*
 * Runs authorize with the given request and method unless the session's current pay strategy is
 * already PayWithBinding.
 */
package payment.spay

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.SdkAuthRequestBody

internal suspend fun AuthHandler.bindingAuth(request: BindingRequest, method: SdkAuthRequestBody.AuthMethod) {
    if ((sessionStore as SessionStoreImpl).currentPayStrategy() !is PayStrategy.PayWithBinding) {
        authorize(request, method)
    }
}
