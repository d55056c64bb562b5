/*
 * Blocking spinner dialog: because it is not cancelable, Back and outside taps don't dismiss it,
 * so it stays until code hides it. Its view is a default ProgressBar built in code rather than
 * inflated from a layout.
 */
package ru.mirefen.mobile.appatomnew.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * Non-cancelable dialog with a spinning progress bar; BaseFragment shows and hides it.
 */
class ProgressDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ProgressBar(requireContext())
}
