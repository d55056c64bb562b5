/*
 * Binds a header row in the record list by showing the header item's text in its single text view;
 * it has no click handling.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHeaderData
import ru.mirefen.mobile.databinding.ItemRecordHeaderBinding

class DateViewHolder(binding: ItemRecordHeaderBinding) :
    BaseViewHolder<ItemRecordHeaderBinding, RecordHeaderData>(binding) {

    override fun bind(item: RecordHeaderData) {
        super.bind(item)
        binding.text.text = item.text
    }
}
