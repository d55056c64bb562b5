/*
 * Drops the selected method, the payment data and the cached lists, then reloads merchants with
 * the current prepayment flag.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

internal suspend fun PaymentViewModel.resetAfterCardDelete() {
    paymentData = null
    mSelectedPaymentMethod = null
    paymentServiceItems.clear()
    paymentMethodList.clear()
    availableReceipts.clear()
    loadPaymentMerchants(isPrepaymentEnabled)
}
