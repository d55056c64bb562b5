/*
 * Suspend block that collects the flow into a ConfigCollector built from the owner observer and a
 * Context, ignoring its scope argument.
 */
package payment.spay

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectLambdaContext(
    private val flow: Flow<Any?>,
    private val owner: ConfigObserver,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(ConfigCollector(owner, context))
    }
}
