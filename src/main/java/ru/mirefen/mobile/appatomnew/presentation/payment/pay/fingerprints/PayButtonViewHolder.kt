/*
 * Handles the pay button row in a RecyclerView list. A tap on the row root calls the supplied
 * callback, but only while the holder is still bound to an adapter position.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.PayItem
import ru.mirefen.mobile.databinding.ItemButtonPayBinding

class PayButtonViewHolder(
    private val onPayButtonClicked: () -> Unit,
    binding: ItemButtonPayBinding
) : BaseViewHolder<ItemButtonPayBinding, PayItem>(binding) {
    init {
        binding.root.setSafeClickListener(::handleClick)
    }
    private fun handleClick(view: View) {
        // A holder whose row was removed reports NO_POSITION, so a late tap does nothing.
        if (adapterPosition == RecyclerView.NO_POSITION){
            return
        }
        onPayButtonClicked.invoke()
    }
}
