/*
 * Requests a SberPay payment link for the user's selected services and publishes the returned
 * SberPay data or an error through the view model. The selected services become the model's item
 * list. The first item's merchant names the request's merchant, and an auth token goes with the
 * call. Progress is switched on and off on the main dispatcher around the network work.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/** SberPay: SberPayRequest → SberPayData */
internal suspend fun runSberPayPaymentFlow(model: PaymentViewModel) {
    withContext(Dispatchers.Main) {
        model.progress.value = Event(LoadingState.Progress(true))
    }

    val login = model.payerNumber
    val payer = model.paymentDate
    val phone = model.payerPhone
    val email = model.payerEmail

    // The list is cleared first so that repeated runs do not pile up items from an earlier
    // attempt.
    model.mutableUslsDtoItems.clear()
    (model.paymentServiceItems as MutableList<PaymentServiceItem>).filter { it.isSelected }.forEach { service ->
        val item = Payment.UslsDto(
            service.name,
            service.codeInBilling,
            service.amountWhole,
            service.amountBillsWhole,
            parseAmount(service.amount).toDouble(),
            parseAmount(service.amountBills).toDouble(),
        )
        // Picks the first merchant that mentions sberpay but not sbp or CBDC, in any letter case;
        // when none matches, the field is the empty string.
        item.payableMerchant = service.payableMerchants.firstOrNull { merchant ->
            val n = merchant.lowercase(Locale.ROOT)
            n.contains("sberpay") &&
                !n.contains("sbp") &&
                !merchant.uppercase(Locale.ROOT).contains("CBDC")
        } ?: ""
        // Services whose amount and bills are both zero or below are left out of the request.
        if (item.amount > 0 || item.bills > 0) {
            model.mutableUslsDtoItems.add(item)
        }
    }

    val merch = model.uslsDtoItems[0].payableMerchant
    // Keeps the part after the last underscore: for example, sberpay_abc gives sberpay_abc_rest,
    // while an empty or underscore-free merchant gives sberpay_rest.
    val merchantSber = if (merch.contains("_") && merch.split("_").isNotEmpty()) {
        "sberpay_" + merch.split("_").last() + "_rest"
    } else {
        "sberpay_rest"
    }

    val request = Payment.SberPayRequest(
        login,
        merchantSber,
        model.uslsDtoItems,
        email,
        "",
        "atomapp://app/main",
        "",
        "",
        "",
        paymentDate = payer,
    )

    val token = model.authTokenUseCase.getAuthToken()
    val response = model.sberPayLinkUseCase.execute(token, request)

    // Progress is hidden before the result is examined, so the success path and the error path
    // both end with it off.
    withContext(Dispatchers.Main) {
        model.progress.value = Event(LoadingState.Progress(false))
    }

    if (response.result) {
        response.data?.let { data ->
            withContext(Dispatchers.Main) {
                model.mutableEvents.value = Event(
                    PaymentViewModel.PaymentUiState.SberPayData(
                        data.apiKey,
                        data.merchantLogin,
                        data.externalParams.bankInvoiceId,
                        data.orderNo,
                    ),
                )
            }
        }
    } else {
        // A null error text is replaced with a generic please-try-later message.
        model.showError(
            response.errorCode.toString(),
            response.errorText ?: "Пожалуйста, попробуйте позднее.",
        )
    }
}
