/*
 * Supplies the payment-method rows of the list. matches accepts MerchantPaymentMethod items, and
 * the item_payment_type layout id serves as their view type. createViewHolder inflates
 * ItemPaymentTypeBinding and wires it to PaymentTypeViewHolder together with both callbacks. The
 * diff callback treats methods with the same name as one row. When the selection flag differs, it
 * sends only the new flag as the change payload.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.databinding.ItemPaymentTypeBinding

/**
 * Payment method rows. Both callbacks are optional; PaymentTypeViewHolder gets a missing one as a no-op.
 */
class PayMethodItemFingerprint(
    private val onMethodChanged: ((MerchantPaymentMethod, Int) -> Unit)? = null,
    private val onItemClick: ((MerchantPaymentMethod) -> Unit)? = null
) : ItemFingerprint<ItemPaymentTypeBinding, MerchantPaymentMethod> {

    private val diffCallback = object : DiffUtil.ItemCallback<MerchantPaymentMethod>() {

        override fun areContentsTheSame(
            oldItem: MerchantPaymentMethod,
            newItem: MerchantPaymentMethod
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: MerchantPaymentMethod,
            newItem: MerchantPaymentMethod
        ): Boolean {
            // Name is the identity key, so two methods that share a name count as one row, and a
            // renamed method shows as a removal plus an insertion.
            return oldItem.name == newItem.name
        }

        override fun getChangePayload(
            oldItem: MerchantPaymentMethod,
            newItem: MerchantPaymentMethod
        ): Any? {
            // Example: old selected=false and new selected=true yield the payload true, so the
            // holder can update just the selection. Any other difference falls through to the
            // default, which returns null and asks for a full rebind.
            return if (oldItem.selected != newItem.selected) newItem.selected
            else super.getChangePayload(oldItem, newItem)
        }
    }

    override fun getViewType(): Int {
        return R.layout.item_payment_type
    }

    override fun matches(item: Item): Boolean {
        return item is MerchantPaymentMethod
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemPaymentTypeBinding, MerchantPaymentMethod> {
        val binding = ItemPaymentTypeBinding.inflate(layoutInflater, parent, false)
        return PaymentTypeViewHolder(binding, onMethodChanged ?: { _, _ -> }, onItemClick ?: {})
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<MerchantPaymentMethod> {
        return diffCallback
    }
}
