/*
 * Republishes the shared validation data as a ValidationState event, the same step done by
 * setEmailValidation and setSelectedPaymentValidation.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend inline fun syncValidation(
    model: RecurrentPaymentViewModel,
    ) {

    // This must run on the main thread, since it uses LiveData's value setter.
    model.mutableLiveData.value =
        Event(
            RecurrentPaymentViewModel.UiState.ValidationState(
                model.validationData
            )
        )
    return
}
