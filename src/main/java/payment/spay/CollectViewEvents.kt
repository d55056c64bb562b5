/*
 * Collects every ViewEvent through a ViewEventCollector wrapping the handler, suspending until the
 * flow completes.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<ViewEvent>.callFlow(handler: ViewEventHandler) {
    this.collect(ViewEventCollector(handler))
}
