/*
 * Shows one theme row with its name and a selection icon, and passes the bound theme to
 * onThemeSelect when the row is tapped. A full bind sets the title and the icon, while a payload
 * bind refreshes only the icon from the Boolean payload.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.databinding.ItemThemeBinding

class ThemeItemViewHolder(
    binding: ItemThemeBinding,
    private val onThemeSelect: (RecordThemeItem) -> Unit
) : BaseViewHolder<ItemThemeBinding, RecordThemeItem>(binding) {

    init {
        binding.root.setSafeClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        // Ignores taps after the holder has left the adapter, when item may be stale.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        onThemeSelect(item)
    }

    private fun ImageView.setSelectedIcon(isSelected: Boolean) {
        setImageResource(
            if (isSelected) R.drawable.ic_circle_orange_dot else R.drawable.ic_circle_grey
        )
    }

    override fun bind(item: RecordThemeItem) {
        super.bind(item)
        binding.title.text = item.name
        // Both visibility and drawable follow isSelected, so only a selected theme gets the orange
        // dot.
        binding.icon.setVisible(item.isSelected)
        binding.icon.setSelectedIcon(item.isSelected)
    }

    override fun bind(item: RecordThemeItem, payloads: MutableList<Any>) {
        super.bind(item, payloads)
        // The payload carries the new selection state
        val isSelected = payloads.firstOrNull() as Boolean
        // The title keeps its bound text; only the icon changes.
        binding.icon.setVisible(isSelected)
        binding.icon.setSelectedIcon(isSelected)
    }
}
