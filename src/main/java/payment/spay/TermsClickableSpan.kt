/*
 * Clickable span that draws its text in the bank green colour with no underline. On click, it
 * opens its URL in a chooser started from the fragment.
 */
package payment.spay

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import spay.sdk.R

internal class TermsClickableSpan(
    private val fragment: PhoneNumberFragment,
    private val url: String
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // requireContext throws if the fragment is not attached when the span is drawn.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.spay_main_bank_green_color)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // NO_HISTORY keeps the opened activity out of the history stack once the user leaves
            // it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        fragment.startActivity(Intent.createChooser(intent, "Open Terms of Service"))
    }
}
