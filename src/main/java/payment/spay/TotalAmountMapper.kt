/*
 * Maps an amount and currency to a TotalAmountState, or to null when the amount is null.
 */
package payment.spay

internal class TotalAmountMapper {
    suspend operator fun invoke(amount: Long?, currency: String?): TotalAmountState? {
        return when (amount) {
            null -> null
            else -> TotalAmountState(amount = amount, currency = currency)
        }
    }
}
