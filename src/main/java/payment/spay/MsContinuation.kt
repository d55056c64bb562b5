/*
 * Calls process with null and false, returning whatever it yields.
 */
package payment.spay

internal suspend fun resumeStateProcessor(owner: StateProcessor): Any? {
    return owner.process(null, false)
}
