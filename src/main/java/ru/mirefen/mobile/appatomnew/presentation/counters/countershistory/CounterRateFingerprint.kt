/*
 * Gives the fingerprint adapter what it needs for RateDataItemModel rows: a type check for
 * matching, the view type, and a holder built on an inflated binding. It also supplies the diff
 * rules. Two models count as the same row when their factory numbers match, and as unchanged when
 * equals holds. A row whose contents change is therefore rebound in place, not removed and
 * inserted.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItemModel
import ru.mirefen.mobile.databinding.ItemCounterHistoryBinding

/**
 * History card of one counter (by factory number) with its month list.
 */
class CounterRateFingerprint : ItemFingerprint<ItemCounterHistoryBinding, RateDataItemModel> {

    private val diffUtil = object : DiffUtil.ItemCallback<RateDataItemModel>() {
        override fun areItemsTheSame(oldItem: RateDataItemModel, newItem: RateDataItemModel): Boolean {
            // Factory number is the identity, so two counters sharing one number in a list would
            // be treated as the same row.
            return oldItem.factoryNumber == newItem.factoryNumber
        }

        override fun areContentsTheSame(oldItem: RateDataItemModel, newItem: RateDataItemModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemCounterHistoryBinding, RateDataItemModel> {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ItemCounterHistoryBinding.inflate(layoutInflater, parent, false)
        return CounterRateViewHolder(parent.context, binding)
    }

    override fun getViewType(): Int {
        // The layout id doubles as the view type, so it stays distinct from fingerprints that use
        // other layouts.
        return R.layout.item_counter_history
    }

    override fun matches(item: Item): Boolean {
        return item is RateDataItemModel
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<RateDataItemModel> {
        return diffUtil
    }
}
