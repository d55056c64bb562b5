/*
 * Binds a ScheduleTime to a list row after the base class's bind, showing its time string as the
 * root view's text.
 */
package ru.mirefen.mobile.appatomnew.presentation.map

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.ScheduleTime
import ru.mirefen.mobile.databinding.ItemScheduleBinding

class ScheduleViewHolder(
    binding: ItemScheduleBinding
) : BaseViewHolder<ItemScheduleBinding, ScheduleTime>(
    binding
) {
    override fun bind(item: ScheduleTime){
        super.bind(item)
        binding.root.text = item.time
    }
}
