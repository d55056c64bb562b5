/*
 * Suspend function that combines two auth states into an OrderScreenOutcome, passing null for its
 * third argument.
 */
package payment.spay

import spay.sdk.domain.model.OrderScreenOutcome

internal class OrderScreenOutcomeLambda : suspend (AuthState, AuthState) -> OrderScreenOutcome {
    override suspend fun invoke(first: AuthState, second: AuthState): OrderScreenOutcome {
        return OrderScreenOutcome(first, second, null)
    }
}
