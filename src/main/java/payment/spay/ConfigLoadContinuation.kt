/*
 * Holds the state of a suspended ConfigLoader.load call and re-enters it when resumed. On
 * resumption it stores the incoming result and sets the sign bit of resultState while keeping its
 * lower bits. It then calls load again with null arguments and itself as the continuation. Its
 * public mutable fields give load a place to store the values it works with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import java.security.KeyStore
import kotlin.coroutines.jvm.internal.ContinuationImpl
import platform.mobile.clickstream.network.ClickstreamEventSender
import spay.sdk.domain.model.response.SPaySdkConfig

public class ConfigLoadContinuation(public val loader: ConfigLoader, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField
    public var result: Result<Any?>? = null

    @JvmField
    public var resultState: Int = 0

    @JvmField
    public var eventSender: ClickstreamEventSender? = null

    @JvmField
    public var currentLoader: ConfigLoader? = null

    @JvmField
    public var keyStore: KeyStore? = null

    @JvmField
    public var schema: SPaySdkConfig.Schema? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultState = this.resultState or Int.MIN_VALUE
        return loader.load(null, null, null, this)
    }
}
