/*
 * Builds a CR payment request from the service items selected in the view model, asks for a
 * payment link through the auth-token and CR-link use cases, then reports the outcome. The UI
 * steps are switched to Dispatchers.Main. Request building and the use-case calls stay on the
 * caller's dispatcher. The order is: start step, build the items, call, stop progress, then either
 * the link step or an error. The model's pendingDtoItems list is shared state that this flow
 * clears and refills.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount

/**
 * Поток оплаты CR: формирует список [Payment.UslsDto] из выбранных услуг,
 * запрашивает ссылку на оплату и передаёт её в UI либо показывает ошибку.
 */
internal class CrPaymentFlow(private val model: PaymentViewModel) {

    suspend fun run() {
        withContext(Dispatchers.Main) { crStartStep(model) }

        // pendingDtoItems lives on the model, so it is cleared first to keep items from an earlier
        // run out of this request.
        model.pendingDtoItems.clear()
        val selectedPaymentItems = model.paymentServiceItems.filter { it.isSelected }

        for (item in selectedPaymentItems) {
            val usls = Payment.UslsDto(
                usls = item.name,
                codeInBilling = item.codeInBilling,
                amountLongFormat = item.amountWhole,
                billsLongFormat = item.amountBillsWhole,
                amount = item.amount.parseAmount().toDouble(),
                bills = item.amountBills.parseAmount().toDouble()
            )

            // Первый CBDC-мерчант, не относящийся к SBP и SberPay
            val preferredMerchant = item.payableMerchants.firstOrNull { merchant ->
                merchant.lowercase(Locale.ROOT).contains("cbdc") &&
                        !merchant.uppercase(Locale.ROOT).contains("SBP") &&
                        !merchant.lowercase(Locale.ROOT).contains("sberpay")
            }
            // Matching ignores case. For example, "Cbdc_SBP" is skipped because its upper-case
            // form contains SBP. If no merchant matches, the item gets an empty merchant.
            usls.payableMerchant = preferredMerchant ?: ""

            // Items whose amount and bills are both zero or below are dropped. For example, amount
            // 0.0 with bills 12.5 is kept.
            if (usls.amount > 0.0 || usls.bills > 0.0) {
                model.pendingDtoItems.add(usls)
            }
        }

        // The request-level merchant comes from the first kept item, lower-cased.
        val crRequest = Payment.CRRequest(
            payerPhone = model.payerNumber,
            payerEmail = model.payerEmail,
            payerInn = "",
            payableMerchant = model.pendingDtoItems[0].payableMerchant.lowercase(Locale.ROOT),
            returnUrl = "atomapp://app/main",
            usls = model.pendingDtoItems
        )

        val token = model.getAuthTokenUseCase.getAuthToken()
        val crResponse = model.getCrLinkUseCase.getCRLink(token, crRequest)

        // This runs before the result is checked, so progress stops on both success and failure.
        withContext(Dispatchers.Main) { crProgressStop(model) }

        if (crResponse.result) {
            val data = crResponse.data
            if (data != null) {
                withContext(Dispatchers.Main) { crPaymentLinkStep(model, data) }
            }
        } else {
            // If the error text is null, a fixed fallback message is shown.
            model.showError(
                crResponse.errorCode.toString(),
                crResponse.errorText ?: "Пожалуйста, попробуйте позднее."
            )
        }
    }
}
