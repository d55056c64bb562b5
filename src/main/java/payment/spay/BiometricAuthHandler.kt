/*
 * Runs a weak-class biometric prompt as a suspending call. isBiometricAvailable checks the device
 * first. authenticate builds the prompt on the activity's main executor, hands the cancellable
 * continuation to BiometricCallback, shows the prompt and logs a start event, then stays suspended
 * until the continuation is resumed.
 */
package payment.spay

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import kotlinx.coroutines.suspendCancellableCoroutine

import spay.sdk.R
import spay.sdk.RedirectActivity

class BiometricAuthHandler(
    val authHandler: AuthHandler,
    val analyticsFacade: AnalyticsFacade
) : AuthMethod {
    var resultCode = 0
    override suspend fun isBiometricAvailable(activity: RedirectActivity) = run {
        // True only for BIOMETRIC_SUCCESS; any other status, such as no hardware or nothing
        // enrolled, gives false.
        BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    override suspend fun authenticate(activity: RedirectActivity, authType: AuthType): SdkPurchaseAuthResponseDto = suspendCancellableCoroutine { cont ->
        val executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt = BiometricPrompt(
            activity,
            executor,
            BiometricCallback(cont, this)
        )
        val context: Context = activity.baseContext
        val promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.spay_full_emission_biometric_title))
                .setSubtitle(context.getString(R.string.spay_full_emission_biometric_subtitle))
                .setNegativeButtonText(context.getString(R.string.spay_full_emission_biometric_negative))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        biometricPrompt.authenticate(promptInfo)
        analyticsFacade.b(
            AnalyticsEvent2(
            name = AnalyticsEventName.LC_BIO_AUTH_START,
            screen = AnalyticsScreen.PAY_VIEW,
            type = AnalyticsEventType.LC
        )
        )
    }
}
