/*
 * Builds and diffs the rows of a schedule list. matches routes ScheduleTime items here, and each
 * row is inflated and bound by ScheduleViewHolder. Rows are identified by their time value and
 * redrawn when the whole ScheduleTime is no longer equal.
 */
package ru.mirefen.mobile.appatomnew.presentation.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.ScheduleTime
import ru.mirefen.mobile.databinding.ItemScheduleBinding

class ScheduleFingerprint : ItemFingerprint<ItemScheduleBinding, ScheduleTime> {
    private val diffCallback = object : DiffUtil.ItemCallback<ScheduleTime>() {
        override fun areItemsTheSame(oldItem: ScheduleTime, newItem: ScheduleTime): Boolean {
            // Entries with equal time are treated as one item, so duplicate times in a list can
            // confuse the diff.
            return oldItem.time == newItem.time
        }

        override fun areContentsTheSame(oldItem: ScheduleTime, newItem: ScheduleTime): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemScheduleBinding, ScheduleTime> {
        val binding = ItemScheduleBinding.inflate(layoutInflater, parent, false)
        // The holder receives no callbacks, so rows are display-only.
        return ScheduleViewHolder(binding)
    }

    override fun getViewType(): Int {
        // The layout id is the view type, unique among fingerprints with other layouts.
        return R.layout.item_schedule
    }

    override fun matches(item: Item): Boolean {
        return item is ScheduleTime
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<ScheduleTime> {
        return diffCallback
    }
}
