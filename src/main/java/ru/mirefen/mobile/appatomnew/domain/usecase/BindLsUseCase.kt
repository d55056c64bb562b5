package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class BindLsUseCase @Inject constructor(
    private val repository: AuthRepository
){
    /**
     * Delegates to bindLs with arguments in the same order; skipConfirm is passed through
     * unchanged.
     */
    suspend fun bindLs(
        token: String,
        lsNumber: String,
        balanceOrSurname: String,
        lsName: String,
        skipConfirm: Boolean
    ) = repository.bindLs(token, lsNumber, balanceOrSurname, lsName, skipConfirm)
}
