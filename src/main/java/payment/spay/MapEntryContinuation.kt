/*
 * Continuation object for MapEntryProcessor.process, with fields for a map, its iterator, a key
 * and the owner; resuming records the outcome in result, sets label's sign bit and re-enters
 * process with a null map and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapEntryContinuation(
    val owner: MapEntryProcessor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var entries: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var currentOwner: MapEntryProcessor? = null
    var key: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return owner.process(null as Map<String, *>?, this)
    }
}
