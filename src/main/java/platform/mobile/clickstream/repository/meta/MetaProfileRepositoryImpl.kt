/*
 * Holds the latest meta and profile values pushed by the two collectors, and guards them and the
 * callback list with one lock. The init block registers listeners, so each collector update goes
 * through setProfileData or setMetaData. Each setter runs every callback, stores the value and
 * saves it through the gateway when one is given. Readers get copies from the getters.
 */
package platform.mobile.clickstream.repository.meta

import platform.mobile.clickstream.gateways.DataBaseGateway
import platform.mobile.clickstream.meta.InnerMetaCollector
import platform.mobile.clickstream.meta.InnerProfileCollector
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

open class MetaProfileRepositoryImpl(
    dataBaseGateway: DataBaseGateway?, private val profileCollector: InnerProfileCollector?, private val metaCollector: InnerMetaCollector?
) : MetaProfileRepository {

    /**
     * Unset until the first setter call, so a getter called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metaData: ClickstreamMeta
    private lateinit var profileData: ClickstreamProfile
    private val gateway = dataBaseGateway
    private val lock = Any()
    private val callbacks = mutableListOf<() -> Unit>()

    init {
        profileCollector?.registerListener { newProfile ->
            setProfileData(newProfile)
        }
        metaCollector?.registerListener { newMeta ->
            setMetaData(newMeta)
        }
    }

    private fun notifyCallbacks() {
        synchronized(lock) {
            callbacks.forEach { function ->
                function()
            }
        }
    }

    override fun addCallback(callback: () -> Unit) {
        synchronized(lock) {
            callbacks.add(callback)
        }
    }

    override fun getMetaData(): ClickstreamMeta {
        synchronized(lock) {
            return metaData.copy()
        }
    }

    override fun getProfileData(): ClickstreamProfile {
        synchronized(lock) {
            return profileData.copy()
        }
    }

    open fun setProfileData(newProfile: ClickstreamProfile) {
        synchronized(lock) {
            // Callbacks run under the lock before the new value is stored, so a callback that
            // calls a getter on this thread sees the previous value.
            this.notifyCallbacks()
            this.profileData = newProfile
            this.gateway?.saveProfile(this.profileData)
        }
    }

    open fun setMetaData(newMeta: ClickstreamMeta) {
        synchronized(lock) {
            this.notifyCallbacks()
            this.metaData = newMeta
            this.gateway?.saveMeta(this.metaData)
        }
    }
}
