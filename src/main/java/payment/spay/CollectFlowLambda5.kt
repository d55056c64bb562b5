/*
 * Collects the flow, passing every value to one ViewEventCollector made from the callback and the
 * context.
 */
package payment.spay

import android.content.Context
import kotlinx.coroutines.flow.Flow

class CollectFlowLambda5(
    val flow: Flow<Any>,
    val callback: ViewEventHandler,
    val context: Context
) {
    suspend operator fun invoke() = flow.collect(ViewEventCollector(callback, context))

}
