/*
 * Gives screen fragments shared helpers: platform alert dialogs, a single progress dialog kept as
 * a tagged child fragment, analytics event reporting, and empty setup hooks that subclasses
 * override. Most dialog overloads forward to the first buildMessage. It swaps a null or empty
 * title or message for resource text, adds only the buttons asked for, blocks back-press dismissal
 * and runs the matching callback on a click. Both progress helpers look the dialog up under one
 * shared tag, so at most one progress dialog of either kind is present. Repeated show or hide
 * calls change nothing. A flag records whether instance state has been saved since the last
 * resume.
 */
package ru.mirefen.mobile.appatomnew.domain.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.mirefen.appatommetrika.Metrika
import ru.mirefen.appatommetrika.MetrikaEventView
import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.R
import ru.mirefen.mobile.appatomnew.core.ui.ProgressDialog
import ru.mirefen.mobile.appatomnew.core.ui.ProgressDialogHorizontal

open class BaseFragment : Fragment(), BaseView, MetrikaEventView {
    // Set once the instance state has been saved, reset on resume
    private var mStateSaved = false

    /**
     * Default labels come from getString on each call, and requireContext throws if the fragment
     * is not attached, so call this only while attached. For example, buildMessage(message = "x")
     * shows the unknown_title text, the message "x" and a single OK button that just closes the
     * dialog.
     */
    fun buildMessage(
        title: String? = "",
        message: String? = "",
        needCansel: Boolean = false,
        cancelButton: String? = getString(R.string.cancel),
        okButton: String? = getString(R.string.ok),
        needOk: Boolean = true,
        negativeAction: (() -> Unit)? = null,
        positiveAction: (() -> Unit)? = null,
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        } else {
            builder.setTitle(getString(R.string.unknown_title))
        }
        if (!message.isNullOrEmpty()) {
            builder.setMessage(message)
        } else {
            builder.setMessage(getString(R.string.unknown_message))
        }
        // The cancel button is added only when needCansel is true. Its click runs negativeAction
        // if one was given, and the platform then closes the dialog.
        if (needCansel) builder.setNegativeButton(cancelButton) { dialog, id ->
            onNegativeClick(negativeAction, dialog, id)
        }
        if (needOk) builder.setPositiveButton(okButton) { dialog, id ->
            onPositiveClick(positiveAction, dialog, id)
        }
        // Back press and outside taps are ignored, so the dialog closes only through one of its
        // buttons.
        builder.setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun onNegativeClick(
        action: (() -> Unit)?,
        dialog: DialogInterface?,
        id: Int,
    ) {
        action?.invoke()
    }

    private fun onPositiveClick(
        action: (() -> Unit)?,
        dialog: DialogInterface?,
        id: Int,
    ) {
        action?.invoke()
    }

    fun log(tag: String, message: String) {
        // Intentionally does nothing
    }

    // Payment screens: setup hooks run by the screens themselves, and their dialog forms
    open fun applyObservers() {}

    open fun setupToolbar() {}

    open fun setupClickListeners() {}

    open fun observeViewModel() {}

    open fun setupListeners() {}

    /**
     * isCancelIcon is not used. showNegativeButton decides whether a cancel button appears next to
     * the OK button labelled okeyText.
     */
    fun showErrorDialog(title: String?, message: String?, isCancelIcon: Boolean, okeyText: String?, showNegativeButton: Boolean) =
        buildMessage(title = title, message = message, needCansel = showNegativeButton, okButton = okeyText)

    /**
     * With hasButton true, both buttons show: OK uses firstButtonText and cancel uses
     * secondButtonText. With hasButton false, only OK shows, labelled secondButtonText; for
     * example, hasButton=false with "Retry" gives one Retry button. A null label falls back to
     * resources, and both callbacks are dropped unless hasListener is true.
     */
    fun buildMessage(
        header: String?,
        body: String?,
        hasButton: Boolean,
        hasListener: Boolean,
        firstButtonText: String? = null,
        secondButtonText: String? = null,
        listener: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) = buildMessage(
        title = header,
        message = body,
        needCansel = hasButton,
        cancelButton = secondButtonText ?: getString(R.string.cancel),
        okButton = (if (hasButton) firstButtonText else secondButtonText) ?: getString(R.string.ok),
        negativeAction = listener.takeIf { hasListener },
        positiveAction = onSuccess.takeIf { hasListener },
    )

    /**
     * Unlike buildMessage, the dialog stays cancelable and has a fixed "OK" button with no
     * callback.
     */
    fun showAlert(title: String?, message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setPositiveButton("OK", null)
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        } else {
            builder.setTitle(getString(R.string.unknown_title))
        }
        if (!message.isNullOrEmpty()) {
            builder.setMessage(message)
        } else {
            builder.setMessage(getString(R.string.unknown_message))
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Fixed-text, non-cancelable notice whose OK button only closes it.
     */
    fun showNoInternetDialog() {
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(requireContext())
        builder.setPositiveButton("OK", null)
        builder.setTitle("Внимание!")
        builder.setMessage("Проверьте интернет-соединение и перезапустите приложение!")
        builder.setCancelable(false)
        val dialog: android.app.AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Same text fallback as buildMessage, but the button labels always come from resources and
     * only their presence is configurable.
     */
    fun showMessage(
        title: String? = "",
        message: String? = "",
        needOk: Boolean = true,
        needCancel: Boolean = false,
        negativeAction: (() -> Unit)? = null,
        positiveAction: (() -> Unit)? = null,
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        } else {
            builder.setTitle(getString(R.string.unknown_title))
        }
        if (!message.isNullOrEmpty()) {
            builder.setMessage(message)
        } else {
            builder.setMessage(getString(R.string.unknown_message))
        }
        if (needOk) builder.setPositiveButton(getString(R.string.ok)) { dialog, id ->
            onPositiveClickMessage(positiveAction, dialog, id)
        }
        if (needCancel) builder.setNegativeButton(getString(R.string.cancel)) { dialog, id ->
            onNegativeClickMessage(negativeAction, dialog, id)
        }
        builder.setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun onPositiveClickMessage(
        action: (() -> Unit)?,
        dialog: DialogInterface?,
        id: Int,
    ) {
        action?.invoke()
    }

    private fun onNegativeClickMessage(
        action: (() -> Unit)?,
        dialog: DialogInterface?,
        id: Int,
    ) {
        action?.invoke()
    }

    /**
     * childFragmentManager is only available while the fragment is attached, so the call returns
     * early otherwise.
     */
    protected fun showProgressDialog(show: Boolean) {
        if (!isAdded) return
        val fm = childFragmentManager
        var dialog = fm.findFragmentByTag(PROGRESS_TAG)
        if (dialog != null && !show) {
            (dialog as ProgressDialog).dismissAllowingStateLoss()
            // Running pending transactions makes the removal take effect at once, so a following
            // show call finds no dialog and can add a fresh one.
            fm.executePendingTransactions()
        } else if (dialog == null && show) {
            dialog = ProgressDialog()
            run {
                // commitAllowingStateLoss lets the dialog be added even after state was saved. The
                // immediate execute makes a rapid second show call find this dialog by tag instead
                // of adding a duplicate.
                fm.beginTransaction().add(dialog, PROGRESS_TAG).commitAllowingStateLoss()
                fm.executePendingTransactions()
            }
        }
    }

    /**
     * Shares PROGRESS_TAG with showProgressDialog, so a dialog shown by either method blocks the
     * other from adding one. This variant adds itself through DialogFragment.show.
     */
    protected fun showProgressDialogHorizontal(show: Boolean) {
        if (!isAdded) return
        val fm = childFragmentManager
        var dialog = fm.findFragmentByTag(PROGRESS_TAG)
        if (dialog != null && !show) {
            (dialog as ProgressDialogHorizontal).dismissAllowingStateLoss()
            fm.executePendingTransactions()
        } else if (dialog == null && show) {
            dialog = ProgressDialogHorizontal()
            run {
                dialog.show(fm, PROGRESS_TAG)
                fm.executePendingTransactions()
            }
        }
    }

    // Auth screens: progress, error and message helpers
    fun showProgress(show: Boolean) = showProgressDialog(show)

    /**
     * The code string becomes the dialog title.
     */
    fun showError(code: String?, message: String?) = showAlert(code, message)

    fun showErrorMessage(message: String?) = showAlert(getString(R.string.title_failure), message)

    /**
     * No fallback text is used here, so a null title or message shows nothing in that spot. The
     * neutral button runs the optional callback.
     */
    fun showMessageDialog(title: String?, message: String?, onNeutralClick: (() -> Unit)? = null) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNeutralButton(getString(R.string.ok)) { _, _ -> onNeutralClick?.invoke() }
            .setCancelable(false)
            .show()
    }

    /**
     * The action runs only on OK. If isCancelable is true and the user dismisses the dialog
     * another way, the action does not run.
     */
    fun showAlert(description: String?, isCancelable: Boolean, action: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(description)
            .setPositiveButton(getString(R.string.ok)) { _, _ -> action() }
            .setCancelable(isCancelable)
            .show()
    }

    /**
     * Forwards to Logger, unlike log above.
     */
    fun logDebug(tag: String, message: String) = Logger.log(tag, message)

    companion object {
        // The single tag that both progress helpers use to find the current dialog.
        private const val PROGRESS_TAG = "bf_progress"
    }

    /**
     * Any Throwable from the analytics call is caught and printed, so a reporting failure never
     * reaches the screen.
     */
    fun trackEvent(event: String) {
        try {
            Metrika.reportEvent(event)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        mStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stays true until the next onResume clears it.
        mStateSaved = true
    }

    // Profile: a confirm dialog whose action runs on the success button
    fun showConfirmDialog(
        title: String?,
        message: String?,
        btnSuccessVisible: Boolean,
        textSuccess: String?,
        textCancel: String?,
        btnCancelVisible: Boolean,
        action: () -> Unit,
    ) = buildMessage(
        title = title, message = message, needCansel = btnCancelVisible, cancelButton = textCancel,
        okButton = textSuccess, needOk = btnSuccessVisible, positiveAction = action,
    )
}
