/*
 * Hides the loading indicator by assigning an Event that wraps LoadingState.Progress(false) to the
 * model's progress value.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/** Скрывает индикатор загрузки (`progress = false`). */
internal class HideLoading(private val model: PaymentViewModel) {

    fun run() {
        model.progress.value = Event(LoadingState.Progress(false))
    }
}
