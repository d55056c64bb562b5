/*
 * Binds CounterData chips for the fingerprint adapter and hands the selection callback to every
 * holder it creates. Chips are matched by id and compared with equals, so a reordered list moves
 * the existing chips instead of recreating them.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.databinding.ItemCounterSelectorBinding

/**
 * Counter chip of the history selector. A change of selection only is sent as a Boolean payload,
 * which CounterItemViewHolder reads in its payload bind.
 */
class CounterSelectorFingerprint(
    private val onCountersSelected: (CounterData) -> Unit,
) : ItemFingerprint<ItemCounterSelectorBinding, CounterData> {

    private val diffUtil = object : DiffUtil.ItemCallback<CounterData>() {
        override fun areItemsTheSame(oldItem: CounterData, newItem: CounterData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CounterData, newItem: CounterData): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: CounterData, newItem: CounterData): Any? {
            // The payload is the new selection, so false to true gives true. When selection is
            // equal but other fields differ, null makes the adapter do a full rebind instead.
            return if (oldItem.selected != newItem.selected) newItem.selected else null
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemCounterSelectorBinding, CounterData> {
        val binding = ItemCounterSelectorBinding.inflate(layoutInflater, parent, false)
        // Every holder receives the same callback instance from the constructor, together with the
        // parent's context.
        return CounterItemViewHolder(onCountersSelected, parent.context, binding)
    }

    override fun getViewType(): Int {
        // The layout id serves as the view type, keeping selector chips apart from other
        // fingerprints' rows.
        return R.layout.item_counter_selector
    }

    override fun matches(item: Item): Boolean {
        // Only CounterData items are claimed; any other Item falls to another fingerprint.
        return item is CounterData
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<CounterData> {
        return diffUtil
    }
}
