/*
 * Shows the OTP error screen. It builds its view binding by hand, wires the single button to send
 * CancelAction to the view model's reducer, and passes theme changes to the title, subtitle and
 * button. createBinding checks each required child in turn and throws a NullPointerException
 * naming the first one missing. The Lottie view is required but is not kept in the binding. Both
 * bindClickListeners and onThemeChanged throw BindingNotInitializedException when _binding is
 * null.
 */
package payment.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class OtpErrorFragment : BaseBindingFragment<SPayViewModel, SpayLayoutOtpErrorBinding>() {

    override fun getViewModelClass(): Class<SPayViewModel> {
        return SPayViewModel::class.java
    }

    /**
     * When no app component is held, nothing is injected, so the factory and navigator keep
     * whatever values they had.
     */
    override fun injectDependencies() {
        AppComponentHolder.component?.let { appComponent ->
            viewModelFactory = appComponent.graph.viewModelFactoryProvider.get()
            navigator = appComponent.graph.navigatorProvider.get()
        }
    }

    override fun createBinding(): ViewBinding {
        // With no parent given, the root's layout params are not resolved against a container.
        val view = layoutInflater.inflate(R.layout.spay_layout_otp_error, null, false)
        // Holds the id of the child being looked up, so a missing one can be reported by name.
        var missingId = R.id.spay_sloe_actv_subtitle
        val subtitle = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
        if (subtitle != null) {
            missingId = R.id.spay_sloe_actv_title
            val title = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
            if (title != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                val root = view as ConstraintLayout
                missingId = R.id.spay_sloe_lottie_failure
                // The animation view must be present, but it is only checked and is not passed to
                // the binding.
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) != null) {
                    missingId = R.id.spay_sloe_mb_to_payment_methods_button
                    val button = ViewBindings.findChildViewById<SPayMaterialButton>(view, missingId)
                    if (button != null) {
                        return SpayLayoutOtpErrorBinding(root, subtitle, title, button)
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then holds that lookup's
        // id. For example, if the title is absent, the message names spay_sloe_actv_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewBound() {
        bindClickListeners()
    }

    fun bindClickListeners() {
        val binding = _binding ?: throw BindingNotInitializedException
        // A click dispatches CancelAction, and the cast throws if the reducer is not
        // SPaySdkReducerImpl.
        binding.spaySloeMbToPaymentMethodsButton.setOnClickListener {
            (viewModel.reducer as SPaySdkReducerImpl).reduce(CancelAction)
        }
    }
    override fun onThemeChanged() {
        // The Lottie view gets no theme update here.
        val binding = _binding ?: throw BindingNotInitializedException
        with(binding) {
            spaySloeActvTitle.onThemeChanged()
            spaySloeActvSubtitle.onThemeChanged()
            spaySloeMbToPaymentMethodsButton.onThemeChanged()
        }
    }
}
