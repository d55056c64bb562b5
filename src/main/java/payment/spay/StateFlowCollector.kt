package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.StateFlow

// Collects the state flow only while the owner is at least in the given lifecycle state.
suspend inline fun <T> collectStateFlow(lifecycleOwner: FailurePaymentFragment, state: Lifecycle.State, crossinline collectAction: suspend FailurePaymentFragment.(T) -> Unit, stateFlow: StateFlow<T>, viewModel: FailurePaymentFragment) {
    // On each restart StateFlow delivers its current value first, so collectAction sees the latest
    // state after every return to the given state.
    lifecycleOwner.repeatOnLifecycle(state) {
        stateFlow.collect { viewModel.collectAction(it) }
    }
}
