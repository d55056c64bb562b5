/*
 * Forwards each call unchanged to CrashpadNativeApi and returns its result, exposing clearDataBase
 * under the name cleanToDate.
 */
package platform.mobile.clickstream.crash.jni

internal object CrashpadNativeApiWrapper {

    /**
     * A false result from initialization is passed through with no fallback.
     */
    fun initializeCrashpad(config: CrashpadConfig): Boolean {
        return CrashpadNativeApi.initializeCrashpad(config)
    }

    fun initializeCrashpadWithLinkerAtCrash(config: CrashpadConfig): Boolean {
        return CrashpadNativeApi.initializeCrashpadWithLinkerAtCrash(config)
    }

    /**
     * Returns the Int from clearDataBase as is; with CrashpadNativeApi as shown, it is always 0.
     */
    fun cleanToDate(date: Long) = CrashpadNativeApi.clearDataBase(date)

    fun findCrashes(): List<CrashpadCrash> = CrashpadNativeApi.findCrashes()

    fun updateClickstreamMeta(newMeta: String): Boolean {
        return CrashpadNativeApi.updateClickstreamMeta(newMeta)
    }

    fun updateClickstreamProfile(newProfile: String): Boolean {
        return CrashpadNativeApi.updateClickstreamProfile(newProfile)
    }

    fun removeCrashReport(crashUuid: String): Boolean {
        return CrashpadNativeApi.removeCrashReport(crashUuid)
    }
}
