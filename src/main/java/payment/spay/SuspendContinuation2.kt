/*
 * Continuation whose invokeSuspend stores the result, sets the sign bit of label and calls
 * owner.execute with itself to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(
        @JvmField val owner: SuspendOwner,
        completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`$result` = `$result`.value
        // The OR keeps the lower bits of label intact.
        this.label = label or Integer.MIN_VALUE
        return owner.execute(this)
    }

    @JvmField
    var `$result`: Any? = null

    @JvmField
    var label: Int = 0
}
