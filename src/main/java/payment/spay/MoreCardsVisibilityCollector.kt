/*
 * Flow collector that shows or hides the more-cards icon in both the card view and the compound
 * wallet view on each emitted boolean.
 */
package payment.spay

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class MoreCardsVisibilityCollector(private val binding: ViewStateCollector) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // GONE is used rather than INVISIBLE, so a hidden icon takes no layout space.
        binding.cardBinding.spaySilscIvMoreCards.visibility =
            if (value) View.VISIBLE else View.GONE
        binding.compoundWalletBinding.spaySilcwCompoundWalletIvMoreCards.visibility =
            if (value) View.VISIBLE else View.GONE
    }
}
