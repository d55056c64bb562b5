package payment.spay

import kotlin.jvm.internal.Lambda

// Callback that ignores its argument
internal object IgnoreResultLambda : Lambda<Unit>(1), (SdkResult) -> Unit {
    /**
     * One shared instance; invoking it has no effect.
     */
    override fun invoke(it: SdkResult) {
    }
}
