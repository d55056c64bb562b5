/*
 * Shows a list of payments for a chosen date range and opens a payment's receipt in another app.
 * The fragment is injected in onAttach, takes PaymentHistoryViewModel from the injected factory,
 * and in onViewCreated subscribes to four LiveData streams before asking the model for initial
 * data. A range picked in RangeDateSelectorDialog comes back through onDateRangeSelected and
 * reloads the history, and the results arrive as UiState events that fill a FingerprintAdapter
 * with date and payment rows. Tapping a payment's check requests a link from the model, which
 * comes back through transactionLink and is opened with an ACTION_VIEW intent.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints.DateFingerprint
import ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints.PaymentFingerprint
import ru.mirefen.mobile.databinding.FragmentPaymentHistoryBinding

class TabPaymentHistoryFragment : BaseFragment(), RangeDateSelectorDialog.DateSelectorListener {

    /**
     * Set only between onCreateView and onDestroyView, so every binding read must happen while the
     * view exists.
     */
    private var _binding: FragmentPaymentHistoryBinding? = null
    private val binding
        get() = _binding!!
            ?: throw RuntimeException("FragmentPaymentHistoryBinding == null")

    /**
     * Filled by component.injectTabPaymentHistoryFragment in onAttach, and must be set before
     * viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val component by lazy {
        (requireActivity().application as App).component
    }

    private val viewModel by lazy {
        // Scoped to this fragment, so the same model and its loaded data survive view recreation
        // while the fragment stays alive.
        ViewModelProvider(this, viewModelFactory)[PaymentHistoryViewModel::class.java]
    }

    /**
     * Held by the fragment, so one adapter instance is reused across view recreations.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(getFingerprints())
    }

    private fun getFingerprints() = listOf(
        DateFingerprint(),
        PaymentFingerprint(::onShowTransactionCheck)
    )

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and never
     * touch a cleared binding.
     */
    fun observeData() {
        viewModel.progress.observe(viewLifecycleOwner, ::handleLoadingState)
        viewModel.messages.observe(viewLifecycleOwner, ::handleErrorState)
        viewModel.uiState.observe(viewLifecycleOwner, ::handleUiState)
        viewModel.transactionLink.observe(viewLifecycleOwner, ::handleTransactionLink)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that viewModelFactory is ready before any
        // lifecycle step can read viewModel.
        component.injectTabPaymentHistoryFragment(this)
        super.onAttach(context)
    }

    companion object {

        fun newInstance(accountNumber: String): TabPaymentHistoryFragment =
            TabPaymentHistoryFragment().apply {
                arguments = Bundle().apply {
                    // The account number is kept in the arguments under this key, so it survives
                    // fragment recreation.
                    putString("extra_account_number", accountNumber)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to drop its link to the destroyed
        // RecyclerView before the binding is cleared.
        binding.rvPayments.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before loadInitialData so that the states initData emits reach
        // this view.
        observeData()
        setupDateFieldListener()
        setupRecyclerView()
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModel.initData()
    }

    fun setupDateFieldListener() {
        binding.tilDate.setEndIconOnClickListener {
        showDatePicker(it)
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.rvPayments
        // Turns off item change animations for the list.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    private fun showDatePicker(v: View) {
        val type = RangeDateSelectorDialog.Type.Default.value
        // The pair's first element is the range start and the second the end. Both must be
        // non-null, or the end-icon click throws.
        val (fromDate, toDate) = viewModel.dates.first!! to viewModel.dates.second!!

        val dialog = RangeDateSelectorDialog.newInstance(type, fromDate, toDate)
        dialog.setListener(this)
        dialog.show(getChildFragmentManager(), "DateSelectorDialog")
    }

    override fun onDateRangeSelected(type: Int, startDate: String, endDate: String) {
        // Only ranges from the Default dialog type are handled; any other type is ignored.
        if (type == RangeDateSelectorDialog.Type.Default.value) {
            // The range is saved with applyDates first, so a later picker opening starts from the
            // new dates, and then the history is loaded for it.
            viewModel.applyDates(startDate, endDate)
            viewModel.loadPaymentsHistory(startDate, endDate)
        }
    }

    /**
     * 1. Обновить UI в зависимости от состояния
     */
    private fun handleLoadingState(event: Event<LoadingState>?) {
        // Nothing happens when the event is null or getContentIfNotHandled returns null.
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is LoadingState.Progress -> showProgressDialog(state.loading)
            }
        }
    }

    private fun handleErrorState(event: Event<ErrorState>?) {
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is ErrorState.Failure -> showErrorDialog(
                    title = "",
                    message = state.message,
                    isCancelIcon = false,
                    okeyText = getString(R.string.button_text_close),
                    showNegativeButton = true
                )
            }
        }
    }

    private fun handleUiState(event: Event<PaymentHistoryViewModel.UiState>?){
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is PaymentHistoryViewModel.UiState.Data -> {
                    // With an empty result the list is hidden but the date field stays visible, so
                    // another range can still be chosen.
                    if (state.items.isNotEmpty()){
                        binding.tilDate.setVisible(true)
                        binding.rvPayments.setVisible(true)
                        // toList passes a separate copy, so later changes to state.items do not
                        // alter the list that was submitted.
                        adapter.submitList(state.items.toList())
                    } else {
                        binding.rvPayments.setVisible(false)
                        binding.tilDate.setVisible(true)
                    }
                }

                is PaymentHistoryViewModel.UiState.Failure -> {
                    showMessageDialog("Ошибка", state.error)
                }

                is PaymentHistoryViewModel.UiState.Loading -> {
                    binding.progress.setVisible(state.loading)
                }

                is PaymentHistoryViewModel.UiState.DatePeriod -> {
                    binding.searchInput.setText(state.period)
                }
            }
        }
    }


    /**
     * Обработка нажатия чеками в списке платежей
     */
    private fun onShowTransactionCheck(transaction: Transaction) {
        // PaymentFingerprint calls this for a tapped row; the result comes back asynchronously
        // through handleTransactionLink.
        viewModel.loadLink(transaction.transactionCheckId)
    }

    private fun handleTransactionLink(event: Event<PaymentHistoryViewModel.TransactionLink>?) {
        event?.getContentIfNotHandled()?.let {
            when (it) {
                is PaymentHistoryViewModel.TransactionLink.Data -> {
                    openReceiptUrl(it.link)
                }
                is PaymentHistoryViewModel.TransactionLink.Failure -> {
                    showMessageDialog("Ошибка", it.error)
                }
            }
        }
    }

    /**
     * Открытие квитанции
     */
    private fun openReceiptUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
            // If no installed app can handle the URI, startActivity throws
            // ActivityNotFoundException, and a long toast is shown instead.
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "Не найдено необходимое приложение. " +
                        "Установите браузер чтобы просмотреть квитанцию.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
