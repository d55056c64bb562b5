/*
 * Builds and diffs the account rows of the change-account sheet. Each row is inflated from the
 * tick layout and handed to AccountNamedValueViewHolder along with the bold-text flag and two
 * callbacks. A row click passes the account, and an icon click passes the account with its
 * position. Rows with the same account number count as one row, and their contents are compared
 * with AccountData equality.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.databinding.ComponentNamedValueTickLBinding

/**
 * One account row of the change-account sheet; [showBoldText] rows also offer deletion.
 */
class AccountNamedValueFingerprint(
    private val showBoldText: Boolean,
    private val onItemClickListener: (account: AccountData) -> Unit,
    private val onIconClickListener: (account: AccountData, position: Int) -> Unit
) : ItemFingerprint<ComponentNamedValueTickLBinding, AccountData> {
    /**
     * Identity is the account number, so a renamed account is updated in place and not removed and
     * re-added.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<AccountData>() {
        override fun areItemsTheSame(oldItem: AccountData, newItem: AccountData): Boolean {
            return oldItem.accountNumber == newItem.accountNumber
        }

        override fun areContentsTheSame(oldItem: AccountData, newItem: AccountData): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ComponentNamedValueTickLBinding, AccountData> {
        val binding = ComponentNamedValueTickLBinding.inflate(layoutInflater, parent, false)
        // showBoldText is fixed per fingerprint instance, so all rows it creates share the same
        // style.
        return AccountNamedValueViewHolder(binding, showBoldText, onItemClickListener, onIconClickListener)
    }

    override fun getViewType(): Int {
        // Used as the view type; any other fingerprint with this layout id would clash with this
        // one.
        return R.layout.component_named_value_tick_l
    }

    override fun matches(item: Item): Boolean {
        // Every AccountData item matches, whatever its content.
        return item is AccountData
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<AccountData> {
        return diffUtil
    }
}
