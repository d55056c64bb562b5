/*
 * Stores the resumed result and re-enters owner.handleResult with a null first argument and this
 * object.
 */
package payment.spay

@Suppress("PrivatePropertyName", "RedundantSuppression", "FunctionName")
internal class ResumeContinuation(private val owner: OwnerContinuation) {
    @kotlin.jvm.JvmField
    var label = 0
    @kotlin.jvm.JvmField
    var result: Any? = null

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.handleResult(null, this)
    }
}
