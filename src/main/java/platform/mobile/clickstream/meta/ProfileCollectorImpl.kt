package platform.mobile.clickstream.meta

import java.util.concurrent.Executors
import platform.mobile.clickstream.ProfileCollector
import platform.mobile.clickstream.meta.dataprovider.ProfileDataProvider
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.utils.isSameValue
import platform.mobile.clickstream.utils.sanitize
import platform.mobile.clickstream.utils.truncate

/**
 * Implementation of profile collector
 */
internal class ProfileCollectorImpl :
    BaseCollector(), ProfileCollector, InnerProfileCollector {

    /**
     * Holds one update's arguments so it can run later on the collector's single executor thread,
     * where tasks apply one at a time in submission order.
     */
    private class ProfileUpdateTask(
        private val impl: ProfileCollectorImpl,
        private val deviceId: String?,
        private val sessionId: String?,
        private val appDistributor: String?,
        private val clientBlock: String?,
        private val appVersion: String?,
        private val applicationLanguage: String?,
        private val appBuild: String?,
        private val appVersionNumber: String?,
        private val hashUserLoginId: String?,
        private val normalizeHashUserLoginId: Boolean,
        private val sbClientId: String?,
        private val normalizeSbClientId: Boolean,
        private val phoneNumber: String?,
        private val normalizePhoneNumber: Boolean,
        private val email: String?,
        private val normalizeEmail: Boolean,
    ) : Runnable {
        /**
         * Executes the profile update task on the provided [ProfileCollectorImpl] implementation.
         *
         * This method is triggered in a background thread and is responsible for updating the internal
         * state of a [ProfileCollectorImpl] instance. The update includes:
         *
         * - Device and session identifiers
         * - Application metadata (e.g. app version, distributor, build info, language)
         * - User-specific identifiers (e.g. login ID, phone number, email)
         * - Custom identifiers (e.g. SbClientId)
         *
         * All values are:
         * - Sanitized,
         * - Truncated,
         * - Optionally normalized for identity fields.
         *
         * If any of the input values differ from the current state stored in [impl.profile],
         * a new [ClickstreamProfile] is created via [copyWithChange], and all previously
         * registered callbacks are notified with the updated profile snapshot.
         *
         * This entire operation is synchronized on [impl.lock] to ensure thread safety.
         *
         * @see ClickstreamProfile.copyWithChange
         * @see ProfileCollectorImpl.notifyCallbacks
         */
        override fun run() {
            // apply gives the task access to the collector's private profile, lock and callbacks.
            impl.apply {
                // The read-compare-replace below happens under the same lock as registration,
                // snapshots and notification, so no reader sees a half-applied update.
                synchronized(lock) {
                    // Every field is sanitized first and then truncated, so the compared and
                    // stored value is always the processed form, never the raw argument.
                    val newDeviceId = truncate(sanitize(deviceId))
                    val newSessionId = truncate(sanitize(sessionId))
                    val newAppBuild = truncate(sanitize(appBuild))
                    val newAppDistributor = truncate(sanitize(appDistributor))
                    val newClientBlock = truncate(sanitize(clientBlock))
                    val newAppVersion = truncate(sanitize(appVersion))
                    val newApplicationLanguage = truncate(sanitize(applicationLanguage))
                    val newAppVersionNumber = truncate(sanitize(appVersionNumber))

                    // Normalization runs after truncation. Each identity field has its own flag,
                    // so one call can normalize some identifiers and leave others as given.
                    val newHashUserLoginId = normalizeNullable(
                        truncate(sanitize(hashUserLoginId)),
                        normalizeHashUserLoginId
                    )

                    val newSbClientId =
                        normalizeNullable(truncate(sanitize(sbClientId)), normalizeSbClientId)

                    val newPhoneNumber =
                        normalizeNullable(truncate(sanitize(phoneNumber)), normalizePhoneNumber)

                    val newEmail = normalizeNullable(truncate(sanitize(email)), normalizeEmail)

                    // Only whether any field differs matters, so the chain stops at the first
                    // difference. copyWithChange always receives every new value.
                    var changeFound = false
                    if (!isSameValue(newDeviceId, profile.deviceId)) {
                        changeFound = true
                    } else if (!isSameValue(newSessionId, profile.sessionId)) {
                        changeFound = true
                    } else if (!isSameValue(newHashUserLoginId, profile.hashUserLoginId)) {
                        changeFound = true
                    } else if (!isSameValue(newAppBuild, profile.appBuild)) {
                        changeFound = true
                    } else if (!isSameValue(newAppDistributor, profile.appDistributor)) {
                        changeFound = true
                    } else if (!isSameValue(newClientBlock, profile.clientBlock)) {
                        changeFound = true
                    } else if (!isSameValue(newAppVersion, profile.appVersion)) {
                        changeFound = true
                    } else if (!isSameValue(newApplicationLanguage, profile.applicationLanguage)) {
                        changeFound = true
                    } else if (!isSameValue(newAppVersionNumber, profile.appVersionNumber)) {
                        changeFound = true
                    } else if (!isSameValue(
                            newSbClientId,
                            profile.getCustomIdentifierByKey("sbClientId")
                        )
                    ) {
                        changeFound = true
                    } else if (!isSameValue(
                            newPhoneNumber,
                            profile.getCustomIdentifierByKey("phoneNumber")
                        )
                    ) {
                        changeFound = true
                    } else if (!isSameValue(
                            newEmail,
                            profile.getCustomIdentifierByKey("email")
                        )
                    ) {
                        changeFound = true
                    }

                    // When every value matches, the profile is kept and no listener is called, so
                    // repeating an identical update is silent.
                    if (changeFound) {
                        profile = profile.copyWithChange(
                            newDeviceId,
                            newSessionId,
                            newHashUserLoginId,
                            newAppBuild,
                            newAppDistributor,
                            newClientBlock,
                            newAppVersion,
                            newApplicationLanguage,
                            newAppVersionNumber,
                            newSbClientId,
                            newPhoneNumber,
                            newEmail
                        )
                        // notifyCallbacks takes the same lock again. JVM monitors are reentrant,
                        // so this thread does not block on itself.
                        notifyCallbacks()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A fixed name makes the worker thread recognizable in thread dumps and logs.
         */
        private fun createThread(r: Runnable): Thread {
            val t = Thread(r, "ProfileCollectorExecutor")
            return t
        }
    }

    /**
     * One worker thread means updates never run concurrently, and a later call's values are
     * applied after an earlier call's.
     */
    private val executor = Executors.newSingleThreadExecutor { r ->
        return@newSingleThreadExecutor createThread(r)
    }

    /**
     * Replaced as a whole by each accepted update and read under the lock.
     */
    private var profile = ClickstreamProfile()
    /**
     * Guarded by lock. Listeners are never removed here.
     */
    private val callbacks = mutableListOf<(ClickstreamProfile) -> Unit>()

    override fun registerListener(callback: (ClickstreamProfile) -> Unit) {
        synchronized(lock) {
            // The new listener gets the current profile immediately, inside the same lock as the
            // add. An update cannot slip in between registering and the first delivery.
            callbacks.add(callback)
            val copy = profile.copy()
            callback(copy)
        }
    }

    /**
     * Updates the hashed user login id value in the clickstream profile.
     *
     * @param newValue The new hashed user login id to set in the profile.
     */
    override fun setHashUserLoginId(newValue: String, normalize: Boolean) {
        // Only the login id and its flag are named. Every other parameter takes the declared
        // default.
        setNewProfileValue(
            hashUserLoginId = newValue,
            normalizeHashUserLoginId = normalize
        )
    }

    /**
     * Updates the session ID value in the clickstream profile.
     *
     * @param newValue The new session ID to set in the profile.
     */
    override fun clearProfileValue(newValue: String) {
        setNewProfileValue(
            sessionId = newValue,
        )
    }

    /**
     * Updates the clickstream profile with the provided values.
     *
     * @param deviceId The device ID to set in the profile.
     */
    override fun setNewProfileValue(
        deviceId: String?,
        sessionId: String?,
        hashUserLoginId: String?,
        normalizeHashUserLoginId: Boolean,
        appBuild: String?,
        appDistributor: String?,
        clientBlock: String?,
        appVersion: String?,
        applicationLanguage: String?,
        appVersionNumber: String?,
        sbClientId: String?,
        normalizeSbClientId: Boolean,
        phoneNumber: String?,
        normalizePhoneNumber: Boolean,
        email: String?,
        normalizeEmail: Boolean,
    ) {
        // Returns as soon as the task is queued. The profile changes later on the executor thread,
        // so a snapshot taken right after this call may still hold the old values.
        executor.execute(
            ProfileUpdateTask(
                impl = this,
                deviceId = deviceId,
                sessionId = sessionId,
                appDistributor = appDistributor,
                clientBlock = clientBlock,
                appVersion = appVersion,
                applicationLanguage = applicationLanguage,
                appBuild = appBuild,
                appVersionNumber = appVersionNumber,
                hashUserLoginId = hashUserLoginId,
                normalizeHashUserLoginId = normalizeHashUserLoginId,
                sbClientId = sbClientId,
                normalizeSbClientId = normalizeSbClientId,
                phoneNumber = phoneNumber,
                normalizePhoneNumber = normalizePhoneNumber,
                email = email,
                normalizeEmail = normalizeEmail
            )
        )
    }

    /**
     * Notifies all registered callbacks with the current state of the clickstream profile.
     */
    fun notifyCallbacks() {
        synchronized(lock) {
            // All callbacks receive the same copy. Each callback runs while the lock is held, so a
            // slow callback delays updates and snapshots.
            val copy = profile.copy()
            callbacks.forEach { it(copy) }
        }
    }

    /**
     * Returns a snapshot of the current ClickstreamProfile.
     * This method is useful for retrieving the most up-to-date state of the profile data.
     *
     * @return A copy of the current ClickstreamProfile.
     */
    internal fun getProfileSnapshot(): ClickstreamProfile {
        synchronized(lock) {
            // Hands out a copy rather than the stored instance.
            return profile.copy()
        }
    }

    /**
     * Refreshes the clickstream profile by resetting it to default values and
     * then updating it with the latest data from the profile data provider.
     */
    internal fun refreshProfile() {
        synchronized(lock) {
            // Get values to keep
            val currentAppVersion = profile.appVersion
            val currentAppVersionNumber = profile.appVersionNumber
            val currentAppBuild = profile.appBuild
            val currentAppDistributor = profile.appDistributor

            // Reset all values
            profile = ClickstreamProfile(
                appBuild = currentAppBuild,
                appDistributor = currentAppDistributor,
                appVersion = currentAppVersion,
                appVersionNumber = currentAppVersionNumber
            )
        }
        // Resetting the profile above does not notify listeners. They hear about it only when the
        // queued update runs and finds a difference. With no provider, or a null map, the profile
        // stays at the reset values. A missing key is cast to null.
        profileDataProvider?.getData()?.let { data ->
            // hashUserLoginId, clientBlock, sbClientId, phoneNumber and email are cleared
            setNewProfileValue(
                deviceId = data["deviceId"] as String?,
                sessionId = data["sessionId"] as String?,
                hashUserLoginId = "",
                applicationLanguage = data["applicationLanguage"] as String?,
                sbClientId = "",
                phoneNumber = "",
                email = "",
                clientBlock = ""
            )
        }
    }

    /**
     * Updates the application version in the clickstream profile.
     *
     * @param newValue The new application version to set in the profile.
     */
    internal fun setAppVersion(newValue: String) {
        setNewProfileValue(
            appVersion = newValue
        )
    }

    /**
     * Updates the application version number in the clickstream profile.
     *
     * @param newValue The new application version number to set in the profile.
     */
    internal fun setAppVersionNumber(newValue: String) {
        setNewProfileValue(
            appVersionNumber = newValue
        )
    }

    /**
     * Updates the application build in the clickstream profile.
     *
     * @param newValue The new application build to set in the profile.
     */
    internal fun setAppBuild(newValue: String) {
        setNewProfileValue(
            appBuild = newValue
        )
    }

    /**
     * Updates the application distributor in the clickstream profile.
     *
     * @param newValue The new application distributor to set in the profile.
     */
    internal fun setAppDistributor(newValue: String) {
        setNewProfileValue(
            appDistributor = newValue
        )
    }


    /**
     * This method sets a new data provider for the profile and immediately refreshes the profile.
     *
     * Only the application version, version number, build and distributor are kept during the reload.
     *
     * @param dataProvider The new ProfileDataProvider to set for managing profile data.
     */
    internal fun attachDataProvider(dataProvider: ProfileDataProvider) {
        // The provider must be in place before refreshProfile, which reads it to repopulate the
        // profile.
        setProfileDataProvider(dataProvider)
        refreshProfile()
    }
}
