/*
 * Returns the device static ID, trying an in-memory cache, then preferences, and computing it from
 * device parameters only when both are empty. A computed ID is saved so later runs load it
 * instead. A second check inside the lock stops threads that arrive together from each computing
 * an ID.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid

import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.DeviceStaticIdProvider

internal class DeviceStaticIdProviderWrapperImpl(
    private val deviceStaticIdProvider: DeviceStaticIdProvider,
    private val prefs: DeviceStaticIdProviderPreferences,
) : DeviceStaticIdProviderWrapper {

    private val lock = Any()
    /**
     * Empty means not loaded yet; the fast path reads this field outside the lock.
     */
    private var cachedStaticId: String = ""

    override fun getStaticId(): String {
        // Fast track
        if (cachedStaticId.isNotEmpty()) {
            return cachedStaticId
        }
        synchronized(lock) {
            // Re-checks inside the lock because another thread may have filled the cache while
            // this one waited.
            if (cachedStaticId.isNotEmpty()) {
                return cachedStaticId
            }
            cachedStaticId = prefs.getDeviceStaticId()
            // An empty stored value means no ID was ever saved, so compute one and persist it.
            if (cachedStaticId.isEmpty()) {
                refreshStaticId()
            }
            return cachedStaticId
        }
    }

    /**
     * Runs only while holding lock; sets the cache and saves it so the next run reads it from
     * preferences.
     */
    private fun refreshStaticId() {
        cachedStaticId = deviceStaticIdProvider.computeStaticId()
        prefs.saveDeviceStaticId(cachedStaticId)
    }
}
