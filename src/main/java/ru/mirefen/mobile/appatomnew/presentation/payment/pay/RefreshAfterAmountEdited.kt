/*
 * After an amount edit, only recalculates the total through triggerCalculateTotalAmount.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

internal suspend fun PaymentViewModel.refreshAfterAmountEdited() {
    triggerCalculateTotalAmount()
}
