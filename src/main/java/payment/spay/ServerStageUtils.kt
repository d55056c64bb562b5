/*
 * Maps the SDK's public SPayStage onto the internal ServerEnvironment by writing
 * EnvironmentHolder.environment. Each call overwrites whatever environment was set before.
 */
@file:JvmName("ServerStageUtils")

package payment.spay

import spay.sdk.api.SPayStage

fun SPayStage.applyStage() {
    when (this) {
        SPayStage.Prod -> EnvironmentHolder.environment = ServerEnvironment.PROD_SERVER
        SPayStage.SandBoxWithoutBankApp -> EnvironmentHolder.environment = ServerEnvironment.SANDBOX_WITHOUT_BANK_APP
        SPayStage.SandboxRealBankApp -> EnvironmentHolder.environment = ServerEnvironment.SANDBOX_REAL_BANK_APP
    }
}
