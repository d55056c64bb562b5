/*
 * Shows one list item as its address beside a checkbox, and reports each check change made by the
 * user back through onLsSelected. The listener set in init writes the new state into the bound
 * item before calling back, while bind pushes the item's stored state into the checkbox.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.databinding.ItemLsListBinding

class LsListViewHolder(
    binding: ItemLsListBinding,
    private val onLsSelected: (LsListItem) -> Unit,
) : BaseViewHolder<ItemLsListBinding, LsListItem>(binding) {

    init {
        binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
            // Setting isChecked in bind fires this listener too, but the item already holds that
            // value, so the equality check keeps it from reaching the callback.
            if (item.selected == isChecked) return@setOnCheckedChangeListener
            item.selected = isChecked
            onLsSelected(item)
        }
    }

    override fun bind(item: LsListItem, payloads: MutableList<Any>) {
        super.bind(item, payloads)
    }

    override fun bind(item: LsListItem) {
        super.bind(item)
        binding.nameText.text = item.address
        binding.selectCheckBox.isChecked = item.selected
    }
}
