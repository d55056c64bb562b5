/*
 * Describes how Transaction items appear in a fingerprint-driven list: they are recognised by
 * type, drawn from item_payment, and compared for updates by rowId; the callback given to the
 * constructor is handed to every PaymentViewHolder created here, so all payment rows share one
 * handler.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.databinding.ItemPaymentBinding

class PaymentFingerprint(
    private val onShowTransactionCheck: (payment: Transaction) -> Unit,
) : ItemFingerprint<ItemPaymentBinding, Transaction> {
    private val diffUtil = object : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            // A row keeps its identity while rowId stays the same; any other change, caught by
            // equals below, rebinds it in place rather than removing and re-adding it.
            return oldItem.rowId == newItem.rowId
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemPaymentBinding, Transaction> {
        val binding = ItemPaymentBinding.inflate(layoutInflater, parent, false)
        return PaymentViewHolder(onShowTransactionCheck, binding)
    }

    override fun getViewType(): Int {
        return R.layout.item_payment
    }

    override fun matches(item: Item): Boolean {
        return item is Transaction
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<Transaction> {
        return diffUtil
    }
}
