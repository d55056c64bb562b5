/*
 * Publishes recurrent payment data to the UI as a RecurrentStatusState event, with its first flag
 * set to true, the maximum amount and the payment day.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.RecurrentStatusData
import ru.mirefen.mobile.appatomnew.domain.ext.kopecksToRubleString
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel.UiState

internal suspend fun RecurrentPaymentViewModel.postRecurrentStatus(status: RecurrentStatusData) {
    mutableLiveData.postValue(
        Event(
            UiState.RecurrentStatusState(
                true,
                status.maxAmount.toString().kopecksToRubleString(),
                status.dayPay ?: 1
            )
        )
    )
}
