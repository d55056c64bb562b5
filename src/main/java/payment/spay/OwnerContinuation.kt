@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A constructed continuation for [PayBindingUseCase.execute].
 * The [result] and [resultState] fields store the intermediate state of [PayBindingUseCase.execute].
 */
public class OwnerContinuation(public val owner: PayBindingUseCase, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField
    public var result: Result<Any?>? = null

    @JvmField
    public var resultState: Int = 0

    @JvmField
    public var currentPresenter: PayBindingUseCase? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags a resume, so execute continues from resultState with the
        // stored result instead of starting a new call.
        this.resultState = this.resultState or Int.MIN_VALUE
        return owner.execute(this)
    }
}
