/*
 * Runs the OTP view model's create-OTP handler with the stored request on the default dispatcher,
 * suspending until it returns.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers

class SuspendLauncher(private val viewModel: OtpViewModel, private val params: PerformCreateOtpAction) {

    suspend fun launch() {
        viewModel.createOtpHandler.execute(params.request, Dispatchers.Default)
    }
}
