/*
 * Tracks whether a Custom Tabs service is usable. The flag turns true only when the warmup call
 * made on connection does not throw SecurityException, and disconnection clears it.
 */
package zaltafen.sdk.auth.service

import android.content.ComponentName
import android.util.Log
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

class CustomTabsServiceConnector : CustomTabsServiceConnection() {
    var isConnected = false

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        try {
            client.warmup(0L)
            isConnected = true
        } catch (e: SecurityException) {
            Log.e("ServiceConnector", e.message.toString(), e)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        isConnected = false
    }
}
