/*
 * Shows SPay status text on the fragment's binding as Amount values arrive. Each value is resolved
 * to a string, and that string decides which indicator is visible.
 */
package payment.spay

import android.content.Context
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class SpayStatusCollector(
    val owner: SpayStatusFragment,
    val context: Context
) : FlowCollector<Amount> {
    override suspend fun emit(value: Amount) {
        // Throws BindingNotInitialized when the fragment currently holds no binding.
        val binding = (owner.binding ?: throw BindingNotInitialized) as SpaySllBinding

        // Спиннер виден, пока есть текст; логотип — когда текст пустой
        binding.spaySllGroupSpinner.isVisible = !AmountFormatter.resolve(value, context).isBlank()

        // The logo and spinner are exclusive: blank text shows the logo, and any visible text
        // shows the spinner.
        binding.spaySllLottieSpayLogo.isVisible = AmountFormatter.resolve(value, context).isBlank()

        binding.spaySllStatusText.setLineSpacing(0F, 1.25F)
        binding.spaySllStatusText.text = AmountFormatter.resolve(value, context)
    }
}
