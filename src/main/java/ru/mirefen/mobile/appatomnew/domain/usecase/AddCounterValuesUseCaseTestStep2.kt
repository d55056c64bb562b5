/*
 * An injectable class that receives a CountersRepository through its constructor and declares no
 * methods.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class AddCounterValuesUseCaseTestStep2 @Inject constructor(
    private val repository: CountersRepository
)
