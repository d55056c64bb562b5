/*
 * Reports a prepayment response whose result flag is false by passing its error text to the view
 * model's showError, on Dispatchers.Main.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData

internal class PrePaymentFailureError(
    private val viewModel: CounterValueViewModel,
    private val result: DataResponseResult<CountersPreCalculationData>
) : Runnable {
    override fun run() {
        viewModel.showError(title = "Ошибка!", message = result.errorText)
    }
}
