package ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Registered in the manifest for DOWNLOAD_COMPLETE, which DownloadManager sends only to the app
 * that started the download: tells the user whether the file was saved. Both arguments may be
 * null.
 */
class DownloadCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val text = if (DownloadStatus.isSuccessful(context, downloadId)) {
            "Файл сохранён в «Загрузки»"
        } else {
            "Не удалось загрузить файл"
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
