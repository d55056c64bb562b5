package ru.mirefen.mobile.appatomnew.presentation.payment.history

/**
 * What the history screen asks of its view model.
 */
interface IPaymentHistoryView {
    fun initData()

    fun loadLink(transactionId: String)

    fun loadPaymentsHistory(startDate: String, endDate: String)

    fun setDates(startDate: String, endDate: String)

    fun applyDates(startDate: String, endDate: String)
}
