/*
 * Lets a fingerprint-driven list recognise, inflate and diff account rows; identity comes from
 * lsNumber, while only address and selection count as visible content.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.databinding.ItemLsListBinding

/**
 * Binds LsListItem rows to item_ls_list; every holder reports a selection change to onLsSelected.
 */
class LsListFingerprint(
    private val onLsSelected: (LsListItem) -> Unit
) : ItemFingerprint<ItemLsListBinding, LsListItem> {

    private val diffUtil = object : DiffUtil.ItemCallback<LsListItem>() {
        override fun areItemsTheSame(oldItem: LsListItem, newItem: LsListItem): Boolean =
            oldItem.lsNumber == newItem.lsNumber

        // Only address and selected are compared, so a change in any other field of an item with
        // the same lsNumber leaves the row as drawn; toggling selected, for example, makes this
        // false and rebinds just that row.
        override fun areContentsTheSame(oldItem: LsListItem, newItem: LsListItem): Boolean =
            oldItem.address == newItem.address && oldItem.selected == newItem.selected
    }

    override fun getViewType(): Int = R.layout.item_ls_list
    override fun matches(item: Item): Boolean = item is LsListItem
    /**
     * Each call inflates a fresh unattached binding; the list attaches the view.
     */
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemLsListBinding, LsListItem> =
        LsListViewHolder(ItemLsListBinding.inflate(layoutInflater, parent, false), onLsSelected)

    override fun getDiffCallback(): DiffUtil.ItemCallback<LsListItem> = diffUtil
}
