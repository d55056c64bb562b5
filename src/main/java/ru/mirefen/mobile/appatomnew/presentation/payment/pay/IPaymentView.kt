/*
 * Declares what the pay screen calls: loading merchants and receipts, showing the balance title
 * from a coroutine, and reacting to payment-method selection or card deletion.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod

/**
 * What the pay tab asks of its view model.
 */
interface IPaymentView {
    fun loadPaymentMerchants(isPersonal: Boolean)

    suspend fun showBalanceTitle()

    fun loadAvailableReceipts()

    fun updateSelectedPaymentMethods(selectedPaymentMethod: MerchantPaymentMethod, paymentItemCount: Int)

    fun onCardDelete(selectedPaymentMethod: MerchantPaymentMethod)
}
