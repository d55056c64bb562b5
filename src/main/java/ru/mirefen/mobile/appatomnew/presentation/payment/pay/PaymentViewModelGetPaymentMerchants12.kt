/*
 * Loads merchant payment data for the selected account and rebuilds the view model's list of
 * payable services from it. It fetches an auth token, calls paymentMerchantsUseCase, and on
 * failure posts an error toast and stops; on success it clears the payment data, the selection and
 * the service, method, receipt and pending lists before refilling paymentServiceItems. Each
 * service becomes a PaymentServiceItem whose amounts may be replaced by a matching prepaymentData
 * entry; items are then marked selected by merchant. One item is then passed to
 * dispatchInitPaymentMethods, totals are recalculated and PaymentServicesLoaded is posted. UI
 * events and progress bar changes run on Dispatchers.Main.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

private suspend fun PaymentViewModel.paymentViewModelGetPaymentMerchants12(prepaymentEnabled: Boolean) {
    this@paymentViewModelGetPaymentMerchants12.prepaymentEnabled = prepaymentEnabled
    val token = getAuthTokenUseCase.getAuthToken()
    val data = paymentMerchantsUseCase.execute(token, accountsModel.selectedAccountNumber())
    withContext(Dispatchers.Main) { setProgressBarVisibilityMerchant(false) }
    if (!data.result) {
        withContext(Dispatchers.Main) {
            events.p(Event(PaymentUiState.ShowErrorToast(data.errorMessage ?: "Неизвестная ошибка")))
        }
        return
    }
    showBalanceTitle()
    loadAvailableReceipts()
    // distribPay is nullable, so only an explicit true shows the dialog and saves
    // previousPaymentData below.
    amountConfirmed = data.data?.distribPay
    if (amountConfirmed == true) {
        withContext(Dispatchers.Main) { events.p(Event(PaymentUiState.ShowPaymentDisabledDialog)) }
    }
    paymentData = null
    selectedPaymentMethod = null
    paymentServiceItems.clear()
    paymentMethodList.clear()
    _availableReceipts.clear()
    pendingItems.clear()
    paymentData = data.data
    if (amountConfirmed == true) previousPaymentData = data.data
    val d = paymentData
    if (d != null) {
        for (x in d.paymentServices) {
            // A service with no merchants gets an empty payableMerchantKey.
            val name = x.merchants.firstOrNull() ?: ""
            val item = PaymentServiceItem(
                codeInBilling = x.codeInBilling, name = x.name, amount = x.amount,
                amountBills = x.amountWithBills, maxAmount = x.amount,
                maxAmountBills = x.amountWithBills, nds = x.nds,
                payableMerchantKey = name, payableMerchants = x.merchants, selected = false,
            )
            item.calculateTotalAmount()
            // The lookup matches on billing code and runs after calculateTotalAmount, so only
            // amount and amountBills take the prepaid values; maxAmount and maxAmountBills keep
            // the server amounts.
            val prepaySvc = prepaymentData?.usls?.find { it.uslsBillingCode == item.codeInBilling }
            if (prepaySvc != null) { item.amount = prepaySvc.uslsAmount; item.amountBills = prepaySvc.uslsAmountPeni }
            paymentServiceItems.add(item)
        }
        val serviceItems = paymentServiceItems.filterIsInstance<PaymentServiceItem>()
        val firstItem = serviceItems.firstOrNull()
        // Merchant names are compared lowercased with Locale.ROOT, e.g. first item ["ABC"] selects
        // an item with ["abc", "x"].
        val firstMerchants = firstItem?.payableMerchants?.map { it.lowercase(Locale.ROOT) }?.toSet() ?: emptySet()
        serviceItems.forEach { svc ->
            svc.selected = svc.payableMerchants.any { it.lowercase(Locale.ROOT) in firstMerchants }
        }
        if (paymentServiceItems.isEmpty()) {
            withContext(Dispatchers.Main) {
                events.p(Event(PaymentUiState.ErrorMessage("Не удалось получить список услуг для оплаты.")))
                setProgressBarVisibilityMerchant(false)
            }
            return
        }
        (paymentServiceItems as MutableList<PaymentServiceItem>).forEach {
            // This pass resets selected to a payableMerchantKey match against the first item,
            // replacing the merchant-set result above.
            it.selected = it.payableMerchantKey == (paymentServiceItems[0] as PaymentServiceItem).payableMerchantKey
        }
        // With codes ["200", "100"] the second item is used; with no "100" the first item is used.
        val itemToCalculate = serviceItems.firstOrNull { it.codeInBilling == "100" } ?: serviceItems.first()
        dispatchInitPaymentMethods(itemToCalculate)
        triggerCalculateTotalAmount()
        withContext(Dispatchers.Main) { events.p(Event(PaymentUiState.PaymentServicesLoaded)); setProgressBarVisibilityMerchant(false) }
    } else {
        withContext(Dispatchers.Main) { setProgressBarVisibilityMerchant(false) }
    }
}
