/*
 * Forwards each order action to the fragment's OrderViewModel, wrapped as an OrderActionEvent.
 */
package payment.spay

class EventForwarder (private val host: OrderFragment): Function1<OrderAction, Unit>{
    override fun invoke(action: OrderAction) {
        (host.viewModel() as OrderViewModel).onEvent(OrderActionEvent(action))
    }
}
