/*
 * Holds the suspended state of ListOfCardsRepository.loadCards between suspensions. When the
 * coroutine resumes, it stores the incoming result, marks the label and calls loadCards again with
 * itself as the continuation, so loadCards picks up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationStateMachine(
    private val receiver: ListOfCardsRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null
    var delegate: ListOfCardsRepository? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells loadCards that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return receiver.loadCards(null, this)
    }
}
