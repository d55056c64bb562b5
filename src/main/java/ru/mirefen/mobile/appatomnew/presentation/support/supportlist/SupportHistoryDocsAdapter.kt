/*
 * A fingerprint that lets FingerprintAdapter draw IssueFile items with the file attachment layout.
 * It creates an IssueFileViewHolder for each row and hands it the download callback.
 * IssueViewHolder builds one for each of its nested file lists.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.IssueFile
import ru.mirefen.mobile.databinding.ItemFileAttachmentBinding

class SupportHistoryDocsAdapter(
	private val onDownloadClicked : (String) -> Unit,
) : ItemFingerprint<ItemFileAttachmentBinding, IssueFile> {

	override fun getDiffCallback() = SupportHistoryDocsDiffCallback()

	/**
	 * The layout id also serves as the view type, which keeps it apart from other fingerprints in
	 * the same adapter.
	 */
	override fun getViewType() : Int = R.layout.item_file_attachment

	/**
	 * Every IssueFile matches, so this fingerprint takes all the file items in its list.
	 */
	override fun matches(item : Item) = item is IssueFile

	override fun createViewHolder(
		layoutInflater : LayoutInflater,
		parent : ViewGroup
	): BaseViewHolder<ItemFileAttachmentBinding, IssueFile> {
		val binding = ItemFileAttachmentBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return IssueFileViewHolder(binding, onDownloadClicked)
	}

}
