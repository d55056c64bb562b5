/*
 * Stores the resumed result and re-enters RedirectActivity.processRedirect with this object. Its
 * mutable label, callback and value fields are left for that call to use.
 */
package payment.spay

import spay.sdk.RedirectActivity

internal class RedirectActivityContinuation(private val owner: RedirectActivity) {
    @kotlin.jvm.JvmField
    var label = 0
    @kotlin.jvm.JvmField
    var result: Any? = null
    @kotlin.jvm.JvmField
    var callback: ((Any?) -> Any?)? = null
    @kotlin.jvm.JvmField
    var value: Any? = null

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit and keeps the others; for example, label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return RedirectActivity.processRedirect(this.owner, this)
    }
}
