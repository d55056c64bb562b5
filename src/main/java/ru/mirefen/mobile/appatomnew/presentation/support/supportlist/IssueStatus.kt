/*
 * Turns an issue's numeric status code into a display status that carries a string label and an
 * icon drawable, which IssueViewHolder uses to draw each issue.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.domain.entity.Issue

enum class IssueStatus(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
	Forwarded(
		R.string.support_issue_status_label_forwarded,
		R.drawable.ic_cross
	),
	Processing(
		R.string.support_issue_status_label_processing,
		R.drawable.ic_prioritity
	),
	Processed(
		R.string.support_issue_status_label_processed,
		R.drawable.ic_circle_check
	),
	Error(
		R.string.support_issue_status_label_error,
		R.drawable.ic_info
	),
	Unknown(
		R.string.support_issue_status_label_unknown,
		R.drawable.ic_help
	),
}

/**
 * Codes 1 to 4 map to the named statuses. Any other code, such as 0 or 7, falls back to Unknown,
 * so an unexpected value never throws.
 */
fun fromCode(code: Int): IssueStatus {
		return when (code) {
		1 -> IssueStatus.Forwarded
		2 -> IssueStatus.Processing
		3 -> IssueStatus.Processed
		4 -> IssueStatus.Error
		else -> IssueStatus.Unknown
	}
}

fun Issue.fromIssue(): IssueStatus {
	return fromCode(status)
}
