/*
 * Supplies the SDK version string that the configuration version checks compare against.
 */
package zaltafen.sdk.auth.repo

object BuildConfigWrapper {
    fun getVersionName(): String {
        return "2.4.3"
    }
}
