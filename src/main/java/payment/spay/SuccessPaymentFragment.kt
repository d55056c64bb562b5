/*
 * The payment success screen. It builds its binding from the success layout by hand, plays a raw
 * sound resource, re-themes the text views, sends close clicks to the view model and binds four
 * view-model streams to the views. setupListeners, observeState and onThemeChanged all read the
 * base class's vb, so they throw BindingNotInitialized unless the binding already exists.
 * Dependencies come from AppComponentHolder.
 */
package payment.spay

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView

import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch

import spay.sdk.R
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayBonusOverallCompositeView

class SuccessPaymentFragment :
    BaseBindingFragment<SuccessPaymentViewModel, ScanResultCallback>() {

    override fun getViewModelClass(): Class<SuccessPaymentViewModel> =
        SuccessPaymentViewModel::class.java

    override fun inflateBinding(): ScanResultCallback {

        // The view is inflated without a parent; the cast throws if the layout root is not a
        // ConstraintLayout.
        val view = layoutInflater.inflate(
            R.layout.spay_layout_success_payment,
            null,
            false
        ) as ConstraintLayout

        // Id of the view looked up last; reported when that view is missing
        var id = R.id.spay_slsp_actv_local_session_id
        val textLabel = ViewBindings.findChildViewById<SPayTextView>(
            view,
            id
        )
        // Children are looked up in a fixed order, and id always holds the id of the latest
        // lookup. If, for example, the shop name view is missing, id stays on
        // spay_slsp_actv_shop_name and the exception names that resource.
        if (textLabel != null) {
            id = R.id.spay_slsp_actv_order_sum
            val textPrice = ViewBindings.findChildViewById<SPayTextView>(
                view,
                id
            )
            if (textPrice != null) {
                id = R.id.spay_slsp_actv_shop_name
                val textTitle = ViewBindings.findChildViewById<SPayTextView>(
                    view,
                    id
                )
                if (textTitle != null) {
                    id = R.id.spay_slsp_lottie_success
                    // The Lottie view must be present, but it is not passed to the binding.
                    if (ViewBindings.findChildViewById<LottieAnimationView>(
                            view,
                            id
                        ) != null) {
                        id = R.id.spay_slsp_sbocv_bonus
                        val linearBonus = ViewBindings.findChildViewById<SpayBonusOverallCompositeView>(
                            view,
                            id
                        )
                        if (linearBonus != null) {
                            id = R.id.spay_slsp_tv_close
                            val textClose = ViewBindings.findChildViewById<SPayTextView>(
                                view,
                                id
                            )
                            if (textClose != null) {
                                // The first letter of "сv" in this id name is not the Latin c, so
                                // it must be kept exactly as written to match the generated R
                                // field.
                                id = R.id.spay_slsp_сv_btn_close
                                val cardButton = ViewBindings.findChildViewById<CardView>(
                                    view,
                                    id
                                )
                                if (cardButton != null)
                                    return ScanResultCallback(
                                        view,
                                        textLabel,
                                        textPrice,
                                        textTitle,
                                        linearBonus,
                                        textClose,
                                        cardButton
                                    )
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        )
    }

    override fun playSuccessSound() {
        SoundPlayer.play(requireContext(), R.raw.spay_success_payment_sound)
    }

    override fun onThemeChanged() {
        // The binding is cast to ScanResultCallback, which is the type inflateBinding returns.
        val vb = vb ?: throw BindingNotInitialized
        val binding = vb as ScanResultCallback
        // Only the four text views are re-themed; the bonus view and the close card are not.
        binding.orderSumText.onThemeChanged()
        binding.localSessionIdText.onThemeChanged()
        binding.shopNameText.onThemeChanged()
        binding.closeText.onThemeChanged()
    }

    override fun setupListeners() {
        val vb = vb ?: throw BindingNotInitialized

        val cardButton = (vb as ScanResultCallback).closeButton
        // The click only sends CloseButtonClicked; the view model decides what closing does.
        cardButton.setOnClickListener {
            viewModel.onEvent(CloseButtonClicked)
        }
    }

    override fun observeState() {
        val vb = vb ?: throw BindingNotInitialized
        val binding = vb as ScanResultCallback
        val context = requireContext()

        // Each of the four launches hands one stream and the binding to a lambda that collects it
        // while the lifecycle is at least STARTED. orderData and bonusData pass through u() first,
        // while effects and uiState are passed as they are.
        lifecycleScope.launch(
            block = CollectViewLifecycleLambda(
                this,
                Lifecycle.State.STARTED,
                viewModel.orderData.u(),
                binding,
                context
            )
        )

        lifecycleScope.launch(
            block = CollectWithContextLambda(
                this,
                Lifecycle.State.STARTED,
                viewModel.bonusData.u(),
                binding,
                context
            )
        )

        lifecycleScope.launch(
            block = CollectFlowWithBindingLambda(
                this,
                Lifecycle.State.STARTED,
                viewModel.effects,
                binding
            )
        )

        lifecycleScope.launch(
            block = StateFlowObserver(
                this,
                Lifecycle.State.STARTED,
                viewModel.uiState,
                binding
            )
        )
    }

    /**
     * If no component is held, nothing is injected and both fields keep whatever values they had
     * before.
     */
    override fun injectDependencies() {
        val container = AppComponentHolder.component
        if (container != null) {
            helpersDependency = (container.appModule.helpersDependencyProvider.get() as HelpersDependency)
            sPayDataContract = (container.appModule.sPayDataContractProvider.get() as SPayDataContract)
        }
    }
}
