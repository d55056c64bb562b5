/*
 * Runs a RepeatOnLifecycleBlock over the state flow, starting it each time the fragment reaches
 * minState and cancelling it when the fragment drops below that state.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun repeatOnLifecycleSuspend(
    screenStateHandler: PhoneNumberFragment,
    minState: Lifecycle.State,
    flow: MutableStateFlow<*>,
    target: PhoneNumberFragment,
) {
    return screenStateHandler.repeatOnLifecycle(minState, RepeatOnLifecycleBlock(flow, null, target))
}
