/*
 * Runs an installment order screen: it inflates and checks the layout, wires the apply, decline
 * and agreement controls to the view model, and renders what the view model emits. createBinding
 * must have run before any handler, since each handler reads _binding and throws
 * BindingNotInitializedException when it is null. After inflation, seven coroutines collect the
 * view model's state, error, navigation, action, agreement, card and commission flows while the
 * fragment is at least STARTED. User input goes back as actions through viewModel.onAction, and
 * FinishNavigation events are passed on to the navigator.
 */
package payment.spay

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

@Suppress("TooManyFunctions")
internal class BnplOrderFragment : BaseBindingFragment2<BnplOrderViewModel, SpayLayoutOrderBnplBinding>() {

    companion object {

        const val ZERO = 0
    }

    var themedView: ThemedEditText? = null

    private fun onApplyClicked(view: View) {
        viewModel.onAction(ApplyClicked)
    }

    /**
     * Forwards the new checkbox state and enables the apply button only while the agreement is
     * ticked, so the button that EnableAgreement disabled unlocks once the user agrees.
     */
    private fun onAgreementChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.onAction(AgreementChecked(isChecked))
        val binding = _binding ?: throw BindingNotInitializedException
        (binding as SpayLayoutOrderBnplBinding).spayLobMbApplyPaymentInInstallments.isEnabled = isChecked
    }

    private fun onDeclineClicked(view: View) {
        viewModel.onAction(DeclineClicked)
    }

    /**
     * Looks up each required child in a fixed order; the first missing one makes the run block
     * return early while id still names that view, and the code after the block throws with its
     * resource name.
     */
    override fun createBinding(): SpayLayoutOrderBnplBinding {
        val rootView = layoutInflater.inflate(R.layout.spay_layout_order_bnpl, null, false)
        // id keeps the view that could not be found when the block is left early
        var id = R.id.spay_commission
        run {
            val spayCommission: SPayTextView =
                ViewBindings.findChildViewById<SPayTextView>(rootView, id) ?: return@run

            id = R.id.spay_lob_mb_apply_payment_in_installments
            val spayLobMbApplyPaymentInInstallments: SPayMaterialButton =
                ViewBindings.findChildViewById<SPayMaterialButton>(rootView, id) ?: return@run

            id = R.id.spay_lob_mb_decline_payment_in_installments
            val spayLobMbDeclinePaymentInInstallments: SPayMaterialButton =
                ViewBindings.findChildViewById<SPayMaterialButton>(rootView, id) ?: return@run

            id = R.id.spay_slob_actv_agreement_conditions
            val spaySlobActvAgreementConditions: SPayTextView =
                ViewBindings.findChildViewById<SPayTextView>(rootView, id) ?: return@run

            id = R.id.spay_slob_actv_header
            val spaySlobActvHeader: SPayTextView =
                ViewBindings.findChildViewById<SPayTextView>(rootView, id) ?: return@run

            id = R.id.spay_slob_actv_total
            val spaySlobActvTotal: SPayTextView =
                ViewBindings.findChildViewById<SPayTextView>(rootView, id) ?: return@run

            id = R.id.spay_slob_actv_total_label
            val spaySlobActvTotalLabel: SPayTextView =
                ViewBindings.findChildViewById<SPayTextView>(rootView, id) ?: return@run

            id = R.id.spay_slob_chck_agreement_conditions
            val spaySlobChckAgreementConditions: AppCompatCheckBox =
                ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, id) ?: return@run

            // The total frame and the inner root are only checked for presence; the binding is not
            // given them.
            id = R.id.spay_slob_fl_total
            ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run

            id = R.id.spay_slob_root
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run

            id = R.id.spay_slob_rv_bnpl_payment_count
            val spaySlobRvBnplPaymentCount: RecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run

            // Reached only when every lookup succeeded; the inflated root must be a
            // NestedScrollView, or this cast throws.
            return SpayLayoutOrderBnplBinding(
                rootView as NestedScrollView,
                spayCommission,
                spayLobMbApplyPaymentInInstallments,
                spayLobMbDeclinePaymentInInstallments,
                spaySlobActvAgreementConditions,
                spaySlobActvHeader,
                spaySlobActvTotal,
                spaySlobActvTotalLabel,
                spaySlobChckAgreementConditions,
                spaySlobRvBnplPaymentCount
            )
        }
        // Only reached after an early return, so id names the first missing view, e.g.
        // spay_slob_actv_header when the four views before it were found.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<BnplOrderViewModel> = BnplOrderViewModel::class.java

    /**
     * Binds apply and decline clicks to view-model actions; onViewBound calls this after the
     * checkbox listener is attached.
     */
    override fun onViewReady() {
        val binding = _binding ?: throw BindingNotInitializedException
        (binding as SpayLayoutOrderBnplBinding).spayLobMbApplyPaymentInInstallments
            .setOnClickListener(::onApplyClicked)
        val binding1 = _binding ?: throw BindingNotInitializedException
        (binding1 as SpayLayoutOrderBnplBinding).spayLobMbDeclinePaymentInInstallments
            .setOnClickListener(::onDeclineClicked)
    }

    /**
     * When AppComponentHolder has no component, neither viewModelFactory nor navigator is assigned
     * here.
     */
    override fun injectDependencies() {
        AppComponentHolder.component?.let {
            viewModelFactory = it.appComponent.viewModelFactoryProvider.get() as ViewModelFactory
            navigator = it.appComponent.dataContractProvider.get() as SPayDataContract
        }
    }

    override fun onViewInflated() {
        // Each collector below restarts whenever the lifecycle reaches STARTED and is cancelled
        // when it drops below it, so no screen updates arrive while the fragment is stopped.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                FlowKt.u(viewModel.state).collect { onState(it as BnplOrderViewModelState) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                FlowKt.u(viewModel.error).collect { onError(it as Error) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                FlowKt.u(viewModel.navigation).collect { onNavigation(it as Navigation) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                @Suppress("UNCHECKED_CAST")
                FlowKt.u(viewModel.actions).collect { onActions(it as List<Action>) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                viewModel.agreements.collect { onAgreement(it as Agreement) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                viewModel.registeredCard.collect { onRegisteredCard(it as RegisteredCard?) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                // A null commission is passed straight to the text view.
                viewModel.commission.collect {
                    val binding = _binding ?: throw BindingNotInitializedException
                    (binding as SpayLayoutOrderBnplBinding).spayCommission.text = it as CharSequence?
                }
            }
        }
    }

    /**
     * The checkbox listener is attached before the click listeners; both read the binding, so it
     * must already exist.
     */
    override fun onViewBound() {
        setupCheckListener()
        onViewReady()
    }

    fun setupCheckListener() {
        val binding = _binding ?: throw BindingNotInitializedException
        (binding as SpayLayoutOrderBnplBinding).spaySlobChckAgreementConditions.setOnCheckedChangeListener(
            ::onAgreementChecked
        )
    }

    override fun onStart() {
        super.onStart()
        // Sent after the base class has run its own onStart.
        viewModel.onAction(ViewStarted)
    }

    override fun onStop() {
        super.onStop()
        // Sent after super.onStop, pairing each ViewStarted with a ViewStopped.
        viewModel.onAction(ViewStopped)
    }

    /**
     * Refreshes the themed views; themedView is skipped while it is null.
     */
    override fun onThemeChanged() {
        val binding = _binding ?: throw BindingNotInitializedException
        with(binding as SpayLayoutOrderBnplBinding) {
            spaySlobActvHeader.onThemeChanged()
            spaySlobActvTotal.onThemeChanged()
            spayCommission.onThemeChanged()
            spaySlobActvAgreementConditions.onThemeChanged()
            spaySlobActvTotalLabel.onThemeChanged()
            themedView?.onThemeChanged()
            spayLobMbDeclinePaymentInInstallments.onThemeChanged()
            spayLobMbApplyPaymentInInstallments.onThemeChanged()
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun onState(state: BnplOrderViewModelState) =
        with((_binding ?: throw BindingNotInitializedException) as SpayLayoutOrderBnplBinding) {
            // Only Data states change the screen; other states leave it as it is. Any exception is
            // swallowed, so if updateBrand succeeds but formatting the amount fails, the brand
            // changes while the old total stays.
            try {
                if (state is BnplOrderViewModelState.Data) {
                    updateBrand(state.data.context.dataWithBinding.brand.brandName)

                    spaySlobActvTotal.text =
                        state.data.order.amount.toFormattedText()
                }
            } catch (e: Throwable) {
            }
        }

    /**
     * Only FinishNavigation reaches the navigator, which gets its screenEvent; every other
     * navigation is dropped.
     */
    private fun onNavigation(navigation: Navigation) {
        when (navigation) {
            is FinishNavigation -> navigator.onEvent(navigation.screenEvent)
            else -> Unit
        }
    }

    /**
     * Every error value, listed or not, is ignored here.
     */
    private fun onError(error: Error) {
        when (error) {
            DEFAULT -> Unit
            SHOW_ERROR_MESSAGE -> Unit
            else -> Unit
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun onActions(actions: List<Action>) =
        with((_binding ?: throw BindingNotInitializedException) as SpayLayoutOrderBnplBinding) {
            // Actions run in list order; an exception from one is swallowed and skips the rest of
            // the list.
            try {
                actions.forEach {
                    when (it) {
                        // The apply button stays disabled until onAgreementChecked enables it.
                        EnableAgreement -> {
                            spaySlobChckAgreementConditions.show()
                            spayLobMbApplyPaymentInInstallments.isEnabled = false
                        }
                        // These actions are accepted but change nothing on screen.
                        EnableHold,
                        EnablePayInstallments -> {
                        }
                        ShowLoader -> root.hide()
                        HideLoader -> root.show()
                    }
                }
            } catch (e: Throwable) {
            }
        }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun onAgreement(agreement: Agreement) {
        // Places are filled before the agreement text, so an exception in fillBnplPlaces skips
        // fillAgreement and is swallowed.
        try {
            with(agreement.data) {
                fillBnplPlaces(simpleBnpl, context)
                fillAgreement(
                    title,
                    description,
                    descriptionPoints,
                    agreementDocumentNumber
                )
            }
        } catch (e: Throwable) {
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun onRegisteredCard(registeredCard: RegisteredCard?) {
        try {
            // A null card leaves the current card view unchanged.
            registeredCard ?: return
            updateCard(registeredCard)
        } catch (e: Throwable) {
        }
    }
}
