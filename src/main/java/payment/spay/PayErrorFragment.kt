/*
 * Shows the payment-failure screen. It injects the navigator and view-model factory, builds the
 * binding by hand, wires both buttons to view-model actions, and subscribes to the view model's
 * outcome and contact-support flows. Button clicks become PayErrorViewModel.Action events
 * (CloseError, PayOther), so what follows a click is decided by the view model. On bind it fills
 * the subtitle from the fragment arguments and plays the failure sound. Each hook that reads the
 * binding throws BindingNotInitialized when _binding is null, so it needs createBinding's result
 * in place first.
 */
package payment.spay

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class PayErrorFragment : BaseBindingFragment<PayErrorViewModel, SpayLayoutPayBindingErrorBinding>() {
    override fun injectDependencies() {
        // With no component held, nothing is injected and both fields keep whatever they had.
        AppComponentHolder.component?.let { appComponent ->
            this.navigator = appComponent.appModule.spayNavigatorProvider.get()
            this.payErrorViewModelFactory = appComponent.appModule.viewModelFactoryProvider.get()
        }
    }

    override fun getViewModelClass(): Class<PayErrorViewModel> = PayErrorViewModel::class.java

    // Inflates the layout and binds every required child view, failing on the first missing one.
    override fun createBinding(): SpayLayoutPayBindingErrorBinding {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout for the
        // cast below.
        val view = layoutInflater.inflate(R.layout.spay_layout_pay_binding_error, null, false)
        // id always holds the last ID looked up, so on failure it names the first missing view;
        // for example, a missing title leaves id at spay_slpbine_actv_title.
        var id = R.id.spay_slpbine_actv_local_session_id
        val localSessionId = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (localSessionId != null) {
            id = R.id.spay_slpbine_actv_subtitle
            val subTitle = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (subTitle != null) {
                id = R.id.spay_slpbine_actv_title
                val title = ViewBindings.findChildViewById<SPayTextView>(view, id)
                if (title != null) {
                    id = R.id.spay_slpbine_lottie_failure
                    // The animation view is only checked for presence; it is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                        id = R.id.spay_slpbine_mb_close_button
                        val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (closeButton != null) {
                            id = R.id.spay_slpbine_mb_pay_other_button
                            val payOtherButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                            if (payOtherButton != null) {
                                return SpayLayoutPayBindingErrorBinding(
                                    view as ConstraintLayout,
                                    localSessionId,
                                    subTitle,
                                    title,
                                    closeButton,
                                    payOtherButton,
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewReady() {
        val binding = _binding ?: throw BindingNotInitialized
        binding.closeButton.setOnClickListener(::onCloseButtonClicked)
        binding.payOtherButton.setOnClickListener(::onPayOtherButtonClicked)
    }

    override fun onViewInflated() {
        val outcomeFlow = viewModel.outcomeFlow
        val state = Lifecycle.State.STARTED
        // Both subscriptions receive the STARTED state and this fragment, and are launched in
        // lifecycleScope.
        lifecycleScope.launch(block = OutcomeSubscription(this, state, outcomeFlow, this))
        val contactSupportFlow = viewModel.contactSupportFlow
        lifecycleScope.launch(block = ContactSupportSubscription(this, state, contactSupportFlow, this))
    }

    override fun onViewBound() {
        val binding = _binding ?: throw BindingNotInitialized
        // A missing bundle or subTitle key gives an empty subtitle rather than null.
        binding.subTitle.text = arguments?.getString("subTitle").orEmpty()
        // The failure sound plays on every call to onViewBound.
        SoundPlayer.play(requireContext(), R.raw.spay_failure_payment_sound)
    }

    override fun onThemeChanged() {
        val binding = _binding ?: throw BindingNotInitialized
        with(binding) {
            localSessionId.onThemeChanged()
            title.onThemeChanged()
            subTitle.onThemeChanged()
            closeButton.onThemeChanged()
        }
    }

    private fun onCloseButtonClicked(view: View) {
        viewModel.onEvent(PayErrorViewModel.Action.CloseError)
    }

    private fun onPayOtherButtonClicked(view: View) {
        viewModel.onEvent(PayErrorViewModel.Action.PayOther)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
