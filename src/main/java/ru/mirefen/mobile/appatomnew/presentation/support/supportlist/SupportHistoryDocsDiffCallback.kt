/*
 * Lets IssueFile list updates work out the smallest change. Two items are the same when they are
 * fully equal, and their contents are the same when their names match.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.appatomnew.domain.entity.IssueFile

class SupportHistoryDocsDiffCallback : DiffUtil.ItemCallback<IssueFile>() {

	override fun areItemsTheSame(
		oldItem : IssueFile,
		newItem : IssueFile
	): Boolean {
		return oldItem == newItem
	}

	override fun areContentsTheSame(
		oldItem : IssueFile,
		newItem : IssueFile
	): Boolean {
		return oldItem.name == newItem.name
	}
}
