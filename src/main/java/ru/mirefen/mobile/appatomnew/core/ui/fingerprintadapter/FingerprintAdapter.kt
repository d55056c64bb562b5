/*
 * Multi-type ListAdapter driven by fingerprints: getItemViewType takes the first fingerprint that
 * matches an item, onCreateViewHolder builds the holder from the first fingerprint with that view
 * type, and bind passes the item to the holder. Diffing goes through FingerprintDiffUtil over the
 * same fingerprint list.
 */
package ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class FingerprintAdapter(private val fingerprints: List<ItemFingerprint<*, *>>) :
    ListAdapter<Item, BaseViewHolder<*, Item>>(FingerprintDiffUtil(fingerprints)) {

    /**
     * submitList diffs off the main thread, so currentList may change only after this returns.
     */
    fun setItems(items: List<Item>) = submitList(items)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, Item>, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, Item>, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind; the super call forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(currentList[position], payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, Item> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Fingerprints sharing a view type all get the first one's holder; no match or a null
        // holder throws IllegalArgumentException.
        return fingerprints.firstOrNull { fingerprint -> fingerprint.getViewType() == viewType }
            ?.createViewHolder(layoutInflater, parent) as BaseViewHolder<*, Item>?
            ?: throw IllegalArgumentException("View type not found: $viewType")
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, Item>) {
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        val itemValue: Item = currentList.get(position)

        // The first fingerprint whose matches accepts the item sets its view type, so fingerprint
        // order matters; an unmatched item throws.
        return requireNotNull(
            fingerprints.find { it.matches(itemValue) }
                ?: throw IllegalArgumentException("View type not found: $itemValue"),
        ).getViewType()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
