/*
 * Fraud-review hint screen: three clickable views send fixed HintEvents to
 * SPayFraudReviewViewModel, and the fragment's start and stop are reported as ScreenStartEvent and
 * ScreenStopEvent. While the fragment is at least started, two coroutines run. One copies each
 * state's title, message and hyperlink text into the views, and the other passes each effect to
 * the navigator.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import spay.sdk.databinding.SpayLayoutFraudReviewHintBinding

class SPayFraudReviewFragment :
    payment.spay.BaseBindingFragment<SPayFraudReviewViewModel, SpayLayoutFraudReviewHintBinding>() {

    override val viewModelClass: Class<SPayFraudReviewViewModel>
        get() = SPayFraudReviewViewModel::class.java

    override fun createBinding(): SpayLayoutFraudReviewHintBinding =
        SpayLayoutFraudReviewHintBinding.inflate(layoutInflater)

    override fun initListeners() {
        // Each click sends exactly one event and leaves the outcome to the view model.
        with(binding ?: throw BindingNotInitialized) {
            spayFrhMbConfirm.setOnClickListener {
                viewModel.handleEvent(SPayFraudReviewModel.HintEvent.ChangeUserEvent)
            }
            spayFrhMbCancel.setOnClickListener {
                viewModel.handleEvent(SPayFraudReviewModel.HintEvent.LoginEvent)
            }
            spayFrhActvHyperlink.setOnClickListener {
                viewModel.handleEvent(SPayFraudReviewModel.HintEvent.CloseEvent)
            }
        }
    }

    override fun injectDependencies() {
        AppComponentHolder.daggerAppComponent?.let {
            viewModelFactory = it.appModule.spayHelperDependency.get()
            navigator = it.appModule.spayContract.get()
        }
    }

    override fun onViewInflated() {
        // binding is read once here and captured by the collector, so a null binding fails at this
        // point, not inside the coroutine.
        val binding = binding ?: throw BindingNotInitialized
        val state = viewModel.state.u()
        val lifecycleState = Lifecycle.State.STARTED
        // collect does not return until its flow ends, so state and effect each get their own
        // launch and are gathered at the same time.
        lifecycleScope.launch {
            repeatOnLifecycle(lifecycleState) {
                state.collect {
                    with(binding) {
                        spayFrhActvTitle.text = it.title
                        spayFrhActvMessage.text = it.message
                        spayFrhActvHyperlink.text = it.hyperlinkText
                    }
                }
            }
        }
        val effect = viewModel.effect.u()
        lifecycleScope.launch {
            repeatOnLifecycle(lifecycleState) {
                effect.collect { navigator.navigate(it) }
            }
        }
    }

    /**
     * Paired with onStop, so the view model receives a start and a stop for each time the screen
     * becomes visible and then hidden.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(SPayFraudReviewModel.HintEvent.ScreenStartEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(SPayFraudReviewModel.HintEvent.ScreenStopEvent)
    }

    override fun onThemeChanged() {
        with(binding ?: throw BindingNotInitialized) {
            spayFrhActvTitle.onThemeChanged()
            spayFrhActvMessage.onThemeChanged()
            spayFrhActvHyperlink.onThemeChanged()
            spayFrhMbConfirm.onThemeChanged()
            spayFrhMbCancel.onThemeChanged()
        }
    }
}
