/*
 * Shows one file attachment's name and size in a list row and sends taps on its remove icon to the
 * adapter's callback, together with the bound item and the row's position. Partial rebinds with
 * payloads only call the base class and leave the text unchanged.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.databinding.ItemFileAttachmentBinding

class AttachmentViewHolder(
    binding: ItemFileAttachmentBinding,
    private val onAttachmentRemoveClicked: (FileAttachmentModel, position: Int) -> Unit
) : BaseViewHolder<ItemFileAttachmentBinding, FileAttachmentModel>(binding) {

    init {
        binding.removeIcon.setSafeClickListener(::onRemoveClick)
    }

    private fun onRemoveClick(view: View) {
        // Ignores taps on a row that no longer has an adapter position, for example while it is
        // being removed, so a stale item is never reported.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        onAttachmentRemoveClicked(item, layoutPosition)
    }

    override fun bind(item: FileAttachmentModel) {
        super.bind(item)
        with(binding) {
            fileNameText.text = item.name
            fileSizeText.text = item.size
        }
    }

    override fun bind(item: FileAttachmentModel, payloads: MutableList<Any>) {
        super.bind(item, payloads)
    }
}
