/*
 * Handles a response that reports success but carries no data, showing the same title and the
 * response's error text as the failure case.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData

internal class PrePaymentNullDataError(
    private val viewModel: CounterValueViewModel,
    private val result: DataResponseResult<CountersPreCalculationData>
) : Runnable {
    override fun run() {
        viewModel.showError(title = "Ошибка!", message = result.errorText)
    }
}
