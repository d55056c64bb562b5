/*
 * Installment-payment order screen. createBinding inflates the layout, checks that each required
 * child view exists and assembles a SummaryBinding. onViewBound then wires clicks to view model
 * events, and onViewInflated starts one lifecycle-bound collector per view model stream.
 * onViewReady, onViewInflated and onThemeChanged all read _binding and throw
 * BindingNotInitializedException when it is not set yet. User actions flow to the view model as
 * OrderViewEvent objects, and state comes back through the collectors, which render into the
 * binding or call back into the fragment.
 */
package payment.spay

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Фрагмент оформления оплаты частями
 */
class OrderBnplFragment : BaseBindingFragment<PartsOrderBnplViewModel, SummaryBinding>() {

    /**
     * Nullable; onThemeChanged skips it while it is null. No code in this class assigns it.
     */
    var themeDelegate: PaymentsInstallmentsAdapter? = null

    override val viewModelClass: Class<PartsOrderBnplViewModel>
        get() = PartsOrderBnplViewModel::class.java

    /**
     * Inflates without a parent, so the root's layout params are not resolved against a container.
     * Each lookup fails fast through missingView instead of producing a binding with null views.
     */
    override fun createBinding(): SummaryBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_parts_order_bnpl, null, false)
        val cancel = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_cancel_btn)
            ?: missingView(view, R.id.spay_cancel_btn)
        val cardSelection = ViewBindings.findChildViewById<CardView>(view, R.id.spay_card_selection_button)
            ?: missingView(view, R.id.spay_card_selection_button)
        val commission = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_commission)
            ?: missingView(view, R.id.spay_commission)
        val payParts = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_pay_parts_btn)
            ?: missingView(view, R.id.spay_pay_parts_btn)
        val paymentsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.spay_payments_list)
            ?: missingView(view, R.id.spay_payments_list)
        val compoundWalletView = ViewBindings.findChildViewById<View>(view, R.id.spay_slo_include_compound_wallet)
            ?: missingView(view, R.id.spay_slo_include_compound_wallet)
        // The included compound-wallet layout gets its own binding, built on the include root
        // found just above.
        val compoundWallet = CompoundWalletBinding.bind(compoundWalletView)
        val selectedCardView = ViewBindings.findChildViewById<View>(view, R.id.spay_slo_include_selected_card)
            ?: missingView(view, R.id.spay_slo_include_selected_card)
        val selectedCard = SelectedCardBinding.bind(selectedCardView)
        val noCardErrorView = ViewBindings.findChildViewById<View>(view, R.id.spay_slo_inlude_no_card_error)
            ?: missingView(view, R.id.spay_slo_inlude_no_card_error)
        // Looked up only to prove the view is present; the image view is not kept in
        // NoCardErrorBinding. The same holds for the frame and root lookups further down.
        ViewBindings.findChildViewById<AppCompatImageView>(noCardErrorView, R.id.spay_silnc_iv_alert_image)
            ?: missingView(noCardErrorView, R.id.spay_silnc_iv_alert_image)
        val chooseAnotherWay =
            ViewBindings.findChildViewById<SPayTextView>(noCardErrorView, R.id.spay_silnc_tv_choose_another_way)
                ?: missingView(noCardErrorView, R.id.spay_silnc_tv_choose_another_way)
        val noCardText = ViewBindings.findChildViewById<SPayTextView>(noCardErrorView, R.id.spay_silnc_tv_no_card_text)
            ?: missingView(noCardErrorView, R.id.spay_silnc_tv_no_card_text)
        // The cast requires the include's root to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        val noCardError = NoCardErrorBinding(noCardErrorView as ConstraintLayout, chooseAnotherWay, noCardText)
        val agreementText = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slob_actv_agreement_conditions)
            ?: missingView(view, R.id.spay_slob_actv_agreement_conditions)
        val header = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slob_actv_header)
            ?: missingView(view, R.id.spay_slob_actv_header)
        val total = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slob_actv_total)
            ?: missingView(view, R.id.spay_slob_actv_total)
        val agreementCheckBox =
            ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.spay_slob_chck_agreement_conditions)
                ?: missingView(view, R.id.spay_slob_chck_agreement_conditions)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.spay_slob_fl_total)
            ?: missingView(view, R.id.spay_slob_fl_total)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.spay_slob_root)
            ?: missingView(view, R.id.spay_slob_root)
        // The cast requires the inflated layout's root to be a NestedScrollView.
        return SummaryBinding(
            view as NestedScrollView,
            cancel,
            cardSelection,
            commission,
            payParts,
            paymentsList,
            compoundWallet,
            selectedCard,
            noCardError,
            agreementText,
            header,
            total,
            agreementCheckBox,
        )
    }

    /**
     * Each listener forwards to a private handler. Because onViewBound calls this method, the
     * listeners are set again on every bind and replace the previous ones.
     */
    override fun onViewReady() {
        val binding = _binding ?: throw BindingNotInitializedException
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.cardSelection.setOnClickListener { onCardSelectionClick(it) }
        binding.payParts.setOnClickListener { onPayPartsClick(it) }

        // A checked-change listener fires only on later toggles, not when it is registered. So the
        // pay button's state before the first toggle is not set by this listener.
        binding.agreementConditions.setOnCheckedChangeListener { button, isChecked ->
            onAgreementCheckedChanged(binding, button, isChecked)
        }
    }

    /**
     * Does nothing when activityComponent is null, which leaves viewModelFactory and navigator
     * unassigned.
     */
    override fun injectDependencies() {
        ComponentHolder.activityComponent?.let {
            viewModelFactory = it.appComponent.viewModelFactoryProvider.get()
            navigator = it.appComponent.dataContractProvider.get()
        }
    }

    /**
     * Starts seven separate coroutines in lifecycleScope, so no stream waits on another. Each
     * collector gets the fragment as lifecycle host plus the STARTED state. The first five streams
     * drop nulls through filterNotNull. Loading and agreement state are passed unfiltered. Order
     * and card state render into the binding, navigation and error events go to the fragment, and
     * installments get both.
     */
    override fun onViewInflated() {
        val binding = _binding ?: throw BindingNotInitializedException
        val state = Lifecycle.State.STARTED
        val orderState = vm.orderState.filterNotNull()
        lifecycleScope.launch {
            OrderStateCollector(this@OrderBnplFragment, state, orderState, binding).interest()
        }
        val cardState = vm.cardState.filterNotNull()
        lifecycleScope.launch {
            CardStateCollector(this@OrderBnplFragment, state, cardState, binding).interest()
        }
        val navigationEvents = vm.navigationEvents.filterNotNull()
        lifecycleScope.launch {
            NavigationEventsCollector(this@OrderBnplFragment, state, navigationEvents, this@OrderBnplFragment)
                .interest()
        }
        val errorEvents = vm.errorEvents.filterNotNull()
        lifecycleScope.launch {
            ErrorEventsCollector(this@OrderBnplFragment, state, errorEvents, this@OrderBnplFragment).interest()
        }
        val installmentsState = vm.installmentsState.filterNotNull()
        lifecycleScope.launch {
            InstallmentsStateCollector(
                this@OrderBnplFragment,
                state,
                installmentsState,
                binding,
                this@OrderBnplFragment
            ).interest()
        }
        val loadingState = vm.loadingState
        lifecycleScope.launch {
            LoadingStateCollector(this@OrderBnplFragment, state, loadingState, this@OrderBnplFragment).interest()
        }
        val agreementState = vm.agreementState
        lifecycleScope.launch {
            AgreementStateCollector(this@OrderBnplFragment, state, agreementState, binding).interest()
        }
    }

    /**
     * Click wiring runs on each bind by delegating to onViewReady.
     */
    override fun onViewBound() {
        onViewReady()
    }

    /**
     * Refreshes the theme on each view reached through the binding, and on themeDelegate only when
     * it is set.
     */
    override fun onThemeChanged() {
        val binding = _binding ?: throw BindingNotInitializedException
        binding.title.onThemeChanged()
        binding.desc.onThemeChanged()
        binding.pRad.onThemeChanged()
        binding.pSeek.onThemeChanged()
        themeDelegate?.onThemeChanged()
        binding.mbPartsRectangle1Item1.amount.onThemeChanged()
        binding.mbPartsRectangle1Item1.date.onThemeChanged()
        binding.mbhPartsRectangle1Item2.title.onThemeChanged()
        binding.mbhPartsRectangle1Item2.number.onThemeChanged()
        binding.sliaLlBackground.textCard.onThemeChanged()
        binding.sliaLlBackground.textTimer.onThemeChanged()
        binding.cancel.onThemeChanged()
    }

    /**
     * Returning Nothing lets this sit on the right of ?: and keeps each lookup's type non-null.
     * The message holds the full resource name in package:type/entry form.
     */
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * The click handlers ignore the clicked view and send a fixed event object to the view model.
     */
    private fun onCancelClick(view: View) {
        vm.onEvent(CancelClicked)
    }

    private fun onAgreementCheckedChanged(
        binding: SummaryBinding,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // The button is enabled exactly while the box is checked. This is set before the event is
        // sent, so the UI does not wait on the view model.
        binding.payParts.isEnabled = isChecked
        vm.onEvent(AgreementCheckedChanged(isChecked))
    }

    private fun onCardSelectionClick(view: View) {
        vm.onEvent(CardSelectionClicked)
    }

    private fun onPayPartsClick(view: View) {
        vm.onEvent(PayPartsClicked)
    }
}
