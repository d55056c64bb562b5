/*
 * Binds the no-internet layout, wires its two buttons and plays a failure sound each time the view
 * is bound. Each button builds a fixed SPayNoInternetContract event and handles it in place. The
 * payment-methods event navigates through the view model's router, and the try-again event starts
 * retry in the view model's scope.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.databinding.SpayLayoutNoInternetBinding

/**
 * Screen shown when there is no internet connection.
 * Offers two options: go to the payment methods or try the connection again.
 */
internal class SPayNoInternetFragment : BaseBindingFragment<SPayNoInternetViewModel, SpayLayoutNoInternetBinding>() {

    override val viewModelClass: Class<SPayNoInternetViewModel>
        get() = SPayNoInternetViewModel::class.java

    override fun injectDependencies() {
        AppComponentHolder.daggerAppComponent?.let {
            viewModelFactory = it.appModule.spayHelperDependency.get()
            navigator = it.appModule.spayContract.get()
        }
    }

    override fun createBinding() = SpayLayoutNoInternetBinding.inflate(layoutInflater)

    override fun onViewBound() {
        (binding ?: throw BindingNotInitialized).spaySlniMbTryAgainButton.setOnClickListener {
            // With the event fixed to TryAgainClickEvent, only the retry branch runs here.
            val event: SPayNoInternetContract.Event = SPayNoInternetContract.Event.TryAgainClickEvent
            when (event) {
                SPayNoInternetContract.Event.ToSPayClickEvent -> viewModel.router.navigate(PaymentMethodsScreen)
                // Launching in viewModelScope lets the retry keep running if the view goes away,
                // until the view model is cleared.
                SPayNoInternetContract.Event.TryAgainClickEvent -> viewModel.viewModelScope.launch { viewModel.retry() }
                else -> Unit
            }
        }
        (binding ?: throw BindingNotInitialized).spaySlniMbToPaymentMethodsButton.setOnClickListener {
            // Fixed to ToSPayClickEvent, so this button always navigates to PaymentMethodsScreen.
            val event: SPayNoInternetContract.Event = SPayNoInternetContract.Event.ToSPayClickEvent
            when (event) {
                SPayNoInternetContract.Event.ToSPayClickEvent -> viewModel.router.navigate(PaymentMethodsScreen)
                SPayNoInternetContract.Event.TryAgainClickEvent -> viewModel.viewModelScope.launch { viewModel.retry() }
                else -> Unit
            }
        }
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        requireContext().play(R.raw.spay_failure_payment_sound)
    }

    override fun onThemeChanged() {
        with(binding ?: throw BindingNotInitialized) {
            spaySlniActvTitle.onThemeChanged()
            spaySlniActvSubtitle.onThemeChanged()
            spaySlniMbToPaymentMethodsButton.onThemeChanged()
            spaySlniMbTryAgainButton.onThemeChanged()
        }
    }
}
