/*
 * Gives the payment result to the registered callback, fetching it when none is stored, then
 * cancels unless still processing and finally runs beforeFinish.
 */
package payment.spay

import spay.sdk.api.PaymentResult

internal suspend fun PaymentResultOwner.awaitPaymentResult() {
    val callback = AppComponentHolder.callback
    if (callback != null) {
        val result: PaymentResult = paymentResult ?: fetchPaymentResult()
        callback.invoke(result)
    }
    if (stateProvider.current().state !is State.Processing) {
        reducer.dispatch(Action.Cancel)
    }
    beforeFinish?.invoke()
}
