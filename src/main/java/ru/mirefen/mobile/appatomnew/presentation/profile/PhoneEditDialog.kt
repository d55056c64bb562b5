/*
 * Shows a non-cancelable dialog for a phone number, formats the input with a decoro mask for
 * Russian numbers and passes the trimmed, formatted text to a PhoneChangeListener. Both the OK
 * button and the keyboard Done action call submit, which notifies and dismisses only when validate
 * accepts the length of the text. A rejected number keeps the dialog open with an error under the
 * field.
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
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

@Suppress("IMPLICIT_CAST_TO_ANY", "IMPLICIT_CAST_TO_ANY", "IMPLICIT_CAST_TO_ANY",
    "IMPLICIT_CAST_TO_ANY", "IMPLICIT_CAST_TO_ANY", "IMPLICIT_CAST_TO_ANY",
    "IMPLICIT_CAST_TO_ANY", "IMPLICIT_CAST_TO_ANY"
)
class PhoneEditDialog : DialogFragment() {
    private lateinit var phoneView: AppCompatEditText
    private lateinit var tlPhone: TextInputLayout

    private var changeListener: PhoneChangeListener? = null

    fun setChangeListener(listener: PhoneChangeListener) {
        changeListener = listener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        activity?.layoutInflater?.inflate(R.layout.d_phone_edit, null)?.apply {
            phoneView = findViewById(R.id.phone_text)
            tlPhone = findViewById(R.id.phone_til)
            val slots = PredefinedSlots.RUS_PHONE_NUMBER
            // The terminated mask takes no input past its last slot, and the watcher formats the
            // field's text as the user types, so validate and the listener see the formatted text.
            val impl: MaskImpl = MaskImpl.createTerminated(slots)
            val watcher: FormatWatcher = MaskFormatWatcher(impl)
            watcher.installOn(phoneView)
            phoneView.setOnEditorActionListener { _, actionId, _ ->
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
        builder.setPositiveButton(R.string.OK_LABEL, null)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(R.string.PHONE_INPUT)
        dialog.setOnShowListener {
            // The OK button was built with a null listener; attaching submit here after show keeps
            // a too-short number from closing the dialog.
            val button: Button = (this.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                submit()
            }
        }
        return dialog
    }

    private fun submit() {
        if (validate()) {
            changeListener?.onPhoneChanged(phoneView.text?.trim().toString())
            dismiss()
        }
    }

    private fun validate(): Boolean {
        var valid = true
        when {
            // Only the length is checked: text shorter than 18 characters after trimming is
            // rejected, counting whatever the mask has inserted.
            phoneView.text?.trim().toString().length < 18 -> {
                tlPhone.error = resources.getString(R.string.ERROR_WRONG_PHONE)
                valid = false
            }
            else -> tlPhone.error = ""
        }
        return valid
    }

    interface PhoneChangeListener {
        fun onPhoneChanged(phone: String)
    }
}
