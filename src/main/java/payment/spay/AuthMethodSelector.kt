package payment.spay

import spay.sdk.RedirectActivity

class AuthMethodSelector {

    /**
     * Tries the given authentication methods in order.
     *
     * Each method that reports itself available is asked to authenticate for full emission;
     * the first successful result is returned.
     *
     * @param availableMethods The authentication methods to try
     * @param activity The [RedirectActivity] through which authentication will be performed
     * @return the first successful [AuthResult], or [AuthFailure] if all methods fail
     */
    suspend fun selectAuthMethod(availableMethods: List<AuthMethod>, activity: RedirectActivity): AuthResult {
        for (method in availableMethods) {
            // Unavailable methods are never asked to authenticate; a failed result moves on to the
            // next method in list order.
            if (method.isAvailable(activity)) {
                val result = method.authenticate(activity, AuthType.AUTH_FOR_FULL_EMISSION)
                if (result.isSuccess()) {
                    return result
                }
            }
        }
        // Also reached for an empty list or when no method is available, not only after failed
        // attempts.
        return AuthFailure("All authentication methods failed")
    }
}
