/*
 * Drives a recurrent payment settings screen. The user picks a payment method from a list, a limit
 * amount and a date from a spinner. The fragment forwards each choice to RecurrentPaymentViewModel
 * and redraws itself from the events in the view model's progress, messages and uiState LiveData.
 * The same next button has two jobs. While no recurrent payment is active, it asks for
 * confirmation and then requests a payment link, which leads to navigation into the payment flow.
 * While one is active, it starts the cancellation flow. The view binding only exists between
 * onCreateView and onDestroyView, so every view access must fall inside that window.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import javax.inject.Inject

import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.payment.DecimalDigitsInputFilter
import ru.mirefen.mobile.databinding.FragmentRecurrentPaymentBinding

class RecurrentPaymentFragment : BaseFragment(),
    AdapterView.OnItemSelectedListener {
    /**
     * Filled by component.injectRecurrentPaymentFragment in onAttach. It must be set before
     * recurrentPaymentViewModel is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Non-null only from onCreateView until onDestroyView. It is cleared there so the fragment
     * does not keep the destroyed view tree.
     */
    private var _binding: FragmentRecurrentPaymentBinding? = null
    /**
     * Throws instead of returning null, so a stray access outside the view lifetime fails loudly.
     */
    private val binding: FragmentRecurrentPaymentBinding
        get() = _binding ?: throw RuntimeException("FragmentRecurrentPaymentBinding == null")

    /**
     * Needs the activity, so it is resolved lazily, once onAttach has a host.
     */
    private val component: ApplicationComponent by lazy { (requireActivity().application as App).component }
    /**
     * Created on first access through the injected factory and scoped to this fragment, so the
     * same instance survives view recreation.
     */
    private val recurrentPaymentViewModel: RecurrentPaymentViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[RecurrentPaymentViewModel::class.java]
    }

    /**
     * Uses no synchronization, which is acceptable because it is only touched from fragment
     * callbacks on the main thread.
     */
    private val paymentMethodsAdapter: RecurrentMethodsAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        RecurrentMethodsAdapter(::onPaymentMethodItemSelected)
    }

    /**
     * The position is ignored; only the chosen method is passed to the view model.
     */
    private fun onPaymentMethodItemSelected(paymentMethod: MerchantPaymentMethod, itemPosition: Int) {
        recurrentPaymentViewModel.changePaymentMethod(paymentMethod)
    }

    /**
     * Clearing the item animator stops change animations when selection updates rebind rows. The
     * adapter is told about the items returned by loadPaymentMethods right after it is attached.
     */
    private fun setupRecyclerView() = with(binding.recyclerView) {
        itemAnimator = null
        adapter = paymentMethodsAdapter
        paymentMethodsAdapter.notifyItemsInserted(recurrentPaymentViewModel.loadPaymentMethods())
    }


    /**
     * Both info icons open a message with a single negative button, and their onSuccess callbacks
     * only write a log line.
     */
    override fun setupClickListeners() {
        binding.limitInfoView.setSafeClickListener {
            buildMessage(
                header = getString(R.string.message_in_limit_header),
                body = getString(R.string.message_in_limit),
                hasButton = false,
                secondButtonText = getString(R.string.message_negative_answer),
                hasListener = true,
                onSuccess = { Logger.log("limitInfoView", "limitInfoView") }
            )
        }
        binding.paymentDateInfoView.setSafeClickListener {
            buildMessage(
                header = getString(R.string.message_in_term_header_header2),
                body = getString(R.string.message_in_term_header),
                hasButton = false,
                secondButtonText = getString(R.string.message_negative_answer),
                hasListener = true,
                onSuccess = { Logger.log("paymentDateInfoView", "paymentDateInfoView") }
            )
        }
        // The button's meaning follows isRecurrentActive at click time, not the label shown.
        binding.next.setSafeClickListener {
            when (recurrentPaymentViewModel.isRecurrentActive) {
                true -> {
                    // Cancellation is confirmed in the CancellationHandlerFlow branch of
                    // observeViewModel, if the view model emits it.
                    recurrentPaymentViewModel.runRecurrentPaymentCancellationFlow()
                }

                else -> {
                    // Creating a recurrent payment needs explicit confirmation. Only onSuccess
                    // asks for the payment link; any PaymentFlowHandler state that follows is
                    // handled in observeViewModel.
                    buildMessage(
                        header = getString(R.string.message_in_message_create_auto_header),
                        body = getString(R.string.message_in_message_create_auto),
                        hasButton = true,
                        firstButtonText = getString(R.string.message_affirmative_answer),
                        secondButtonText = getString(R.string.message_cancel_answer),
                        hasListener = true,
                        listener = {
                        },
                        onSuccess = { recurrentPaymentViewModel.getPaymentLink()
                        },
                    )
                }
            }
        }
    }

    override fun setupListeners() {
        // The filter is built with 2 and applied to the limit field.
        binding.edtPaymentLimit.filters = arrayOf(DecimalDigitsInputFilter(2))
        // When the limit field gains focus, the scroll view moves to the field's bottom edge so
        // the field stays in view.
        binding.inputLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.scrollView.smoothScrollTo(v.left, v.bottom)
                }
            }
        binding.swipeRefresh.setOnRefreshListener {
            // Launched in the view lifecycle scope, so the coroutine is cancelled with the view.
            // Because of that, the binding access after the delay cannot run after onDestroyView.
            viewLifecycleOwner.lifecycleScope.launch {
                recurrentPaymentViewModel.checkRecurrentPayment()
                recurrentPaymentViewModel.syncValidation()
                // Keeps the refresh indicator up for at least 200 ms after the status check and
                // revalidation are requested.
                delay(200)
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // This first listener is replaced by the fragment itself in showInactiveState and
        // showActiveState; both run the same position-to-date logic.
        binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position indexes paymentOptions directly, and the option's
                    // string form becomes the date passed to the view model.
                    val dateStr = recurrentPaymentViewModel.paymentOptions[position].toString()
                    recurrentPaymentViewModel.setDate(dateStr)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }


    override fun setupToolbar() = with(binding.toolbar) {
        setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Injection runs before super.onAttach, so the factory is ready for anything the base class
     * does during attach.
     */
    override fun onAttach(context: Context) {
        component.injectRecurrentPaymentFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentRecurrentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Used as the spinner listener once a status state has been drawn. It converts a position to a
     * date the same way the anonymous listener does.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val dateStr = recurrentPaymentViewModel.paymentOptions[position].toString()
        recurrentPaymentViewModel.setDate(dateStr)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


    /**
     * Observers are registered before refreshState requests the status check, so the resulting
     * events reach the handlers below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        observeViewModel()
        setupClickListeners()
        setupListeners()
        setupRecyclerView()
        refreshState()
        // Fixed drop-down width of 300 pixels.
        binding.spinner.dropDownWidth = 300
        // The adapter lists the integer paymentOptions. isEnabled returns true for every position,
        // so every option can be chosen.
        binding.spinner.adapter =
            object : ArrayAdapter<Int>(
                requireContext(),
                R.layout.recurrent_payment_filter,
                recurrentPaymentViewModel.paymentOptions
            ) {
                override fun isEnabled(position: Int): Boolean {
                    return true
                }
            }.apply {
                setDropDownViewResource(R.layout.recurrent_payment_filter_dropdown)
            }
        // Starts on the first option until a status event chooses a different position.
        binding.spinner.setSelection(0)
    }

    /**
     * Events whose content is null are skipped by the let blocks. Each content value is cast to
     * the expected state type, so any other type throws ClassCastException.
     */
    override fun observeViewModel() = with(recurrentPaymentViewModel){
        progress.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { showProgressDialog((it as LoadingState.Progress).loading) }
        }

        messages.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                val failure = it as ErrorState.Failure
                showAlert(failure.code, failure.message)
            }
        }

        uiState.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { state ->
                when (state) {
                    is RecurrentPaymentViewModel.UiState.MethodsModifiedData -> {
                        // The list is passed to setItems with an unchecked cast to a mutable list.
                        paymentMethodsAdapter.setItems(state.items as MutableList<MerchantPaymentMethod>)
                    }

                    is RecurrentPaymentViewModel.UiState.PaymentFlowHandler -> {
                        findNavController().navigate(
                            RecurrentPaymentFragmentDirections.actionToPaymentFlow(state.link)
                        )
                    }

                    // Dialog texts are hardcoded in Russian here rather than taken from resources.
                    // Only the confirm button's onSuccess calls cancelRecurrentPayment; its answer
                    // arrives as CancellationResult.
                    RecurrentPaymentViewModel.UiState.CancellationHandlerFlow -> {
                        buildMessage(
                            header = "Отключить автоплатеж?",
                            body = "Платеж больше не будет автоматически списываться в указанную Вами дату",
                            hasButton = true,
                            firstButtonText = getString(R.string.message_affirmative_answer),
                            secondButtonText = getString(R.string.message_negative_answer),
                            hasListener = true,
                            listener = {
                                Logger.log(
                                    "CancellationHandlerFlow",
                                    "CancellationHandlerFlow"
                                )
                            },
                            onSuccess = {
                                cancelRecurrentPayment()
                            }
                        )
                    }

                    is RecurrentPaymentViewModel.UiState.ValidationState -> {
                        // For a new setup the button is enabled only when method, date, amount and
                        // email are all valid; one false flag disables it. With an active payment
                        // the button cancels, so validation does not gate it.
                        if (!recurrentPaymentViewModel.isRecurrentActive) {
                            if (state.res.methodValid && state.res.dateValid && state.res.amountValid && state.res.emailValid)
                                binding.next.setViewEnabled(true) else binding.next.setViewEnabled(
                                false
                            )
                        } else {
                            binding.next.setViewEnabled(true)
                        }
                    }

                    is RecurrentPaymentViewModel.UiState.RecurrentStatusState -> {
                        if (state.isRecurrentPayActive) {
                            // dayPay is converted to a zero-based spinner position: dayPay 5
                            // selects position 4.
                            showActiveState(state.maxAmount, state.dayPay - 1)
                        } else showInactiveState()
                    }

                    is RecurrentPaymentViewModel.UiState.CancellationResult -> {
                        // On success the screen closes after the toast. On failure it stays so the
                        // user can retry.
                        if (state.success) {
                            Toast.makeText(requireContext(), "Автоплатеж отключен", Toast.LENGTH_SHORT).show()
                            findNavController().navigateUp()

                        } else {
                            Toast.makeText(requireContext(), "Произошла ошибка при отключении автоплатежа", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showInactiveState() {

        // Restores the editable setup form: inputs enabled and the button disabled until a
        // ValidationState enables it.
        with(binding) {
            textFirst.text = getString(R.string.message_header_first_screen)
            imageThird.setImageResource(R.drawable.ic_arrow_up)
            next.text = getString(R.string.message_button_recurrent)
            next.isEnabled = false
            edtPaymentLimit.isEnabled = true
            spinner.isEnabled = true
            // The listener is detached while the selection is reset to 0. The date is then set
            // explicitly from paymentOptions[0] before the fragment is reattached as the listener.
            spinner.onItemSelectedListener = null
            spinner.setSelection(0)
            recurrentPaymentViewModel.setDate(recurrentPaymentViewModel.paymentOptions.get(0)
                .toString())
            spinner.onItemSelectedListener = this@RecurrentPaymentFragment
            with(binding.edtPaymentLimit) {
                // Each edit reports the whole non-null field text to the view model as the limit
                // amount.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            recurrentPaymentViewModel.setLimitAmount(s.toString())
                        }
                    }
                })
            }
            // Called with no argument, so the view model chooses the email value itself.
            recurrentPaymentViewModel.setEmail()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showActiveState(maxAmount: String, selection: Int) {
        // Shows the saved payment read-only: the limit field holds maxAmount, the spinner is
        // locked on the stored day, and the button cancels.
        with(binding) {
            textFirst.text = getString(R.string.message_in_active_screen_header)
            imageThird.setImageResource(R.drawable.ic_form_arrow_right)
            next.text = getString(R.string.message_delete_recurrent_button)
            next.isEnabled = true
            edtPaymentLimit.isEnabled = false
            edtPaymentLimit.setText(maxAmount)
            spinner.isEnabled = false
            // Same detach, select and reattach sequence as the inactive state. The selection must
            // be a valid index into paymentOptions, or the lookup throws.
            spinner.onItemSelectedListener = null
            spinner.setSelection(selection)
            recurrentPaymentViewModel.setDate(recurrentPaymentViewModel.paymentOptions[selection].toString())
            spinner.onItemSelectedListener = this@RecurrentPaymentFragment
        }
    }

    /**
     * Hides any running refresh indicator, then asks the view model to reload the recurrent
     * payment status. The status arrives as RecurrentStatusState.
     */
    private fun refreshState() = with(binding){
        swipeRefresh.isRefreshing = false
        recurrentPaymentViewModel.checkRecurrentPayment()
    }
}
