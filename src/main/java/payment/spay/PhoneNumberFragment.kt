/*
 * Screen where the user enters a phone number. It reads an optional reason from its arguments, and
 * that reason also sets the back button label. It sends clicks to PhoneNumberViewModel as
 * PhoneNumberEvent values and collects the view model's state, event, action and phone flows.
 */
package payment.spay

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R

class PhoneNumberFragment :
    BaseBindingFragment2<PhoneNumberViewModel, PhoneNumberBinding>() {

    override fun getViewModelClass() = PhoneNumberViewModel::class.java

    /**
     * If no app component exists yet, neither viewModelFactory nor navigator is assigned here.
     */
    override fun injectDependencies() {
        val component = AppComponentHolder.component
        if (component != null) {
            viewModelFactory = component.appModule.helpersDependencyProvider.get()
            navigator = component.appModule.sPayDataContractProvider.get()
        }
    }

    override fun createBinding(): ViewBinding = PhoneNumberBinding.inflate(layoutInflater)

    override fun onViewBound() {
        // A missing argument falls back to NO_REASON and yields null. Any other value is matched
        // by ordinal, so 1 selects the second AuthType. A number that matches no entry also yields
        // null, which leaves viewModel.reason unchanged.
        val authType =
            arguments?.getInt("ARG_REASON", NO_REASON)?.takeIf { it != NO_REASON }
                ?.let { value ->
                    AuthType.values().firstOrNull { it.ordinal == value }
                }

        if (authType != null) {
            viewModel.reason = authType
        }

        with(binding) {
            continueButton.setOnClickListener { onContinueClicked(this) }
            backButton.apply {
                // Ordinal 0 shows the close label and 1 shows the back label, while any higher
                // ordinal throws NoWhenBranchMatchedException. With no reason, the label stays as
                // inflated.
                if (authType != null) {
                    // The label depends on the declaration order of the reason entries
                    text = getString(
                        when (authType.ordinal) {
                            0 -> R.string.spay_label_close
                            1 -> R.string.spay_btn_label_back
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }

                setOnClickListener(::onBackClicked)
            }
        }
    }

    override fun onThemeChanged() {
        with(binding) {
            titleText.onThemeChanged()
            exceptionText.onThemeChanged()
            termsText.onThemeChanged()
            backButton.onThemeChanged()
            continueButton.onThemeChanged()
        }
    }

    override fun onViewInflated() {
        val stateFlow = viewModel.stateFlow.filterNotNull()
        lifecycleScope.launch {
            // State is collected from CREATED on, while the other three flows run only while
            // STARTED. repeatOnLifecycle cancels each collection when the lifecycle drops below
            // its state and restarts it when the lifecycle returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                stateFlow.collect { collectState(it) }
            }
        }

        val eventState = viewModel.eventState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventState.collect(::collectEvent)
            }
        }

        val actionState = viewModel.actionState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null actions are skipped and never reach collectAction.
                actionState.collect { it?.apply(::collectAction) }
            }
        }

        val phoneFlow = viewModel.phoneFlow.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                phoneFlow.collect { updatePhoneNumberDisplayByState(it) }
            }
        }
    }

    private fun updatePhoneNumberDisplayByState(state: PhoneNumberState?) {
    }

    private fun onBackClicked(v: View) {
        viewModel.handleEvent(PhoneNumberEvent.BackClick)
    }

    private fun onContinueClicked(binding: PhoneNumberBinding) {
        // The field's current text is sent as is, without trimming, inside a Continue event.
        binding.phoneNumberView.getText().toString()
            .let { PhoneNumberEvent.Continue(it) }
            .let(viewModel::handleEvent)
    }

    private companion object {
        /**
         * Ordinals are never negative, so -1 cannot clash with a real AuthType.
         */
        private const val NO_REASON = -1
    }
}
