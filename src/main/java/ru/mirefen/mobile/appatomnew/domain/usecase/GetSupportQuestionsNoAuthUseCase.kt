package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetSupportQuestionsNoAuthUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Takes no arguments and awaits getSupportQuestionsNoAuth on every call.
     */
    suspend fun execute() = repository.getSupportQuestionsNoAuth()
}
