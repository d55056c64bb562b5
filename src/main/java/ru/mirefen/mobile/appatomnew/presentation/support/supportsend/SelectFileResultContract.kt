package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system picker for one file of the given MIME type; the result is its content Uri, or
 * null when the user backs out.
 */
class SelectFileResultContract : ActivityResultContract<SelectFileParams, Uri?>() {

    private val getContent = ActivityResultContracts.GetContent()

    override fun createIntent(context: Context, input: SelectFileParams): Intent =
        getContent.createIntent(context, input.mime)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        getContent.parseResult(resultCode, intent)
}
