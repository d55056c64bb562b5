/*
 * Shows the total amount as one row built from a TotalAmountLabel. matches accepts that type,
 * getViewType returns the item_total_amount layout id, and createViewHolder wraps a new
 * ItemTotalAmountBinding in TotalAmountLabelViewHolder. The shared diff callback identifies the
 * row by its value field and rebinds it when the whole items differ under ==.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.TotalAmountLabel
import ru.mirefen.mobile.databinding.ItemTotalAmountBinding

class TotalAmountLabelFingerprint : ItemFingerprint<ItemTotalAmountBinding, TotalAmountLabel> {

    private val diffCallback = object : DiffUtil.ItemCallback<TotalAmountLabel>() {
        override fun areContentsTheSame(oldItem: TotalAmountLabel, newItem: TotalAmountLabel): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TotalAmountLabel, newItem: TotalAmountLabel): Boolean {
            // Because value is the key, a changed total is reported as the old row removed and a
            // new one inserted, rather than an in-place update.
            return oldItem.value == newItem.value
        }
    }

    override fun getViewType(): Int = R.layout.item_total_amount

    override fun matches(item: Item): Boolean {
        return item is TotalAmountLabel
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemTotalAmountBinding, TotalAmountLabel> {
        // Inflated without attaching to parent, as RecyclerView attaches item views itself.
        val binding = ItemTotalAmountBinding.inflate(layoutInflater, parent, false)
        return TotalAmountLabelViewHolder(binding)
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<TotalAmountLabel> {
        return diffCallback
    }
}
