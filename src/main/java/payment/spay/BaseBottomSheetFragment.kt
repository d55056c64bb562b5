/*
 * Base bottom-sheet dialog fragment that takes its view model from the hosting RedirectActivity,
 * builds its view from a subclass-supplied binding, and opens the sheet expanded and edge-to-edge.
 * The lifecycle overrides are final, so subclasses plug in only through setupDependencies,
 * createBinding, onBindingCreated, isLayoutReady and onViewReady. Calls run in this order:
 * setupDependencies in onAttach, view model lookup in onCreate, dismiss and cancel wiring in
 * onCreateDialog, binding creation in onCreateView, and onViewReady last in onViewCreated.
 */
package payment.spay

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity

internal abstract class BaseBottomSheetFragment<
        VM : BaseSPayViewModel2,
        B : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView assigns the result of createBinding.
     */
    internal var binding: ViewBinding? = null
    internal var helpersDependency: HelpersDependency? = null

    internal var dataContract: SPayDataContract? = null
    /**
     * Stays uninitialized while loadViewModel is still running, so reading it through getViewModel
     * before then throws.
     */
    private lateinit var viewModel: VM

    /**
     * The default returns null, which makes onCreateView throw; a subclass must override it and
     * return a SheetBinding.
     */
    internal open fun createBinding(): ViewBinding? = null

    // Called once the binding's root view has been obtained.
    internal open fun onBindingCreated() {

    }

    abstract fun setupDependencies()

    internal abstract fun isLayoutReady(): Boolean
    internal open fun onViewReady() {

    }

    final override fun onAttach(context: Context) {
        // Runs before super.onAttach, so dependencies are in place before any base attach or
        // create work.
        setupDependencies()
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.SpayBaseBottomSheetDialog)
        // From here on, arguments is never null inside this fragment.
        if (arguments == null) {
            arguments = Bundle()
        }
        // The host must be a RedirectActivity; any other activity fails this cast.
        val redirectActivity = requireActivity() as RedirectActivity
        if (redirectActivity.viewModelFactory != null) {
            viewModel = ViewModelProvider(
                this,
                (requireActivity() as RedirectActivity).viewModelFactory!!
            ).get(SPayViewModel::class.java) as VM
        } else {
            // Without a factory the model is loaded asynchronously, so viewModel can still be
            // unset when later callbacks run.
            lifecycleScope.launch {
                loadViewModel()
            }
        }
    }

    internal fun getViewModel(): VM {
        return viewModel
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Dismiss and cancel actions are attached only when the view model already exists at
        // dialog creation.
        if (::viewModel.isInitialized) {
            getViewModel().apply {
                dismissAction = DismissAction(this@BaseBottomSheetFragment)
                cancelAction = CancelAction(this@BaseBottomSheetFragment)
            }
        }

        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        // A null binding throws BindingNotInitialized, and a binding that is not a SheetBinding
        // fails the cast.
        val view = ((binding ?: throw BindingNotInitialized) as SheetBinding).root
        onBindingCreated()
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
        bottomSheetBehavior?.apply {
            c(BottomSheetBehavior.STATE_EXPANDED)
            V0(true)
            c1(true)
            e0(SheetCallback(this, this@BaseBottomSheetFragment))
        }

        dialog?.apply {
            // The behavior captured above is reused, so a dialog that is not a BottomSheetDialog
            // passes null here.
            setOnShowListener { di: DialogInterface ->
                expandOnShow(bottomSheetBehavior, di)
            }
            // Turning off decor fitting lets the dialog window draw behind the system bars.
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }



        // Called only after the sheet behavior and dialog window are configured.
        onViewReady()
    }

    companion object {

        // Expands the sheet once the dialog is shown.
        @JvmStatic
        fun expandOnShow(bottomSheetBehavior: BottomSheetBehavior<*>?, di: DialogInterface) {
            // Null when the dialog is not a BottomSheetDialog; nothing is changed then.
            if (bottomSheetBehavior == null) {
                return
            }

            bottomSheetBehavior.c(BottomSheetBehavior.STATE_EXPANDED)
        }
    }


}
