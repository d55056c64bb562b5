/*
 * Diffs pay list items. Two items are the same item when their ids match, and their contents match
 * only when the whole items are equal.
 */
package payment.spay

internal class PayItemDiffCallback : BaseDiffCallback<PayListItem>() {
    override fun areItemsTheSame(oldItem: PayListItem, newItem: PayListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PayListItem, newItem: PayListItem): Boolean {
        return oldItem == newItem
    }
}
