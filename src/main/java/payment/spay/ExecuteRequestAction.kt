/*
 * Runs the owner's OTP binding confirmation handler for the stored request on the IO dispatcher.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers

class ExecuteRequestAction(private val owner: EventDispatcher,
    private val request: ConfirmBindingOtpParams) {
    suspend fun execute() {
        owner.confirmBindingOtpHandler.execute(request, Dispatchers.IO)
    }
}
