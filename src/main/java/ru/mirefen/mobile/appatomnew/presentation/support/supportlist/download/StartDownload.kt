package ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil

/**
 * Hands the file at url to the system DownloadManager, which saves it in Downloads and shows its
 * progress as a notification; DownloadCompletedReceiver reports the end. Returns the download id.
 */
fun Activity.startDownload(url: String): Long {
    val fileName = URLUtil.guessFileName(url, null, null)
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    return manager.enqueue(request)
}
