/*
 * Passes the URL to the activity's startDownload extension, holding only the Activity.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download

import android.app.Activity

class Downloader(
    private val activity: Activity
) {

    fun download(url: String) {
        activity.startDownload(url)
    }
}
