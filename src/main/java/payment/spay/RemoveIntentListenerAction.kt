/*
 * Ignores the given cause and only unregisters the stored new-intent listener from the redirect
 * activity.
 */
package payment.spay

import android.content.Intent
import androidx.core.util.Consumer
import spay.sdk.RedirectActivity

internal class RemoveIntentListenerAction(
    private val activity: RedirectActivity,
    private val listener: Consumer<Intent>
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        activity.removeOnNewIntentListener(listener)
    }
}
