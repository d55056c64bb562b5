/*
 * An injectable class that receives an AuthRepository through its constructor and declares no
 * methods.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class AndroidAuthUseCase @Inject constructor(
    private val repository: AuthRepository
)
