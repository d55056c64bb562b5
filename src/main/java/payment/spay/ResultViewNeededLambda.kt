/*
 * Returns resultViewNeeded from the repository's init config, throwing MissingInitConfig when none
 * is set; owner must be SPaySdkMerchantOptionsRepositoryImpl.
 */
package payment.spay

import spay.sdk.api.SPaySdkInitConfig

final class ResultViewNeededLambda(private val owner: SPaySdkMerchantOptionsRepository) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val initConfig: SPaySdkInitConfig =
            (this@ResultViewNeededLambda.owner as SPaySdkMerchantOptionsRepositoryImpl).initConfig
                ?: throw MissingInitConfig
        return initConfig.resultViewNeeded
    }
}
