/*
 * Draws one support issue as a card with its theme, status icon, number, status label, text,
 * answer and two nested file lists. Each holder owns two FingerprintAdapter instances that wrap
 * SupportHistoryDocsAdapter, and taps on either list reach onFileClicked with a flag naming the
 * list. A tap on the status icon shows or hides a details section by scaling it vertically. bind
 * always resets that section to hidden, so a recycled holder starts collapsed.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.toSpanned
import ru.mirefen.mobile.appatomnew.core.extension.visible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.domain.entity.Issue
import ru.mirefen.mobile.databinding.ItemIssueBinding

class IssueViewHolder(
	private val context: Context, binding : ItemIssueBinding,
	private val onFileClicked : (String, Boolean) -> Unit
) : BaseViewHolder<ItemIssueBinding, Issue>(binding) {

	/**
	 * This adapter is attached to commentList and fed item.files; its taps reach onFileClicked
	 * with false.
	 */
	private val responseDocsAdapter =
		FingerprintAdapter(
			listOf(
				SupportHistoryDocsAdapter(::onRequestFileClick),
			)
		)

	/**
	 * This adapter is attached to attachmentList and fed item.answerFiles; its taps reach
	 * onFileClicked with true.
	 */
	private val requestDocsAdapter =
		FingerprintAdapter(
			listOf(
				SupportHistoryDocsAdapter(::onResponseFileClick),
			)
		)

	init {
		binding.statusIcon.setSafeClickListener(::onExpandClick)
	}

	private fun onExpandClick(v : View) {
		// Ignores taps while the holder has no adapter position.
		if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
		if (binding.detailsLayout.visibility == View.GONE) {
			expandDetails()
		}
		else {
			collapseDetails()
		}
	}

	private fun onResponseFileClick(url: String) {
		onFileClicked.invoke(url, true)
	}

	private fun collapseDetails() {
		binding.statusIcon.setImageResource(R.drawable.ic_arrow_right)
		
		binding.detailsLayout.animate()
			.scaleY(0f)
			.withStartAction(::onCollapseEnd)
			.setDuration(100L)
	}

	private fun onCollapseEnd() {
		binding.detailsLayout.visible = false
	}

	private fun expandDetails() {
		binding.statusIcon.setImageResource(R.drawable.ic_arrow_right_up)
		binding.detailsLayout.animate()
			.scaleY(1f)
			.withStartAction(::onExpandEnd)
			.setDuration(100L)

	}

	private fun onExpandEnd() {
		binding.detailsLayout.visible = true
	}

	private fun onRequestFileClick(url: String) {
		onFileClicked.invoke(url, false)
	}

	override fun bind (item : Issue) {
		super.bind(item)
		binding.apply {
			detailsLayout.run {
				// With the pivot at the top, the section scales from its upper edge. A scale of 0
				// matches the hidden state that expandDetails animates up from.
				pivotY = 0f
				scaleY = 0f
				visible = false
			}

			statusText.text = item.theme

			priorityIcon.let {
				// The icon comes from the status code: code 3 gives the Processed check icon, and
				// any unknown code gives the help icon.
				val status = item.fromIssue()
				val iconRes = status.iconRes
				it.setImageResource(iconRes)
			}

			dateText.text =
				context.resources.getString(R.string.support_issue_date, item.num).toSpanned()

			// Puts the localized status label into the support_issue_author string and shows the
			// result as spanned text.
			authorText.text =
				context.resources.getString(
					R.string.support_issue_author,
					context.resources.getString(item.fromIssue().labelRes)
				).toSpanned()

			titleText.apply {
				visible = item.text.isNotEmpty()
				text = item.text
			}
			
			descriptionText.apply {
				visible = !item.answer.isNullOrEmpty()
				text = item.answer?.toSpanned()
			}
			
			// Each nested list is hidden when its file list is empty. Otherwise it is filled and
			// shown.
			if (item.files.isNotEmpty()) {
				commentList.visibility = View.VISIBLE
				responseDocsAdapter.submitList(item.files)
				commentList.adapter = responseDocsAdapter
			} else {
				commentList.visibility = View.GONE
			}
			if (item.answerFiles.isNotEmpty()) {
				attachmentList.visibility = View.VISIBLE
				requestDocsAdapter.submitList(item.answerFiles)
				attachmentList.adapter = requestDocsAdapter
			} else {
				attachmentList.visibility = View.GONE
			}
		}
	}
}
