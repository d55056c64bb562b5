/*
 * Describes one item kind for FingerprintAdapter: whether an item belongs to it, its view type,
 * how to build its holder and how to diff its items.
 */
package ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

interface ItemFingerprint<V : ViewBinding, I : Item> {
    fun matches(item: Item): Boolean
    fun getViewType(): Int
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<V, I>?

    fun getDiffCallback(): DiffUtil.ItemCallback<I>?
}
