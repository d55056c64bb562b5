/*
 * Only when called with true, focuses the OTP view's focus field and shows the keyboard for it.
 * False, null or a missing focus view do nothing.
 */
package payment.spay

internal class OtpFocusLambda(private val state: ConfigObserver) : (Boolean?) -> Unit{
    override fun invoke(pIsEnteringNewCard: Boolean?) {
        if (pIsEnteringNewCard == true) state.otpTextView.run {
            focusView?.let { editText ->
                editText.requestFocus()
                showKeyboard(editText)
            }
        }
    }
}
