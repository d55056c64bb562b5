/*
 * Feeds each state flow value into a StateUpdateCollector; a StateFlow never completes, so invoke
 * suspends until cancelled.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

class StateCollector(
    private val flow: StateFlow<*>,
    private val stateHolder: ViewStateCollector,
    private val handler: OrderFragment,
) {

    suspend operator fun invoke() {
        flow.collect(
            StateUpdateCollector(handler = handler, stateHolder = stateHolder)
        )
    }
}
