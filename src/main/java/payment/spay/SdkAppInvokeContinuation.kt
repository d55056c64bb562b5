package payment.spay

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import spay.sdk.SPaySdkApp

// Runs the block through the SDK app and stores what it returns in the shared reference.
internal fun invokeSdkApp(
    resultRef: Ref.ObjectRef<Any?>,
    app: SPaySdkApp,
    block: (Any?) -> Any?,
): suspend CoroutineScope.() -> Unit = {
    resultRef.element = app.execute(block)
}
