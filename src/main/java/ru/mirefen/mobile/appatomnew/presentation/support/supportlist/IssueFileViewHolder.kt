/*
 * Shows one file attached to a support issue as a row with its name and size. A tap anywhere on
 * the row passes the bound file's id to the callback. The listener is set once at creation and
 * reads the current item, so recycled rows report the file they show now.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import android.view.View
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.IssueFile
import ru.mirefen.mobile.databinding.ItemFileAttachmentBinding

class IssueFileViewHolder(
	binding : ItemFileAttachmentBinding, 
	private val downloadClicked : (String) -> Unit
) : BaseViewHolder<ItemFileAttachmentBinding, IssueFile>(binding) {

	init {
		binding.contentLayout.setSafeClickListener(::onItemClick)
	}

	private fun onItemClick(v : View) {
		downloadClicked.invoke(item.id)
	}

	override fun bind(item : IssueFile) {
		super.bind(item)
		binding.apply {
			fileIcon.visibility = View.VISIBLE
			removeIcon.visibility = View.GONE
			fileNameText.text = item.name
			// The size is printed as the raw number from the entity, with no unit formatting.
			fileSizeText.text = item.size.toString()
		}
	}
}
