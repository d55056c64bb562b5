/*
 * Collects the state flow into a FailureStateCollector for host, never returning normally.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

// Wrapper for StateFlow.collect
suspend fun collectStateFlow(flow: StateFlow<*>, host: FailureStateHost) {
    flow.collect(FailureStateCollector(host))
}
