/*
 * Tells the fingerprint adapter how to recognise, create and diff PaymentServiceItem rows. matches
 * claims items of that type. createViewHolder inflates the row and passes every stored callback,
 * including the blocked check, to ServiceTypeViewHolder. The layout id is used as the view type,
 * and one shared DiffUtil callback decides row identity and content changes.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.databinding.ItemServiceTypeBinding

class PayServiceFingerprint(
    private val onPaymentServiceItemSelected: (PaymentServiceItem, Boolean) -> Unit,
    private val onItemAmountToCalculateSelected: (PaymentServiceItem, Float) -> Unit,
    private val serviceWasChangeEvent: (Boolean) -> Unit,
    private val blocked: () -> Boolean,
) : ItemFingerprint<ItemServiceTypeBinding, PaymentServiceItem> {
    /**
     * A single instance is created per fingerprint and returned on every getDiffCallback call.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<PaymentServiceItem>() {
        override fun areItemsTheSame(
            oldItem: PaymentServiceItem,
            newItem: PaymentServiceItem
        ): Boolean {
            // Both codeInBilling and payableMerchantKey must match, so two items that share only
            // one of them count as different rows.
            return oldItem.codeInBilling == newItem.codeInBilling && oldItem.payableMerchantKey == newItem.payableMerchantKey
        }

        override fun areContentsTheSame(
            oldItem: PaymentServiceItem,
            newItem: PaymentServiceItem
        ): Boolean {
            // Relies on the item's equals, and any inequality makes the adapter rebind the row.
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemServiceTypeBinding, PaymentServiceItem> {
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = ItemServiceTypeBinding.inflate(layoutInflater, parent, false)
        return ServiceTypeViewHolder(
            binding, onPaymentServiceItemSelected, onItemAmountToCalculateSelected,
            serviceWasChangeEvent, blocked
        )
    }

    override fun getViewType(): Int {
        return R.layout.item_service_type
    }

    override fun matches(item: Item): Boolean {
        return item is PaymentServiceItem
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<PaymentServiceItem> {
        return diffUtil
    }
}
