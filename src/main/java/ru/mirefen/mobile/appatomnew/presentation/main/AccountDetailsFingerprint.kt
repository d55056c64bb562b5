/*
 * Builds and diffs the account pages of the main screen pager. The adapter uses matches to route
 * each item here and getViewType to tell this layout apart. createViewHolder inflates the page and
 * wires the four position-based click callbacks into AccountDescViewHolder. The diff callback
 * treats pages with the same account number as one page.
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
import ru.mirefen.mobile.databinding.ItemAccountMainBinding

/**
 * One account page of the main screen pager.
 */
class AccountDetailsFingerprint(
    private val onAccountDetailsClicked: (position: Int) -> Unit,
    private val onBalanceDetailsClicked: (position: Int) -> Unit,
    private val onBtnPayClicked: (position: Int) -> Unit,
    private val onChangeAccountClicked: (position: Int) -> Unit,
) : ItemFingerprint<ItemAccountMainBinding, AccountData> {
    /**
     * Items are the same when the account numbers match; contents are compared with AccountData
     * equality. As a data class, that equality covers only constructor properties, so a change
     * only in extras is not seen as new content.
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
    ): BaseViewHolder<ItemAccountMainBinding, AccountData> {
        val binding = ItemAccountMainBinding.inflate(layoutInflater, parent, false)
        // The holder takes the callbacks in a different order from this constructor: balance
        // details comes last here. Keep the two orders in step when editing.
        return AccountDescViewHolder(
            parent.context,
            binding,
            onAccountDetailsClicked,
            onBtnPayClicked,
            onChangeAccountClicked,
            onBalanceDetailsClicked
        )
    }

    override fun getViewType(): Int {
        // The layout resource id serves as the view type, which keeps it distinct from
        // fingerprints with other layouts.
        return R.layout.item_account_main
    }

    override fun matches(item: Item): Boolean {
        // Every AccountData item matches.
        return item is AccountData
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<AccountData> {
        return diffUtil
    }
}
