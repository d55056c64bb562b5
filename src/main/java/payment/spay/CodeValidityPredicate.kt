/*
 * Checks whether an entered confirmation code can be accepted, given the current message.
 */
package payment.spay

import spay.sdk.R

fun isCodeValid(enteredCode: String?, message: Amount?): Boolean {
    // The code must be exactly five characters, and the message must be null or equal to the
    // formatted empty-string resource. For example, "12345" with no message passes, while "1234"
    // fails.
    return enteredCode != null && 
           enteredCode.length == 5 && 
           (message == null || message == AmountFormatter.fromResource(R.string.spay_empty_string))
}
