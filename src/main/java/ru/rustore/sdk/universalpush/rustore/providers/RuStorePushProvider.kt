/*
 * Implements PushServiceProvider on top of RuStorePushClient and holds the objects the factory
 * classes in this package build. Every lateinit field must be assigned before use, and the Lazy
 * fields are read through the companion getters. As a result, one getter can pull in a chain of
 * others: the analytics sender needs the repository, which needs SDK info, device info and the
 * device id repository. initialize, register and getToken each throw when RuStorePushClient.j()
 * returns false, and otherwise return a Task taken from RuStorePushClient.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import android.app.Application
import android.content.Context
import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.core.DeviceIdRepository
import com.vk.push.core.data.repository.CrashReporterRepository
import com.vk.push.core.data.source.DeviceInfoDataSource
import com.vk.push.core.feature.FeatureManager
import com.vk.push.core.network.http.HttpLoggingInterceptorFactory
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.core.tasks.TaskHelper
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.rustore.sdk.pushclient.common.logger.Logger
import ru.rustore.sdk.universalpush.providers.PushServiceProvider
import ru.rustore.sdk.universalpush.rustore.analytics.UniversalAnalyticsSender
import ru.rustore.sdk.universalpush.rustore.data.datasource.SdkInfoDataSource
import ru.rustore.sdk.universalpush.rustore.data.repository.BaseUniversalAnalyticsRepository

internal class RuStorePushProvider : PushServiceProvider {
    /**
     * Assigned from outside; getLogger and createLoggingInterceptor read it directly, so an unset
     * value throws UninitializedPropertyAccessException.
     */
    lateinit var logger: Logger
    lateinit var application: Application
    lateinit var crashReporterRepository: CrashReporterRepository
    /**
     * Each Lazy is read only through its companion getter. Under the Lazy contract, the first read
     * builds the value and later reads return that same instance.
     */
    lateinit var deviceIdRepositoryLazy: Lazy<DeviceIdRepository>
    lateinit var analyticsRepositoryLazy: Lazy<BaseUniversalAnalyticsRepository>
    lateinit var sdkInfoSourceLazy: Lazy<SdkInfoDataSource>
    lateinit var deviceInfoSourceLazy: Lazy<DeviceInfoDataSource>
    lateinit var timingsStoreLazy: Lazy<AnalyticsTimingsStore>
    lateinit var httpClientLazy: Lazy<OkHttpClient>
    lateinit var featureManagerLazy: Lazy<FeatureManager>
    lateinit var analyticsSenderLazy: Lazy<UniversalAnalyticsSender>

    /**
     * The RuStorePushClient.j() check runs before any Task is created. A false result therefore
     * reaches the caller as a thrown exception, not as a failed Task.
     */
    override fun initialize(context: Context): Task<Boolean> {
        if (!RuStorePushClient.j()) {
            throw UninitializedPropertyAccessException("RuStorePushProvider.init() must be called before accessing its members.")
        }
        // Push is supported only when the feature reports itself as available
        return TaskHelper.c(Dispatchers.b()) {
            RuStorePushClient.c().p() == FeatureAvailabilityResult.Available
        }
    }

    /**
     * After the same guard, returns the Task from RuStorePushClient.f() directly.
     */
    override fun register(token: String): Task<Unit> {
        if (!RuStorePushClient.j()) {
            throw UninitializedPropertyAccessException("RuStorePushProvider.init() must be called before accessing its members.")
        }
        return RuStorePushClient.f()
    }

    /**
     * Same guard, then hands back RuStorePushClient.g()'s Task unchanged; its String? type allows
     * a null token.
     */
    override fun getToken(): Task<String?> {
        if (!RuStorePushClient.j()) {
            throw UninitializedPropertyAccessException("RuStorePushProvider.init() must be called before accessing its members.")
        }
        return RuStorePushClient.g()
    }

    /**
     * Accessors used by the factory classes. The order of calls decides when objects such as the
     * HTTP client or feature manager get built, and a getter called before its field is set throws
     * UninitializedPropertyAccessException.
     */
    companion object {

        fun getLogger(provider: RuStorePushProvider): Logger {
            return provider.logger
        }

        fun getApplication(provider: RuStorePushProvider): Application {
            return provider.application
        }

        fun getCrashReporterRepository(provider: RuStorePushProvider): CrashReporterRepository {
            return provider.crashReporterRepository
        }

        /**
         * Both the analytics repository and feature manager factories call this, so they share one
         * DeviceIdRepository once it is built.
         */
        fun getDeviceIdRepository(provider: RuStorePushProvider): DeviceIdRepository {
            return provider.deviceIdRepositoryLazy.value
        }

        fun getAnalyticsRepository(provider: RuStorePushProvider): BaseUniversalAnalyticsRepository {
            return provider.analyticsRepositoryLazy.value
        }

        fun getSdkInfoSource(provider: RuStorePushProvider): SdkInfoDataSource {
            return provider.sdkInfoSourceLazy.value
        }

        fun getDeviceInfoSource(provider: RuStorePushProvider): DeviceInfoDataSource {
            return provider.deviceInfoSourceLazy.value
        }

        fun getTimingsStore(provider: RuStorePushProvider): AnalyticsTimingsStore {
            return provider.timingsStoreLazy.value
        }

        fun getHttpClient(provider: RuStorePushProvider): OkHttpClient {
            return provider.httpClientLazy.value
        }

        fun getFeatureManager(provider: RuStorePushProvider): FeatureManager {
            return provider.featureManagerLazy.value
        }

        fun getAnalyticsSender(provider: RuStorePushProvider): UniversalAnalyticsSender {
            return provider.analyticsSenderLazy.value
        }

        /**
         * Creates a new interceptor on every call without caching it; HttpClientLambda calls it
         * once per invoke.
         */
        fun createLoggingInterceptor(provider: RuStorePushProvider): Interceptor {
            return HttpLoggingInterceptorFactory.create(provider.logger)
        }
    }
}
