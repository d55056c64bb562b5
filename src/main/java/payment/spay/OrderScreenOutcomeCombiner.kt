/*
 * Builds an OrderScreenOutcome from two screen results, leaving its middle slot null.
 */
package payment.spay

import spay.sdk.domain.model.OrderScreenOutcome

class OrderScreenOutcomeCombiner() {
    suspend fun combine(orderRepo: ScreenResult, payRepo: ScreenResult) =
       OrderScreenOutcome(orderRepo, null, payRepo)
}
