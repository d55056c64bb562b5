/*
 * Shows a screen that sends the user to a bank app to pay, with RedirectPresenter as its view
 * model. The binding is built from an inflated layout; button clicks are then wired either to
 * launch the bank app or to close, and theme changes are pushed to the binding's texts and
 * buttons. The result of trying to launch the bank app is sent to the presenter as an event, while
 * the presenter's flows are collected during the started state.
 */
package payment.spay

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class RedirectPaymentFragment : BaseBindingFragment<
        RedirectPresenter, RedirectPaymentBinding,
        >() {
    override val viewModelClass: Class<RedirectPresenter>
        get() = RedirectPresenter::class.java

    // Binds the layout's views by id and fails on the first required view that is missing.
    override fun createViewBinding(): RedirectPaymentBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_redirect_pay_in_bank, null, false)
        // id always holds the view currently being looked up, so a failed check leaves the missing
        // view's id for the error message.
        var id = R.id.pay_slcpib_img
        // The image and the buttons container are only checked for presence; neither is stored in
        // the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
            id = R.id.spay_slcpib_actv_local_session_id
            val localSessionIdText = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (localSessionIdText != null) {
                id = R.id.spay_slcpib_actv_title
                val titleText = ViewBindings.findChildViewById<SPayTextView>(view, id)
                if (titleText != null) {
                    id = R.id.spay_slcpib_button
                    val payButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                    if (payButton != null) {
                        id = R.id.spay_slcpib_buttons_container
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.spay_slcpib_close_button
                            val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                            if (closeButton != null) {
                                return RedirectPaymentBinding(
                                    view as ConstraintLayout,
                                    localSessionIdText,
                                    titleText,
                                    payButton,
                                    closeButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, a missing close button leaves
        // id as spay_slcpib_close_button.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Throws BindingNotInitializedException if called before the binding has been created.
     */
    override fun bindViews() {
        (_binding ?: throw BindingNotInitializedException).payButton.setOnClickListener(::onOpenBankClicked)
        (_binding ?: throw BindingNotInitializedException).closeButton.setOnClickListener(::onCloseClicked)
    }

    override fun onThemeChanged() {
        (_binding ?: throw BindingNotInitializedException).run {
            titleText.onThemeChanged()
            localSessionIdText.onThemeChanged()
            payButton.onThemeChanged()
            closeButton.onThemeChanged()
        }
    }

    /**
     * Each collector runs only while the fragment is at least started, is cancelled when it stops
     * and restarts when it starts again.
     */
    override fun observeFlows() {
        val stateFlow = viewModel.stateFlow
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                stateFlow.collect { }
            }
        }
        // The lazy value is resolved here, on the calling thread, before its collecting coroutine
        // is launched.
        val bankAppFlow = viewModel.bankAppLazy.value
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                bankAppFlow.collect { }
            }
        }
    }

    /**
     * Nothing is assigned when the SDK component holder has no component.
     */
    override fun injectDependencies() {
        SdkComponentHolder.component?.apply {
            helpers = appModule.helpersProvider.get()
            dataContract = appModule.dataContractProvider.get()
        }
    }


    /**
     * Returns true only when a bank app was found and its activity was started; a missing app or
     * any thrown error yields false.
     */
    private fun openBankApp(): Boolean = try {
        val bankApp = viewModel.findBankApp(requireContext())
        // The uri is logged before the null check, so "null" is logged when no bank app is found.
        SdkLogger.log(6, "open bankUri: ${bankApp?.uri}", "RedirectPayment")
        if (bankApp != null) {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, bankApp.uri)
            // Restricting the intent to the app's package keeps the view action from opening some
            // other handler of the same uri.
            intent.setPackage(bankApp.packageName)
            requireActivity().startActivity(intent)
            true
        } else {
            false
        }
    } catch (e: Throwable) {
        SdkLogger.log(6, "open bankUri failed: $e", "RedirectPayment")
        false
    }

    private fun onOpenBankClicked(v: View) {
        // The launch attempt runs synchronously on the click, and its boolean outcome becomes the
        // event's payload.
        viewModel.onEvent(BankAppOpenResult(openBankApp()))
    }

    private fun onCloseClicked(v: View) {
        viewModel.onEvent(CloseClicked)
    }
}
