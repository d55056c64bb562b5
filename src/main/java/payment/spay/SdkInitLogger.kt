/*
 * When invoked, writes logTag to the OkHttp platform log, but only if the holder is not yet
 * initialized, logging is enabled and the stage is either sandbox stage.
 */
package payment.spay

import okhttp3.internal.platform.Platform
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

class SdkInitLogger(
    val holder: SdkInitHolder,
    val config: SPaySdkInitConfig,
    val logTag: String,
) : (() -> Unit) {

    override fun invoke() {
        if (!holder.state.isInitialized &&
            config.enableLogging &&
            (config.stage == SPayStage.SandboxRealBankApp || config.stage == SPayStage.SandBoxWithoutBankApp)
        )
            Platform.get().log(logTag)
    }
}
