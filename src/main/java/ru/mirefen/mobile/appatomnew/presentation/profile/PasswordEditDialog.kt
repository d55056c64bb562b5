/*
 * Shows a non-cancelable dialog that asks for the current password and a new one typed twice, then
 * hands the trimmed old value and the first new value to a PasswordChangeListener. Both the OK
 * button and the Done key on the repeat field go through submit, which notifies and dismisses only
 * when validate accepts all three fields. validate writes its messages straight into the
 * TextInputLayout error slots, so one attempt shows every problem at once.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import ru.mirefen.mobile.R

class PasswordEditDialog : DialogFragment() {
    private lateinit var oldPasswordView: AppCompatEditText
    private lateinit var newPrimaryPasswordView: AppCompatEditText
    private lateinit var newSecondaryPasswordView: AppCompatEditText
    private lateinit var tlPassword: TextInputLayout
    private lateinit var tlNewPrimaryPassword: TextInputLayout
    private lateinit var tlNewSecondaryPassword: TextInputLayout

    private var changeListener: PasswordChangeListener? = null

    fun setChangeListener(listener: PasswordChangeListener) {
        changeListener = listener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        activity?.layoutInflater?.inflate(R.layout.d_password_edit, null)?.apply {
            oldPasswordView = findViewById(R.id.password_old_text)
            newPrimaryPasswordView = findViewById(R.id.password_new_primary_text)
            newSecondaryPasswordView = findViewById(R.id.password_new_secondary_text)
            tlPassword = findViewById(R.id.password_old_til)
            tlNewPrimaryPassword = findViewById(R.id.password_new_primary_til)
            tlNewSecondaryPassword = findViewById(R.id.password_new_secondary_til)
            // Pressing Done on the repeat field submits just like OK; other editor actions return
            // false and are left to the default handling.
            newSecondaryPasswordView.setOnEditorActionListener { _, actionId, _ ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit()
                    handled = true
                }
                return@setOnEditorActionListener handled
            }
            builder.setView(this)
        }

        builder.setNegativeButton(R.string.CANCEL_LABEL) { di, _ ->
            di.dismiss()
        }
        // Passing null here and attaching the click listener after show stops the dialog from
        // closing on OK before validation has run.
        builder.setPositiveButton(R.string.OK_LABEL, null)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(R.string.PASSWORD_RESET)
        dialog.setOnShowListener {
            val button: Button = (this.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                submit()
            }
        }
        return dialog
    }

    private fun submit() {
        if (validate()) {
            changeListener?.onPasswordChanged(oldPasswordView.text?.trim().toString(),
                newPrimaryPasswordView.text?.trim().toString())
            dismiss()
        }
    }

    /**
     * Clears all three errors first, then checks each field without stopping early. Example: old
     * "a", new "x" and repeat "y" pass the empty checks but fail the match check, so it returns
     * false with only the repeat field marked.
     */
    private fun validate(): Boolean {
        val old = oldPasswordView.text?.trim().toString()
        val new1 = newPrimaryPasswordView.text?.trim().toString()
        val new2 = newSecondaryPasswordView.text?.trim().toString()
        var errorOld = false
        tlPassword.error = null
        tlNewPrimaryPassword.error = null
        tlNewSecondaryPassword.error = null
        if (old.isEmpty()) {
            tlPassword.error = getString(R.string.NO_OLD_PASSWORD)
            errorOld = true
        }
        var errorNew = false
        if (new1.isEmpty()) {
            tlNewPrimaryPassword.error = getString(R.string.ERROR_WRONG_PASSWORD)
            errorNew = true
        }
        if (new2.isEmpty()) {
            tlNewSecondaryPassword.error = getString(R.string.ERROR_WRONG_PASSWORD)
            errorNew = true
        }
        // The comparison is skipped when either new value is empty, so an empty field shows the
        // empty-value message rather than a mismatch.
        if (!errorNew && new1 != new2) {
            tlNewSecondaryPassword.error = getString(R.string.PASSWORD_DIFFER)
            errorNew = true
        }
        return !errorOld && !errorNew
    }

    interface PasswordChangeListener {
        fun onPasswordChanged(oldPassword: String, newPassword: String)
    }
}
