/*
 * Binds a schedule row: the working-time period goes into the text view, and at most one of three
 * indicators (time1, time2 or time3) is shown, depending on which WorkloadType label
 * item.workloadType equals.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.BranchScheduleItem
import ru.mirefen.mobile.databinding.ItemScheduleRowBinding

class WorkloadViewHolder(binding: ItemScheduleRowBinding) : BaseViewHolder<ItemScheduleRowBinding, BranchScheduleItem>(binding) {

    init {
        with(binding) {
            time1.setVisible(false)
            time2.setVisible(false)
            time3.setVisible(false)
        }
    }

    override fun bind(item: BranchScheduleItem) {
        super.bind(item)

        with(binding) {
            text.text = item.workingTimePeriod
            // All three are hidden again on every bind because a recycled holder may still show
            // the indicator of its previous item. A workloadType that matches no label leaves all
            // three hidden.
            time1.setVisible(false)
            time2.setVisible(false)
            time3.setVisible(false)

            when (item.workloadType) {
                BranchScheduleItem.WorkloadType.LOW.label -> time1.setVisible(true)
                BranchScheduleItem.WorkloadType.MEDIUM.label -> time2.setVisible(true)
                BranchScheduleItem.WorkloadType.HIGH.label -> time3.setVisible(true)
            }
        }
    }
}
