/*
 * Renders RecordHistoryItem entries as list rows. createViewHolder inflates ItemRecordBinding
 * without attaching it to the parent. It then builds RecordHistoryItemViewHolder from the edit
 * callback, that binding and the parent's context, in that argument order. matches accepts only
 * RecordHistoryItem, getViewType returns the item_record layout id, and getDiffCallback returns
 * the single stored diffCallback.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.databinding.ItemRecordBinding
import ru.mirefen.mobile.R

class RecordHistoryItemFingerprint(private val onRecordEditClicked: (selectedTheme: RecordHistoryItem) -> Unit) :
    ItemFingerprint<ItemRecordBinding, RecordHistoryItem> {
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemRecordBinding, RecordHistoryItem> {
        val binding = ItemRecordBinding.inflate(layoutInflater, parent, false)
        val context = parent.context
        return RecordHistoryItemViewHolder(onRecordEditClicked, binding, context)
    }

    private val diffCallback = object : DiffUtil.ItemCallback<RecordHistoryItem>() {
        override fun areContentsTheSame(oldItem: RecordHistoryItem, newItem: RecordHistoryItem): Boolean {
            return oldItem == newItem
        }
        // Rows are matched by id, so an edited record that keeps its id is updated in place.
        // equals in areContentsTheSame then decides whether the row is rebound.
        override fun areItemsTheSame(oldItem: RecordHistoryItem, newItem: RecordHistoryItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun getViewType(): Int {
        return R.layout.item_record
    }

    override fun matches(item: Item): Boolean {
        return item is RecordHistoryItem
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<RecordHistoryItem> {
        return diffCallback
    }
}
