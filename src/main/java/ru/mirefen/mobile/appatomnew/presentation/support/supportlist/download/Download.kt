package ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the url in the app that handles web links (the browser), which shows or saves the file.
 */
fun download(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
