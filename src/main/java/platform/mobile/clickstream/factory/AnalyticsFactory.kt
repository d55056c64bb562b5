/*
 * Builds the analytics object graph from one AppSettingsManager and one Context. Most
 * collaborators sit in lazy properties, so each is built once per factory on first access and then
 * shared: the ClickstreamMediator from createMediator and the ClickstreamPerfmonMediator from
 * createPerfmonMediator both get the same database gateway, meta profile repository, network
 * gateway, timer handler and event data provider. Several public create methods build a new object
 * on every call. Call order matters for the network gateway, because it reads the settings' event
 * sender only at the moment it is first built, so createMediator should run before
 * createPerfmonMediator.
 */
package platform.mobile.clickstream.factory

import android.content.Context
import android.os.HandlerThread

import platform.mobile.clickstream.ProfileCollector
import platform.mobile.clickstream.configuration.AppSettingsManager
import platform.mobile.clickstream.crash.AnrMonitor
import platform.mobile.clickstream.crash.ClickstreamExceptionHandler
import platform.mobile.clickstream.crash.jni.NativeCrashHandler
import platform.mobile.clickstream.crash.jni.NativeCrashHandlerImpl
import platform.mobile.clickstream.gateways.DataBaseGateway
import platform.mobile.clickstream.handler.ITimerHandler
import platform.mobile.clickstream.handler.TimerHandler
import platform.mobile.clickstream.interactor.AnalyticsMediator
import platform.mobile.clickstream.interactor.ClickstreamMediator
import platform.mobile.clickstream.interactor.ClickstreamPerfmonMediator
import platform.mobile.clickstream.interactor.InnerMediator
import platform.mobile.clickstream.interactor.SessionEventsCreator
import platform.mobile.clickstream.interactor.SessionEventsCreatorImpl
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.meta.dataprovider.EventDataProvider
import platform.mobile.clickstream.meta.dataprovider.MetaDataProvider
import platform.mobile.clickstream.meta.dataprovider.ProfileDataProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.AdvertisingInfoProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.BatteryProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.DeviceIdPreferences
import platform.mobile.clickstream.meta.dataprovider.helpers.DeviceIdProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.DiskSizePreferences
import platform.mobile.clickstream.meta.dataprovider.helpers.DiskSizeProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.FirstLaunchDataProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.FirstLaunchPreferences
import platform.mobile.clickstream.meta.dataprovider.helpers.session.newest.SessionIdManager
import platform.mobile.clickstream.meta.dataprovider.helpers.session.newest.SessionIdManagerImpl
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.DeviceStaticIdProviderPreferences
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.DeviceStaticIdProviderPreferencesImpl
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.DeviceStaticIdProviderWrapper
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.DeviceStaticIdProviderWrapperImpl
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.DeviceStaticIdProviderWrapperStub
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.DeviceStaticIdProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.ParamsProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl.BuildProviderImpl
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl.CameraProviderImpl
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl.DeviceProviderImpl
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl.DeviceStaticIdProviderImpl
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl.SensorsProviderImpl
import platform.mobile.clickstream.meta.deeplink.DeeplinkConsumer
import platform.mobile.clickstream.meta.deeplink.DeeplinkConsumerImpl
import platform.mobile.clickstream.meta.deeplink.DeeplinkConsumerStub
import platform.mobile.clickstream.network.NetworkGateway
import platform.mobile.clickstream.network.NetworkGatewayImpl
import platform.mobile.clickstream.network.factory.NetworkFactory
import platform.mobile.clickstream.perfmon.ProxyPerfmonMediator
import platform.mobile.clickstream.repository.EventRepository
import platform.mobile.clickstream.repository.PerfmonRepository
import platform.mobile.clickstream.repository.meta.MetaProfileRepository
import platform.mobile.clickstream.repository.meta.MetaProfileRepositoryImpl
import platform.mobile.clickstream.toggle.ClkstrToggleExceptionHandler
import platform.mobile.clickstream.toggle.ClkstrTogglePrefsImpl
import platform.mobile.clickstream.utils.appstate.ApplicationStateObserver
import platform.mobile.clickstream.utils.appstate.ApplicationStateObserverImpl

class AnalyticsFactory(
    private val settingsManager: AppSettingsManager,
    private val context: Context
) {
    /**
     * Each `by lazy` here uses Kotlin's default synchronized mode, so concurrent first accesses
     * still produce one instance per factory.
     */
    private val timerHandler: ITimerHandler by lazy { createTimerHandler() }
    private val deviceIdProvider by lazy { createDeviceIdProvider() }
    private val appStateObserverImpl by lazy { ApplicationStateObserverImpl(context) }
    /**
     * Public view of the same ApplicationStateObserverImpl instance that is passed to
     * SessionIdManagerImpl.
     */
    val appStateObserver: ApplicationStateObserver by lazy { getApplicationStateObserverImpl() }
    private val sessionIdManager by lazy { createSessionIdManager() }
    /**
     * Built through DataBaseFactory, whose process-wide cache gives every factory in the process
     * the same gateway, whether real or stub.
     */
    private val dataBaseGateway by lazy { createDataBaseGateway() }
    private val metaProfileRepository by lazy { createMetaProfileRepository() }
    private val sessionEventsCreator by lazy { createSessionEventsCreator() }
    private val clkstrTogglePrefs by lazy { ClkstrTogglePrefsImpl(context.applicationContext) }
    /**
     * Built once, and it takes the value of settingsManager.eventSender at that moment, so the
     * sender must be set before the first access; createInnerMediator sets it before touching this
     * property.
     */
    private val networkGateway by lazy { createNetworkGateway() }
    private val eventDataProvider by lazy { EventDataProvider(context, BatteryProvider(context)) }
    private val perfmonMediator by lazy { ProxyPerfmonMediator() }

    /**
     * start() must run before looper is read, because a HandlerThread that was never started
     * returns a null looper; TimerHandler then runs its work on this dedicated "Timer thread"
     * rather than on the caller's thread.
     */
    private fun createTimerHandler(): ITimerHandler = let {
        val timerThread = HandlerThread("Timer thread")
        timerThread.start()
        val timerLooper = timerThread.looper
        TimerHandler(timerLooper)
    }

    private fun createDeviceIdProvider(): DeviceIdProvider {
        val deviceIdPrefs = DeviceIdPreferences(context)
        return DeviceIdProvider(context, deviceIdPrefs)
    }

    private fun getApplicationStateObserverImpl() = appStateObserverImpl

    private fun createSessionIdManager(): SessionIdManager {
        // Gets the lazy sessionEventsCreator, so session events come from the same creator
        // instance that ClickstreamMediator receives.
        return SessionIdManagerImpl(appStateObserverImpl, deviceIdProvider,
            getProfileCollector(), sessionEventsCreator, settingsManager)
    }

    private fun createAdvertisingInfoProvider() = AdvertisingInfoProvider(context, settingsManager)

    private fun createDataBaseGateway(): DataBaseGateway {
        val dbPass = SqlPasswordStore(context.applicationContext)
        val gateway = DataBaseFactory.getGateway(context, settingsManager, dbPass, settingsManager.profileCollector)
        return gateway
    }

    private fun createDiskSizeProvider(): DiskSizeProvider {
        val diskSizePrefs = DiskSizePreferences(context)
        return DiskSizeProvider(diskSizePrefs, settingsManager)
    }

    private fun createDeviceStaticIdProviderPreferences(): DeviceStaticIdProviderPreferences =
        DeviceStaticIdProviderPreferencesImpl(context)

    /**
     * These four providers are handed, in this order, to DeviceStaticIdProviderImpl; the camera
     * and sensor providers read from the context.
     */
    private fun buildParamsProviders(): List<ParamsProvider> {
        return listOf(
            BuildProviderImpl(),
            CameraProviderImpl(context),
            DeviceProviderImpl(),
            SensorsProviderImpl(context),
        )
    }

    /**
     * Runs on every createMetaDataProvider call, so perfmonToggle is read each time; when the
     * toggle is off the stub is returned and neither the static id provider nor its params
     * providers are built.
     */
    private fun createDeviceStaticIdProviderWrapper(): DeviceStaticIdProviderWrapper {
        return if (settingsManager.perfmonToggle.value) {
            DeviceStaticIdProviderWrapperImpl(
                createDeviceStaticIdProvider(),
                createDeviceStaticIdProviderPreferences()
            )
        } else {
            DeviceStaticIdProviderWrapperStub()
        }
    }

    private fun createDeviceStaticIdProvider(): DeviceStaticIdProvider = DeviceStaticIdProviderImpl(buildParamsProviders())

    private fun createMetaProfileRepository(): MetaProfileRepository {
        return MetaProfileRepositoryImpl(dataBaseGateway,
                settingsManager.profileCollector, settingsManager.metaCollector)
    }

    private fun createFirstLaunchDataProvider(): FirstLaunchDataProvider {
        val firstLaunchDataPrefs = FirstLaunchPreferences(context)
        return FirstLaunchDataProvider(context, firstLaunchDataPrefs)
    }

    /**
     * Not cached, so each createMediator call gets a new EventRepository; the gateway, meta
     * profile repository and event data provider it wraps are still the shared lazy ones.
     */
    private fun createEventRepository(): EventRepository {
        return EventRepository(
            settingsManager,
            dataBaseGateway,
            metaProfileRepository,
            eventDataProvider
        )
    }

    /**
     * Runs only behind the lazy sessionEventsCreator, so the first-launch and advertising
     * providers built here are created once per factory.
     */
    private fun createSessionEventsCreator(): SessionEventsCreator {
        return SessionEventsCreatorImpl(
            settingsManager,
            createFirstLaunchDataProvider(),
            createAdvertisingInfoProvider()
        )
    }

    private fun getProxyPerfmonMediator() = perfmonMediator

    private fun createNetworkGateway(): NetworkGateway {
        return NetworkGatewayImpl(settingsManager, settingsManager.eventSender)
    }

    private fun createNativeCrashHandler(): NativeCrashHandler {
        return NativeCrashHandlerImpl(settingsManager)
    }

    /**
     * A sender built from clientsCerts is installed only when the settings lack one; if a sender
     * is already present, it is kept and clientsCerts goes unused. Each call returns a new
     * ClickstreamMediator with a new event repository and native crash handler, but with the
     * shared timer, network gateway and session events creator.
     */
    private fun createInnerMediator(clientsCerts: List<*>): InnerMediator {
        if (!settingsManager.hasEventSender()) {
            settingsManager.eventSender = NetworkFactory.createEventSender(context, clientsCerts)
        }
        return ClickstreamMediator(createEventRepository(), networkGateway, settingsManager,
            timerHandler, sessionEventsCreator, createNativeCrashHandler())
    }
    private fun getProfileCollector(): ProfileCollector = settingsManager.profileCollector

    private fun createSessionId() = sessionIdManager
    /**
     * Chosen again on every call from isDeeplinkEnabled; the real consumer is bound to the
     * settings' profileCollector.
     */
    private fun getDeeplinkConsumer(): DeeplinkConsumer = if (settingsManager.isDeeplinkEnabled())
        DeeplinkConsumerImpl(profileCollector = settingsManager.profileCollector)
    else {
        DeeplinkConsumerStub()
    }

    fun createMediator(clientsCerts: List<*>): InnerMediator {
        return createInnerMediator(clientsCerts)
    }

    /**
     * Returns a new MetaDataProvider with new disk size and static id helpers on every call.
     */
    fun createMetaDataProvider() = MetaDataProvider(context, createDiskSizeProvider(), createDeviceStaticIdProviderWrapper())

    /**
     * Reuses the cached deviceIdProvider and sessionIdManager; the first call may also build the
     * state observer and the session events creator that the session manager needs.
     */
    fun createProfileDataProvider() = ProfileDataProvider(context, deviceIdProvider, createSessionId())

    fun createPerfmonMediator(isNetworkMonitoringEnabled: Boolean, samplingFactor: Int, excludedNetworkMonitoringUrls: List<String>) {
        // Duplicates are removed from the caller's list first and the endpoint URL from settings
        // is always appended afterwards, e.g. [a, a, b] becomes [a, b, endpoint].
        val filterUrls = excludedNetworkMonitoringUrls.distinct()
            .plus(listOf(settingsManager.endpointUrl()))
        // Uses a new PerfmonRepository, but it shares the same gateway, meta profile repository,
        // event data provider, network gateway and timer as the event mediator.
        val perfmonMediator = ClickstreamPerfmonMediator(
            PerfmonRepository(settingsManager, dataBaseGateway, metaProfileRepository, eventDataProvider),
            networkGateway,
            settingsManager,
            timerHandler,
            filterUrls,
        )
        // The factory holds a single ProxyPerfmonMediator, and the new mediator is set as its
        // inner delegate.
        getProxyPerfmonMediator().setInnerPerfmonMediator(perfmonMediator)
        val sendNetworkSampling = (0..99).random()
        ClkstrLogger.logDebug("AnalyticsFactory", "Network performance monitoring generate $sendNetworkSampling, sampling factor was $samplingFactor")
    }

    fun createAnrMonitor() = AnrMonitor(settingsManager)

    /**
     * Passes the settingsManager argument, not the factory's own field, along with the factory's
     * context.
     */
    fun createClickstreamExceptionHandler(analyticsMediator: AnalyticsMediator, settingsManager: AppSettingsManager) = ClickstreamExceptionHandler(analyticsMediator, settingsManager, context)

    /**
     * Shares the lazy toggle prefs, which are created on the application context.
     */
    fun createToggleExceptionHandler() = ClkstrToggleExceptionHandler(clkstrTogglePrefs)

    fun createDeeplinkConsumer() = getDeeplinkConsumer()

    companion object
}
