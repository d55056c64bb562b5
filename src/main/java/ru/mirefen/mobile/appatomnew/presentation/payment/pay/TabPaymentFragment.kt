/*
 * Drives a payment screen: it copies payer data from the arguments into PaymentViewModel, draws
 * the services, total amount, payment methods and receipt months the view model emits, and starts
 * the payment flow that matches the selected method. One FingerprintAdapter feeds both a legacy
 * and a modern service list, and PaymentUiState.ShowModerUI decides which set of views is shown.
 * As the user types, the editable total is normalized into paymentViewModel.accountNumber. Only
 * the confirmation dialog copies it into paymentDescription, and the dialog's outcome decides
 * through servicesBlocked whether the service rows are locked; the rows read that flag back
 * through a callback. SberPay readiness is checked in onCreate and read when merchants load and
 * again when SberPayData arrives, while onAttach must inject viewModelFactory before the view
 * model is first used.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.getPackageInfoCompat
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount
import ru.mirefen.mobile.appatomnew.domain.ext.firstOfMonthDotDate
import ru.mirefen.mobile.appatomnew.domain.ext.formatRussianMonthYear
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.features.analytics.events.PaymentEvent
import ru.mirefen.mobile.appatomnew.features.analytics.sendAnalyticsEvent
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.payment.DecimalDigitsInputFilter
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints.PayServiceFingerprint
import ru.mirefen.mobile.databinding.FragmentPaymentBinding
import spay.sdk.SPaySdkApp
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest
import timber.log.Timber
import javax.inject.Inject

/**
 * Must be created through newInstance, because readArguments calls requireArguments, which throws
 * when no arguments bundle is set.
 */
class TabPaymentFragment : BaseFragment() {

    /**
     * Resolved on first use from the application object, which must be App; onAttach is the first
     * caller, so the activity is already attached by then.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Filled by component.injectTabPaymentFragment in onAttach; the paymentViewModel lazy reads
     * it, so the view model must not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: FragmentPaymentBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, so callbacks that can fire
     * after the view is gone must not reach it.
     */
    private val binding: FragmentPaymentBinding
        get() = _binding ?: throw RuntimeException("FragmentPaymentBinding == null")

    /**
     * Shared with the host activity; this fragment uses it to navigate and to hand off the SBP
     * payment link.
     */
    private val routerViewModel: RouterViewModel by activityViewModels()
    /**
     * Scoped to this fragment through ViewModelProvider(this), so its state lives as long as the
     * fragment and is not shared with sibling screens.
     */
    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
    }
    /**
     * A single instance is attached to both rvPaymentServices and rvPaymentServicesNew. NONE skips
     * lazy locking, which holds here because the adapter is only reached from UI callbacks and
     * LiveData observers on the main thread.
     */
    private val fingerprintAdapter: FingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(createServiceFingerprints())
    }
    /**
     * Row taps and delete taps come back into onPaymentMethodItemSelected and onCardDeleteClicked.
     */
    private val paymentMethodsAdapter: PaymentMethodsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentMethodsAdapter(
            ::onPaymentMethodItemSelected,
            ::onCardDeleteClicked,
        )
    }
    private var wentFromPrepaymentScreen = false
    /**
     * Written by the readiness callback started in onCreate; read when merchants are loaded and
     * again when SberPayData arrives.
     */
    private var sPayReady = false
    private var sPayNotReadyCause = ""
    /**
     * Mirrors the blocker overlay set in setServicesBlocked; service rows read it through
     * isServicesBlocked and it is also reported in the payment analytics event.
     */
    private var servicesBlocked = false
    /**
     * Holds the intended state of the modern service list; it flips when an animation starts, not
     * when it ends.
     */
    private var expanded = false
    /**
     * Raw receipt dates in the same order as the dropdown labels, so a picked position maps back
     * to its date.
     */
    private val receiptDates = ArrayList<String>()

    /**
     * Becomes true once the modern layout receives a non-empty total, and feeds the payment
     * analytics event.
     */
    private var totalAmountFixed = false
    /**
     * Set by the service fingerprint callback and combined with totalAmountFixed when the
     * analytics event is built.
     */
    private var infoForEvent = false
    /**
     * Pads the part after the dot to two digits for display: "12.5" gives parts "12" and "5", so
     * the result is "12.50", and "7" becomes "7.00".
     */
    private fun formatAmount(s: String): String {
        return if (s.contains(".")) {
            val parts = s.split(".")
            val rub = parts[0]
            val kop = parts[1].padEnd(2, '0').takeLast(2)
            "$rub.$kop"
        } else {
            "$s.00"
        }
    }

    /**
     * Проверить сумму общую
     */
    private fun checkAmountChanged() {
        setServicesBlocked(
            paymentViewModel.accountNumber?.toDouble() != paymentViewModel.contractNumber?.toDouble(),
        )
        // The flag alone does not redraw anything; rebinding makes each fingerprint read
        // isServicesBlocked again.
        notifyServicesChanged()
    }

    // перерисовать все элементы списка услуг
    private fun notifyServicesChanged() {
        val count = fingerprintAdapter.itemCount
        // Skips the notify call while the adapter has no rows yet.
        if (count > 0) {
            fingerprintAdapter.notifyItemRangeChanged(0, count)
        }
    }

    /**
     * Sets the flag and arrow at once but hides the list only when the 100 ms shrink ends, so the
     * list keeps its space during the animation.
     */
    private fun collapseServices() {
        expanded = false
        binding.expandArrow.setImageResource(R.drawable.icon_header_expand)
        val list = binding.rvPaymentServicesNew
        // A pivot at the top makes the list shrink toward its header instead of toward its middle.
        list.pivotY = 0f
        list.animate()
            .scaleY(0f)
            .setDuration(100)
            .withEndAction {
                list.visibility = View.GONE
            }
            .start()
    }

    private fun expandServices() {
        expanded = true
        binding.expandArrow.setImageResource(R.drawable.icon_header_collapse)
        val list = binding.rvPaymentServicesNew
        list.pivotY = 0f
        // Starting at zero scale before making the list visible keeps it from showing at full
        // height for a frame before the grow animation.
        list.scaleY = 0f
        list.visibility = View.VISIBLE
        list.animate()
            .scaleY(1f)
            .setDuration(100)
            .start()
    }

    /**
     * Connects the service rows to this fragment: selection changes, amount edits, the analytics
     * flag and the blocked check all come back through these four function references.
     */
    private fun createServiceFingerprints(): List<PayServiceFingerprint> {
        return listOf(
            PayServiceFingerprint(
                ::onPaymentServiceItemSelected,
                ::onItemAmountToCalculateSelected,
                ::setInfoForEvent,
                ::isServicesBlocked,
            ),
        )
    }

    private fun setInfoForEvent(serviceWasChanged: Boolean) {
        infoForEvent = serviceWasChanged
    }

    private fun isServicesBlocked(): Boolean {
        return servicesBlocked
    }

    private fun setupRecyclerViews() {
        binding.rvPaymentServices.apply {
            itemAnimator = null
            adapter = fingerprintAdapter
        }
        // Both service lists share fingerprintAdapter, so setItems on it updates whichever of them
        // is visible.
        binding.rvPaymentServicesNew.apply {
            itemAnimator = null
            adapter = fingerprintAdapter
        }
        binding.rvPaymentMethods.apply {
            itemAnimator = null
            adapter = paymentMethodsAdapter
        }
    }

    private fun setupAmountInput() {
        with(binding.forPaymentTotalAmount) {
            // Filters apply before the watchers run, so the watchers only ever see text of at most
            // 11 characters.
            filters = arrayOf(
                DecimalDigitsInputFilter(2),
                InputFilter.LengthFilter(11),
            )
            // The default total goes into the hint, not the text, so an untouched field stays
            // empty.
            hint = paymentViewModel.contractNumber
            // при первом вводе целого числа дописываем ".00"
            var isFirstInput = true
            // Formats the first whole number typed: "5" becomes "5.00" with the cursor right after
            // the 5, so further digits go into the ruble part, and a lone dot becomes "0.". The
            // isFirstInput flag belongs to this single setup call.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // Empty text, for example after the field is cleared, needs no formatting.
                    if (s.isNullOrEmpty()) return

                    val current = s.toString()

                    // setText re-enters this watcher with "0.", which falls through to the next
                    // branch and is left alone because it already has a dot.
                    if (current == "." ) {
                        binding.forPaymentTotalAmount.setText("0.")
                        binding.forPaymentTotalAmount.setSelection(binding.forPaymentTotalAmount.text.length)
                    } else if (isFirstInput) {
                        if (!current.contains(".") && current.length > 0) {
                            if (current == ".") return
                            // Cleared before setText, because setText re-enters this watcher with
                            // "5.00"; from here on no later edit is padded again, including
                            // retyping after deleting everything.
                            isFirstInput = false
                            val formatted = "$current.00"
                            binding.forPaymentTotalAmount.setText(formatted)
                            // Puts the cursor right after the typed digits, in front of ".00".
                            binding.forPaymentTotalAmount.setSelection(current.length)
                        }
                    }

                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Keeps paymentViewModel.accountNumber in step with the field as a normalized amount
            // string and refreshes the confirm button.
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Only edits made while the field has focus count; text set from code
                        // while it is unfocused leaves accountNumber unchanged.
                        if (!(binding.forPaymentTotalAmount.hasFocus())) return
                        var input = s.toString().trim()
                        if (input.isNotEmpty()) {
                            // A comma is accepted as the decimal separator: "12,5" becomes "12.5"
                            // and then "12.50", while "12" becomes "12.00".
                            input = input.replace(",", ".")
                            input = if (input.contains(".")) {
                                val parts = input.split(".")
                                when (parts[1].length) {
                                    1 -> "$input" + "0" // добавляем 0, если после запятой только один знак
                                    else -> input
                                }
                            } else {
                                "$input.00" // добавляем .00, если в числе нет запятой и дробной части
                            }
                            // On a parse failure "0" is stored and the confirm button keeps its
                            // previous state; only a parsed amount refreshes it.
                            try {
                                val normalized = parseAmount(input.trim()).toString()
                                paymentViewModel.accountNumber = normalized
                                refreshDoneVisibility()
                            } catch (e: Exception) {
                                paymentViewModel.accountNumber = "0"
                            }
                        } else {
                            // A cleared field also stores "0".
                            paymentViewModel.accountNumber = "0"
                        }
                    }
                },
            )
        }

    }

    /**
     * Shows the confirm button while the typed amount differs from the last confirmed one kept in
     * paymentDescription.
     */
    private fun refreshDoneVisibility() {
        binding.forPaymentDone.visibility = if (isAmountChanged()) View.VISIBLE else View.GONE
    }

    private fun isAmountChanged(): Boolean {
        // This is a plain string comparison, so the same value written two different ways counts
        // as changed.
        return paymentViewModel.accountNumber != paymentViewModel.paymentDescription
    }

    private fun readArguments() {
        requireArguments().run {
            // Missing keys become empty strings, and the prepayment flag defaults to false.
            paymentViewModel.payerName = getString(EXTRA_ACCOUNT_NAME, "")
            paymentViewModel.payerNumber = getString(EXTRA_ACCOUNT_NUMBER, "")
            paymentViewModel.payerEmail = getString(EXTRA_EMAIL, "")
            paymentViewModel.payerPhone = getString(EXTRA_PHONE, "")
            wentFromPrepaymentScreen = getBoolean(EXTRA_PREPAYMENT_FLOW, false)
        }
    }

    private fun setupDateSpinner() {
        // The picked index looks up the raw date in receiptDates; an index past its end passes
        // null to firstOfMonthDotDate.
        binding.autoCompleteInput.setOnItemClickListener { _, _, position, _ ->
            paymentViewModel.paymentDate =
                firstOfMonthDotDate(receiptDates.getOrNull(position))
        }
    }

    override fun setupClickListeners() {
        binding.forPaymentDone.setSafeClickListener {
            // The dialog opens only when the typed amount differs from the last confirmed one.
            if (paymentViewModel.paymentDescription != paymentViewModel.accountNumber) {
                // Because the dialog cannot be cancelled, the user must either confirm the new
                // total or go back to contractNumber as both hint and amount.
                android.app.AlertDialog.Builder(requireContext())
                    .setTitle("Подтвердить изменение общей суммы к оплате?")
                    .setMessage("Денежные средства распределятся пропорционально начислению по услугам. Излишне оплаченные деньги поступят на услугу «Электроснабжение».")
                    .setPositiveButton(R.string.ok) { _, _ ->
                        paymentViewModel.accountNumber?.let {
                            // Runs before paymentDescription is updated; it blocks the rows when
                            // the confirmed amount differs from contractNumber and then rebinds
                            // them.
                            checkAmountChanged()
                            paymentViewModel.onAmountConfirmed(it)
                            // Marks this amount as confirmed, so isAmountChanged stays false until
                            // the user types again.
                            paymentViewModel.paymentDescription = paymentViewModel.accountNumber
                            // Rewrites the field with two decimals; when the field is focused,
                            // this text also passes through the second watcher and updates
                            // accountNumber again.
                            binding.forPaymentTotalAmount.text =
                                Editable.Factory.getInstance().newEditable(formatAmount(paymentViewModel.accountNumber!!))
                            binding.forPaymentDone.visibility = View.GONE
                        }
                    }
                    .setCancelable(false)
                    .setNegativeButton(R.string.no) { _, _ ->
                        paymentViewModel.contractNumber?.let {
                            // Clearing the text lets the hint show the default total again.
                            binding.forPaymentTotalAmount.text =
                                Editable.Factory.getInstance()
                                    .newEditable("")
                            binding.forPaymentTotalAmount.hint = it
                            // Must come after the text is cleared, because a focused field's
                            // watcher stores "0" for empty text and this assignment has to
                            // overwrite it.
                            paymentViewModel.accountNumber = it
                            checkAmountChanged() // ставим заблокированные
                            refreshDoneVisibility() // убираем обновить
                        }
                    }
                    .show()
            }
        }

        binding.forPaymentEditIconInfo.setSafeClickListener {
            // Dismissed either by its button or by a touch outside it.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.common_empty)
                .setPositiveButton("ОК") { dialog, _ -> dialog.dismiss() }
                .setCancelable(true).create().apply {
                    setCanceledOnTouchOutside(true)
                    show()
                }
        }

        // Focusing the field also lets the focus-gated watcher start updating accountNumber; the
        // cursor then moves to the end and the keyboard is requested.
        binding.forPaymentEditIconTotalAmount.setSafeClickListener {
            val input = binding.forPaymentTotalAmount
            input.requestFocus()
            input.setSelection(input.text?.length ?: 0)
            val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }

        // The header and the arrow toggle the same way, and expanded decides which animation runs.
        binding.headerLayout.setSafeClickListener {
            if (expanded) collapseServices() else expandServices()
        }
        binding.expandArrow.setSafeClickListener {
            if (expanded) collapseServices() else expandServices()
        }
        binding.defaultPaymentFlowView.setSafeClickListener {
            onPayClicked()

            // Sent after onPayClicked even when one of its guards returns early. The third and
            // fourth flags can never both be true, so a service change is reported either as a
            // fixed-total change or as a free-total change depending on totalAmountFixed.
            sendAnalyticsEvent(
                PaymentEvent(
                    totalAmountFixed,
                    servicesBlocked,
                    totalAmountFixed && infoForEvent,
                    !totalAmountFixed && infoForEvent,
                ),
            )
        }
        binding.recurrentPaymentFlowView.setSafeClickListener { onRecurrentPayClicked() }
        binding.sberPayFlowView.setSafeClickListener { onSberPayClicked() }
        binding.paymentForFriendFlowView.setSafeClickListener { paymentViewModel.openPaymentPage(requireContext()) }
    }

    /**
     * Checks, in order, that a default method exists, that at least one service is selected and
     * that the total passes the view model's limit, and only then starts the flow that matches
     * defaultMethodId.
     */
    private fun onPayClicked() {
        if (paymentViewModel.defaultMethodId == null) {
            return
        }
        if (!paymentViewModel.hasSelectedPaymentService()) {
            Toast
                .makeText(requireContext(), "Не выбраны услуги для оплаты", Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (!paymentViewModel.isUslsTotalAboveLimit()) {
            Snackbar
                .make(
                    requireView(),
                    "Сумма к оплате должна быть не менее 0,1 рубля!",
                    Snackbar.LENGTH_SHORT,
                )
                .show()
            return
        }
        when (paymentViewModel.defaultMethodId) {
            SBP -> paymentViewModel.runSBPPaymentFlow()
            // Only the BANK flow passes the save-card checkbox; CARD always passes false, and ids
            // with no branch do nothing.
            BANK -> paymentViewModel.runDefaultPaymentFlow(binding.saveCardDataCb.isChecked)
            CARD -> paymentViewModel.runDefaultPaymentFlow(false)
            CBDC -> paymentViewModel.runCRPaymentFlow()
            null -> binding.defaultPaymentFlowView.setViewEnabled(true)
            else -> {}
        }
    }

    private fun onRecurrentPayClicked() {
        routerViewModel.navigateToRecurrentPaymentScreen()
    }

    private fun onItemAmountToCalculateSelected(
        item: PaymentServiceItem,
        amount: Float,
    ) {
        paymentViewModel.prepareUslsPaymentParamAfterAmountEdited(item)
    }

    /**
     * Runs the same three guards as onPayClicked, then passes the app version as name and code
     * joined by a dash, for example "2.3-41", to the SberPay flow.
     */
    private fun onSberPayClicked() {
        if (paymentViewModel.defaultMethodId == null) {
            return
        }
        if (!paymentViewModel.hasSelectedPaymentService()) {
            Toast
                .makeText(requireContext(), "Не выбраны услуги для оплаты", Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (!paymentViewModel.isUslsTotalAboveLimit()) {
            Snackbar
                .make(
                    requireView(),
                    "Сумма к оплате должна быть не менее 0,1 рубля!",
                    Snackbar.LENGTH_SHORT,
                )
                .show()
            return
        }
        val packageManager = requireActivity().packageManager
        val packageInfo = packageManager.getPackageInfoCompat(requireActivity().packageName, 0)
        val versionName: String? = packageInfo.versionName
        // longVersionCode exists from API 28 onward; older devices use the int versionCode.
        val appVersion: Number =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode
        paymentViewModel.runSberPayPaymentFlow("$versionName-$appVersion")
    }

    /**
     * Deletion happens only on the positive button; the negative button just closes the dialog.
     */
    private fun onCardDeleteClicked(method: MerchantPaymentMethod) {
        AlertDialog
            .Builder(requireActivity())
            .setMessage(getString(R.string.delete_card))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                paymentViewModel.onCardDelete(method)
            }
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .show()
    }

    private fun onPaymentMethodItemSelected(
        method: MerchantPaymentMethod,
        position: Int,
    ) {
        // The method type decides which pay button is shown: SBERATOM shows the SberPay views and
        // hides the checkbox, BANK shows the default button with the save-card checkbox, and any
        // other type shows the default button without it.
        when (method.type) {
            "SBERATOM" -> {
                binding.defaultPaymentFlowView.setVisible(false)
                binding.sberPayFlowView.setVisible(true)
                binding.sberPayFlowViewCard.setVisible(true)
                binding.saveCardDataCb.setVisible(false)
            }
            "BANK" -> {
                binding.sberPayFlowView.setVisible(false)
                binding.sberPayFlowViewCard.setVisible(false)
                binding.defaultPaymentFlowView.setVisible(true)
                binding.saveCardDataCb.setVisible(true)
            }
            else -> {
                binding.apply {
                    saveCardDataCb.setVisible(false)
                    sberPayFlowView.setVisible(false)
                    sberPayFlowViewCard.setVisible(false)
                    defaultPaymentFlowView.setVisible(true)
                }
            }
        }
        // Called after the views are switched, both for row taps and for
        // PaymentButtonVisibilityState, which always passes position 0.
        paymentViewModel.updateSelectedPaymentMethods(method, position)
    }

    private fun onPaymentServiceItemSelected(
        item: PaymentServiceItem,
        selected: Boolean,
    ) {
        paymentViewModel.onPaymentServiceItemSelected(item, selected)
    }

    /**
     * Блокировка услуг
     */
    private fun setServicesBlocked(bool: Boolean) {

        // The overlay and the dimming apply to the modern list only; the flag is stored so that
        // rows rebound later see the same state.
        binding.rvPaymentServicesBlocker.visibility = if (bool) View.VISIBLE else View.GONE
        binding.rvPaymentServicesNew.alpha = if (bool) 0.5F else 1.0F
        servicesBlocked = bool
    }

    /**
     * Each of the three LiveData observers acts only on a non-null result of
     * getContentIfNotHandled and is bound to viewLifecycleOwner, so it stops when the view is
     * destroyed.
     */
    override fun observeViewModel() {
        with(paymentViewModel) {
            // progress must carry LoadingState.Progress; any other type throws ClassCastException
            // at the cast.
            progress.observe(viewLifecycleOwner) { event ->
                event
                    ?.getContentIfNotHandled()
                    ?.let { state ->
                        showProgressDialog((state as LoadingState.Progress).loading)
                    }
            }
            // messages must carry ErrorState.Failure, otherwise the cast throws
            // ClassCastException.
            messages.observe(viewLifecycleOwner) { event ->
                event
                    ?.getContentIfNotHandled()
                    ?.let { state ->
                        val failure = state as ErrorState.Failure
                        showAlert(failure.code, failure.message)
                    }
            }

            // Most PaymentUiState cases only toggle views; a few also store state, navigate or
            // start a payment.
            events.observe(viewLifecycleOwner) { event ->
                event
                    ?.getContentIfNotHandled()
                    ?.let { state ->
                        when (state) {
                            is PaymentUiState.Progress -> binding.progress.setVisible(
                                state.loading,
                            )
                            is PaymentUiState.ProgressBarService -> showProgressDialog(state.show)
                            is PaymentUiState.Error -> {
                                binding.errorView.setVisible(state.showError)
                                // errorText is optional, so without it the previous error text
                                // stays in the view.
                                state.errorText?.let { binding.errorView.text = it }
                            }

                            is PaymentUiState.ShowModerUI -> {
                                // Both branches show the date picker views; AvailableReceiptsData
                                // later sets them again based on whether any dates came back.
                                if (state.show) {
                                    // только для модернизированного интерфейса
                                    binding.cardForPaymentContainer.setVisible(true)
                                    binding.headerForPaymentLayout.setVisible(true)
                                    binding.cardContainer.setVisible(true)
                                    binding.headerLayout.setVisible(true)
                                    // The modern card containers replace the legacy service list
                                    // and the total block.
                                    binding.rvPaymentServices.setVisible(false)
                                    binding.layoutTotalAmount.setVisible(false)
                                    binding.tvDates.setVisible(true)
                                    binding.tilDropdown.setVisible(true)
                                } else {
                                    binding.cardForPaymentContainer.setVisible(false)
                                    binding.headerForPaymentLayout.setVisible(false)
                                    binding.cardContainer.setVisible(false)
                                    binding.headerLayout.setVisible(false)
                                    // The legacy list and total are not shown again here;
                                    // TotalAmountData and PaymentServicesData show them when they
                                    // have content.
                                    binding.rvPaymentServicesNew.setVisible(false)
                                    binding.tvDates.setVisible(true)
                                    binding.tilDropdown.setVisible(true)
                                }

                            }
                            is PaymentUiState.BalanceTitle -> if (state.value.isNotEmpty()) {
                                binding.balanceTitleView.setVisible(true)
                                binding.balanceTitleView.text = getString(
                                    R.string.pay_available_amount,
                                    state.value,
                                )
                            } else {
                                binding.balanceTitleView.setVisible(false)
                            }
                            is PaymentUiState.TotalAmountData -> {
                                // An empty total changes nothing. In the modern layout the total
                                // becomes the field's hint and marks the total as fixed for
                                // analytics.
                                if (state.data.value.isNotEmpty() && !state.showModern) {
                                    binding.layoutTotalAmount.setVisible(true)
                                    binding.textTotal.text = state.data.value
                                } else if (state.data.value.isNotEmpty() && state.showModern) {
                                    binding.forPaymentTotalAmount.hint = SpannableStringBuilder(state.data.value)
                                    binding.layoutTotalAmount.setVisible(false)
                                    totalAmountFixed = true
                                }
                            }
                            is PaymentUiState.PaymentServicesData ->
                                if (state.items.isNotEmpty() && !state.showModern){
                                    binding.rvPaymentServices.setVisible(true)
                                    fingerprintAdapter.setItems(state.items)
                                } else if (state.items.isNotEmpty() && state.showModern){
                                    // In the modern layout only the rows are filled;
                                    // rvPaymentServicesNew keeps whatever visibility the expand
                                    // and collapse toggles gave it.
                                    fingerprintAdapter.setItems(state.items)

                                } else {
                                        // An empty service list hides both lists.
                                        binding.rvPaymentServices.setVisible(false)
                                        binding.rvPaymentServicesNew.setVisible(false)

                                }

                            is PaymentUiState.PaymentServicesModifiedData -> fingerprintAdapter.setItems(
                                state.items,
                            )
                            is PaymentUiState.PaymentMethodsData ->
                                if (state.items.isNotEmpty()) {
                                    // The method picker and its title are shown only when at least
                                    // one method exists.
                                    binding.selectPaymentMethodView.setVisible(true)
                                    binding.rvPaymentMethods.setVisible(true)
                                    paymentMethodsAdapter.setItems(state.items as MutableList<MerchantPaymentMethod>)
                                } else {
                                    binding.selectPaymentMethodView.setVisible(false)
                                    binding.rvPaymentMethods.setVisible(false)
                                }

                            is PaymentUiState.MethodsModifiedData ->
                                if (state.items.isNotEmpty()) {
                                    // Empty updates are ignored, so the adapter keeps its previous
                                    // methods.
                                    paymentMethodsAdapter.setItems(state.items as MutableList<MerchantPaymentMethod>)
                                }
                            is PaymentUiState.PayButtonVisibilityState -> binding.defaultPaymentFlowView.setVisible(
                                state.showDefaultPaymentView,
                            )
                            is PaymentUiState.PaymentLinkData -> routerViewModel.navigateToWebPayScreen(
                                state.paymentLink,
                            )
                            is PaymentUiState.SberPayData -> if (sPayReady) {
                                // Runs only when the readiness check returned Ready. Otherwise
                                // the cause the check gave is shown.
                                SPaySdkApp.getInstance().pay(
                                    SPayMethod.WithBankInvoiceId,
                                    SPaymentRequest(
                                        context = requireContext(),
                                        merchantApiKey = state.apiKey,
                                        bankInvoiceId = state.bankInvoiceId,
                                        orderNum = state.orderNumber,
                                        merchantLogin = state.merchantLogin,
                                        packageName = state.appPackage,
                                        onResult = { handleSPayResult(it) },
                                    ),
                                )
                            } else {
                                showSnackbar(sPayNotReadyCause)
                            }
                            is PaymentUiState.SBPData -> {
                                try {
                                    routerViewModel.runSBPFlow(state.paymentLink)
                                    // backToMainScreen runs only if runSBPFlow returns normally;
                                    // if it throws, the user stays on this screen and sees the
                                    // snackbar.
                                    routerViewModel.backToMainScreen()
                                } catch (throwable: Throwable) {
                                    Timber.w(throwable, "runSBPFlow failed")
                                    showSnackbar("Не удалось открыть приложение для оплаты через СБП")
                                }
                            }
                            is PaymentUiState.RemoveCardData ->
                                paymentMethodsAdapter.removeItem(state.position)
                            is PaymentUiState.DefaultPaymentViewEnableState -> {
                            }
                            is PaymentUiState.PaymentButtonVisibilityState ->
                                onPaymentMethodItemSelected(state.method, 0)
                            is PaymentUiState.RecurrentPayButtonVisibilityState -> binding.recurrentPaymentFlowView.setVisible(
                                state.showRecurrentPaymentView,
                            )
                            is PaymentUiState.PayForFriendButtonVisibilityState -> binding.paymentForFriendFlowView.setVisible(
                                state.showPayForFriendButton,
                            )
                            is PaymentUiState.AvailableReceiptsData -> {
                                // Raw dates stay with the view model and month-year labels go to
                                // the dropdown, both in the same order.
                                val backendDates =
                                    state.items.map { it.date }
                                val displayLabels = backendDates.map {
                                    formatRussianMonthYear(it)
                                }
                                // The list is replaced rather than appended to, so positions match
                                // the new adapter.
                                receiptDates.clear()
                                receiptDates.addAll(backendDates)
                                binding.autoCompleteInput.setAdapter(
                                    ArrayAdapter(
                                        requireContext(),
                                        android.R.layout.simple_list_item_1,
                                        displayLabels,
                                    ),
                                )
                                // With false, the first label is set without running the dropdown
                                // filter. The first date also becomes paymentDate, and when the
                                // list is empty, null goes to firstOfMonthDotDate.
                                binding.autoCompleteInput.setText(displayLabels.firstOrNull() ?: "", false)
                                paymentViewModel.paymentDate = firstOfMonthDotDate(backendDates.firstOrNull())
                                // The picker shows only when at least one date came back.
                                binding.tvDates.setVisible(backendDates.isNotEmpty())
                                binding.tilDropdown.setVisible(backendDates.isNotEmpty())
                            }
                        }
                    }
            }
        }
    }

    /**
     * Maps each SberPay outcome to a snackbar; only Success also navigates away, after its message
     * is shown.
     */
    private fun handleSPayResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Cancel -> {
                showSnackbar("Оплата через SberPay отменена пользователем")
            }
            is PaymentResult.Error ->
                handleSPayError(result.merchantError)
            is PaymentResult.Processing -> {
                showSnackbar("Статус оплаты заказа неизвестен. Попробуйте перезайти в приложение")
            }
            is PaymentResult.Success -> {
                showSnackbar("Оплата прошла успешно")
                routerViewModel.navigateToMainScreenAfterSberPayment()
            }
        }
    }

    /**
     * Each listed error shows its own description; RequiredDataNotSent falls back to a fixed text
     * when its description is null.
     */
    private fun handleSPayError(e: MerchantError) {
        when (e) {
            is MerchantError.NoInternetConnection -> {
                showSnackbar(e.description)
            }
            is MerchantError.RequiredDataNotSent -> {
                showSnackbar(e.description ?: "Некорректные данные для оплаты")
            }
            is MerchantError.SPayApiError -> {
                showSnackbar(e.description)
            }
            is MerchantError.TimeoutException -> {
                showSnackbar(e.description)
            }
            is MerchantError.UnexpectedError -> {
                showSnackbar(e.description)
            }
        }
    }

    /**
     * Uses requireView, which throws when the fragment has no view, so callers such as the SberPay
     * result callback must arrive while the view exists.
     */
    private fun showSnackbar(text: String) {
        Snackbar
            .make(
                requireView(),
                text,
                Snackbar.LENGTH_SHORT,
            )
            .show()
    }

    private fun loadPaymentMerchants() {
        // lifecycleScope follows the fragment rather than its view, so this job is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            // sPayReady is read after the wait, so a readiness result delivered within these 500
            // ms reaches loadPaymentMerchants and a later one does not.
            delay(500)
            paymentViewModel.loadPaymentMerchants(sPayReady)
        }
    }

    private fun onSPayReadyChecked(result: SdkReadyCheckResult) {
        // Any result other than Ready leaves SberPay off. Only NotReady keeps and logs its cause.
        sPayReady = result is SdkReadyCheckResult.Ready
        if (result is SdkReadyCheckResult.NotReady) {
            sPayNotReadyCause = result.cause
            Timber.tag("SPaySdk").w("isReadyForSPaySdk: ${result.cause}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the default pay button on every resume, for example after returning from
        // another screen or app.
        binding.defaultPaymentFlowView.setViewEnabled(true)
    }

    /**
     * The adapters are fragment-level lazies that outlive the view, so they are detached before
     * the binding is dropped; reading binding after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvPaymentServices.adapter = null
        binding.rvPaymentServicesNew.adapter = null
        binding.rvPaymentMethods.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so viewModelFactory is set before any later lifecycle
        // step touches paymentViewModel.
        component.injectTabPaymentFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started once per fragment instance, before any view exists, so its result can already be
        // stored when the view loads merchants.
        SPaySdkApp.getInstance().isReadyForSPaySdk(requireContext()) {
            onSPayReadyChecked(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Payer data goes into the view model before anything else reads it.
        readArguments()
        setupRecyclerViews()
        setupDateSpinner()
        observeViewModel()
        loadPaymentMerchants()
        // The hint takes contractNumber as it is at this moment; in the modern layout
        // TotalAmountData replaces it when a total arrives.
        setupAmountInput()
        setupClickListeners()
    }

    companion object {
        private const val EXTRA_ACCOUNT_NAME = "extra_account_name"
        private const val EXTRA_ACCOUNT_NUMBER = "extra_account_number"
        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_PREPAYMENT_FLOW = "went_from_prepayment_screen"

        /**
         * Builds the fragment with exactly the bundle readArguments expects; the keys are private
         * to this class.
         */
        fun newInstance(
            accountName: String,
            accountNumber: String,
            email: String,
            phone: String,
            wentFromPrepaymentScreen: Boolean,
        ) = TabPaymentFragment().apply {
            arguments = Bundle().also { args ->
                args.putString(EXTRA_ACCOUNT_NAME, accountName)
                args.putString(EXTRA_ACCOUNT_NUMBER, accountNumber)
                args.putString(EXTRA_EMAIL, email)
                args.putString(EXTRA_PHONE, phone)
                args.putBoolean(EXTRA_PREPAYMENT_FLOW, wentFromPrepaymentScreen)
            }
        }

        /**
         * Values matched against paymentViewModel.defaultMethodId in onPayClicked.
         */
        private const val SBP = "SBP"
        private const val BANK = "BANK"
        private const val CARD = "CARD"
        private const val CBDC = "CBDC"
    }
}
