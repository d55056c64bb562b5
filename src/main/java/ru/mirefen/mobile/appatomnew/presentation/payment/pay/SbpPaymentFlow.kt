/*
 * Follows the same steps as the SberPay flow but for SBP. It keeps selected services that have
 * positive sums, derives an sbp merchant name and requests a link with an auth token. On success
 * it hands the data to publishSbpData, and loading is started and stopped through helpers on the
 * main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount

/** СБП: запрос ссылки и обработка ответа */
internal suspend fun runSbpPaymentFlow(model: PaymentViewModel) {
    withContext(Dispatchers.Main) {
        startSbpLoading(model)
    }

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
        // This is the reverse of the SberPay choice: the merchant must mention sbp and neither
        // sberpay nor CBDC, ignoring case, or the field is left empty.
        item.payableMerchant = service.payableMerchants.firstOrNull { merchant ->
            val n = merchant.lowercase(Locale.ROOT)
            n.contains("sbp") &&
                    !merchant.uppercase(Locale.ROOT).contains("CBDC") &&
                    !n.contains("sberpay")
        } ?: ""
        if (item.amount > 0 || item.bills > 0) {
            model.mutableUslsDtoItems.add(item)
        }
    }

    val merch = model.uslsDtoItems[0].payableMerchant
    // For example, sbp_xyz yields sbp_xyz_rest, and an empty merchant yields sbp_rest.
    val merchantSbp = if (merch.contains("_") && merch.split("_").isNotEmpty()) {
        "sbp_" + merch.split("_").last() + "_rest"
    } else {
        "sbp_rest"
    }

    val request = Payment.SBPRequest(
        model.payerNumber,
        model.payerEmail,
        "",
        merchantSbp,
        "atomapp://app/main",
        model.uslsDtoItems,
        paymentDate = model.paymentDate,
    )

    val token = model.authTokenUseCase.getAuthToken()
    val response = model.sbpLinkUseCase.execute(token, request)

    // Loading stops before the result branch, so it ends on both success and error.
    withContext(Dispatchers.Main) {
        stopSbpLoading(model)
    }

    if (response.result) {
        response.data?.let { data ->
            withContext(Dispatchers.Main) {
                publishSbpData(model, data)
            }
        }
    } else {
        // A missing error text falls back to a generic please-try-later message.
        model.showError(
            response.errorCode.toString(),
            response.errorText ?: "Пожалуйста, попробуйте позднее.",
        )
    }
}
