/*
 * Stores the given date string in the view model's payment request data, switching to the Default
 * dispatcher for the update.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun setDate(
    date: String,
    model: RecurrentPaymentViewModel,
) {
    return withContext(Dispatchers.Default) {
        model.paymentRequestData.setDate(date)

    }
}
