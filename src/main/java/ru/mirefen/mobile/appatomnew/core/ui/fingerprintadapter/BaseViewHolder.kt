/*
 * Base holder that keeps its view binding and records the item given to either bind overload.
 */
package ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<V : ViewBinding, I : Item>(val binding: V) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Reading item before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: I

    open fun bind(item: I) {
        this.item = item
    }

    open fun bind(item: I, payloads: MutableList<Any>) {
        this.item = item
    }

}
