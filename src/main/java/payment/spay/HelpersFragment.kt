/*
 * Shows a payment screen with merchant name, order amount, payment method and two lists, and turns
 * user actions into events for HelpersViewModel. createBinding builds HelpersBinding from the
 * inflated layout, onViewBound creates the adapters for both lists, and onViewInflated collects
 * the view model's flows while the fragment is at least STARTED. Each helpersState emission is
 * rendered: Content fills the views and the hint list, Error is mapped and handed to the
 * navigator, and EmptyState leaves the screen as it is. Start, stop and cancel clicks are
 * forwarded as StartEvent, StopEvent and HelpersCancelEvent, and theme changes are pushed to the
 * themed views and both adapters.
 */
package payment.spay

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayUserDataCompositeView

internal class HelpersFragment : BaseBindingFragment2<HelpersViewModel, HelpersBinding>() {

    /**
     * Created in onViewBound and set as the hint list's adapter; until then it is null and the
     * safe calls in the state collector and onThemeChanged skip it.
     */
    private var helpersAdapter: HelpersListAdapter? = null
    /**
     * Adapter of helpersList that combines three delegates; it is created in onViewBound and
     * afterwards used only by onThemeChanged.
     */
    private var concatAdapter: DelegatesAdapter? = null


    /**
     * The signature matches View.OnClickListener so it can be passed as ::onCancelClick; the
     * clicked view is ignored.
     */
    private fun onCancelClick(view: View) {
        viewModel.handleEvent(HelpersCancelEvent)
    }

    override fun createBinding(): HelpersBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_heplers, null, false)
        // Each child is looked up in turn; the first missing id is reported.
        var id = R.id.spay_slh_actv_merchant_name
        val merchantName = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (merchantName != null) {
            id = R.id.spay_slh_actv_order_amount
            val orderAmount = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (orderAmount != null) {
                // The cast assumes the layout's root is a ConstraintLayout and throws
                // ClassCastException otherwise.
                val root = view as ConstraintLayout
                id = R.id.spay_slh_mb_cancel
                val cancelButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                if (cancelButton != null) {
                    id = R.id.spay_slh_rv_helpers
                    val helpersList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (helpersList != null) {
                        id = R.id.spay_slh_rv_hint_helper
                        val hintList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (hintList != null) {
                            id = R.id.spay_slh_sudcv_user_data
                            val userData = ViewBindings.findChildViewById<SpayUserDataCompositeView>(view, id)
                            if (userData != null) {
                                return HelpersBinding(
                                    root,
                                    merchantName,
                                    orderAmount,
                                    cancelButton,
                                    helpersList,
                                    hintList,
                                    userData
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so for a missing cancel button getResourceName
        // yields the package:id/spay_slh_mb_cancel form used in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<HelpersViewModel> {
        return HelpersViewModel::class.java
    }

    override fun onViewReady() {
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    /**
     * If AppComponentHolder.component is null, nothing is assigned and createPayService is not
     * called.
     */
    override fun injectDependencies() {
        AppComponentHolder.component?.let { component ->
            viewModelFactory = component.appModule.helpersDependencyProvider.get()
            navigator = component.appModule.dataContractProvider.get()
            component.appModule.createPayService()
        }
    }

    override fun onViewInflated() {
        val context = requireContext()
        // Captured into a local so every collector below works with the binding that was present
        // when this method ran.
        val binding = binding

        val stateFlow = viewModel.stateFlow.u()
        // repeatOnLifecycle starts the block each time the fragment reaches STARTED and cancels it
        // when the fragment drops below that state. This and the following collectors therefore
        // stop during onStop and subscribe again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { }
            }
        }
        val eventFlow = viewModel.eventFlow.u()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { }
            }
        }
        val errorFlow = viewModel.errorFlow.u()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                errorFlow.collect { }
            }
        }
        val actionFlow = viewModel.actionFlow.u()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionFlow.collect { }
            }
        }

        val helpersState = viewModel.helpersState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state is rendered here; Content, Error and EmptyState are the three
                // branches handled.
                helpersState.collect { state ->
                    when (state) {
                        is Content -> {
                            binding.merchantName.setMerchant(state.merchant)
                            binding.orderAmount.setTotal(state.cart.total)
                            // Goes to the hint list's adapter; toList converts the plan into a
                            // List before it is submitted.
                            helpersAdapter?.submitList(state.plan.toList())
                            binding.orderAmount.setTotal(state.cart.total)
                            binding.userData.setPaymentMethod(state.paymentMethod)
                            binding.userData.setBackgroundResource(R.drawable.spay_card_background_shape)
                        }

                        is Error -> {
                            // The API error and the SDK error are mapped together into one error
                            // object, and the API error's code is passed along; with a null
                            // navigator no navigation happens.
                            val error = Error.mapToError(context, state.spayApiError, state.sPayError)
                            navigator?.navigateFromPayment(error, state.spayApiError.code)
                        }

                        // EmptyState changes nothing, so the views keep the last Content that was
                        // rendered.
                        EmptyState -> Unit
                    }
                }
            }
        }
    }

    /**
     * Wires both lists. Taps on hint list items send SelectHelperEvent with the adapter position,
     * and selections handled by the HelperAdapterDelegate inside helpersList send
     * ToggleHelperEvent with the item position.
     */
    override fun onViewBound() {
        val helperDelegate = HelperDelegate(
            onStateChanged = { position ->

            },
        )
        val adapterDelegate = HelperAdapterDelegate(
            onSelect = { position ->
                viewModel.handleEvent(ToggleHelperEvent(position))
            })
        val callbackDelegate = ClickHandlerHolder(onHintClick = HelperCallback(onHintClick = {

        }))

        helpersAdapter =
            HelpersListAdapter(HelpersDiffer(), ActionDispatchLambda {
                viewModel.handleEvent(SelectHelperEvent(it.positionAdapter))
            })

        with(binding.hintList) {
            adapter = helpersAdapter
            m(HelperItemAnimator())
        }

        concatAdapter = DelegatesAdapter(
            helperDelegate,
            adapterDelegate,
            callbackDelegate
        )

        with(binding.helpersList) {
            adapter = concatAdapter
            // spay_8dp is resolved to pixels for the current display before it is handed to
            // SpaceItemDecoration.
            j(
                SpaceItemDecoration(context.resources.getDimensionPixelSize(R.dimen.spay_8dp))
            )

            CardRecyclerHost(
                layoutManager = HelperLayoutManager()
            ).attachTo(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // StartEvent is sent after the base class has run its own onStart.
        viewModel.handleEvent(StartEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(StopEvent)
    }

    override fun onThemeChanged() {
        binding.apply {
            userData.onThemeChanged()
            merchantName.onThemeChanged()
            orderAmount.onThemeChanged()
            // Both adapters receive the range from 0 to their current item count.
            concatAdapter?.let { it.u(0, it.itemCount) }
            helpersAdapter?.let { it.u(0, it.itemCount) }

            cancelButton.onThemeChanged()

        }
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }
}
