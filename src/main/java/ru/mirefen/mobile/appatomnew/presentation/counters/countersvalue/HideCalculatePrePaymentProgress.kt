/*
 * Hides the progress indicator after a prepayment calculation by emitting Progress(false); no UI
 * state is emitted.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun hideCalculatePrePaymentProgress(model: CounterValueViewModel) {
    model.progress.value = Event(LoadingState.Progress(false))
}
