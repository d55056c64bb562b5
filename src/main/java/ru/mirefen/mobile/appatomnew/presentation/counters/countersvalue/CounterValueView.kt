/*
 * Fragment for one counters tab. It takes the account number from its arguments, hands it to
 * CounterValueViewModel, and renders each UiState event: lists go to a fingerprint adapter, errors
 * go to messages, and a pre-payment result fills a sheet. Card callbacks flow back into the
 * ViewModel, while the pay button goes to the host through CounterValueNavListener. Injection runs
 * in onAttach, before the lazy ViewModel and adapter are first used in onViewCreated. The binding
 * exists only between onCreateView and onDestroyView.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentCounterValueBinding

/**
 * Tab "Показания": the account's counter rates with an input each, the submit button, and the
 * pre-payment calculation sheet with the link to pay.
 */
class CounterValueView : BaseFragment() {

    /**
     * Implemented by the host (CountersFragment), which owns the navigation to payment.
     */
    interface CounterValueNavListener {
        /**
         * This fragment always passes true, meaning the request came from the pre-payment sheet.
         */
        fun onPayRequested(wentFromPrepaymentScreen: Boolean)
    }

    /**
     * Set in onAttach by the application component; reading viewModel before then throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The ViewModel is scoped to this fragment, so it survives configuration changes, and its
     * first use requires viewModelFactory to be injected.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CounterValueViewModel::class.java]
    }

    /**
     * Null until the host calls setCounterValueNavListener. It is not saved, so a recreated
     * fragment ignores pay taps until the host sets the listener again.
     */
    private var navListener: CounterValueNavListener? = null

    private var _binding: FragmentCounterValueBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding: FragmentCounterValueBinding
        get() = _binding ?: throw RuntimeException("FragmentCounterValueBinding == null")

    /**
     * Built on first use in onViewCreated, on the main thread, so it needs no locking. It outlives
     * the view, so the same adapter and callbacks are reattached to each new RecyclerView.
     * Creating it also forces the ViewModel, because setSelectedPosition is bound to that
     * instance.
     */
    private val countersAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(
            listOf(
                CounterValueFingerprint(
                    onAddCounterValuesSubmitViewStateUpdated = ::onSubmitStateUpdated,
                    onNewCounterValueRegistered = ::onNewCounterValueRegistered,
                    onRemoveLastRates = ::onRemoveLastRates,
                    onSaveCounterPosition = viewModel::setSelectedPosition,
                )
            )
        )
    }

    /**
     * Must be called before the pay button is tapped, or the tap does nothing.
     */
    fun setCounterValueNavListener(listener: CounterValueNavListener) {
        navListener = listener
    }

    /**
     * Injecting before super.onAttach means viewModelFactory is already set by the time anything
     * in the fragment can reach the lazy ViewModel.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as App).component.injectCounterValueView(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCounterValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields an empty account number rather than a crash; newInstance
        // always sets one.
        viewModel.setAccountNumber(requireArguments().getString(EXTRA_ACCOUNT_NUMBER, ""))
        binding.recyclerView.adapter = countersAdapter
        binding.materialButton.text = getString(R.string.counters_submit)
        binding.materialButton.setOnClickListener { viewModel.submit() }
        binding.materialButton2.text = getString(R.string.counters_pre_payment)
        binding.materialButton2.setOnClickListener { viewModel.calculatePrePaymentData() }
        binding.prePaymentBinding.button.text = getString(R.string.counters_pay)
        binding.prePaymentBinding.button.setOnClickListener { navListener?.onPayRequested(true) }
        // Both sheets start hidden. Only a PrePaymentCalculationState shows the pre-payment sheet.
        binding.prePaymentBinding.root.setVisible(false)
        binding.counterInfoBinding.root.setVisible(false)
        observeViewModel()
        viewModel.initData()
    }

    override fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { handleUiState(it) }
        // Content is taken through getContentIfNotHandled, and a null or non-Progress value leaves
        // the dialog as it is.
        viewModel.progress.observe(viewLifecycleOwner) { event ->
            val state = (event as? Event<*>)?.getContentIfNotHandled() as? LoadingState.Progress
            if (state != null) showProgressDialog(state.loading)
        }
    }

    private fun onSubmitStateUpdated(enabled: Boolean) {
        // Card holders set the submit button directly through this callback, in addition to the
        // ViewModel's ValidationState and SubmitNewCounterValue.
        binding.materialButton.isEnabled = enabled
    }

    private fun onNewCounterValueRegistered(
        newValue: String,
        tariffNumber: String,
        factoryNumber: String,
        rateName: String,
        billingServiceNumber: String,
    ) {
        // Only the value, tariff and factory number reach the ViewModel; rateName and
        // billingServiceNumber stop here.
        viewModel.addNewCounterValue(newValue, tariffNumber, factoryNumber)
    }

    private fun onRemoveLastRates(rateName: String, counterId: String) {
        // The ViewModel receives the rate name and counter id exactly as the card passed them.
        viewModel.removeCountersValues(rateName, counterId)
    }

    private fun handleUiState(event: Event<CounterValueViewModel.UiState>?) {
        // A null event, or one whose content is already handled, returns without touching the
        // view.
        val state = event?.getContentIfNotHandled() ?: return
        when (state) {
            is CounterValueViewModel.UiState.Account -> binding.textView.text = state.name
            is CounterValueViewModel.UiState.StartLoading -> showProgressDialog(true)
            is CounterValueViewModel.UiState.ReportMissingError -> {
                // The progress dialog is hidden before each error message, so the message isn't
                // left behind a spinner.
                showProgressDialog(false)
                showMessage(message = getString(R.string.empty))
            }
            is CounterValueViewModel.UiState.ReportRequestError -> {
                showProgressDialog(false)
                showMessage(message = state.errorText)
            }
            is CounterValueViewModel.UiState.ShowEmptyCounters -> showCounters(emptyList())
            is CounterValueViewModel.UiState.ShowCounters -> showCounters(state.countersList)
            is CounterValueViewModel.UiState.Data -> showCounters(state.counters)
            is CounterValueViewModel.UiState.ModifiedData -> showCounters(state.counters)
            is CounterValueViewModel.UiState.ValidationState ->
                binding.materialButton.isEnabled = state.isValid
            is CounterValueViewModel.UiState.SubmitNewCounterValue ->
                binding.materialButton.isEnabled = state.periodSuccess
            is CounterValueViewModel.UiState.Success -> showMessage(message = state.title)
            is CounterValueViewModel.UiState.CheckAvgFailedResult -> buildMessage(
                title = getString(R.string.counters_submit),
                message = state.infoMessage,
                needCansel = true,
                okButton = getString(R.string.counters_confirm),
                positiveAction = { viewModel.submitSkipAvg() },
            )
            is CounterValueViewModel.UiState.AvgCounterRatesError -> showMessage(message = state.message)
            is CounterValueViewModel.UiState.CountersBaseFailure -> {
                // The failure decides whether the list stays visible, and its message is shown
                // either way.
                binding.recyclerView.setVisible(state.needShowCountersList)
                showMessage(message = state.infoMessage)
            }
            is CounterValueViewModel.UiState.CountersTechnicalIssue -> {
                // As with the other errors, the spinner is closed before the text is shown.
                showProgressDialog(false)
                showMessage(message = state.errorText)
            }
            is CounterValueViewModel.UiState.PrePaymentCalculationState -> showPrePayment(state.data)
        }
    }

    private fun showCounters(counters: List<Item>) {
        // Every list update ends any loading dialog, including the one opened by StartLoading.
        showProgressDialog(false)
        // An empty list hides both the list and the submit button and shows the empty text;
        // ShowEmptyCounters arrives here with zero items.
        binding.recyclerView.setVisible(counters.isNotEmpty())
        binding.materialButton.setVisible(counters.isNotEmpty())
        binding.textView3.setVisible(counters.isEmpty())
        binding.textView3.text = getString(R.string.counters_empty)
        // The period text changes only when the ViewModel has a current period; otherwise the
        // previous text stays. A null bound shows as empty text.
        viewModel.currentPeriod?.let {
            binding.textView2.text = getString(R.string.counters_period, it.beforeDate.orEmpty(), it.afterDate.orEmpty())
        }
        // toList passes a new list instance, so later changes to the caller's list can't alter the
        // submitted one.
        countersAdapter.submitList(counters.toList())
    }

    private fun showPrePayment(data: CountersPreCalculationData) {
        // Each row pairs a sheet view with a label resource and a value from the calculation data,
        // filled in this fixed order.
        val sheet = binding.prePaymentBinding
        sheet.root.setVisible(true)
        sheet.textView1.text = getString(R.string.counters_pre_payment)
        listOf(
            sheet.regularValue1 to (R.string.counters_pre_saldo to data.vhodsaldo),
            sheet.regularValue2 to (R.string.counters_pre_accrued to data.nachisleno),
            sheet.regularValue3 to (R.string.counters_pre_paid to data.oplacheno),
            sheet.regularValue4 to (R.string.counters_pre_recalculation to data.pererasch),
            sheet.regularValue5 to (R.string.counters_pre_penalty_start to data.vhpeni),
            sheet.regularValue6 to (R.string.counters_pre_penalty to data.peni),
            sheet.regularValue7 to (R.string.counters_pre_penalty_paid to data.oplachenopeni),
            sheet.regularValue8 to (R.string.counters_pre_penalty_to_pay to data.koplatepeni),
        ).forEach { (view, row) ->
            view.setName(getString(row.first))
            // Values are handed over exactly as they appear in the calculation data.
            view.setValue(row.second)
        }
        sheet.boldValue.setName(getString(R.string.counters_pre_to_pay))
        sheet.boldValue.setValue(data.koplate)
        // The pay button shows only when data.canPay is true. Nothing in this fragment hides the
        // sheet again once it is shown.
        sheet.button.setVisible(data.canPay)
    }

    companion object {
        /**
         * The Bundle key shared by newInstance and onViewCreated.
         */
        private const val EXTRA_ACCOUNT_NUMBER: String = "extra_account_number"

        /**
         * Create the fragment through this factory: onViewCreated reads the account number from
         * the Bundle it builds.
         */
        fun newInstance(accountNumber: String): CounterValueView {
            return CounterValueView().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ACCOUNT_NUMBER, accountNumber)
                }
            }
        }
    }
}
