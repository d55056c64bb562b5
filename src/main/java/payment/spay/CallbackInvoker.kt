/*
 * Wraps a dispatcher as a no-argument function that runs the dispatcher's callback, read at call
 * time.
 */
package payment.spay

class CallbackInvoker(
    val host: EventDispatcher
) :
    Function0<Unit> {

    override fun invoke() {
        host.callback.invoke()
    }

}
