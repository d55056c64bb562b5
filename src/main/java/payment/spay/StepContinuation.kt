/*
 * Keeps the state of ListOfCardsRepository.loadCards across suspension; on resume it stores the
 * result, sets label's sign bit and calls loadCards on owner2 with itself.
 */
package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepContinuation(val owner2: ListOfCardsRepository, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var owner: ListOfCardsRepository? = null
    var result: Result<Any?>? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner2.loadCards(null, this)
    }
}
