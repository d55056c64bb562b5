/*
 * Picks the bonus amount. It returns the passed bonuses for PayWithBonuses when ONE_OF is
 * available, and 0 for payment accounts. Otherwise it returns the tool's precalculated bonuses
 * when S_BONUSES is enabled, else 0.
 */
package payment.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

class PrecalculateBonusesLambda(private val owner: PaymentStore) {

    suspend operator fun invoke(info: ProcessResult, bonuses: Int, strategy: PayStrategy): Int =
        if (strategy == PayStrategy.PayWithBonuses && owner.isBonusesPaymentAvailable(PayOption.ONE_OF)) {
            bonuses
        } else if (strategy.toolType == SPaymentTool.PAYMENT_ACCOUNTS) {
            0
        } else if (owner.isTagEnabled(PaymentTag.S_BONUSES, null)) {
            toBonusAmount(info.tool?.precalculateBonuses)
        } else {
            0
        }

}
