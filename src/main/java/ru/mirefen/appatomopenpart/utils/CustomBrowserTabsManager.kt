/*
 * Opens a url in a Custom Tab from any Context.
 */
package ru.mirefen.appatomopenpart.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class CustomBrowserTabsManager {

    companion object {

        fun openInBrowserTab(context: Context, url: String) {
            try {
                val webPage = Uri.parse(url)
                val builder = CustomTabsIntent.Builder()
                builder.build().launchUrl(context, webPage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
