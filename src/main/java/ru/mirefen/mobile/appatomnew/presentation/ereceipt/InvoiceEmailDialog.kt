/*
 * Shows a non-cancelable dialog that asks for an email address and passes a non-blank, trimmed
 * address to a listener. Callers build it with newInstance, which stores the starting address in
 * the arguments, and call setListener before showing it. The field is prefilled in onViewCreated.
 * The address is submitted by the keyboard's Done action or by tapping the header, and the start
 * label closes the dialog without submitting. onDestroyView clears both the binding and the
 * listener, so a recreated view has no listener until setListener is called again.
 */
package ru.mirefen.mobile.appatomnew.presentation.ereceipt

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboardFrom
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.databinding.DInvoiceEmailBinding

class InvoiceEmailDialog : DialogFragment() {

    private var listener: InvoiceEmailListener? = null
    private var binding: DInvoiceEmailBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView, because binding is null outside
     * that span.
     */
    private val getBinding: DInvoiceEmailBinding
        get() = binding
            ?: throw RuntimeException("DInvoiceEmailBinding == null")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            R.style.DialogInputFullscreenWhite
        )
        // Back press and outside taps do nothing, so the dialog only closes through a submission
        // or the start label.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DInvoiceEmailBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener here means later submissions are dropped until setListener is
        // called again.
        listener = null
        binding = null
    }

    override fun onResume() {
        val window = dialog?.window
        val size = Point()

        // On a 1080-pixel-wide display the dialog becomes 864 pixels wide.
        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)

        // Dialog takes 80% of the screen width and wraps its content in height
        window?.setLayout(
            (size.x * 0.8).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no arguments were set, so the dialog must come from
        // newInstance.
        val email: String = requireArguments().getString(EXTRA_EMAIL, "")
        if (email!!.isNotEmpty()) getBinding.emailInput.setText(email)

        with(getBinding) {
            emailInput.setOnEditorActionListener{ v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A blank field keeps the dialog open and submits nothing.
                    if (getBinding.emailInput.text.isNullOrBlank()) {
                        return@setOnEditorActionListener false
                    }
                    getBinding.emailInput.hideKeyboardFrom()
                    notifyEmailSubmitted(getBinding.emailInput.text.toString().trim())
                    dismiss()
                }
                // Returning false leaves the editor action to the default handling.
                return@setOnEditorActionListener false
            }
        }
        // Tapping the header submits the same way as the keyboard's Done action.
        getBinding.headerText.setSafeClickListener {
            if (getBinding.emailInput.text.isNullOrBlank()) {
                return@setSafeClickListener
            }
            getBinding.emailInput.hideKeyboardFrom()
            notifyEmailSubmitted(getBinding.emailInput.text.toString().trim())
            dismiss()
        }

        // Closes the dialog without calling the listener.
        getBinding.startLabel.setSafeClickListener {
            dismiss()
        }
    }

    private fun notifyEmailSubmitted(email: String) {
        // Does nothing when no listener is set.
        listener?.onEmailSubmitted(email)
    }

    fun setListener(listener: InvoiceEmailListener) {
        this.listener = listener
    }

    interface InvoiceEmailListener {
        fun onEmailSubmitted(email: String)
    }

    companion object {

        private const val EXTRA_EMAIL: String = "extra_email"

        /**
         * The address goes into the arguments bundle, where onViewCreated reads it.
         */
        fun newInstance(email: String): InvoiceEmailDialog {
            val fragment = InvoiceEmailDialog()
            fragment.arguments = bundleOf(EXTRA_EMAIL to email)
            return fragment
        }

    }
}
