/*
 * Runs the default payment flow: shows progress, loads the profile, builds a request from the
 * selected service items and payment method, asks for a payment link with the same auth token,
 * then shows the link page or an error.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount

internal suspend fun PaymentViewModel.runDefaultPaymentFlow(saveCard: Boolean) {
    withContext(Dispatchers.Main) { showDefaultPaymentProgress() }
    val authToken = getAuthTokenUseCase.getAuthToken()
    val profileResult = getProfileUseCase.execute(authToken)
    if (!profileResult.result) {
        showError("Произошла ошибка", profileResult.errorText ?: "Пожалуйста, попробуйте позднее.")
        return
    }

    // Clearing first stops repeated runs from piling up entries. Only selected items whose DTO has
    // amount or bills above zero are added: amount 0 with bills 150 is kept, and both at 0 is
    // dropped.
    uslsDtos.clear()
    (paymentServiceItems as MutableList<PaymentServiceItem>)
        .filter { it.isSelected }
        .asSequence()
        .map { item ->
            Payment.UslsDto(
                item.name,
                item.codeInBilling,
                item.amountWhole,
                item.amountBillsWhole,
                parseAmount(item.amount).toDouble(),
                parseAmount(item.amountBills).toDouble()
            )
        }
        .filter { dto ->  dto.amount  > 0 || dto.bills > 0 }
        .forEach { dto ->  uslsDtos.add(dto) }

    // merchantId and cardId throw NullPointerException if no payment method is selected.
    val body = Payment.DefaultRequest(
        accountNumber = payerNumber,
        email = profileResult.data?.email,
        withSaveCard = saveCard,
        phone = profileResult.data?.phone,
        uslsDtos = uslsDtoItems,
        merchantId = selectedPaymentMethod!!.merchant,
        cardId = if (selectedPaymentMethod!!.type === "CARD") selectedPaymentMethod!!.id else null,
        paymentDate = paymentDate,
    ).apply {
        // cardId is set to the method's id whenever its type equals "CARD" by content.
        if (selectedPaymentMethod!!.type == "CARD") cardId = selectedPaymentMethod!!.id
    }
    val linkDefaultResult = getDefaultPaymentLinkUseCase.execute(authToken, body)

    // Progress is hidden before the branch, so it ends after both success and failure of the link
    // request.
    withContext(Dispatchers.Main) { hideDefaultPaymentProgress() }

    if (linkDefaultResult.result) {
        // A successful result with null data still shows the generic error.
        linkDefaultResult.data?.let {
            withContext(Dispatchers.Main) {
                showDefaultPaymentPage(it)
            }
        } ?: showError("Произошла ошибка", "Пожалуйста, попробуйте позднее.")

    } else {
        showError("Произошла ошибка", linkDefaultResult.errorText ?: "Пожалуйста, попробуйте позднее.")
    }
}
