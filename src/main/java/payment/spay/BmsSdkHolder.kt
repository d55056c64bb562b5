/*
 * Builds the BmsSdk once at construction, passing this object to the builder's b before calling a.
 */
package payment.spay

import android.content.Context
import zone.bi.mobile.sdk.BmsSdk
import zone.bi.mobile.sdk.BmsSdkBuilder
import zone.bi.mobile.sdk.BmsSdkDependencies
import zone.bi.mobile.sdk.BmsSdkInitListener

internal class BmsSdkHolder(
    context: Context,
    settings: BmsSdkSettings,
    dependencies: BmsSdkDependencies
) : BmsSdkInitListener {
    val sdk: BmsSdk = BmsSdkBuilder(context, settings, dependencies)
        .b(this).a()

    /**
     * A call to a with a reason is rethrown as an SdkInitException carrying that reason, while b
     * does nothing.
     */
    override fun a(reason: String): Unit = throw SdkInitException(reason)

    override fun b() = Unit
}
