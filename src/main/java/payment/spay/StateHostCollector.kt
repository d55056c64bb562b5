/*
 * Feeds the StateFlow into a StateHostFlowCollector for the given host until cancelled.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

class StateHostCollector(private val flow: StateFlow<*>, private val collector: StateHost)
{
     suspend fun collect() {
        flow.collect(StateHostFlowCollector(collector))
    }

}
