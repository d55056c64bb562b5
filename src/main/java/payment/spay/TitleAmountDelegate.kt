/*
 * Renders an AmountItem into AmountItemBinding. The current amount is shown in the card title
 * color, and the old amount is struck through, or hidden when there is none.
 */
package payment.spay

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import spay.sdk.R

class TitleAmountDelegate: AdapterDelegate(
    inflater = AmountItemBinding::inflate
) {
    /**
     * Ids come from the item's hashCode, so items with equal hash codes share an id. A
     * non-AmountItem throws ClassCastException here, which callers avoid by checking isItemOfType
     * first.
     */
    override fun getItemId(item: Any): Int {
        item as AmountItem
        return item.hashCode()
    }

    override fun bind(binding: ViewBinding, item: Any) {
        binding as AmountItemBinding
        item as AmountItem

        with(binding) {
            amountText.text = item.amount.format(binding.root.context)
            amountText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.spay_card_title_text_color
                )
            )
            val formattedOldAmount = item.oldAmount?.format(
                oldAmountText.context
            )
            // A null oldAmount hides the view and clears its text.
            oldAmountText.isVisible = formattedOldAmount != null
            oldAmountText.text = formattedOldAmount
            // This assignment adds strike-through to the view's other paint flags.
            oldAmountText.paintFlags = oldAmountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    override fun isItemOfType(item: Any): Boolean = item is AmountItem
}
