/*
 * Builds title rows for the payment list from TitleValue items. matches takes any TitleValue, the
 * view type is the item_title layout id, and createViewHolder returns a PaymentTitleViewHolder
 * over a freshly inflated ItemTitleBinding. The diff callback identifies a title by its value and
 * decides whether to rebind by comparing the whole items with ==.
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

class PaymentTitleFingerprint : ItemFingerprint<ItemTitleBinding, TitleValue> {

    private val diffCallback = object : DiffUtil.ItemCallback<TitleValue>() {
        override fun areContentsTheSame(oldItem: TitleValue, newItem: TitleValue): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TitleValue, newItem: TitleValue): Boolean {
            // Since value is the identity, changing it makes DiffUtil remove the old row and
            // insert a new one rather than rebinding in place.
            return oldItem.value == newItem.value
        }
    }

    override fun getViewType(): Int = R.layout.item_title

    override fun matches(item: Item): Boolean {
        return item is TitleValue
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemTitleBinding, TitleValue> {
        // Not attached to parent here; RecyclerView adds the view when it lays out the row.
        val binding = ItemTitleBinding.inflate(layoutInflater, parent, false)
        return PaymentTitleViewHolder(binding)
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<TitleValue> {
        return diffCallback
    }
}
