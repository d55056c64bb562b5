/*
 * Writes each emitted title into the fragment's title view as given. The view is shown only when
 * TextFormatter.format returns non-empty text, and hidden otherwise.
 */
package payment.spay

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class TitleFlowCollector(private val owner: RedirectPaymentFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        owner.viewBinding.title.apply {
            text = value
            val formatted = TextFormatter.format(value)
            visibility = if (!formatted.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
