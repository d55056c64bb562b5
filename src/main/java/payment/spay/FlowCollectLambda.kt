package payment.spay

import kotlinx.coroutines.flow.Flow

/**
 * Собирает поток и передаёт его значения обработчику
 *
 * @param upstream поток с данными
 * @param handler обработчик значений потока
 */
class FlowCollectLambda(
    private val upstream: Flow<*>,
    private val handler: ScreenEventAction,
) {
    suspend fun collectUpstream() {
        // collect suspends until upstream completes, so the caller stays suspended while the flow
        // is active.
        upstream.collect(
            ScreenEventFlowCollector(screenEventAction = handler)
        )
    }
}
