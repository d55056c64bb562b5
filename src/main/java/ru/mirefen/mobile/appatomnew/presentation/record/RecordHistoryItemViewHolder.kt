/*
 * Shows one record-history row with the formatted date as title, the service as value and an edit
 * icon whose taps pass the bound record to onRecordEditClicked. Completed records are drawn
 * disabled and greyed, with the icon hidden.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.databinding.ItemRecordBinding

class RecordHistoryItemViewHolder(
    private val onRecordEditClicked: (RecordHistoryItem) -> Unit,
    binding: ItemRecordBinding,
    private val context: Context
) : BaseViewHolder<ItemRecordBinding, RecordHistoryItem>(binding) {

    init {
        binding.icon.setSafeClickListener { handleEditClick(it) }
    }

    private fun handleEditClick(view: View) {
        // A holder that has been removed from the adapter reports NO_POSITION, so taps that arrive
        // then are ignored instead of reporting a stale item.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        onRecordEditClicked(item)
    }

    override fun bind(item: RecordHistoryItem) {
        super.bind(item)
        // Both branches set enablement, title colour and icon visibility, so a recycled holder
        // never keeps the previous record's look.
        binding.apply {
            title.text = item.formatDate(item.date)
            value.text = item.service

            if (item.completion) {
                root.setViewEnabled(false)
                title.setTextColor(ContextCompat.getColor(context, R.color.grey_300))
                icon.setVisible(false)
            } else {
                root.setViewEnabled(true)
                title.setTextColor(ContextCompat.getColor(context, R.color.dark))
                icon.setVisible(true)
            }
        }
    }

    /**
     * Adds nothing to the base class's payload handling.
     */
    override fun bind(item: RecordHistoryItem, payloads: MutableList<Any>) {
        super.bind(item, payloads)
    }
}
