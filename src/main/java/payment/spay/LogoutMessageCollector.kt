package payment.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R

/**
 * Collects the logout status messages and updates the corresponding UI element.
 *
 * This collector receives a [String] message describing the result of a logout operation.
 * It applies the message to the TextView in the `LogoutBinding`, displaying
 * a fallback message if the value is empty.
 *
 * @property holder The [LogoutBinding] instance that contains the TextView to update.
 */
class LogoutMessageCollector(
    private val holder: LogoutBinding,
    private val fragment: LogoutFragment
): FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        holder.messageText.text = value
            ?.ifEmpty { fragment.getString(R.string.spay_successful_logout) }
    }

}
