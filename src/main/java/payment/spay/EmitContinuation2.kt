/*
 * Resume state for FlowEmitter.emit. When resumed, it stores the result, sets the sign bit of
 * label, and calls owner.emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation2(
  private val owner: FlowEmitter,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var label: Int = 0
  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return owner.emit(null, this)
  }
}
