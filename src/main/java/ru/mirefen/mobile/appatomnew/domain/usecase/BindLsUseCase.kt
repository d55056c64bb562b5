package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class BindLsUseCase @Inject constructor(
    private val repository: AuthRepository
){
    /**
     * Delegates to bindLs with arguments in the same order; accountNum is passed through
     * unchanged.
     */
    suspend fun bindLs(
        accountId: String,
        lastName: String,
        firstName: String,
        middleName: String,
        accountNum: Boolean
    ) = repository.bindLs(accountId, lastName, firstName, middleName, accountNum)
}
