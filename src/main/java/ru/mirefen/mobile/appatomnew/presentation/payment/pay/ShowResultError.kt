/*
 * Handles a failed result by hiding the progress indicator and then showing an error that carries
 * the result's errorText.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult

internal fun PaymentViewModel.showResultError(result: DataResponseResult) {
    // Progress is hidden before the error is shown, so the indicator is not left visible under the
    // error.
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.Progress(show = false)))
    mutableEvents.p(
        Event(
            PaymentViewModel.PaymentUiState.Error(
                show = true,
                text = result.errorText
            )
        )
    )
}
