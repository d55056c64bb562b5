/*
 * Describes how TitleValue items appear in a fingerprint-driven list: items are recognised by
 * type, drawn from item_date through DateViewHolder, and compared for list updates by their value.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.databinding.ItemDateBinding

class DateFingerprint : ItemFingerprint<ItemDateBinding, TitleValue> {
    private val diffUtil = object : DiffUtil.ItemCallback<TitleValue>() {
        override fun areItemsTheSame(oldItem: TitleValue, newItem: TitleValue): Boolean {
            // Identity is the value alone, so two rows with the same value but different titles
            // count as one item whose contents changed, and the row is rebound instead of removed
            // and inserted.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(oldItem: TitleValue, newItem: TitleValue): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemDateBinding, TitleValue> {
        // Inflated with attachToParent false because the RecyclerView attaches the holder's view
        // itself.
        val binding = ItemDateBinding.inflate(layoutInflater, parent, false)
        return DateViewHolder(binding)
    }

    override fun getViewType(): Int {
        return R.layout.item_date
    }

    override fun matches(item: Item): Boolean {
        return item is TitleValue
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<TitleValue> {
        return diffUtil
    }
}
