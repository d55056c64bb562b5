/*
 * Inflates the card-selection header row and wraps it in CardSelectionHeaderBinding, failing at
 * once when its not-enough-money text view is missing.
 */
package payment.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.view.SPayTextView

internal object CardSelectionHeaderInflater {
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): CardSelectionHeaderBinding {
        // Inflated with attachToRoot false so the layout still gets the parent's layout params,
        // then added by hand when asked; a null parent with attachToRoot true throws on the !!
        // below.
        val root = inflater.inflate(R.layout.spay_rv_item_card_selection_header, parent, false)
        if (attachToRoot) {
            parent!!.addView(root)
        }
        val notEnoughMoneyTv: SPayTextView =
            ViewBindings.findChildViewById(root, R.id.spay_sricsh_actv_header_not_enough_money)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                    R.id.spay_sricsh_actv_header_not_enough_money))
        return CardSelectionHeaderBinding((root as LinearLayoutCompat), notEnoughMoneyTv, root)
    }
}
