/*
 * Lets a fingerprint-driven list recognise, inflate and diff FileAttachmentModel rows; rows are
 * keyed by file name, and each AttachmentViewHolder receives the remove callback, which takes the
 * model together with a position.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.databinding.ItemFileAttachmentBinding

/**
 * Rows of the files attached to an appeal; the remove icon calls back with the row's model.
 */
class FileAttachmentFingerprint(
    private val onAttachmentRemoveClicked: (FileAttachmentModel, position: Int) -> Unit
) : ItemFingerprint<ItemFileAttachmentBinding, FileAttachmentModel> {

    private val diffUtil = object : DiffUtil.ItemCallback<FileAttachmentModel>() {
        override fun areItemsTheSame(oldItem: FileAttachmentModel, newItem: FileAttachmentModel): Boolean {
            // Identity is the name alone, so an old and a new attachment that share a name count
            // as the same row and are compared by equals rather than removed and inserted.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: FileAttachmentModel, newItem: FileAttachmentModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemFileAttachmentBinding, FileAttachmentModel> {
        val binding = ItemFileAttachmentBinding.inflate(layoutInflater, parent, false)
        // Inflated unattached; the list attaches the view itself.
        return AttachmentViewHolder(binding, onAttachmentRemoveClicked)
    }

    override fun getViewType(): Int {
        // The layout resource id doubles as the view-type number.
        return R.layout.item_file_attachment
    }

    override fun matches(item: Item): Boolean {
        return item is FileAttachmentModel
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<FileAttachmentModel> {
        return diffUtil
    }
}
