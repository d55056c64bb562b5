/*
 * Binds a branch row, with the name as the subtitle and the address as the title, and reports taps
 * with the office id, name and address in that order.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.databinding.ItemBranchBinding

class BranchListViewHolder(
    private val context: Context,
    binding: ItemBranchBinding,
    private val onBranchClicked: Function3<String, String, String, Unit>
) :
    BaseViewHolder<ItemBranchBinding, BranchData>(binding) {
    override fun bind(item: BranchData) {
        super.bind(item)
        binding.subtitleText.text = item.name
        binding.titleText.text = item.address
    }

    init {
        // Attached once per holder; the click reads the item at tap time, so it follows whichever
        // branch was last bound.
        binding.contentLayout.setSafeClickListener { view: View -> this.onContainerClicked(view) }
    }

    private fun onContainerClicked(view: View) {
        // Ignores taps while the holder has no adapter position, for example while its row is
        // being removed.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        onBranchClicked.invoke(item.officeId, item.name, item.address)
    }
}
