/*
 * Turns each PayItem into a pay-button row for a fingerprint-based RecyclerView adapter. matches
 * claims PayItem instances, and getViewType reports the item_button_pay layout id as the row type.
 * createViewHolder inflates the binding and passes it, with the optional click callback, to
 * PayButtonViewHolder. One diffCallback instance tells DiffUtil that rows with the same id are the
 * same row, and that a row is rebound only when the two items are not equal.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.PayItem
import ru.mirefen.mobile.databinding.ItemButtonPayBinding

class PayButtonFingerprint(
    private val onPayClick: (() -> Unit)? = null
) : ItemFingerprint<ItemButtonPayBinding, PayItem> {

    /**
     * Built once per fingerprint and returned by getDiffCallback, so every list comparison uses
     * this same object.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<PayItem>() {
        override fun areContentsTheSame(oldItem: PayItem, newItem: PayItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PayItem, newItem: PayItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun getViewType(): Int {
        return R.layout.item_button_pay
    }

    override fun matches(item: Item): Boolean {
        return item is PayItem
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemButtonPayBinding, PayItem> {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ItemButtonPayBinding.inflate(layoutInflater, parent, false)
        return PayButtonViewHolder(onPayClick, binding)
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<PayItem> {
        return diffCallback
    }
}
