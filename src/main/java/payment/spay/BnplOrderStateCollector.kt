/*
 * Feeds the StateFlow into a BnplOrderFlowCollector wrapping the fragment; StateFlow collection
 * never completes, so it runs until cancelled.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

class BnplOrderStateCollector (private val flow: StateFlow<*>, private val collector: BnplOrderFragment)
{
     suspend fun collect() {
        flow.collect(BnplOrderFlowCollector (collector))
    }

}
