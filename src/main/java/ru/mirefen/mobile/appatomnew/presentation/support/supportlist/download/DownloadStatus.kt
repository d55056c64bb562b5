package ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download

import android.app.DownloadManager
import android.content.Context

object DownloadStatus {

    /**
     * Asks DownloadManager how the download ended: true only when its file is complete. An id the
     * manager no longer knows counts as failed.
     */
    fun isSuccessful(context: Context, downloadId: Long): Boolean {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                return status == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }
}
