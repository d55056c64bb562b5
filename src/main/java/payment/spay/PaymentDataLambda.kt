package payment.spay

/**
 * Returns the payment data held by the [PaymentState] behind the given [SPayDataContract].
 */
class PaymentDataLambda(private val owner: SPayDataContract) : () -> Any? {
    /**
     * Throws ClassCastException if the contract is not a PaymentState.
     */
    override fun invoke(): Any? = (owner as PaymentState).paymentData
}
