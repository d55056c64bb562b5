/*
 * Shows a non-cancelable alert dialog with one email field and passes the trimmed address to an
 * EmailChangeListener once the address passes validation. onCreateDialog inflates the layout and
 * wires the OK button to submit. submit calls validate, and only on success notifies the listener
 * and dismisses, so a rejected address leaves the dialog open with an error under the field.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.isValidEmail

class EmailEditDialog : DialogFragment() {
    private lateinit var emailView: AppCompatEditText
    private lateinit var tlEmail: TextInputLayout

    /**
     * Kept only in this instance's memory; if nothing was set, a valid address simply closes the
     * dialog.
     */
    private var changeListener: EmailChangeListener? = null

    fun setChangeListener(listener: EmailChangeListener) {
        changeListener = listener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        activity?.layoutInflater?.inflate(R.layout.d_email_edit, null)?.apply {
            emailView = findViewById(R.id.email_text)
            tlEmail = findViewById(R.id.email_til)
            builder.setView(this)
        }

        builder.setNegativeButton(R.string.CANCEL_LABEL) { di, _ ->
            di.dismiss()
        }
        // A null listener here, replaced in the show listener below, keeps the OK button from
        // closing the dialog on its own, so a rejected address can leave it open.
        builder.setPositiveButton(R.string.OK_LABEL, null)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(R.string.EMAIL_INPUT)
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
            changeListener?.onEmailChanged(emailView.text?.trim().toString())
            dismiss()
        }
    }

    private fun validate(): Boolean {
        var valid = true
        when {
            !emailView.text?.trim().toString().isValidEmail() -> {
                tlEmail.error = resources.getString(R.string.ERROR_WRONG_EMAIL)
                valid = false
            }
            else -> tlEmail.error = ""
        }
        return valid
    }

    interface EmailChangeListener {
        fun onEmailChanged(email: String)
    }
}
