/*
 * Renders a TitleValue as a payment-method label row. matches accepts any TitleValue, and the
 * item_title layout id is the view type. createViewHolder inflates ItemTitleBinding without
 * attaching it and hands it to PaymentMethodLabelViewHolder. The diff callback keys rows by value,
 * so new label text counts as a different row, while areContentsTheSame compares the whole items
 * with ==.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.databinding.ItemTitleBinding

class PaymentMethodLabelFingerprint : ItemFingerprint<ItemTitleBinding, TitleValue> {

    private val diffCallback = object : DiffUtil.ItemCallback<TitleValue>() {
        override fun areContentsTheSame(oldItem: TitleValue, newItem: TitleValue): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TitleValue, newItem: TitleValue): Boolean {
            // Example: a label whose value goes from one text to another is reported as one
            // removed row and one inserted row, not as one changed row.
            return oldItem.value == newItem.value
        }
    }

    /**
     * The layout resource id doubles as the view type number.
     */
    override fun getViewType(): Int = R.layout.item_title

    override fun matches(item: Item): Boolean {
        return item is TitleValue
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemTitleBinding, TitleValue> {
        val binding = ItemTitleBinding.inflate(layoutInflater, parent, false)
        return PaymentMethodLabelViewHolder(binding)
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<TitleValue> {
        return diffCallback
    }
}
