/*
 * Inflates a card-selection list item binding as a function object, usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected; the Boolean decides whether
 * the view attaches to the parent.
 */
package payment.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import spay.sdk.databinding.SpayRvItemCardSelectionBinding

object CardSelectionBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SpayRvItemCardSelectionBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SpayRvItemCardSelectionBinding = SpayRvItemCardSelectionBinding.inflate(inflater, parent, attachToParent)
}
