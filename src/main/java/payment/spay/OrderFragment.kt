/*
 * Order-screen fragment that builds its view binding by hand, subscribes a set of observers to
 * OrderViewModel's state flows, and turns clicks and start/stop into view-model events.
 * createBinding inflates the layout and fails fast, naming the first required child it cannot
 * find. onViewBound creates the amount and hint adapters and then calls onViewReady to attach
 * click listeners. onViewInflated launches one coroutine per flow in the view's lifecycle scope,
 * each given the same binding and the STARTED state. onThemeChanged reapplies resource colours and
 * reads both adapters, so it needs onViewBound to have run first.
 */
package payment.spay

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.BnplButtonCompositeView
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpasiboBonusesButtonCompositeView
import spay.sdk.view.SpayBnplGraphCompositeView
import spay.sdk.view.SpayBonusOverallCompositeView
import spay.sdk.view.SpayUserDataCompositeView

class OrderFragment : BaseBindingFragment<OrderViewModel, SpayLayoutOrderBinding>() {

    /**
     * Assigned only in onViewBound; reading it earlier, as onThemeChanged does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hintsAdapter: HelpersListAdapter
    /**
     * Same rule as hintsAdapter: set in onViewBound and read by onThemeChanged.
     */
    lateinit var amountAdapter: DelegationAdapter
    /**
     * Stays null until onViewBound sets a new HintsDecorator.
     */
    var hintsDecorator: HintsDecorator? = null

    /**
     * Reads viewBinding again on every access and throws BindingNotInitializedException whenever
     * it is null, so each use must come while a binding is held.
     */
    private val binding: SpayLayoutOrderBinding
        get() = viewBinding ?: throw BindingNotInitializedException

    override fun getViewModelClass(): Class<OrderViewModel> = OrderViewModel::class.java

    /**
     * If SpayComponentHolder.component is null, nothing is assigned and onInjected is not called.
     * Otherwise both providers are read before onInjected runs.
     */
    override fun injectDependencies() {
        val component = SpayComponentHolder.component
        if (component != null) {
            viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
            fragmentSupport = component.appComponent.fragmentSupportProvider.get()
            component.appComponent.onInjected()
        }
    }

    override fun createBinding(): SpayLayoutOrderBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_order, null, false)
        // Id of the child view looked up last; reported if that view is missing.
        var missingId = R.id.spay_slo_acb_cancel
        // The labelled run lets each return@lookup skip straight to the throw after the block,
        // while success leaves createBinding through the return inside it.
        run lookup@{
            val cancelButton =
                ViewBindings.findChildViewById<SPayMaterialButton>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_composite_btn_bnpl
            val bnplButton =
                ViewBindings.findChildViewById<BnplButtonCompositeView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_cv_card_selection_button
            val cardSelectionButton =
                ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_include_compound_wallet
            val compoundWalletView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            val compoundWallet = CompoundWalletBinding.bind(compoundWalletView)
            missingId = R.id.spay_slo_include_selected_card
            val selectedCardView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            val selectedCard = SelectedCardBinding.bind(selectedCardView)
            missingId = R.id.spay_slo_inlude_no_card_error
            val noCardErrorView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            // The included no-card layout gets its own id tracker, so a missing inner view is
            // reported by its own id. That failure throws here at once instead of reaching the
            // final throw.
            var noCardErrorId = R.id.spay_silnc_iv_alert_image
            val noCardError = run noCardLookup@{
                // Only the presence of the alert image is checked; its view is not passed on to
                // NoCardErrorBinding.
                ViewBindings.findChildViewById<AppCompatImageView>(noCardErrorView, noCardErrorId)
                    ?: return@noCardLookup null
                noCardErrorId = R.id.spay_silnc_tv_choose_another_way
                val chooseAnotherWay =
                    ViewBindings.findChildViewById<SPayTextView>(noCardErrorView, noCardErrorId)
                        ?: return@noCardLookup null
                noCardErrorId = R.id.spay_silnc_tv_no_card_text
                val noCardText =
                    ViewBindings.findChildViewById<SPayTextView>(noCardErrorView, noCardErrorId)
                        ?: return@noCardLookup null
                // The include root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                NoCardErrorBinding(noCardErrorView as ConstraintLayout, chooseAnotherWay, noCardText)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + noCardErrorView.resources.getResourceName(noCardErrorId)
            )
            missingId = R.id.spay_slo_mb_pay
            val payButton =
                ViewBindings.findChildViewById<SPayMaterialButton>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_root
            // The root id is only checked for presence; its view is not stored in the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_rv_amount
            val amountList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_rv_hint_helper
            val hintHelperList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_sbgcv_graph
            val graph =
                ViewBindings.findChildViewById<SpayBnplGraphCompositeView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_sbocv_bonus
            val bonus =
                ViewBindings.findChildViewById<SpayBonusOverallCompositeView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_sudcv_user_data
            val userData =
                ViewBindings.findChildViewById<SpayUserDataCompositeView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_slo_tv_client_name
            val clientName = ViewBindings.findChildViewById<SPayTextView>(view, missingId) ?: return@lookup
            missingId = R.id.spay_spasibo_btn
            val spasiboButton =
                ViewBindings.findChildViewById<SpasiboBonusesButtonCompositeView>(view, missingId)
                    ?: return@lookup
            // The inflated root itself must be a NestedScrollView for this cast to succeed.
            return SpayLayoutOrderBinding(
                view as NestedScrollView, cancelButton,
                bnplButton, cardSelectionButton, compoundWallet, selectedCard, noCardError, payButton,
                amountList, hintHelperList, graph, bonus, userData,
                clientName, spasiboButton
            )
        }
        // Reached only through return@lookup, with missingId naming the view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Each observer gets the fragment as lifecycle owner, the STARTED state, its flow and the
     * shared binding; some also get the context or the fragment a second time. Flows passed
     * through filterNotNull never hand null to their observer. payButtonState,
     * cardSelectionItemsState, navigationState and amountListItems are passed as they are.
     */
    override fun onViewInflated() {
        val context = requireContext()
        // Read once here, so every observer holds this one binding instance instead of going
        // through the getter.
        val itWithContext = binding
        val state = Lifecycle.State.STARTED
        // Observers below run in the view's scope, so they end when this view is destroyed.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Null emissions are dropped here, so the observer only sees actual progress values.
        val progressFlow = getViewModel().progressState.filterNotNull()
        lifecycleScope.launch(
            block = ProgressStateObserver(this, state, progressFlow, itWithContext, context, this)
        )
        val payButtonFlow = getViewModel().payButtonState
        lifecycleScope.launch(block = PayButtonStateObserver(this, state, payButtonFlow, itWithContext))
        val ordersNavigationFlow = getViewModel().ordersNavigation.filterNotNull()
        lifecycleScope.launch(block = OrdersNavigationObserver(this, state, ordersNavigationFlow, this))
        val messageDialogFlow = getViewModel().messageDialogState.filterNotNull()
        lifecycleScope.launch(
            block = MessageDialogStateObserver(this, state, messageDialogFlow, itWithContext, context)
        )
        val cardSelectionFlow = getViewModel().cardSelectionState.filterNotNull()
        lifecycleScope.launch(block = CardSelectionStateObserver(this, state, cardSelectionFlow, itWithContext))
        val cardSelectionItemsFlow = getViewModel().cardSelectionItemsState
        lifecycleScope.launch(
            block = CardSelectionItemsStateObserver(this, state, cardSelectionItemsFlow, itWithContext)
        )
        val cardSelectionButtonFlow = getViewModel().cardSelectionButtonState.filterNotNull()
        lifecycleScope.launch(
            block = CardSelectionButtonStateObserver(this, state, cardSelectionButtonFlow, itWithContext)
        )
        val bnplButtonFlow = getViewModel().bnplButtonState.filterNotNull()
        lifecycleScope.launch(
            block = BnplButtonStateObserver(this, state, bnplButtonFlow, itWithContext, context)
        )
        // The graph state is filtered for nulls first and then wrapped in GraphStateFlow before it
        // reaches its observer.
        val graphFlow = GraphStateFlow(getViewModel().graphState.filterNotNull())
        lifecycleScope.launch(block = GraphStateObserver(this, state, graphFlow, this, itWithContext))
        val navigationFlow = getViewModel().navigationState
        lifecycleScope.launch(block = NavigationStateObserver(this, state, navigationFlow, itWithContext, this))
        val amountListItemsFlow = getViewModel().amountListItems
        lifecycleScope.launch(block = AmountListItemsObserver(this, state, amountListItemsFlow, itWithContext))
    }

    /**
     * Must run before onThemeChanged, because it is the only place that assigns the two lateinit
     * adapters. The listeners are attached last, through onViewReady.
     */
    override fun onViewBound() {
        hintsDecorator = HintsDecorator()
        // The amount list mixes two item kinds, amount items and labels, and each kind has its own
        // delegate in the DelegationAdapter.
        val adapter = arrayOf(AmountItemDelegate(), AmountLabelDelegate())
        amountAdapter = DelegationAdapter(*adapter)

        val context = getContext()
        // Horizontal list of amounts
        val linearLayoutManager = LinearLayoutManager(context, 0, false)
        // The list uses a horizontal, non-reversed layout manager, and the adapter is set before
        // AmountListHelper attaches to the RecyclerView.
        val rvAmount = binding.spaySloRvAmount
        rvAmount.layoutManager = linearLayoutManager
        rvAmount.adapter = amountAdapter
        AmountListHelper(AmountListCallback(this)).attach(rvAmount)

        val helpersDiffer = HelpersDiffer()
        val clickListener = HintClickListener(this)
        // HelpersDiffer and a click listener that points back at this fragment are passed to the
        // adapter; the same instance is kept in hintsAdapter for later theme updates.
        val ci = HelpersListAdapter(helpersDiffer, clickListener)
        hintsAdapter = ci
        binding.spaySloRvHintHelper.adapter = ci

        onViewReady()
    }

    override fun onViewReady() {
        // Each button sends one fixed event to the view model; the spasibo button uses its own
        // listener type instead of a click listener.
        binding.spaySloMbPay.setOnClickListener(this::onPayClick)
        binding.spaySloAcbCancel.setOnClickListener(this::onCancelClick)
        binding.spaySloCompositeBtnBnpl.setOnClickListener(this::onBnplClick)
        binding.spaySloCvCardSelectionButton.setOnClickListener(this::onCardSelectionClick)
        binding.spaySpasiboBtn.setListener(SpasiboButtonListener(this))
    }

    /**
     * ScreenStarted is sent after the base onStart has run.
     */
    override fun onStart() {
        super.onStart()
        getViewModel().onEvent(ScreenStarted)
    }

    /**
     * ScreenStopped is sent before the base onStop runs, so the view model hears of the stop
     * first.
     */
    override fun onStop() {
        getViewModel().onEvent(ScreenStopped)
        super.onStop()
    }

    /**
     * Colours are read again from resources through requireContext, which throws if the fragment
     * is not attached. Views that carry their own styling are asked to refresh themselves, and
     * plain views get their text or background colour set directly.
     */
    override fun onThemeChanged() {
        var itWithContext = binding
        itWithContext.spaySloTvClientName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_main_card_content_text_color
            )
        )
        // Both adapters come from onViewBound; if this runs before that, the lateinit read throws.
        amountAdapter.u(0, amountAdapter.k())
        hintsAdapter.u(0, hintsAdapter.k())

        // These composite views apply the new theme through their own onThemeChanged.
        itWithContext.spaySpasiboBtn.onThemeChanged()
        itWithContext.spaySloSudcvUserData.onThemeChanged()
        itWithContext.spaySloCvCardSelectionButton.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_card_selection_background
            )
        )

        itWithContext.spaySloIncludeSelectedCard.cardTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_main_text_color
            )
        )
        itWithContext.spaySloIncludeSelectedCard.cardDescription.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_main_card_content_text_color
            )
        )
        itWithContext.spaySloInludeNoCardError.spaySilncTvChooseAnotherWay.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_main_card_content_text_color
            )
        )
        itWithContext.spaySloInludeNoCardError.spaySilncTvNoCardText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_card_title_text_color
            )
        )
        itWithContext.spaySloIncludeCompoundWallet.walletTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_card_title_text_color
            )
        )
        itWithContext.spaySloIncludeCompoundWallet.walletDescription.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_main_card_content_text_color
            )
        )
        itWithContext.spaySloAcbCancel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_fdl_button_text
            )
        )
    }

    /**
     * The clicked View is ignored, and this is true of every click handler below.
     */
    private fun onPayClick(view: View) {
        getViewModel().onEvent(PayButtonClicked)
    }

    private fun onCancelClick(view: View) {
        getViewModel().onEvent(CancelButtonClicked)
    }

    private fun onBnplClick(view: View) {
        getViewModel().onEvent(BnplButtonClicked)
    }

    private fun onCardSelectionClick(view: View) {
        getViewModel().onEvent(CardSelectionClicked)
    }
}
