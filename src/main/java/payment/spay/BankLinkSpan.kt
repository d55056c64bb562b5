/*
 * Makes a tappable text span. A tap sends a UriResult with this span's link type and URL to the
 * fragment's view model, which is cast to BnplOrderViewModel.
 */
package payment.spay

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import spay.sdk.R

class BankLinkSpan(
    private val fragment: BnplOrderFragment,
    private val linkType: Int,
    private val linkUrl: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        (fragment.viewModel as BnplOrderViewModel).dispatch(UriResult(linkType, linkUrl))
    }
    override fun updateDrawState(ds: TextPaint) {
        // The fragment must be attached here, because requireContext throws otherwise.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.spay_main_bank_green_color)
        ds.isUnderlineText = false
    }
}
