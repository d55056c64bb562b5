/*
 * Screen with continue, change-user and close buttons, each sent to SPayViewModel as a fixed
 * SPayDivaricationContract event. After dependencies are injected and the view is inflated, each
 * effect the view model emits is passed to the navigator while the fragment is at least started.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import spay.sdk.databinding.SpayLayoutDivaricationBinding

internal class SPayDivaricationFragment : BaseBindingFragment<SPayViewModel, SpayLayoutDivaricationBinding>() {
    override val viewModelClass: Class<SPayViewModel>
        get() = SPayViewModel::class.java

    override fun createBinding(): SpayLayoutDivaricationBinding =
        SpayLayoutDivaricationBinding.inflate(layoutInflater)

    /**
     * Each listener reads binding again and throws BindingNotInitialized if it is still null.
     */
    override fun initListeners() {
        (binding ?: throw BindingNotInitialized).spayMbLogin.setOnClickListener {
            viewModel.handleEvent(SPayDivaricationContract.Event.ContinueEvent)
        }
        (binding ?: throw BindingNotInitialized).spayMbChangeUser.setOnClickListener {
            viewModel.handleEvent(SPayDivaricationContract.Event.RetryEvent)
        }
        (binding ?: throw BindingNotInitialized).spayIvCloseBtn.setOnClickListener {
            viewModel.handleEvent(SPayDivaricationContract.Event.CancelEvent)
        }
    }

    override fun injectDependencies() {
        // If the app component is null, neither viewModelFactory nor navigator is assigned here.
        AppComponentHolder.daggerAppComponent?.let {
            viewModelFactory = it.appModule.spayHelperDependency.get()
            navigator = it.appModule.spayContract.get()
        }
    }

    override fun onViewInflated() {
        val effect = viewModel.effect
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            // Collection runs only while the fragment is started; on stop it is cancelled, and on
            // the next start it resumes, so no effect is navigated while the fragment is stopped.
            repeatOnLifecycle(state) {
                effect.collect { navigator.navigate(it) }
            }
        }
    }

    override fun onThemeChanged() {
        val binding = binding ?: throw BindingNotInitialized
        with(binding) {
            spayActvTitle.onThemeChanged()
            spayActvSubtitle.onThemeChanged()
            spayMbLogin.onThemeChanged()
            spayMbChangeUser.onThemeChanged()
        }
    }
}
