package payment.spay

// RevokeFailState — revoke failed, effect = error effect.
data class RevokeFailState(val effect: RevokeEffect) : RevokeOutcome() {
    /**
     * The effect is returned directly as the handler, with no wrapping.
     */
    override fun effectHandler(): Function1<*, *> = effect

    override fun toString(): String = "RevokeFail(effect=" + effect + ")"
}
