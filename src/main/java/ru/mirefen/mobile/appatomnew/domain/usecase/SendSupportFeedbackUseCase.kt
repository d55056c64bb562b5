package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class SendSupportFeedbackUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * token and request go to sendSupportFeedback unchanged. Neither is null-checked here.
     */
    suspend fun sendSupportFeedback(
        token: String,
        request: Support.SupportFeedbackRequest
    ) = accountRepository.sendSupportFeedback(token, request)
}
