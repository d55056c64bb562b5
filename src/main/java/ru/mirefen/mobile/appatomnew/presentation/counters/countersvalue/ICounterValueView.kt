/*
 * Declares the calls a counter-readings screen can make: loading counters and data, adding or
 * removing readings, prepayment calculation, submitting and showing errors.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

/**
 * Actions the readings screen asks of CounterValueViewModel.
 */
interface ICounterValueView {
    fun getCounters()
    fun initData()
    fun removeCountersValues(rateName: String, counterId: String)
    fun calculatePrePaymentData()
    fun addNewCounterValue(newValue: String, tariffNumber: String, factoryNumber: String)
    fun submit()
    fun isSubmitEnabled(): Boolean
    fun submitSkipAvg()
    fun showError(title: String?, message: String?)
}
