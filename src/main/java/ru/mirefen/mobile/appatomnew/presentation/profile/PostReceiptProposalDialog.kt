/*
 * Shows a frameless, non-cancelable dialog from the DPostReceiptBinding layout, reports a tap on
 * its right or left text to a PostReceiptListener, then dismisses. The binding exists only between
 * onCreateView and onDestroyView. onResume sizes the window each time the dialog resumes.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.databinding.DPostReceiptBinding

class PostReceiptProposalDialog: DialogFragment() {
    private var binding: DPostReceiptBinding? = null
    /**
     * Throws instead of returning null when read outside the view's lifetime, such as after
     * onDestroyView.
     */
    private val bnd: DPostReceiptBinding
        get() {
            if (binding == null) {
                throw RuntimeException("DPostReceiptBinding == null")
            }
            return binding!!
        }

    private var listener: PostReceiptListener? = null
    fun setListener(listener: PostReceiptListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyDialogTheme)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DPostReceiptBinding.inflate(inflater, container, false)
        return bnd.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is dropped along with the view, so it must be set again if the view is
        // recreated.
        listener = null
        binding = null
    }

    override fun onResume() {
        val params = dialog?.window
        val point = Point()
        val display = params?.windowManager?.defaultDisplay
        display?.getSize(point)
        // Width is 80% of the display width, so a 1080 px display gives 864 px; height follows the
        // content.
        params?.setLayout((point.x * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        params?.setGravity(Gravity.CENTER)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rightText maps to onOkConfirmed and leftText to onCancelConfirmed, and in both the
        // listener runs before dismiss.
        bnd.rightText.setSafeClickListener {
            listener?.onOkConfirmed()
            dismiss()
        }
        bnd.leftText.setSafeClickListener{
            listener?.onCancelConfirmed()
            dismiss()
        }
    }

    companion object {
        fun newInstance() = PostReceiptProposalDialog()
    }

    interface PostReceiptListener {
        fun onOkConfirmed()
        fun onCancelConfirmed()
    }
}
