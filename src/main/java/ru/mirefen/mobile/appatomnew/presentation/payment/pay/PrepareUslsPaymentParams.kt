/*
 * Runs applyUslsPaymentParams inside withContext on the context from Dispatchers.a(), suspending
 * the caller until the uslsDtos update and total recalculation finish.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem

internal suspend fun PaymentViewModel.prepareUslsPaymentParams(
    selected: Boolean,
    serviceItem: PaymentServiceItem
) {
    withContext(Dispatchers.a()) { applyUslsPaymentParams(selected, serviceItem) }
}
