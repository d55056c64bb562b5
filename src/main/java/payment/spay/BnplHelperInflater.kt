/*
 * Inflates the spay_rv_item_bnpl_helper layout and wraps it in a BnplHelperBinding, checking that
 * each required child view exists. The layout is always inflated detached and is added to the
 * parent afterwards only when asked. Any missing child stops inflation with a NullPointerException
 * that names its resource.
 */
package payment.spay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.SPayTextView

object BnplHelperInflater {

    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): BnplHelperBinding {
        // Inflating with attachToParent false makes the returned view the layout root itself,
        // which the ConstraintLayout cast below relies on.
        val root = inflater.inflate(R.layout.spay_rv_item_bnpl_helper, parent, false)
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true, or this
            // throws.
            parent!!.addView(root)
        }

        val iconId = R.id.spay_srih_aciv_helper_icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, iconId)
            ?: throw missingId(root, iconId)

        val contentId = R.id.spay_srih_actv_helper_content
        val content = ViewBindings.findChildViewById<SPayTextView>(root, contentId)
            ?: throw missingId(root, contentId)

        val headerId = R.id.spay_srih_actv_helper_header
        val header = ViewBindings.findChildViewById<SPayTextView>(root, headerId)
            ?: throw missingId(root, headerId)

        val rootLayout = root as ConstraintLayout

        // The card logo only has to be present; the binding does not keep it
        val cardLogoId = R.id.spay_srih_clcv_helper_icon
        ViewBindings.findChildViewById<CardLogoCompositeView>(root, cardLogoId)
            ?: throw missingId(root, cardLogoId)

        return BnplHelperBinding(rootLayout, icon, content, header, rootLayout)
    }

    /**
     * Builds the exception using the readable resource name of the missing ID.
     */
    private fun missingId(root: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
