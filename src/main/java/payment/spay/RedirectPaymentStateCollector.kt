/*
 * Feeds the StateFlow into a TitleFlowCollector wrapping the redirect payment fragment; like any
 * StateFlow collection, it runs until cancelled.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

class RedirectPaymentStateCollector(private val flow: StateFlow<*>, private val collector: RedirectPaymentFragment)
{
    suspend fun collect() {
        flow.collect(TitleFlowCollector(collector))
    }

}
