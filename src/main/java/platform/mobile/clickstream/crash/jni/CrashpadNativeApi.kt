/*
 * Every call returns a fixed result (false, zero or an empty list), ignores its arguments and does
 * nothing else.
 */
package platform.mobile.clickstream.crash.jni

internal object CrashpadNativeApi {

    fun initializeCrashpad(config: CrashpadConfig): Boolean = false

    fun initializeCrashpadWithLinkerAtCrash(config: CrashpadConfig): Boolean = false

    fun clearDataBase(date: Long): Int = 0

    /**
     * Callers always get no crashes.
     */
    fun findCrashes(): List<CrashpadCrash> = emptyList()

    fun updateClickstreamMeta(clickstreamMeta: String): Boolean = false

    fun updateClickstreamProfile(clickstreamProfile: String): Boolean = false

    fun removeCrashReport(crashUuid : String): Boolean = false

}
