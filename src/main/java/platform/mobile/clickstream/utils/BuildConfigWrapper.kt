/*
 * Supplies a hard-coded version name string instead of reading build configuration.
 */
package platform.mobile.clickstream.utils

object BuildConfigWrapper {
    fun getVersionName(): String {
        return "2.6.2"
    }
}
