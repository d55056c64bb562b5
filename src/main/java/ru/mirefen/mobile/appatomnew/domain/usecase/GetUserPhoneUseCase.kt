/*
 * Receives a LocalDataRepository by injection and declares no methods, so it returns no phone
 * value.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetUserPhoneUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {
}
