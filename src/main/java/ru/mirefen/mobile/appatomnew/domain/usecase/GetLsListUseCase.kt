package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class GetLsListUseCase @Inject constructor(private val repository: AuthRepository) {
    /**
     * Delegates to getLsList on the auth repository, and the result type comes from there.
     */
    suspend fun execute(token: String) = repository.getLsList(token)
}
