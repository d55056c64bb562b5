/*
 * Renders each PaymentStatus into the fragment's button block. The title comes from textRes, and
 * the pay-other button and subtitle are shown only when showAlternatives is true.
 */
package payment.spay

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ScreenStateCollector(private val owner: PayErrorFragment) : FlowCollector<PaymentStatus> {

    override suspend fun emit(value: PaymentStatus) {
        // Throws ViewBindingNotInitialized if a value is emitted while the binding is null.
        val textBinding = (owner.binding ?: throw ViewBindingNotInitialized) as PayButtonBlockBinding
        textBinding.spaySlpbineActvTitle.text = owner.getString(value.textRes)
        val buttonBinding = (owner.binding ?: throw ViewBindingNotInitialized) as PayButtonBlockBinding
        // The hidden button is GONE and frees its space, while the subtitle below goes INVISIBLE
        // and keeps its layout space.
        buttonBinding.spaySlpbineMbPayOtherButton.visibility = if (value.showAlternatives) View.VISIBLE else View.GONE
        val subtitleBinding = (owner.binding ?: throw ViewBindingNotInitialized) as PayButtonBlockBinding
        subtitleBinding.spaySlpbineActvSubtitle.visibility = if (value.showAlternatives) View.VISIBLE else View.INVISIBLE
    }

}
