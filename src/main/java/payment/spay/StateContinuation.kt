/*
 * Resumption object for ListOfCardsRepository.loadCards. On resume it stores the result, flags
 * invokeLabel with Int.MIN_VALUE and calls loadCards again with itself.
 */
package payment.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation( val owner2: ListOfCardsRepository,
    continuation: ContinuationImpl ) : ContinuationImpl( continuation ) {
    var invokeResult: Any? = null
    var invokeLabel = 0
    var owner: ListOfCardsRepository? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.invokeResult = value
        this.invokeLabel = invokeLabel or Int.MIN_VALUE
        return owner2.loadCards( null, this)
    }
}
