/*
 * Shows the failed-payment screen. It builds the binding after checking each required child view,
 * fills the title and subtitle from fragment arguments with default error strings as fallbacks,
 * and plays a failure sound. Tapping the button sends PaymentMethodsAction to the view model. The
 * listener, view and theme hooks all go through binding, and states collected from the view model
 * are ignored.
 */
package payment.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FailurePaymentFragment :
    BaseBindingFragment<FailurePaymentViewModel, FailurePaymentBinding>() {

    /**
     * When no app component exists the let block is skipped, so both dependencies are left
     * unassigned.
     */
    override fun injectDependencies() {
        AppComponentHolder.appComponent?.let { component ->
            sPayDataContract = component.appModule.sPayDataContractProvider.get()
            helpersDependency = component.appModule.helpersDependencyProvider.get()
        }
    }

    override fun createBinding(): FailurePaymentBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_failure_payment, null, false)
        val root = view as ConstraintLayout
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.spay_slfp_actv_local_session_id
        // Views are looked up in a fixed order, and id is advanced before each lookup so a failure
        // can name the first view that is missing.
        val sessionIdView = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (sessionIdView != null) {
            id = R.id.spay_slfp_actv_subtitle
            val subtitleView = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (subtitleView != null) {
                id = R.id.spay_slfp_actv_title
                val titleView = ViewBindings.findChildViewById<SPayTextView>(view, id)
                if (titleView != null) {
                    id = R.id.spay_slfp_lottie_failure
                    // The animation view is only checked for presence and is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                        id = R.id.spay_slfp_mb_to_payment_methods
                        val paymentMethodsButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (paymentMethodsButton != null) {
                            return FailurePaymentBinding(
                                root,
                                sessionIdView,
                                subtitleView,
                                titleView,
                                paymentMethodsButton,
                            )
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null, and id still names that view. For
        // example, a missing title view reports the resource name of spay_slfp_actv_title.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        binding.run {
            paymentMethodsButton.setOnClickListener { _ ->
                viewModel.handleAction(
                    PaymentMethodsAction,
                )
            }
        }
    }

    override fun observeState() {
        val stateFlow = viewModel.stateFlow
        lifecycleScope.launch {
            // Collection starts when the view reaches STARTED and is cancelled below it, and the
            // empty collector discards every state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { }
            }
        }
    }

    override fun getViewModelClass() = FailurePaymentViewModel::class.java

    override fun populateViews() {
        binding.run {
            // A "title" resource id argument is used when present. With no arguments or no such
            // key, the default error title is shown.
            titleView.text = resources.getString(
                arguments?.getInt("title", R.string.spay_default_client_exception_message_error_title_text)
                    ?: R.string.spay_default_client_exception_message_error_title_text,
            )
            // A literal subTitleMsg string takes priority over a subTitle resource id, which falls
            // back to the default error subtitle.
            val subTitle = arguments?.getString("subTitleMsg") ?: resources.getString(
                arguments?.getInt("subTitle", R.string.spay_default_client_exception_message_error_subtitle_text)
                    ?: R.string.spay_default_client_exception_message_error_subtitle_text,
            )
            subtitleView.text = subTitle
        }
        // requireContext throws if the fragment is not attached.
        SoundPlayer.play(requireContext(), R.raw.spay_failure_payment_sound)
    }

    override fun onThemeChanged() = binding.run {
        titleView.onThemeChanged()
        subtitleView.onThemeChanged()
        sessionIdView.onThemeChanged()
        paymentMethodsButton.onThemeChanged()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
