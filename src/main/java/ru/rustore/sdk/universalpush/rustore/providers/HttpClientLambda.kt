/*
 * Builds the OkHttpClient shared through RuStorePushProvider with two interceptors. The first logs
 * through the provider's logger, and the second is a header interceptor carrying a fixed SDK
 * identifier string and the host app's package name.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import com.vk.push.core.network.http.HttpClientFactory
import com.vk.push.core.network.http.HttpHeadersInterceptorFactory
import okhttp3.OkHttpClient

internal class HttpClientLambda : Function0<OkHttpClient> {
    lateinit var provider: RuStorePushProvider

    override fun invoke(): OkHttpClient {
        val loggingInterceptor = RuStorePushProvider.createLoggingInterceptor(provider)
        val interceptors = listOf(
            loggingInterceptor,
            HttpHeadersInterceptorFactory.create(
                "universal_sdk/7.0.0",
                provider.application.packageName,
            )
        )
        return HttpClientFactory.create(
            interceptors = interceptors
        )
    }
}
