/*
 * Holds a LocalDataRepository supplied by constructor injection and declares no members that read
 * from it.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetOnboardingStatusUseCase @Inject constructor(private val repository: LocalDataRepository) {
}
