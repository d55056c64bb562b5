/*
 * An immutable value holding network connection details. Its text fields default to null and its
 * two flags default to false.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

data class NetworkInfo(
    val connectionType: String? = null,
    val ipAddress: String? = null,
    val cellularProvider: String? = null,
    val wifiName: String? = null,
    val internet: Boolean = false,
    val vpn: Boolean = false
)
