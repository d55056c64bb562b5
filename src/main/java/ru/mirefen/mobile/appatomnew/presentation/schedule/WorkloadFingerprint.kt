/*
 * Describes how BranchScheduleItem rows appear in the schedule list: matched by type, drawn from
 * item_schedule_row through WorkloadViewHolder, and diffed with workingTimePeriod as the row key.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.BranchScheduleItem
import ru.mirefen.mobile.databinding.ItemScheduleRowBinding

class WorkloadFingerprint : ItemFingerprint<ItemScheduleRowBinding, BranchScheduleItem> {
    private val diffCallback = object : DiffUtil.ItemCallback<BranchScheduleItem>() {
        override fun areItemsTheSame(oldItem: BranchScheduleItem, newItem: BranchScheduleItem): Boolean {
            // Rows are keyed by working time period, so two entries with equal periods are treated
            // as one item; if their other fields differ, the row is rebound rather than moved.
            return oldItem.workingTimePeriod == newItem.workingTimePeriod
        }

        override fun areContentsTheSame(oldItem: BranchScheduleItem, newItem: BranchScheduleItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemScheduleRowBinding, BranchScheduleItem> {
        // Inflated unattached; the list attaches the view itself.
        val binding = ItemScheduleRowBinding.inflate(layoutInflater, parent, false)
        return WorkloadViewHolder(binding)
    }

    /**
     * The layout resource id doubles as the view-type number.
     */
    override fun getViewType(): Int {
        return R.layout.item_schedule_row
    }

    override fun matches(item: Item): Boolean {
        return item is BranchScheduleItem
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<BranchScheduleItem> {
        return diffCallback
    }
}
