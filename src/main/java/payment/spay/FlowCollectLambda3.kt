/*
 * Collects the given flow into a FlowCollectorImpl that wraps the SPayFakeBankFragment, suspending
 * until the flow completes.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

internal class FlowCollectLambda3(
  private val flow: Flow<Any?>,
  private val collector: SPayFakeBankFragment
) {
  suspend fun invokeSuspend() {
    flow.collect(FlowCollectorImpl(collector))
  }
}
