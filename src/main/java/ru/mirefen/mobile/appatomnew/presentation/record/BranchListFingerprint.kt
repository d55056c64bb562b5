/*
 * Turns BranchData items into list rows. createViewHolder inflates ItemBranchBinding without
 * attaching it to the parent, then wraps it in BranchListViewHolder along with the parent's
 * context and the click callback. matches accepts only BranchData, getViewType uses the
 * item_branch layout id, and getDiffCallback returns one shared callback.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.databinding.ItemBranchBinding
import ru.mirefen.mobile.R

/**
 * The three-String callback is never invoked here; it only passes through to each view holder this
 * fingerprint creates.
 */
class BranchListFingerprint(private val onBranchClicked: (String, String, String) -> Unit) :
    ItemFingerprint<ItemBranchBinding, BranchData> {
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemBranchBinding, BranchData> {
        val binding = ItemBranchBinding.inflate(layoutInflater, parent, false)
        return BranchListViewHolder(parent.context, binding, onBranchClicked)
    }

    private val diffCallback = object : DiffUtil.ItemCallback<BranchData>() {
        override fun areContentsTheSame(oldItem: BranchData, newItem: BranchData): Boolean {
            return oldItem == newItem
        }
        // Rows with equal officeId count as the same item, so a branch whose other fields change
        // is rebound in place rather than removed and reinserted.
        override fun areItemsTheSame(oldItem: BranchData, newItem: BranchData): Boolean {
            return oldItem.officeId == newItem.officeId
        }
    }

    override fun getViewType(): Int {
        return R.layout.item_branch
    }

    override fun matches(item: Item): Boolean {
        return item is BranchData
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<BranchData> {
        return diffCallback
    }
}
