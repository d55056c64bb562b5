package ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Every received broadcast is ignored, and both arguments may be null.
 */
class DownloadCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
