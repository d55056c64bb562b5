/*
 * Fingerprint for the MonthRatesModel rows in a counter's history card. It claims items by type,
 * inflates item_rate_details for each holder, identifies months by their date, and rebinds a month
 * whenever equals reports a change.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.MonthRatesModel
import ru.mirefen.mobile.databinding.ItemRateDetailsBinding

/**
 * One month of readings inside a counter's history card.
 */
class RateItemFingerprint : ItemFingerprint<ItemRateDetailsBinding, MonthRatesModel> {

    private val diffUtil = object : DiffUtil.ItemCallback<MonthRatesModel>() {
        override fun areItemsTheSame(oldItem: MonthRatesModel, newItem: MonthRatesModel): Boolean {
            // The date is the identity, so two entries with the same date in one list would be
            // treated as one row.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(oldItem: MonthRatesModel, newItem: MonthRatesModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemRateDetailsBinding, MonthRatesModel> {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemRateDetailsBinding.inflate(layoutInflater, parent, false)
        // The holder receives the parent's context together with the binding.
        return RateItemViewHolder(parent.context, binding)
    }

    override fun getViewType(): Int {
        // The layout id doubles as the view type.
        return R.layout.item_rate_details
    }

    override fun matches(item: Item): Boolean {
        return item is MonthRatesModel
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<MonthRatesModel> {
        return diffUtil
    }
}
