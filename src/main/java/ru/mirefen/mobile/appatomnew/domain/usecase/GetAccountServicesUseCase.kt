/*
 * Takes an AccountRepository by constructor injection and keeps it private, declaring no members.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetAccountServicesUseCase @Inject constructor(private val repository: AccountRepository)
