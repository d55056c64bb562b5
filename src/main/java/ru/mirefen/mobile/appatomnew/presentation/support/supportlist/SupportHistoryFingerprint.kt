/*
 * Lets a fingerprint-driven list recognise, inflate and diff Issue rows; rows are keyed by id, and
 * each IssueViewHolder gets the parent's context along with the file callback from the
 * constructor.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.Issue
import ru.mirefen.mobile.databinding.ItemIssueBinding

/**
 * Rows of the appeals history. A tap on one of an issue's files calls back with the file id and
 * whether it is a reply file.
 */
class SupportHistoryFingerprint(
    private val onFileSelected: (String, Boolean) -> Unit
) : ItemFingerprint<ItemIssueBinding, Issue> {

    private val diffUtil = object : DiffUtil.ItemCallback<Issue>() {
        override fun areItemsTheSame(oldItem: Issue, newItem: Issue): Boolean {
            // Keyed by id, so an issue that changes in any other way keeps its row and is rebound
            // when equals reports a difference.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Issue, newItem: Issue): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemIssueBinding, Issue> {
        val binding = ItemIssueBinding.inflate(layoutInflater, parent, false)
        // The context comes from the parent RecyclerView at creation time, so the holder uses the
        // same themed context as the list it sits in.
        return IssueViewHolder(parent.context, binding, onFileSelected)
    }

    override fun getViewType(): Int {
        return R.layout.item_issue
    }

    override fun matches(item: Item): Boolean {
        return item is Issue
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<Issue> {
        return diffUtil
    }
}
