package payment.spay

/**
 * Marks the context features for reset and publishes a reset event.
 */
class ResetStateAction(private val owner: PaymentViewModel2) : () -> Unit {
    /**
     * The flag is set before publishing, so handlers of ResetEvent already see it set.
     */
    override fun invoke() {
        (owner.contextFeatures as ContextFeaturesImpl).resetRequested = true
        owner.screenState.value = BooleanWrapper(ResetEvent)
    }
}
