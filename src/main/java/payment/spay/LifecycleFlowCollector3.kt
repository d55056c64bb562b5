/*
 * Suspending activity helper that collects a flow whenever the activity is at least the given
 * state and forwards each value to the redirect activity's navigateFromPayment.
 */
package payment.spay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

internal suspend fun AppCompatActivity.LifecycleFlowCollector3(
    state: Lifecycle.State,
    flow: Flow<*>,
    action: RedirectActivity,
) {
    // Suspends the caller until the activity is destroyed, and restarts collection each time the
    // activity returns to the given state.
    repeatOnLifecycle(state) {
        flow.collect {
            action.navigateFromPayment(it as Void)
        }
    }
}
