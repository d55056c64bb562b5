/*
 * Error screen built from the pay_bonuses_error layout on a TryAgainViewModel: it inflates and
 * checks its layout by hand, takes two dependencies from the app component, wires two buttons and
 * plays a failure sound once the view is bound. The try-again button dispatches TryAgainAction to
 * the view model's reducer, and the payment-methods button launches OpenPaymentMethodsLambda in
 * the view model's scope.
 */
package payment.spay

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PayBonusesErrorFragment : BaseBindingFragment2<TryAgainViewModel, SpaySlpbeBinding>() {

    override fun getViewModelClass(): Class<TryAgainViewModel> = TryAgainViewModel::class.java

    /**
     * Every required child must be found or this throws; the lottie view is checked but not passed
     * to the binding, and the root is cast to ConstraintLayout.
     */
    override fun createBinding(): SpaySlpbeBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_pay_bonuses_error, null, false)
        // The id is updated before each lookup so the error below names the view that is missing
        var id = R.id.spay_slpbe_actv_subtitle
        val subtitle = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (subtitle != null) {
            id = R.id.spay_slpbe_actv_title
            val title = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (title != null) {
                id = R.id.spay_slpbe_lottie_failure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                    id = R.id.spay_slpbe_mb_to_payment_methods_button
                    val toPaymentMethodsButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                    if (toPaymentMethodsButton != null) {
                        id = R.id.spay_slpbe_mb_try_again_button
                        val tryAgainButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (tryAgainButton != null) {
                            return SpaySlpbeBinding(
                                view as ConstraintLayout,
                                subtitle,
                                title,
                                toPaymentMethodsButton,
                                tryAgainButton
                            )
                        }
                    }
                }
            }
        }
        // Names the last id tried: if subtitle is found but title is not, id still holds
        // spay_slpbe_actv_title and the message ends with that resource's full name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun injectDependencies() {
        // With no component, both fields stay as they were and no error is raised; each provider
        // result is cast and throws ClassCastException if it has another type.
        AppComponentHolder.component?.apply {
            helpersDependency = graph.sdkuiDependencyProvider.get() as SdkuiDependency
            sPayDataContract = graph.sPayDataContractProvider.get() as SPayDataContract
        }
    }

    /**
     * Each lookup throws BindingErrors.notInitialized when _binding is null; the sound plays on
     * every bind, after both listeners are set.
     */
    override fun onViewBound() {
        (_binding ?: throw BindingErrors.notInitialized).spaySlpbeMbTryAgainButton.setOnClickListener(::onTryAgainClick)
        (_binding ?: throw BindingErrors.notInitialized).spaySlpbeMbToPaymentMethodsButton.setOnClickListener(::onPaymentMethodsClick)

        requireContext().playSound(R.raw.spay_failure_payment_sound)
    }

    override fun onThemeChanged() {
        (_binding ?: throw BindingErrors.notInitialized).run {
            spaySlpbeActvTitle.onThemeChanged()
            spaySlpbeActvSubtitle.onThemeChanged()
            spaySlpbeMbTryAgainButton.onThemeChanged()
            spaySlpbeMbToPaymentMethodsButton.onThemeChanged()
        }
    }

    private fun onTryAgainClick(view: View) {
        // The event is fixed, so only the TryAgain branch runs and dispatches TryAgainAction.
        val event: TryAgainEvent = TryAgainEvent.TryAgain
        if (event == TryAgainEvent.TryAgain) {
            (viewModel.reducer as SPaySdkReducerImpl).dispatch(TryAgainAction)
            return
        }
        if (event == TryAgainEvent.PaymentMethods) {
            viewModel.viewModelScope.launch(block = OpenPaymentMethodsLambda(viewModel, null))
        }
    }

    private fun onPaymentMethodsClick(view: View) {
        // Fixed to PaymentMethods, so the TryAgain test is false and the click launches
        // OpenPaymentMethodsLambda in the view model's scope.
        val event: TryAgainEvent = TryAgainEvent.PaymentMethods
        if (event == TryAgainEvent.TryAgain) {
            (viewModel.reducer as SPaySdkReducerImpl).dispatch(TryAgainAction)
            return
        }
        if (event == TryAgainEvent.PaymentMethods) {
            viewModel.viewModelScope.launch(block = OpenPaymentMethodsLambda(viewModel, null))
        }
    }
}
