/*
 * Fetches support questions via AccountRepository.getSupportQuestions; token and tel are both
 * Strings, so the compiler does not check their order.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetSupportQuestionsUseCase @Inject constructor(private val repository: AccountRepository) {
    suspend fun execute(token: String, tel: String) = repository.getSupportQuestions(token, tel)
}
