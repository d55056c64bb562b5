/*
 * Describes how PollsData items are shown in a FingerprintAdapter list. The adapter uses matches
 * to pick this fingerprint for an item, and getViewType to tag its rows. It then builds
 * PollsViewHolder rows from the item_poll layout and diffs item lists with a shared callback. The
 * click callback given to the constructor is handed to every view holder this fingerprint creates.
 */
package ru.mirefen.mobile.appatomnew.presentation.polls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.PollsData
import ru.mirefen.mobile.databinding.ItemPollBinding

class PollsFingerprint(
    private val onPollClicked: (String) -> Unit
) : ItemFingerprint<ItemPollBinding, PollsData> {

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemPollBinding, PollsData> {
        val binding = ItemPollBinding.inflate(layoutInflater, parent, false)
        return PollsViewHolder(binding, onPollClicked)
    }

    override fun getViewType(): Int {
        // The layout resource id doubles as the view type, so it stays distinct from other
        // fingerprints' types.
        return R.layout.item_poll
    }

    override fun matches(item: Item): Boolean {
        return item is PollsData
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<PollsData> {
        return diffUtil
    }

    /**
     * One callback instance per fingerprint, returned on every getDiffCallback call.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<PollsData>() {

        override fun areContentsTheSame(oldItem: PollsData, newItem: PollsData): Boolean {
            // Uses PollsData equality; e.g. the same branchId with a changed name counts as the
            // same row with new contents, so that row is rebound in place.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PollsData, newItem: PollsData): Boolean {
            return oldItem.branchId == newItem.branchId
        }
    }
}
