/*
 * Posts the fetched prepayment data to the view model's UI state, wrapped in an Event;
 * CalculatePrePaymentDataFlow runs this on Dispatchers.Main.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData

internal class PrePaymentCalculationSuccess(
    private val viewModel: CounterValueViewModel,
    private val data: CountersPreCalculationData
) : Runnable {
    override fun run() {
        viewModel.mutableState.setValue(Event(CounterValueViewModel.UiState.PrePaymentCalculationState(data)))
    }
}
