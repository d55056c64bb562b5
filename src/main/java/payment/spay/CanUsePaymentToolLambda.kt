/*
 * Returns true for the bonuses strategy when the store reports one-of bonus payment available;
 * otherwise it returns true only when the current strategy's tool type is payment accounts.
 */
package payment.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

// Checks whether the current pay strategy can use the payment tool
class CanUsePaymentToolLambda(
    private val state: SPayDataContract,
    private val settings: PaymentScreenArgs
) : () -> Boolean {

    override fun invoke(): Boolean {
        val strategy = (state as PaymentState).strategy.value
        val payWithBonuses = PayStrategy.PayWithBonuses

        // A bonuses strategy without available bonuses falls through to the tool-type check.
        if (strategy == payWithBonuses && settings.paymentStore.isBonusesPaymentAvailable(PayOption.ONE_OF)) {
            return true
        }

        return strategy.toolType == SPaymentTool.PAYMENT_ACCOUNTS
    }
}
