package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

// Collects the flow only while the owner is at least in the given lifecycle state.
suspend inline fun <T> collectLifecycle(lifecycleOwner: BnplOrderFragment, state: Lifecycle.State, crossinline collectAction: suspend BnplOrderFragment.(T) -> Unit, flow: Flow<T>, viewModel: BnplOrderFragment) {
    // Collection is cancelled below the given state and restarted on returning to it; this call
    // suspends until the owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect { viewModel.collectAction(it) }
    }
}
