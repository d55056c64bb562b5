/*
 * Handles the auto-pay button row in a RecyclerView list. A tap on the row root calls the supplied
 * callback, but only while the holder still has an adapter position.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.RecurrentPayItem
import ru.mirefen.mobile.databinding.ItemButtonAutoPayBinding

class AutoPayButtonViewHolder(
    private val onRecurrentPayButtonClicked: () -> Unit,
    binding: ItemButtonAutoPayBinding
) : BaseViewHolder<ItemButtonAutoPayBinding, RecurrentPayItem>(binding) {
    init {
        binding.root.setSafeClickListener(::handleClick)
    }
    private fun handleClick(view: View) {
        // adapterPosition is NO_POSITION when the holder is not bound to a row, for example after
        // removal, so the tap is ignored.
        if (adapterPosition == RecyclerView.NO_POSITION){
            return
        }
        onRecurrentPayButtonClicked.invoke()
    }
}
