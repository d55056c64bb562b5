/*
 * Shows the fraud-denial screen, where the title, message, button label and local session id come
 * from view-model flows. The button click and the onStart and onStop callbacks send events back to
 * the view model. createBinding builds the binding by id lookups, and injectDependencies takes the
 * factory and navigator from the SDK component. onViewInflated starts collectors bound to the
 * STARTED state.
 */
package payment.spay

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FraudDenyFragment : BaseBindingFragment2<FraudDenyViewModel, FraudDenyBinding>() {

    override val viewModelClass: Class<FraudDenyViewModel> = FraudDenyViewModel::class.java

    /**
     * Inflates the layout without a parent and checks each required child in turn. The first
     * missing one falls through to the exception; for example, a missing title leaves id at
     * spay_fd_actv_title.
     */
    override fun createBinding(): FraudDenyBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_deny, null, false)
        // Holds the id of the view currently being bound, so a missing one can be reported
        var id = R.id.spay_fd_actv_message
        val message = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (message != null) {
            id = R.id.spay_fd_actv_title
            val title = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (title != null) {
                id = R.id.spay_fd_llc_container
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                    // Assumes the inflated root is a LinearLayoutCompat; any other type throws
                    // ClassCastException.
                    val root = view as LinearLayoutCompat
                    id = R.id.spay_fdb_actv_local_session_id
                    val localSessionId = ViewBindings.findChildViewById<SPayTextView>(view, id)
                    if (localSessionId != null) {
                        id = R.id.spay_fdb_mb_to_payment_methods
                        val button = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (button != null) {
                            return FraudDenyBinding(root, message, title, localSessionId, button)
                        }
                    }
                }
            }
        }
        // id still names the lookup that failed, so the message reports that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun injectDependencies() {
        val component = SPaySdk.component
        // With no SDK component, neither viewModelFactory nor navigator is set here.
        if (component != null) {
            viewModelFactory = component.appModule.helpersDependencyProvider.get()
            navigator = component.appModule.dataContractProvider.get()
        }
    }

    override fun onViewInflated() = with(viewBinding) {
        val viewState = FlowKt.u(viewModel.viewState)
        val state = Lifecycle.State.STARTED

        lifecycleScope.launch {
            // Collection runs only while the fragment's lifecycle is at least STARTED. It is
            // cancelled below that state and restarted on each return to it.
            repeatOnLifecycle(state) {
                viewState.collect { deny ->
                    title.text = deny.title
                    message.text = deny.message
                    button.text = deny.buttonText
                }
            }
        }

        val sessionState = viewModel.sessionState
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                sessionState.collect {
                    localSessionId.setTextOrGone(it.localSessionId)
                }
            }
        }
    }

    override fun onViewReady() {
        // Each click sends DefaultHandler to the view model through onDenyClicked.
        viewBinding.button.setOnClickListener(::onDenyClicked)
    }

    override fun onStart() {
        super.onStart()
        // Start and stop events are sent after the superclass call in each callback.
        viewModel.onEvent(OnStartEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onEvent(OnStopEvent)
    }

    /**
     * Propagates a theme change to the four text and button views; the root is not refreshed.
     */
    override fun onThemeChanged() = with(viewBinding) {
        title.onThemeChanged()
        message.onThemeChanged()
        localSessionId.onThemeChanged()
        button.onThemeChanged()
    }

    private fun onDenyClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.onEvent(DefaultHandler)
    }
}
