/*
 * Publishes the shared validation data to observers by wrapping it in a ValidationState event on
 * the view model's mutable live data.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend inline fun setEmailValidation(
    model: RecurrentPaymentViewModel,
) {

    // The caller must be on the main thread, because LiveData rejects value writes from other
    // threads.
    model.mutableLiveData.value =
        Event(
            RecurrentPaymentViewModel.UiState.ValidationState(
                model.validationData
            )
        )
    return

}
