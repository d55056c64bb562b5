/*
 * DiffUtil callback that hands each comparison to the diff callback of the first fingerprint
 * matching the old item. Items of different runtime classes are treated as different, so only
 * pairs of the same class reach a fingerprint's callback.
 */
package ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter

import androidx.recyclerview.widget.DiffUtil

@Suppress("UNCHECKED_CAST")
class FingerprintDiffUtil(private val fingerprints: List<ItemFingerprint<*, *>>) : DiffUtil.ItemCallback<Item>() {

    @Suppress("UNCHECKED_CAST")
    private fun <T : Item> findFingerprint(item1: T): DiffUtil.ItemCallback<T> {
        return (
            fingerprints.firstOrNull { itemFingerprint -> itemFingerprint.matches(item1) }?.getDiffCallback()
                ?: throw IllegalStateException("DiffUtil not found for $item1")
            ) as DiffUtil.ItemCallback<T>
    }

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        // The class check comes first so that the callback, cast for the old item's type, never
        // receives an item of another class.
        return if (oldItem::class.java != newItem::class.java) {
            false
        } else {
            findFingerprint(oldItem).areItemsTheSame(oldItem, newItem)
        }
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return if (oldItem::class.java != newItem::class.java) {
            false
        } else {
            findFingerprint(oldItem).areContentsTheSame(oldItem, newItem)
        }
    }

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        return if (oldItem::class.java != newItem::class.java) {
            false
        } else {
            findFingerprint(oldItem).getChangePayload(oldItem, newItem)
        }
    }
}
