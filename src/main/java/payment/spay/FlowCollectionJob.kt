/*
 * Collects every value the flow emits through an OrderBnplCollector that wraps the given fragment.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

suspend fun Flow<*>.collectIntoFragment(collector: OrderBnplFragment) {
    collect(OrderBnplCollector(collector))
}
