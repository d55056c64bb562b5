/*
 * Turns an SDK initialization result into a readiness callback. A config error reports NotReady
 * with its message. Success runs the readiness check against the stored context and reports its
 * result. Any other result leaves the callback uncalled.
 */
package payment.spay

import android.content.Context
import spay.sdk.SdkReadyChecker
import spay.sdk.api.InitializationResult
import spay.sdk.api.SdkReadyCheckResult

internal class SdkCheckLambda(
    private val callback: (SdkReadyCheckResult) -> Unit,
    private val sdk: SdkReadyChecker,
    private val context: Context
) : (InitializationResult) -> Unit {
    override fun invoke(initializationResult: InitializationResult) {
        when (initializationResult) {
            is InitializationResult.ConfigError -> callback(
                SdkReadyCheckResult.NotReady(initializationResult.message)
            )
            InitializationResult.Success -> callback(
                sdk.checkReady(context)
            )
            else -> { }
        }
    }
}
