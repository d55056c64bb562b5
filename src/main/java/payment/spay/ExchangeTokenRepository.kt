/*
 * Sends the token, code and code challenge to AppTokenApi and returns the mapped model on
 * ApiSuccess, or null on any ApiFailure.
 */
package payment.spay

import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

class ExchangeTokenRepository(private val appTokenApi: AppTokenApi) {

    suspend fun exchangeToken(
        credentials: TokenCredentials,
        code: String,
        codeChallenge: String,
    ) = when (val response = appTokenApi.exchangeToken(
        ExchangeTokenRequest(credentials.token, code, codeChallenge)
    )) {
        is ApiSuccess -> response.data.toModel()
        is ApiFailure -> null
    }
}
