/*
 * Builds and diffs the tiles of the main screen services grid. Each tile is inflated from the
 * extra functionality layout, and its holder gets the context and a click callback that passes the
 * tile's model. Tiles with the same id are treated as one tile, and a tile is redrawn when its
 * model is no longer equal.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraFunctionalityModel
import ru.mirefen.mobile.databinding.ItemAccountExtraFunctionalityBinding

/**
 * One tile of the main screen services grid.
 */
class ExtraFunctionalityFingerprint(
    private val onExtraClicked: (itemModel: ExtraFunctionalityModel) -> Unit
) : ItemFingerprint<ItemAccountExtraFunctionalityBinding, ExtraFunctionalityModel> {
    private val diffUtil = object : DiffUtil.ItemCallback<ExtraFunctionalityModel>() {
        override fun areItemsTheSame(oldItem: ExtraFunctionalityModel, newItem: ExtraFunctionalityModel): Boolean {
            // Two tiles with the same id count as the same item even if all other fields differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ExtraFunctionalityModel, newItem: ExtraFunctionalityModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemAccountExtraFunctionalityBinding, ExtraFunctionalityModel> {
        val binding = ItemAccountExtraFunctionalityBinding.inflate(layoutInflater, parent, false)
        // The parent's context is passed, so the holder uses the theme of the grid it sits in.
        return ExtraFunctionalityViewHolder(binding, parent.context, onExtraClicked)
    }

    override fun getViewType(): Int {
        // The layout id is the view type that the adapter uses to pick this fingerprint's holders.
        return R.layout.item_account_extra_functionality
    }

    override fun matches(item: Item): Boolean {
        return item is ExtraFunctionalityModel
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<ExtraFunctionalityModel> {
        return diffUtil
    }
}
