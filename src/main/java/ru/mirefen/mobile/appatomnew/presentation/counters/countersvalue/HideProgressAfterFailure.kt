/*
 * Same emission as hideProgress; fetchCounters calls it on the main dispatcher when the request
 * fails.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun CounterValueViewModel.hideProgressAfterFailure() {

        progress.setValue(Event(LoadingState.Progress(false)))

}
