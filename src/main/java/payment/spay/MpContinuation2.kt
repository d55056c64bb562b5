/*
 * Calls fetchBindingSessionId with null and returns its untyped result.
 */
package payment.spay

internal suspend fun resumeBindingSession(mpOwner: PayBindingUseCase): Any? {
    return mpOwner.fetchBindingSessionId(null)
}
