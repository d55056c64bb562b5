/*
 * Collects every ScreenEvent through a ScreenEventCollector wrapping the given collector,
 * suspending until the flow completes.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<ScreenEvent>.collectFlow(screenCollector: ScreenCollector) {
    this.collect(ScreenEventCollector(screenCollector))
}
