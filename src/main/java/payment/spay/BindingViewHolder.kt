/*
 * RecyclerView holder whose item view is the binding's root, kept alongside it.
 */
package payment.spay

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: ViewBinding = viewBinding
}
