/*
 * Collector that turns each emitted amount into the OTP error message, hiding the message on null
 * and resetting the OTP cells otherwise.
 */
package payment.spay

import android.content.Context
import androidx.core.view.isInvisible
import kotlinx.coroutines.flow.FlowCollector

class SPayErrorFlowCollector(val binding: ConfigObserver, val context: Context) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-null value that is not an Amount makes this cast throw ClassCastException.
        val dataValue = value as Amount?
        binding.otpErrorText.apply {
            // isInvisible hides the text but keeps its space, so the layout does not shift when
            // the error appears or clears.
            isInvisible = dataValue == null
            text = dataValue?.let { AmountFormatter.format(it, context) }
        }
        if (dataValue != null) {
            // Mark every OTP cell as erroneous and clear it
            val otpView = binding.otpTextView
            otpView.hasError = true
            val items = otpView.itemViews
            if (items != null) {
                for (i in 0 until items.size) {
                    items[i].bind("", isError = otpView.hasError)
                    items[i].setViewState(-1)
                }
            }
        }
    }
}
