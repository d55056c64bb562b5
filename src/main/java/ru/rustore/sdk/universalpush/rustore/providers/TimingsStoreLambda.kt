/*
 * Stateless factory that returns a new AnalyticsTimingsStoreImpl, typed as AnalyticsTimingsStore,
 * on every invoke.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.core.analytics.AnalyticsTimingsStoreImpl

internal object TimingsStoreLambda : Function0<AnalyticsTimingsStore> {
    override fun invoke() = AnalyticsTimingsStoreImpl()
}
