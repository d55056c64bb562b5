/*
 * Marks the start of the prepayment calculation by posting a progress event with its loading flag
 * set to true.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal class PrePaymentCalculationStart(private val viewModel: CounterValueViewModel) : Runnable {
    override fun run() {
        viewModel.progress.setValue(Event(LoadingState.Progress(true)))
    }
}
