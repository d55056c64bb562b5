/*
 * Produces the auto-pay button row from RecurrentPayItem items. matches claims those items,
 * getViewType returns the item_button_auto_pay layout id, and createViewHolder inflates
 * ItemButtonAutoPayBinding for AutoPayButtonViewHolder. The diff callback follows the same pattern
 * as the plain pay button: identity by id, and a rebind only when the items compare unequal.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.RecurrentPayItem
import ru.mirefen.mobile.databinding.ItemButtonAutoPayBinding

class RecurrentPayButtonFingerprint(
    private val onAutoPayClick: (() -> Unit)? = null
) : ItemFingerprint<ItemButtonAutoPayBinding, RecurrentPayItem> {

    private val diffCallback = object : DiffUtil.ItemCallback<RecurrentPayItem>() {
        override fun areContentsTheSame(oldItem: RecurrentPayItem, newItem: RecurrentPayItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: RecurrentPayItem, newItem: RecurrentPayItem): Boolean {
            // Rows keep their identity while the id stays the same, so other field changes lead to
            // a rebind of the existing row, not a remove-and-insert.
            return oldItem.id == newItem.id
        }
    }

    override fun getViewType(): Int {
        return R.layout.item_button_auto_pay
    }

    override fun matches(item: Item): Boolean {
        return item is RecurrentPayItem
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemButtonAutoPayBinding, RecurrentPayItem> {
        val binding = ItemButtonAutoPayBinding.inflate(layoutInflater, parent, false)
        // The nullable callback is passed on unchanged, unlike PayMethodItemFingerprint, which
        // replaces missing callbacks with no-ops before building its holder.
        return AutoPayButtonViewHolder(onAutoPayClick, binding)
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<RecurrentPayItem> {
        return diffCallback
    }
}
