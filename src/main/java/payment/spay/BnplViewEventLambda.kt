/*
 * Runs as a suspend block whose CoroutineScope argument is never used, in a fixed order: report
 * the touch event, toggle the BNPL handler on, then dispatch the order-screen event through the
 * view model's reducer.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope

// Tracks the BNPL touch confirmation, enables the BNPL tag handler and opens the order screen
class BnplViewEventLambda(
    private val viewModel: BnplOrderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val event = AnalyticsEvent2(
            EventType2.TOUCH_CONFIRMED_BY_USER,
            EventCategory.BNPL_VIEW,
            EventAction.TOUCH
        )
        viewModel.analyticsFacade.track(event)

        val handler = viewModel.paymentStore.handlers[PaymentTag.BNPL]
        // With no handler under the BNPL tag the toggle is skipped, but the order screen still
        // opens.
        if (handler != null) {
            handler.handle(ToggleEvent(true))
        }

        val openEvent = ShowOrderScreenEvent(OrderScreen, false)
        (viewModel.reducer as ReducerImpl).dispatch(openEvent)
    }
}
