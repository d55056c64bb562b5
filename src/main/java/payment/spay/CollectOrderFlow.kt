/*
 * Collects every OrderFlow emission through an OrderFlowCollector wrapping the fragment,
 * suspending until the flow completes.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<OrderFlow>.collectFlow(fragment: OrderFragment) {
    this.collect(OrderFlowCollector(fragment))
}
