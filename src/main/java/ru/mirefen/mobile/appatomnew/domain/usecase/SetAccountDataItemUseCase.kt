/*
 * Receives an AccountRepository through injection and declares no methods, so it writes no data.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class SetAccountDataItemUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {
}
