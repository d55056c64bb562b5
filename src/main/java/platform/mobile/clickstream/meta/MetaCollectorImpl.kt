/*
 * Keeps the current ClickstreamMeta for one API key and pushes copies of it to registered
 * listeners. Values arrive through scheduleUpdate, either directly or through initialize and
 * loadFromProvider, which read a provider map. Each update runs on a single background thread and
 * normalizes the values. It replaces the meta and notifies listeners only when a field differs.
 * The meta, the listener list and each notification share the base class lock, so listeners never
 * see a half-applied update, and they receive meta.copy() results rather than the held reference.
 */
package platform.mobile.clickstream.meta

import java.util.concurrent.Executors
import platform.mobile.clickstream.MetaCollector
import platform.mobile.clickstream.meta.dataprovider.MetaDataProvider
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.utils.emptyIfNull
import platform.mobile.clickstream.utils.isEqualTo
import platform.mobile.clickstream.utils.nullIfEmpty

internal class MetaCollectorImpl(apiKey: String) : BaseCollector(), MetaCollector, InnerMetaCollector {
    private val executor = Executors.newSingleThreadExecutor {
        newMetaThread(it)
    }

    private companion object {
        private fun newMetaThread(r: Runnable) = Thread(r, "MetaCollectorExecutor")
    }

    /**
     * Guarded by the lock; nothing here removes a callback once added.
     */
    private var callbacks = mutableListOf<(meta: ClickstreamMeta) -> Unit>()
    private var meta: ClickstreamMeta = ClickstreamMeta(apiKey)

    override fun registerListener(listener: (meta: ClickstreamMeta) -> Unit) {
        synchronized(getLock()) {
            callbacks.add(listener)
            // The new listener is called right away on the caller's thread, while later
            // notifications come from the executor thread.
            listener.invoke(meta.copy())
        }
    }

    override fun notifyCallbacks() {
        synchronized(getLock()) {
            // One snapshot is shared by all callbacks, and they run while the lock is held, so a
            // slow callback delays every other collector call.
            val newMeta = meta.copy()
            callbacks.forEach { callback ->
                callback.invoke(newMeta)
            }
        }
    }

    fun getMeta(): ClickstreamMeta {
        synchronized(getLock()) {
            return meta.copy()
        }
    }

    override fun loadFromProvider() {
        synchronized(getLock()) {
            // Drops every field except the API key before reloading; listeners are not told about
            // this reset, only about the update scheduled below.
            meta = ClickstreamMeta(meta.apiKey)
        }
        // Nothing is scheduled when no provider is set or it returns null data; a value present in
        // the map but not a String makes the casts below throw ClassCastException.
        getProfileDataProvider()?.let { provider ->
            provider.getData()?.let { data ->
                val systemLanguage = data["systemLanguage"] as String?
                val operationSystemVersion = data["operationSystemVersion"] as String?
                val deviceVendor = data["deviceVendor"] as String?
                val deviceModel = data["deviceModel"] as String?
                val screenSize = data["screenSize"] as String?
                val deviceMemorySize = data["deviceMemorySize"] as String?
                val deviceAbi = data["deviceAbi"] as String?
                val staticId = data["staticId"] as String?

                scheduleUpdate(
                    sdkVersion = data["sdkVersion"] as String?,
                    systemLanguage = systemLanguage,
                    operationSystemVersion = operationSystemVersion,
                    deviceVendor = deviceVendor,
                    deviceModel = deviceModel,
                    screenSize = screenSize,
                    deviceMemorySize = deviceMemorySize,
                    deviceAbi = deviceAbi,
                    staticId = staticId
                )
            }
        }
    }

    internal fun initialize(dataProvider: MetaDataProvider) {
        // The provider must be set first, because loadFromProvider reads it and otherwise does
        // nothing after the reset.
        setProfileDataProvider(dataProvider)
        loadFromProvider()
    }

    fun scheduleUpdate(
        apiKey: String? = null,
        sdkVersion: String? = null,
        deviceVendor: String? = null,
        deviceModel: String? = null,
        deviceMemorySize: String? = null,
        operationSystemVersion: String? = null,
        systemLanguage: String? = null,
        screenSize: String? = null,
        applicationName: String? = null,
        deviceAbi: String? = null,
        staticId: String? = null
    ) {
        // Runs off the caller's thread; the single-thread executor applies updates in the order
        // they were scheduled.
        executor.execute {
            synchronized(getLock()) {
                // Every argument, including ones left at their null default, is normalized and
                // then compared and written, so an omitted field does not keep its current value.
                val newApiKey = emptyIfNull(apiKey)
                val newSdkVersion = emptyIfNull(sdkVersion)
                val newDeviceVendor = emptyIfNull(deviceVendor.nullIfEmpty())
                val newDeviceModel = emptyIfNull(deviceModel.nullIfEmpty())
                val newDeviceMemorySize = emptyIfNull(deviceMemorySize.nullIfEmpty())
                val newOperationSystemVersion = emptyIfNull(operationSystemVersion.nullIfEmpty())
                val newSystemLanguage = emptyIfNull(systemLanguage.nullIfEmpty())
                val newScreenSize = emptyIfNull(screenSize.nullIfEmpty())
                val newApplicationName = emptyIfNull(applicationName.nullIfEmpty())
                val newDeviceAbi = emptyIfNull(deviceAbi.nullIfEmpty())
                val newStaticId = emptyIfNull(staticId.nullIfEmpty())

                // staticId is kept among the custom identifiers, so it is compared with the
                // "staticId" entry rather than with a field.
                val metaChanged = !isEqualTo(newApiKey, meta.apiKey) || !isEqualTo(newSdkVersion, meta.sdkVersion)
                        || !isEqualTo(newDeviceVendor, meta.deviceVendor) || !isEqualTo(newDeviceModel, meta.deviceModel)
                        || !isEqualTo(newDeviceMemorySize, meta.deviceMemorySize)
                        || !isEqualTo(newOperationSystemVersion, meta.operationSystemVersion)
                        || !isEqualTo(newSystemLanguage, meta.systemLanguage) || !isEqualTo(newScreenSize,
                    meta.screenSize) || !isEqualTo(newApplicationName, meta.applicationName)
                        || !isEqualTo(newDeviceAbi, meta.deviceAbi) || !isEqualTo(newStaticId,
                    meta.getCustomIdentifierByKey("staticId"))
                // Repeating the same values changes nothing, e.g. two identical calls replace the
                // meta and notify listeners only once.
                if (metaChanged) {
                    meta = meta.copyWithChange(
                        apiKey = newApiKey,
                        sdkVersion = newSdkVersion,
                        deviceVendor = newDeviceVendor,
                        deviceModel = newDeviceModel,
                        deviceMemorySize = newDeviceMemorySize,
                        operationSystemVersion = newOperationSystemVersion,
                        systemLanguage = newSystemLanguage,
                        screenSize = newScreenSize,
                        applicationName = newApplicationName,
                        deviceAbi = newDeviceAbi,
                        staticId = newStaticId
                    )
                    notifyCallbacks()
                }
            }
        }
    }
}
