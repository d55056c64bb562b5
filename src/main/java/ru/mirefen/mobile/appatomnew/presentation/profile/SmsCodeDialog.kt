/*
 * Shows a non-cancelable dialog that asks for an SMS code and passes the trimmed code to a
 * listener. The keyboard Done action and the Send button both go through submit, while Cancel only
 * dismisses. Submit checks the field first. If it is blank, it shows an error on the input layout
 * and keeps the dialog open. Only a filled code reaches the listener and closes the dialog. Set
 * the listener with setListener before the user submits, or the code is dropped.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputLayout

import ru.mirefen.mobile.R

class SmsCodeDialog : DialogFragment() {

    private lateinit var smsCodeView: AppCompatEditText

    private lateinit var tlSmsCode: TextInputLayout

    private var listener: PhoneConfirmListener? = null

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(this.activity)
        val inflater = activity?.layoutInflater
        var dialogView: View? = null
        if (inflater != null) {
            dialogView = inflater.inflate(R.layout.confirm_phone_page, null)
            smsCodeView = dialogView!!.findViewById(R.id.etSmsCode)
            tlSmsCode = dialogView.findViewById(R.id.tlSmsCode)
            // Only IME Done submits; returning false for other actions leaves them to the default
            // editor handling.
            smsCodeView.setOnEditorActionListener { view, i, event ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    submit()
                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }
            }

            dialogBuilder.setView(dialogView)
        }

        dialogBuilder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        // The null handler here, replaced in the show listener below, stops the built-in
        // auto-dismiss so a blank code keeps the dialog open.
        dialogBuilder.setPositiveButton(R.string.send, null)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(R.string.registration_text)
        dialog.setOnShowListener {
            val button = (this.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener { submit() }
        }

        return dialog
    }

    private fun submit() {
        if (hasErrors()) {
            listener?.onCodeEntered(smsCodeView.text?.trim().toString())
            dismiss()
        }
    }

    // Returns true when the code field is filled in.
    private fun hasErrors(): Boolean {
        var isError = false
        if (smsCodeView.text?.trim().toString().isEmpty()) {
            tlSmsCode.error = resources.getString(R.string.field_must_not_be_blank)
            isError = true
        } else {
            tlSmsCode.error = ""
        }

        return !isError
    }

    fun setListener(listener: PhoneConfirmListener) {
        this.listener = listener
    }

    interface PhoneConfirmListener {
        fun onCodeEntered(code: String)
    }
}
