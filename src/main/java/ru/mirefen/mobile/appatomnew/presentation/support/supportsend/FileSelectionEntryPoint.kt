package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import android.net.Uri
import androidx.fragment.app.Fragment

interface FileSelectionEntryPoint {

    /**
     * Used to register the file selection launcher, so it must be available when
     * StorageAccessFrameworkInteractor is constructed.
     */
    val fragment: Fragment

    /**
     * Gets null when the picker is closed without a choice.
     */
    fun onFileSelected(uri: Uri?)

}
