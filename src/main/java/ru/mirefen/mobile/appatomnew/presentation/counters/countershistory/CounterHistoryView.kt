/*
 * Shows the counter reading history for one account. The account number arrives through the
 * fragment arguments, the view model publishes UiState events through LiveData, and handleUiState
 * turns each event into changes on two lists: a counter selector and a dated rates list. Tapping a
 * counter calls switchCounter, and the end icon of the date field opens RangeDateSelectorDialog,
 * whose chosen range comes back to onDateRangeSelected and starts a new history load. Dependencies
 * are injected in onAttach, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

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
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.appatomnew.domain.ext.parseDotSlashDateNow
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.payment.history.RangeDateSelectorDialog
import ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints.DateFingerprint
import ru.mirefen.mobile.databinding.FragmentCounterHistoryBinding

class CounterHistoryView : BaseFragment(), RangeDateSelectorDialog.DateSelectorListener {

    /**
     * The dependency graph comes from the application object, so this may only be read once the
     * fragment is attached to an activity.
     */
    private val component by lazy {
        createComponent(requireActivity().application as App)
    }

    /**
     * Created on first use, so viewModelFactory must already be injected; this holds because the
     * first access happens in onViewCreated, after onAttach.
     */
    private val viewModel by lazy {
        createViewModel(viewModelFactory)
    }

    /**
     * The adapters are created once per fragment and outlive each view. setupRecyclerViews
     * reattaches them to every new view, and onDestroyView detaches them.
     */
    private val ratesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createRatesAdapter()
    }

    private val countersAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createCountersAdapter()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: FragmentCounterHistoryBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding: FragmentCounterHistoryBinding
        get() = _binding!! ?: throw RuntimeException("FragmentCounterHistoryBinding == null")

    private fun createComponent(application: App): ApplicationComponent {
        return application.component
    }

    private fun createViewModel(viewModelFactory: ViewModelFactory): CounterHistoryViewModel {
        return ViewModelProvider(this, viewModelFactory)[CounterHistoryViewModel::class.java]
    }

    private fun createCountersAdapter(): FingerprintAdapter {
        return FingerprintAdapter(counterSelectorFingerprints)
    }

    private fun createRatesAdapter(): FingerprintAdapter {
        return FingerprintAdapter(rateFingerprints)
    }

    /**
     * Rebuilt on each read, but it is read only once, when countersAdapter is created. Counter
     * taps are routed to onCounterSelected.
     */
    private val counterSelectorFingerprints: List<ItemFingerprint<*, *>>
        get() {
            val items = mutableListOf<ItemFingerprint<*, *>>()
            items.add(
                CounterSelectorFingerprint(
                    onCountersSelected = ::onCounterSelected,
                )
            )
            return items
        }

    private fun onCounterSelected(counter: CounterData) {
        this.viewModel.switchCounter(counter)
    }

    /**
     * The rates list can hold rows handled by either DateFingerprint or CounterRateFingerprint.
     */
    private val rateFingerprints: List<ItemFingerprint<*, *>>
        get() {
            val items = mutableListOf<ItemFingerprint<*, *>>()
            items.add(DateFingerprint())
            items.add(CounterRateFingerprint())
            return items
        }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // create the view model.
        this.component.injectCounterHistoryView(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCounterHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the fragment-lived adapters drops their link to the destroyed RecyclerViews,
        // so the old view hierarchy is not kept in memory.
        _binding?.recyclerView?.adapter = null
        _binding?.recyclerView2?.adapter = null
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. The account number is set before initData, and the observer is
        // registered before initData so that the states it posts reach handleUiState.
        readArguments()
        setupRecyclerViews()
        observeViewModel()
        setDateSelectorListener()
        loadInitialData()
    }

    private fun readArguments() {
        // A missing key gives an empty account number. requireArguments throws if the fragment has
        // no arguments, which newInstance always supplies.
        this.viewModel.setAccountNumber(
            requireArguments().getString(EXTRA_ACCOUNT_NUMBER, "")
        )
    }

    private fun loadInitialData() {
        this.viewModel.initData()
    }

    private fun setupRecyclerViews() {
        binding.recyclerView.adapter = countersAdapter
        binding.recyclerView2.adapter = ratesAdapter
    }

    fun setDateSelectorListener() {
        binding.textInputLayout.setEndIconOnClickListener {
            showDatePicker()
        }
    }

    /**
     * Both dates of the current period must be present when the picker opens. The !! throws
     * otherwise.
     */
    private fun showDatePicker() {
        val dialog = RangeDateSelectorDialog.newInstance(
            RangeDateSelectorDialog.Type.Default.value,
            viewModel.getDatePeriod().first!!,
            viewModel.getDatePeriod().second!!,
        )
        // The chosen range is delivered back through onDateRangeSelected.
        dialog.setListener(this)
        dialog.show(childFragmentManager, "DateSelectorDialog-1")
    }

    override fun observeViewModel() {
        this.viewModel.state.observe(viewLifecycleOwner) {
            handleUiState(it)
        }
    }

    override fun onDateRangeSelected(
        selectorType: Int,
        startDate: String,
        endDate: String,
    ) {
        // The dates are applied before they are parsed. If parseDotSlashDateNow throws, the view
        // model keeps the new dates but no history is loaded, and the error is only printed.
        // Ranges from any other selector type are ignored.
        try {
            if (selectorType == RangeDateSelectorDialog.Type.Default.value) {
                viewModel.apply {
                    applyDates(startDate, endDate)
                    loadCounterHistory(startDate.parseDotSlashDateNow(), endDate.parseDotSlashDateNow())
                }
            }
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }


    private fun handleUiState(event: Event<CounterHistoryViewModel.UiState>?) {
        // Nothing is drawn when the event is null or getContentIfNotHandled yields null.
        val state = event?.getContentIfNotHandled() ?: return
        when (state) {
            is CounterHistoryViewModel.UiState.DatePeriod ->
                binding.textInputLayout.editText?.setText(state.period)
            is CounterHistoryViewModel.UiState.Counters -> {
                // An empty counter list hides the scroll area and the list, and shows textView2 in
                // their place.
                if (state.selectableCounterItems.isNotEmpty()) {
                    binding.nestedScrollView.setVisible(true)
                    binding.recyclerView.setVisible(true)
                    binding.textView2.setVisible(false)
                    this.countersAdapter.submitList(
                        state.selectableCounterItems.toList(),
                    )
                } else {
                    binding.nestedScrollView.setVisible(false)
                    binding.recyclerView.setVisible(false)
                    binding.textView2.setVisible(true)
                }
            }
            is CounterHistoryViewModel.UiState.CountersTechnicalIssue -> {
                binding.nestedScrollView.setVisible(false)
                binding.recyclerView.setVisible(false)
                binding.textView2.setVisible(true)
                // Without an error text the fallback is R.string.empty. If the fragment has no
                // context, the text becomes null.
                binding.textView2.text = state.errorText ?: context?.getText(R.string.empty)
            }
            is CounterHistoryViewModel.UiState.AccountName -> {
                binding.textView3.text = state.name
                binding.textView3.isSelected = true
            }
            is CounterHistoryViewModel.UiState.Progress -> {
                // The rates list and the progress bar are always shown opposite each other. For
                // example, loading = true hides recyclerView2 and shows progressBar.
                binding.recyclerView2.setVisible(!state.loading)
                binding.progressBar.setVisible(state.loading)
            }
            is CounterHistoryViewModel.UiState.Rates -> {
                if (state.historyRates.isNotEmpty()) {
                    binding.recyclerView2.setVisible(true)
                    this.ratesAdapter.submitList(state.historyRates.toList())
                } else {
                    binding.recyclerView2.setVisible(false)
                }
            }
            is CounterHistoryViewModel.UiState.RatesError -> {
                binding.recyclerView2.setVisible(false)
                // The counters error shows its text in textView2, but the rates error appears as a
                // message while the list is hidden.
                this.showMessage(message = state.message)
            }
            is CounterHistoryViewModel.UiState.CountersSelector -> {
                this.countersAdapter.submitList(state.items)
                // After the new list is submitted, every position from 0 to size - 1 is marked as
                // changed, so each row is rebound and picks up its selected flag.
                this.countersAdapter.notifyItemRangeChanged(0, state.items.size)
            }
        }
    }


    companion object {
        private const val EXTRA_ACCOUNT_NUMBER: String = "extra_account_number"

        /**
         * The account number is stored under the key that readArguments reads back.
         */
        fun newInstance(accountNumber: String): CounterHistoryView {
            return CounterHistoryView().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ACCOUNT_NUMBER, accountNumber)
                }
            }
        }
    }


}
