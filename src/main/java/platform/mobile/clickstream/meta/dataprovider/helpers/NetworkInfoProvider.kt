/*
 * Builds a snapshot of the device's current network state as a NetworkInfo value: connection type,
 * IPv4 address, operator name, Wi-Fi name, internet capability and VPN flag. getNetworkInfo is the
 * entry point. It checks ACCESS_NETWORK_STATE, gets ConnectivityManager, then reads the active
 * network's capabilities and hands them to the other helpers, each of which derives one field. A
 * missing permission yields null, while a missing manager or missing capabilities yields a partial
 * NetworkInfo holding only the fields that could still be read.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import platform.mobile.clickstream.log.ClkstrLogger

object NetworkInfoProvider {

    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun getOperatorName(context: Context): String? {
        val telephonyManager = context.getSystemService(TelephonyManager::class.java)
        return telephonyManager?.networkOperatorName
    }

    /**
     * The order of checks decides the label when a network reports several transports, so cellular
     * wins over Wi-Fi. For example, a network with both cellular and Wi-Fi transports yields
     * "CELLULAR". Wi-Fi Aware also maps to "WIFI", which lets getWifiSsid go on to read an SSID
     * for it.
     */
    fun getConnectionType(networkCapabilities: NetworkCapabilities): String {
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "BLUETOOTH"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> "WIFI"
            else -> "UNKNOWN"
        }
    }

    /**
     * network may be null when there is no active network. Any exception from getLinkProperties is
     * swallowed and gives null.
     */
    fun getIpv4Address(connectivityManager: ConnectivityManager, network: Network?): String? {
        val linkProperties = try {
            connectivityManager.getLinkProperties(network)
        } catch (e: Exception) {
            return null
        }

        if (linkProperties == null) {
            return null
        }

        val linkAddress =
            linkProperties.linkAddresses.find { it.address.hostAddress?.contains('.') == true }
                ?: return null
        return linkAddress.address?.hostAddress
    }

    fun getNetworkInfo(context: Context): NetworkInfo? {
        // The parameter is shadowed by the application context, so the permission checks and
        // system-service lookups below all go through it.
        val context = context.applicationContext
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            ClkstrLogger.logDebug(
                "NetworkInfoProvider",
                "Не смогли получить информацию о сети, нет разрешения ACCESS_NETWORK_STATE"
            )
            return null
        }

        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        if (connectivityManager == null) {
            ClkstrLogger.logDebug(
                "NetworkInfoProvider",
                "Не смогли получить информацию о сети, не получили ConnectivityManager"
            )
            // Without a ConnectivityManager, only the operator name is filled in and internet is
            // reported as false.
            return NetworkInfo(
                cellularProvider = getOperatorName(context),
                internet = false
            )
        }

        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // When the capabilities can't be read, the connection type, Wi-Fi name and VPN flag keep
        // NetworkInfo's defaults. The IP address and internet flag are still attempted from the
        // manager.
        if (capabilities == null) {
            ClkstrLogger.logDebug(
                "NetworkInfoProvider",
                "Не смогли получить информацию о сети, не получили NetworkCapabilities"
            )
            val operatorName = getOperatorName(context)
            val ipAddress = getIpv4Address(connectivityManager, network)
            val internetAvailability = isInternetAvailable(connectivityManager)
            return NetworkInfo(
                ipAddress = ipAddress,
                cellularProvider = operatorName,
                internet = internetAvailability
            )
        }

        val connectionType = getConnectionType(capabilities)
        val operatorName = getOperatorName(context)
        // This step relies on the connectionType computed just above, because only "WIFI" gets
        // past the first check in getWifiSsid.
        val wifiName = getWifiSsid(context, connectionType)
        val ipAddress = getIpv4Address(connectivityManager = connectivityManager, network)
        val internetAvailability = isInternetAvailable(connectivityManager)
        val vpn = isVpn(capabilities)

        return NetworkInfo(
            connectionType = connectionType,
            ipAddress = ipAddress,
            cellularProvider = operatorName,
            wifiName = wifiName,
            internet = internetAvailability,
            vpn = vpn
        )
    }

    fun getWifiSsid(context: Context, connectionType: String?): String? {
        if (connectionType != "WIFI") {
            ClkstrLogger.logDebug("NetworkInfoProvider", "ConnectionType не WiFi, поэтому имя WiFi получать не будем")
            return null
        }

        // Both permissions are required, and missing either one returns null before the
        // WifiManager is touched.
        if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE) || !hasPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            ClkstrLogger.logDebug(
                "NetworkInfoProvider",
                "Не смогли получить имя WiFi, нет разрешения ACCESS_WIFI_STATE или ACCESS_FINE_LOCATION"
            )
            return null
        }

        val wifiManager = context.getSystemService(WifiManager::class.java)
        val wifiInfo = wifiManager?.connectionInfo
        // The platform reports the SSID wrapped in double quotes. One quote is stripped from each
        // end, so "\"Home\"" becomes Home.
        return wifiInfo?.ssid?.removePrefix("\"")?.removeSuffix("\"")
    }

    /**
     * Queries the active network again instead of reusing the caller's capabilities. It returns
     * true only if that network advertises NET_CAPABILITY_INTERNET, and null capabilities or any
     * exception give false.
     */
    fun isInternetAvailable(connectivityManager: ConnectivityManager): Boolean {
        return try {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } catch (e: Exception) {
            ClkstrLogger.logDebug("NetworkInfoProvider", "Не смогли получить информацию о сети")
            false
        }
    }

    /**
     * Any exception thrown while checking the transport is turned into false.
     */
    fun isVpn(capabilities: NetworkCapabilities): Boolean {
        return try {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } catch (e: Exception) {
            false
        }
    }
}
