/*
 * Tells a DiffUtil list differ which bank entries are the same row, keyed by dboLink, and when
 * their contents have changed.
 */
package app.bank

import androidx.recyclerview.widget.DiffUtil
import sbp.payments.sdk.entity.BankDictionary

class BankDiffCallback : DiffUtil.ItemCallback<BankDictionary>() {
    override fun areItemsTheSame(oldItem: BankDictionary, newItem: BankDictionary): Boolean = oldItem.dboLink == newItem.dboLink

    override fun areContentsTheSame(oldItem: BankDictionary, newItem: BankDictionary): Boolean = oldItem == newItem
}
