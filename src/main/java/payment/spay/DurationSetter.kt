/*
 * Function object that writes each Long it receives into the target's duration.
 */
package payment.spay

class DurationSetter(val target: SPayFakeBankViewModel) : (Long) -> Unit {
    override fun invoke(value: Long) {
        target.duration = value
    }
}
