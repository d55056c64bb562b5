/*
 * Wraps the shared validation data in a ValidationState event and assigns it to the view model's
 * mutable live data on the calling thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend inline fun setSelectedPaymentValidation(
    model: RecurrentPaymentViewModel,
) {

    model.mutableLiveData.value =
        Event(
            RecurrentPaymentViewModel.UiState.ValidationState(
                model.validationData
            )
        )
    return

}
