/*
 * Shows the fraud-deny block screen. It binds the layout and sends screen start, screen stop and
 * return-to-shop clicks to the view model as events. It also launches two coroutines that collect
 * the view model's effects and uiState, and both are given the STARTED state. Dependencies come
 * from AppComponentHolder. The binding must exist before onViewReady, onViewInflated or
 * onThemeChanged runs.
 */
package payment.spay

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.launch

class FraudDenyBlockFragment : BaseBindingFragment2<FraudDenyBlockViewModel, SpayLayoutFraudDenyBlockBinding>() {

    override fun getViewModelClass() = FraudDenyBlockViewModel::class.java

    override fun injectDependencies() {
        // When there is no component, neither viewModelFactory nor navigator is assigned here.
        AppComponentHolder.component?.let {
            viewModelFactory = it.appModule.viewModelFactoryProvider.get() as SPayViewModelFactory
            navigator = it.appModule.dataContractProvider.get() as SPayDataContract
        }
    }

    override fun createBinding(): ViewBinding = SpayLayoutFraudDenyBlockBinding.inflate(layoutInflater)

    override fun onViewReady() {
        // Throws ViewBindingNotInitialized while binding is still null.
        val viewBinding = (binding ?: throw ViewBindingNotInitialized) as SpayLayoutFraudDenyBlockBinding
        viewBinding.spayFdbMbReturnToShop.setOnClickListener { onReturnToShopClick(it) }
    }

    override fun onViewInflated() {
        val viewBinding = (binding ?: throw ViewBindingNotInitialized) as SpayLayoutFraudDenyBlockBinding
        val effects = FlowKt.u(viewModel.effects)
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            FraudDenyEffectsLambda(this@FraudDenyBlockFragment, state, effects, viewBinding).invoke(this)
        }

        val uiState = viewModel.uiState
        // A separate launch lets UI state collection run at the same time as effect collection.
        lifecycleScope.launch {
            FraudDenyStateLambda(this@FraudDenyBlockFragment, state, uiState, viewBinding).invoke(this)
        }
    }

    override fun onThemeChanged() {
        val viewBinding = (binding ?: throw ViewBindingNotInitialized) as SpayLayoutFraudDenyBlockBinding
        with(viewBinding) {
            spayFdbActvTitle.onThemeChanged()
            spayFdbActvMessage.onThemeChanged()
            spayFdbActvLocalSessionId.onThemeChanged()
            spayFdbMbReturnToShop.onThemeChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // This is reported after super.onStart, so the event follows the base lifecycle handling.
        viewModel.onFraudDenyEvent(ScreenStarted)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onFraudDenyEvent(ScreenStopped)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Listeners are attached right after the base onViewCreated returns.
        onViewReady()
    }

    private fun onReturnToShopClick(view: View) {
        viewModel.onFraudDenyEvent(ReturnToShopClicked)
    }

}
