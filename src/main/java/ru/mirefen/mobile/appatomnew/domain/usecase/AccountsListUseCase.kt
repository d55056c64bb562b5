package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

/**
 * Holds the injected AccountRepository; declares no methods of its own.
 */
class AccountsListUseCase @Inject constructor(
    private val repository: AccountRepository
)
