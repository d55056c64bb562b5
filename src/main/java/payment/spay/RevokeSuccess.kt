/*
 * A successful revoke result whose effect callback returns the wrapped effect.
 */
package payment.spay

data class RevokeSuccess(val effect: RevokeEffect) : RevokeResult() {

    override fun effectCallback(): Function1<*, *> = effect
}
