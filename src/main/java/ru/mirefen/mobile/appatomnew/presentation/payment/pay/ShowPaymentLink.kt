/*
 * Publishes the paymentLink of the given PaymentPageData to the model's mutableEvents as a
 * PaymentLinkData UI state inside an Event. Each run assigns a new Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentPageData

/** Эмитит `PaymentLinkData` со ссылкой из [PaymentPageData.paymentLink]. */
internal class ShowPaymentLink(
    private val model: PaymentViewModel,
    private val data: PaymentPageData
) {

    fun run() {
        model.mutableEvents.value =
            Event(PaymentViewModel.PaymentUiState.PaymentLinkData(data.paymentLink))
    }
}
