/*
 * Runs the effect request through the dispatcher's requestUseCase, passing Dispatchers.IO as the
 * dispatcher for the work.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers

class ExecuteRequestLambda(private val repository: EventDispatcher,
                           private val request: EffectRequest) {

    suspend fun invoke() {
        repository.requestUseCase.runEffect(request, Dispatchers.IO)
    }
}
