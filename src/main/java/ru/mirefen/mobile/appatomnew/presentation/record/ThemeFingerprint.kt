/*
 * Produces RecordThemeItem rows. createViewHolder inflates ItemThemeBinding without attaching it
 * to the parent and wraps it in ThemeItemViewHolder with the onThemeSelect callback, which this
 * class never calls itself. matches accepts only RecordThemeItem, getViewType returns the
 * item_theme layout id, and getDiffCallback returns one callback instance kept for the
 * fingerprint's lifetime.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.databinding.ItemThemeBinding
import ru.mirefen.mobile.R

class ThemeFingerprint(private val onThemeSelect: (RecordThemeItem) -> Unit) : ItemFingerprint<ItemThemeBinding, RecordThemeItem> {
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemThemeBinding, RecordThemeItem> {
        val binding = ItemThemeBinding.inflate(layoutInflater, parent, false)
        return ThemeItemViewHolder(binding, onThemeSelect)
    }

    private val diffCallback = object : DiffUtil.ItemCallback<RecordThemeItem>() {
        override fun areContentsTheSame(oldItem: RecordThemeItem, newItem: RecordThemeItem): Boolean {
            return oldItem == newItem
        }
        override fun areItemsTheSame(oldItem: RecordThemeItem, newItem: RecordThemeItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Using the layout resource id as the view type keeps it distinct from the other fingerprints
     * here, which return item_branch, item_record_header and item_record.
     */
    override fun getViewType(): Int {
        return R.layout.item_theme
    }

    override fun matches(item: Item): Boolean {
        return item is RecordThemeItem
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<RecordThemeItem> {
        return diffCallback
    }
}
