/*
 * Stores the given value in the owner's savedTime.
 */
package payment.spay

class UpdateLongLambda(private val owner: PaymentViewModel2) : (Long) -> Unit {

    override fun invoke(value: Long) {
        owner.savedTime = value
    }

}
