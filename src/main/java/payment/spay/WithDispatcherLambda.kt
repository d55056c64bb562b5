/*
 * Runs the order repository's execute with the given parameters and dispatcher, suspending until
 * it returns.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher

// Wrapper for OrderRepository.execute
suspend fun withDispatcher(
    repository: OrderRepository,
    params: OrderScreenInteractorRequestParams,
    dispatcher: CoroutineDispatcher,
) {
    repository.execute(params, dispatcher)
}
