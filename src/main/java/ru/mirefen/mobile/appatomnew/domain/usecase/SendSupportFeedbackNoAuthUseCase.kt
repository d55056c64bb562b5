/*
 * Sends support feedback through AccountRepository for a caller that has no session token.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class SendSupportFeedbackNoAuthUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {
    /**
     * Unlike SendSupportFeedbackUseCase, no token is taken, and the repository result comes back
     * as is.
     */
    suspend fun sendSupportFeedbackNoAuth(request: Support.SupportFeedbackNoAuthRequest) =
        accountRepository.sendSupportFeedbackWithoutAuth(request)
}
