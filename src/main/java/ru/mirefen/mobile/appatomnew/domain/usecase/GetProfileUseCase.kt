/*
 * Reads the user profile by handing the token to AccountRepository.getProfile and returning
 * whatever it yields.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetProfileUseCase @Inject constructor(private val repository: AccountRepository) {
    suspend fun execute(token: String) = repository.getProfile(token)
}
