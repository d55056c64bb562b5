/*
 * Supplies RecordHeaderData rows for the list. createViewHolder inflates ItemRecordHeaderBinding
 * without attaching it to the parent and wraps it in DateViewHolder. DateViewHolder gets no
 * callback, so these rows get no click handler from this class. matches accepts only
 * RecordHeaderData, getViewType returns the item_record_header layout id, and getDiffCallback
 * returns the one callback held in diffCallback.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHeaderData
import ru.mirefen.mobile.databinding.ItemRecordHeaderBinding
import ru.mirefen.mobile.R

class RecordHeaderFingerprint  : ItemFingerprint<ItemRecordHeaderBinding, RecordHeaderData> {
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemRecordHeaderBinding, RecordHeaderData> {
        val binding = ItemRecordHeaderBinding.inflate(layoutInflater, parent, false)
        return DateViewHolder(binding)
    }

    /**
     * areItemsTheSame matches headers by id, and DiffUtil calls areContentsTheSame only for such
     * pairs. That equals check then decides whether the row is rebound.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<RecordHeaderData>() {
        override fun areContentsTheSame(oldItem: RecordHeaderData, newItem: RecordHeaderData): Boolean {
            return oldItem == newItem
        }
        override fun areItemsTheSame(oldItem: RecordHeaderData, newItem: RecordHeaderData): Boolean {
            return oldItem.id == newItem.id
        }
    }
    
    override fun getViewType(): Int {
        return R.layout.item_record_header
    }

    override fun matches(item: Item): Boolean {
        return item is RecordHeaderData
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<RecordHeaderData> {
        return diffCallback
    }
}
