/*
 * Shows the e-receipt screen of one account and turns its clicks into view model calls. The
 * account number from the arguments is passed to the view model when the view is created, and the
 * invoice status and the available receipts are then requested. The view model answers through
 * three observed streams: progress, selector and sheet state, and report results. Report results
 * open download links in an external app. The receipt method is changed in a bottom sheet, through
 * an email dialog when email is chosen. A month is picked in a child date dialog, and both dialogs
 * report back through the listener interfaces this fragment implements.
 */
package ru.mirefen.mobile.appatomnew.presentation.ereceipt

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.ReceiptDateItem
import ru.mirefen.mobile.appatomnew.domain.ext.formatRussianMonthYear
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptViewModel.ReportState
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptViewModel.UiState
import ru.mirefen.mobile.databinding.FragmentReceiptBinding

/**
 * E-receipt settings of one account (argument accountNumber): how receipts are delivered (in the
 * app or by email) and the receipts available for download.
 */
class ReceiptFragment : BaseFragment(),
    InvoiceEmailDialog.InvoiceEmailListener,
    ReceiptSingleDateSelectorDialog.DateSelectorListener {

    /**
     * Filled in by injectReceiptFragment in onAttach; the lazy viewModel needs it, so the view
     * model must not be touched before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val component by lazy {
        (requireActivity().application as App).component
    }

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ReceiptViewModel::class.java]
    }

    private var _binding: FragmentReceiptBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any use outside that window throws
     * RuntimeException.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentReceiptBinding == null")

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is already set during every later
        // lifecycle step.
        component.injectReceiptFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment keeps no reference to a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        with(binding.getReceiptSheet) {
            // Row clicks only change which option is ticked; nothing is saved until the action
            // button is pressed.
            firstLayout.setSafeClickListener { viewModel.showAppSelector() }
            secondLayout.setSafeClickListener { viewModel.showEmailSelector() }
            actionButton.setSafeClickListener { onSaveMethodClick() }
        }
        binding.btnChangeMethod.setSafeClickListener {
            // The sheet is opened here directly, and viewModel.initInvoiceMethod sets up the
            // method choice it shows.
            binding.getReceiptSheet.root.visibility = View.VISIBLE
            viewModel.initInvoiceMethod()
        }
        binding.btnSelectMonth.setSafeClickListener {
            ReceiptSingleDateSelectorDialog().apply {
                // The selector type is read back as the first argument of onDateSelected.
                arguments = bundleOf(
                    "selector_type" to ReceiptSingleDateSelectorDialog.DateSelectorType.ReportReceipt.code
                )
            }.show(childFragmentManager, ReceiptSingleDateSelectorDialog::class.java.simpleName)
        }

        observeViewModel()

        // A missing argument becomes an empty account number instead of an exception. The number
        // is set before both requests below are started.
        viewModel.setAccountNumber(requireArguments().getString(ARG_ACCOUNT_NUMBER, ""))
        viewModel.obtainInvoiceStatus()
        viewModel.getAvailableReceipts()
    }

    private fun onSaveMethodClick() {
        when {
            // Email is checked first, so when both flags are true the email dialog wins. When
            // neither is true, the click does nothing. The dialog is prefilled with the stored
            // email and answers through onEmailSubmitted.
            viewModel.isEmailSelected -> InvoiceEmailDialog.newInstance(viewModel.userEmail)
                .also { it.setListener(this) }
                .show(childFragmentManager, InvoiceEmailDialog::class.java.simpleName)
            // An empty email turns e-mail sending off, leaving receipts in the app.
            viewModel.isAppSelected -> viewModel.setInvoiceMethod("")
        }
    }

    override fun onEmailSubmitted(email: String) {
        viewModel.setInvoiceMethod(email)
    }

    /**
     * selectorType is ignored, so every date picked in a child selector dialog asks for a report
     * receipt.
     */
    override fun onDateSelected(selectorType: Int, date: String) {
        viewModel.getReportReceipt(date)
    }

    override fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                // The content is cast to LoadingState.Progress and its loading flag toggles the
                // progress dialog.
                showProgressDialog((it as LoadingState.Progress).loading)
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { state ->
                when (state) {
                    // Each selector state ticks at most one option, and Default unticks both. Each
                    // one also makes the method text visible.
                    UiState.ReceiptSelectorApp -> showSelector(app = true, email = false)
                    UiState.ReceiptSelectorEmail -> showSelector(app = false, email = true)
                    UiState.ReceiptSelectorDefault -> showSelector(app = false, email = false)
                    is UiState.GetReceiptBottomViewState -> binding.getReceiptSheet.root.visibility =
                        if (state.visibilityState) View.VISIBLE else View.GONE
                    is UiState.ObtainMethodBottomViewState -> showMethodText(state.visibilityState)
                }
            }
        }

        viewModel.reportState.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { state ->
                when (state) {
                    is ReportState.AvailableReceiptDatesState -> showReceiptDates(state.dates)
                    is ReportState.ReportReceipt -> openUrl(state.url)
                    is ReportState.ReportLs -> openUrl(state.url)
                    is ReportState.ReportConsumerCard -> openUrl(state.url)
                    // A month without a report is shown as a message, not as an error.
                    ReportState.CurrentMonthNoReport -> showMessage(message = getString(R.string.receipt_no_report))
                    is ReportState.Failure ->
                        if (state.error.isNotEmpty()) showMessage(message = state.error)
                        else showMessage(message = getString(R.string.IncorrectParameters))
                }
            }
        }
    }

    private fun showSelector(app: Boolean, email: Boolean) {
        with(binding.getReceiptSheet) {
            firstIcon.setImageResource(if (app) R.drawable.bg_checkbox_selected else R.drawable.bg_checkbox_unselected)
            secondIcon.setImageResource(if (email) R.drawable.bg_checkbox_selected else R.drawable.bg_checkbox_unselected)
        }
        showMethodText(true)
    }

    private fun showMethodText(visible: Boolean) {
        // The text is also refreshed when it is hidden, so it is already current when shown again.
        binding.receiptMethodText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.receiptMethodText.text = getString(
            when (viewModel.invoiceStatus.status) {
                "ELECTRO" -> R.string.receipt_method_app
                "POST" -> R.string.receipt_method_post
                else -> R.string.receipt_method_email
            }
        )
    }

    private fun showReceiptDates(dates: List<ReceiptDateItem>) {
        // The list is rebuilt from scratch on each update. Rows are plain TextViews, not recycled
        // items.
        binding.receiptDatesList.removeAllViews()
        dates.forEachIndexed { index, item ->
            val itemView = TextView(requireContext()).apply {
                text = formatRussianMonthYear(item.date)
                textSize = 16f
                // setPadding takes pixels, so the 24 is not scaled by screen density. The 16f text
                // size above is in sp.
                setPadding(0, 24, 0, 24)
                // The click passes the row's position, so the view model must index the same list
                // in the same order. For example, the third row loads the report at index 2.
                setSafeClickListener { viewModel.loadReportForIndex(index) }
            }
            binding.receiptDatesList.addView(itemView)
        }
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "Не найдено необходимое приложение. Установите браузер чтобы просмотреть квитанцию.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * Bundle key read in onViewCreated; callers must put the account number under this key.
         */
        const val ARG_ACCOUNT_NUMBER = "accountNumber"
    }
}
