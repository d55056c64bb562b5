/*
 * Draws one row of the counter selector list for a CountersAllUiModel. The label shows the model's
 * name. The selected flag switches between two looks: a visible icon with primary text on the
 * selector background, or a hidden icon with on_primary text on the simple background.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.content.Context
import androidx.core.content.ContextCompat
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.CountersAllUiModel
import ru.mirefen.mobile.databinding.ItemAllCountersSelectorBinding

class AllCountersViewHolder(
    private val context: Context,
    binding: ItemAllCountersSelectorBinding
) : BaseViewHolder<ItemAllCountersSelectorBinding, CountersAllUiModel>(binding) {

    override fun bind(item: CountersAllUiModel) {
        super.bind(item)
        binding.label.text = item.name
        // Both branches set all three properties, because a recycled holder keeps whatever the
        // previous item left on its views.
        if (item.selected) {
            binding.icon.setVisible(true)
            binding.label.setTextColor(ContextCompat.getColor(context, R.color.primary))
            binding.root.setBackgroundResource(R.drawable.selector_background)
        } else {
            binding.icon.setVisible(false)
            binding.label.setTextColor(ContextCompat.getColor(context, R.color.on_primary))
            binding.root.setBackgroundResource(R.drawable.simple_background)
        }
    }

    override fun bind(item: CountersAllUiModel, payloads: MutableList<Any>) {
        super.bind(item, payloads)
    }

}
