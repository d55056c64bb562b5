/*
 * Three-argument suspend lambda that merges two optional ParsedStringData values into one; it
 * never suspends, so each call returns its answer directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

// Picks the first value when it is present, otherwise the second
internal class NonNullPickLambda(
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<ParsedStringData?, ParsedStringData?, Continuation<Any?>, Any?> {
    var left: ParsedStringData? = null
    var right: ParsedStringData? = null

    override fun invoke(p1: ParsedStringData?, p2: ParsedStringData?, p3: Continuation<Any?>): Any? {
        val lambda = NonNullPickLambda(p3)
        lambda.left = p1
        lambda.right = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p: Result<Any?>): Any? {
        p.getOrThrow()
        // Left A and right B gives A; left null and right B gives B; both null gives null.
        return left ?: right
    }
}
