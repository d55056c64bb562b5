/*
 * Rebuilds paymentServiceItems with new selection flags after one item is toggled, then refreshes
 * the selected and filtered items, the payment methods and the total. The list is read and
 * replaced on Dispatchers.Main, but the flags are computed between those steps, so changes made in
 * the meantime are overwritten.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem

internal suspend fun PaymentViewModel.updateServiceItemSelection(
    serviceItem: PaymentServiceItem,
    selected: Boolean
) {
    val snapshot = withContext(Dispatchers.Main) { paymentServiceItems.toList() }
    val selectedCodes = getSearchKeywordsFor(serviceItem)
    // Entries that are not PaymentServiceItem are dropped, so after the replacement the list holds
    // only PaymentServiceItem.
    val currentList = snapshot.mapNotNull { it as? PaymentServiceItem }
    val updatedList = currentList.map { item ->
        // On selection, items sharing a keyword with the chosen one are selected; on deselection only the chosen one is cleared
        val isSelected = if (selected) {
            // Selecting also clears every item whose keywords don't overlap, so earlier selections
            // are replaced.
            getSearchKeywordsFor(item).any { it in selectedCodes }
        } else if (item.codeInBilling == serviceItem.codeInBilling &&
            item.getPayableMerchantKey() == serviceItem.getPayableMerchantKey()
        ) {
            false
        } else {
            item.isSelected
        }
        item.copy(
            payableMerchants = item.payableMerchants.toMutableList(),
            isSelected = isSelected
        )
    }
    withContext(Dispatchers.Main) {
        paymentServiceItems.clear()
        paymentServiceItems.addAll(updatedList)
    }
    withContext(Dispatchers.Main) { mSelectedItems.p(provideSelectedItems()) }
    withContext(Dispatchers.Main) { mFilteredItems.p(provideFilteredItems()) }
    triggerFilterPaymentMethods(serviceItem, selected)
    triggerCalculateTotalAmount()
}
