/*
 * Turns an optional ruble string into kopecks, stores it as the payment limit, sets the limit
 * validity flag, then publishes the validation state.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.ext.rubleStringToKopecks

internal suspend inline fun setLimitAmount(
    limitAmount: String?,
    model: RecurrentPaymentViewModel,
) {
    // Conversion and state updates run on Default, and only the live data write moves to Main.
    return withContext(Dispatchers.Default) {
        limitAmount?.let { amount ->
            model.paymentRequestData.setLimitAmount(amount.rubleStringToKopecks())
            model.validationData.setLimitAmountValid(true)
        } ?: run {
            // A null amount resets the stored limit to an empty string and marks it invalid, so no
            // earlier limit is kept.
            model.paymentRequestData.setLimitAmount("")
            model.validationData.setLimitAmountValid(false)
        }
        // Main is needed here because assigning LiveData value is only allowed on the main thread.
        withContext(Dispatchers.Main) {

            model.mutableLiveData.value =
                Event(
                    RecurrentPaymentViewModel.UiState.ValidationState(
                        model.validationData
                    )
                )
        }
    }
}
