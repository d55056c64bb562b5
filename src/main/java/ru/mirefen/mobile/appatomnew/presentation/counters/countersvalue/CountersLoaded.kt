/*
 * Publishes the loaded counters to the UI by setting two Event-wrapped values on the view model.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.appatomnew.domain.entity.allStatusZero
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/**
 * Shows viewModel.countersList, not items; items only feed the allStatusZero flag. Progress is
 * hidden first.
 */
internal suspend fun countersLoaded(viewModel: CounterValueViewModel, items: List<Item>) {
    viewModel.progress.value = Event(LoadingState.Progress(false))
    // allStatusZero sees only the CounterData entries of items, since filterIsInstance drops every
    // other Item type; if items holds no CounterData, it gets an empty list.
    viewModel.mutableState.value = Event(
        CounterValueViewModel.UiState.Data(
            viewModel.countersList,
            allStatusZero(items.filterIsInstance<CounterData>())
        )
    )
}
