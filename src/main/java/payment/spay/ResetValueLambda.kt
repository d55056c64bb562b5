/*
 * Resets the dispatcher's timerState value to -1L.
 */
package payment.spay

class ResetValueLambda(private val owner: EventDispatcher) : () -> Unit {

    override fun invoke() {
        owner.timerState.value = -1L
    }

}
