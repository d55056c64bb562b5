/*
 * An injectable class that receives a PaymentRepository through its constructor and declares no
 * methods.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class BankListUseCase @Inject constructor(
    private val repository: PaymentRepository
)
