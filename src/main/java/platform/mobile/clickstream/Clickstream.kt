/*
 * Gives the app one analytics object, built by a Builder that feeds flags and version data into
 * one shared AppSettingsManager. Builder.build returns at once with a proxy mediator. A background
 * thread then uses the factory to create the real mediator, set up crash handling, the ANR monitor
 * and network monitoring, and finally attaches the real mediator to the proxy. In the process that
 * the log message calls :clickstream, build instead returns an instance with a stub mediator and a
 * stub deeplink consumer. Builder setters and AdditionalSettings should be called before build,
 * because build and the background thread read those values.
 */
package platform.mobile.clickstream

import android.content.Context
import kotlin.concurrent.thread
import platform.mobile.clickstream.configuration.AppSettingsManager
import platform.mobile.clickstream.factory.AnalyticsFactory
import platform.mobile.clickstream.interactor.AnalyticsMediator
import platform.mobile.clickstream.interactor.ClickstreamProxyMediator
import platform.mobile.clickstream.interactor.StubClickstreamMediator
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.meta.dataprovider.MetaDataProvider
import platform.mobile.clickstream.meta.dataprovider.ProfileDataProvider
import platform.mobile.clickstream.meta.deeplink.DeeplinkConsumer
import platform.mobile.clickstream.meta.deeplink.DeeplinkConsumerStub
import platform.mobile.clickstream.models.data.ClickstreamEvent
import platform.mobile.clickstream.models.event.EventType
import platform.mobile.clickstream.network.ClickstreamEventSender
import platform.mobile.clickstream.toggle.BlinkClkstrToggle
import platform.mobile.clickstream.utils.ApplicationUtils

/**
 * Only Builder.build can create an instance. profileCollector is public, so callers can keep
 * changing profile values after build.
 */
class Clickstream private constructor(
    private val settingsManager: AppSettingsManager,
    private val mediator: AnalyticsMediator,
    private val deeplinkConsumer: DeeplinkConsumer,
    private val metaCollector: MetaCollector,
    val profileCollector: ProfileCollector
) {

    fun track(event: ClickstreamEvent) {
        mediator.trackEvent(event)
    }

    fun trackSensitive(event: ClickstreamEvent) {
        // This changes the caller's event object, overwriting any type already set. The event then
        // takes the mediator's sensitive path, not trackEvent.
        event.eventType = EventType.SENSITIVE
        mediator.trackSensitiveEvent(event)
    }

    fun trackTechnical(event: ClickstreamEvent) {
        // Mutates the event in the same way as trackSensitive, but sends it through the ordinary
        // trackEvent path.
        event.eventType = EventType.TECHNICAL
        mediator.trackEvent(event)
    }

    /**
     * Calls the mediator's shutdown. For an instance from the normal build path, that is the proxy
     * mediator.
     */
    fun flush() {
        mediator.shutdown()
    }

    /**
     * Holds optional settings and is reached through Builder.additionalSettings. build() returns
     * the owning Builder, so a call chain can return to it.
     */
    class AdditionalSettings(
        builder: Builder,
        private val settingsManager: AppSettingsManager
    ) {
        private val builder: Builder = builder
        /**
         * getItems returns this same mutable list, not a copy. Builder.initialize passes it to
         * factory.createMediator.
         */
        private val items: MutableList<Any> = ArrayList()

        fun getItems(): MutableList<Any> {
            return items
        }

        fun build(): Builder {
            return builder
        }

        // Методы для дополнительных настроек
        fun withNetworkSender(networkSender: ClickstreamEventSender): AdditionalSettings {
            // Writes to the AppSettingsManager that the Builder owns, which is the same one the
            // AnalyticsFactory is built from.
            settingsManager.setEventSender(networkSender)
            return this
        }
    }

    class Builder(context: Context, apiKey: String, url: String, crashUrl: String) {
        /**
         * Keeps the application context, so an Activity passed in is not held by the builder or
         * the settings manager.
         */
        private val context: Context = context.applicationContext
        private val settingsManager =
            AppSettingsManager(url, crashUrl, apiKey = apiKey, context = this.context)
        /**
         * build assigns this before it starts the background thread. initialize reads it, so
         * initialize must run only after that assignment.
         */
        private lateinit var proxyMediator: ClickstreamProxyMediator

        private var debugEnabled = false
        private var crashHandlerEnabled = false
        private var sensitiveEnabled = false
        private var proxyEnabled = false

        private var logLevel = 1
        private var extras: List<Any> = emptyList()

        private var appVersionNumber = ""
        private var appVersion = ""
        private var deviceId = ""
        private var userId = ""

        /**
         * verbose has no default, so a caller who skips metaCollectionEnabled must pass verbose by
         * name. All three values go straight into the settings manager.
         */
        fun setSessionTiming(
            metaCollectionEnabled: Boolean = true,
            verbose: Boolean,
            sessionUpdateTime: Long = 10L
        ): Builder {
            settingsManager.setMetaCollectionEnabled(metaCollectionEnabled)
            settingsManager.setVerbose(verbose)
            settingsManager.setSessionUpdateTime(sessionUpdateTime)
            return this
        }

        /**
         * crashHandlerEnabled and proxyEnabled stay on the builder until initialize reads them.
         * The ANR and crash toggles and the tick count go into the settings manager right away.
         */
        fun setFeatureFlags(
            crashHandlerEnabled: Boolean = false,
            proxyEnabled: Boolean = false,
            anrTicksCount: Int = 5,
            anrEnabled: Boolean = false,
            crashEnabled: Boolean = false
        ): Builder {
            this.crashHandlerEnabled = crashHandlerEnabled
            settingsManager.anrToggle.setValue(anrEnabled)
            settingsManager.crashToggle.setValue(crashEnabled)
            settingsManager.setAnrTicksCount(anrTicksCount)
            this.proxyEnabled = proxyEnabled
            return this
        }
        /**
         * Created on first access, whether by the caller or by initialize on the background
         * thread. Both get the same instance, so items added before build reach createMediator.
         */
        val additionalSettings: AdditionalSettings by lazy {
            AdditionalSettings(this, settingsManager)
        }

        fun setDebugMode(enabled: Boolean): Builder {
            settingsManager.debugToggle.setValue(enabled)
            return this
        }

        fun setAppVersionNumber(appVersionNumber: String): Builder {
            this.appVersionNumber = appVersionNumber
            return this
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun build(): Clickstream {
            // In this process no factory, exception handler or thread is set up. Tracking calls go
            // to the stub mediator.
            if (ApplicationUtils.isAppServerProcess(context)) {
                ClkstrLogger.logInfo(
                    "Clickstream Builder",
                    "Не инициализируем кликстрим, т.к. этот экземпляр поднят процессом :clickstream"
                )

                return Clickstream(
                    settingsManager, StubClickstreamMediator(),
                    DeeplinkConsumerStub(),
                    settingsManager.metaCollector,
                    settingsManager.profileCollector
                )
            }

            val factory = AnalyticsFactory(settingsManager, context)

            // Only one default handler can be installed at a time. If crashHandlerEnabled is true,
            // initialize later replaces this handler.
            if (BlinkClkstrToggle.isEnabled()) {
                Thread.setDefaultUncaughtExceptionHandler(factory.createToggleExceptionHandler())
            }

            val metaDataProvider: MetaDataProvider = factory.createMetaDataProvider()
            val profileDataProvider: ProfileDataProvider = factory.createProfileDataProvider()

            val appStateObserver = factory.getAppStateObserver()

            proxyMediator = ClickstreamProxyMediator(settingsManager, appStateObserver)

            proxyMediator.setFlushPending(debugEnabled)


            // Providers and metadata are applied on the calling thread, before the instance is
            // returned.
            settingsManager.metaCollector.initialize(metaDataProvider)
            settingsManager.profileCollector.attachDataProvider(profileDataProvider)
            applyMetadata()

            val deeplinkConsumer = factory.createDeeplinkConsumer()


            // The real mediator is created off the main thread and attached to the proxy.
            thread { initialize(factory) }

            // The instance wraps the proxy, so track calls can be made while the real mediator is
            // still being created.
            return Clickstream(
                settingsManager,
                proxyMediator,
                deeplinkConsumer,
                settingsManager.metaCollector,
                settingsManager.profileCollector
            )
        }

        private fun initialize(
            factory: AnalyticsFactory
        ) {

            // Runs on the background thread. The real mediator is created first, but it reaches
            // the proxy only at the end of this method.
            val actualMediator = factory.createMediator(additionalSettings.getItems())

            if (crashHandlerEnabled) {
                // The handler receives the proxy, not actualMediator. It replaces any default
                // handler already set, including the toggle handler from build.
                Thread.setDefaultUncaughtExceptionHandler(
                    factory.createClickstreamExceptionHandler(
                        proxyMediator,
                        settingsManager
                    )
                )
            }

            if (proxyEnabled) {
                proxyMediator.setAnrMonitor(factory.createAnrMonitor())
            }

            // Passes the builder's sensitive flag, log level and extras as they are when this
            // thread runs.
            factory.enableNetworkMonitoring(sensitiveEnabled, logLevel, extras)
            // This attach is the last step, so the proxy gets the real mediator only after the
            // crash handler, ANR monitor and network monitoring are set up.
            proxyMediator.attachMediator(actualMediator)
        }

        private fun applyMetadata() {
            // Only non-empty strings are forwarded. For example, with appVersion left at "" the
            // collector's app version is never set here.
            if (appVersionNumber.isNotEmpty()) {
                settingsManager.profileCollector.setAppVersionNumber(appVersionNumber)
            }
            if (appVersion.isNotEmpty()) {
                settingsManager.profileCollector.setAppVersion(appVersion)
            }
            if (deviceId.isNotEmpty()) {
                settingsManager.profileCollector.setAppDistributor(deviceId)
            }
            if (userId.isNotEmpty()) {
                settingsManager.profileCollector.setAppBuild(userId)
            }
        }
    }

    private companion object
}
