/*
 * Opens the system file picker from the entry point's fragment and passes the chosen Uri, or null
 * on cancel, to the entry point's onFileSelected.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/**
 * Позволяет открыть системный диалог передачи файла пользователю.
 */
class StorageAccessFrameworkInteractor(
    private val entryPoint: FileSelectionEntryPoint
) {

    /**
     * Registered at construction because a fragment accepts registration only before it is
     * STARTED; creating this object later throws IllegalStateException.
     */
    private val launcher: ActivityResultLauncher<SelectFileParams> =
        entryPoint.fragment.registerForActivityResult(SelectFileResultContract()) { uri ->
            deliverResult(uri)
        }

    /**
     * @see entryPoint
     */
    private fun deliverResult(uri: Uri?) {
        entryPoint.onFileSelected(uri)
    }

    /**
     * Открывает системный диалог передачи файла пользователю.
     */
    fun launchFileSelection(selectFileParams: SelectFileParams) {
        launcher.launch(selectFileParams)
    }

}
