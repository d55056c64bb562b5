/*
 * A RecyclerView holder built from a view binding, whose root becomes the item view; subclasses
 * fill it in bind.
 */
package payment.spay

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder2(
    val itemBinding: ViewBinding
) : RecyclerView.ViewHolder(itemBinding.root) {
    abstract fun bind(item: Any)
}
