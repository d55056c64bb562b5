/*
 * Lets the user bind an account by entering a number, an amount and an optional name, checks these
 * locally and hands them to BindLsViewModel, then routes on by the navigateFrom argument.
 * Navigation arguments seed the view model and the e-receipt checkbox in onViewCreated. After
 * that, three LiveData streams drive the progress dialog, the error display and the success alert.
 * The success alert's callback is the only path into navigateAfterBind, which either returns a
 * reload result to the main screen or asks the activity-scoped RouterViewModel to open it. The
 * back press and the toolbar both check navigateFrom for from_auth.
 */
package ru.mirefen.mobile.appatomnew.presentation.bindaccount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboardFrom
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.ext.rubleStringToKopecks
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentBindLsBinding

class BindLsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val component by lazy {
        (requireActivity().application as App).component
    }
    /**
     * Created lazily through the injected factory, so it must not be read before onAttach has run
     * the injection; onViewCreated is its first use.
     */
    private val viewModel: BindLsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BindLsViewModel::class.java]
    }

    private val args by navArgs<BindLsFragmentArgs>()
    /**
     * Shared with the host activity rather than scoped to this fragment; navigateAfterBind uses it
     * to reach the main screen.
     */
    private val routerViewModel by activityViewModels<RouterViewModel>()

    private var _binding: FragmentBindLsBinding? = null
    private val binding get() = _binding!! ?: throw RuntimeException("FragmentBindLsBinding == null")

    // Перехватываем кнопку назад; если мы зашли сюда из авторизации, закрываем активити
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // For any other navigateFrom the press navigates up, matching the toolbar arrow.
            if (args.navigateFrom == "from_auth") {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before anything else so viewModelFactory is set before the lazy
        // viewModel can be touched.
        component.injectBindLsFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBindLsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are pushed into the view model before the observers attach, and
        // setupTextWatchers later sets the checkbox from the same ereceipt value.
        initViewModel()
        setupToolbar()
        observeViewModel()
        setupTextWatchers()
        setupNextButton()
    }

    override fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner) { event -> handleLoading(event) }
        viewModel.messages.observe(viewLifecycleOwner) { event -> handleError(event) }
        viewModel.getResult().observe(viewLifecycleOwner) { event -> handleUiState(event) }
    }

    fun setupNextButton() {
        binding.materialButton.setSafeClickListener {
            // The keyboard is hidden on every press, even when a check below then stops the bind.
            prepareInputs()

            // An empty name skips this check; a name of 55 or more characters is rejected with an
            // alert while 54 passes, and this happens before the other fields are checked.
            if (binding.textInput4.text.toString().isNotEmpty()) {
                val nameLength = binding.textInput4.text.toString().length
                if (nameLength >= 55) {
                    val title = resources.getString(R.string.label_error_not_bind)
                    val message = resources.getString(R.string.message_error_input_bill)
                    showAlert(title, message)
                    return@setSafeClickListener
                }
            }

            // Because of the short-circuit, the amount is validated only once the account number
            // passes.
            if (!validateAccountNumber() || !validatePaymentAmount()) {
                return@setSafeClickListener
            }

            // The number and name are sent trimmed, while the amount text is passed through
            // rubleStringToKopecks.
            viewModel.bindLs(
                binding.textInput2.text.toString().trim(),
                binding.textInput3.text.toString().rubleStringToKopecks(),
                binding.textInput4.text.toString().trim()
            )
        }
    }

    fun setupTextWatchers() {
        binding.textInput2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Non-empty account text reveals the amount field (textInputLayout3), and clearing the
            // number hides it again; textInputLayout stays hidden in both branches.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().isNotEmpty()) {
                    binding.textInputLayout.setVisible(false)
                    binding.textInputLayout3.setVisible(true)
                } else {
                    binding.textInputLayout3.setVisible(false)
                    binding.textInputLayout.setVisible(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The checkbox is set before its listener is attached, so this initial value does not fire
        // the listener; the view model gets it explicitly on the next line.
        binding.checkBox.isChecked = args.ereceipt
        viewModel.setBindSuccess(args.ereceipt)

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setBindSuccess(isChecked)
        }
    }

    override fun setupToolbar() {
        val toolbar = binding.toolbar
        // No arrow is shown when coming from authorization, matching the back callback that closes
        // the activity instead of going up.
        toolbar.navigationIcon = if (args.navigateFrom == "from_auth") {
            null
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
        }
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().navigateUp()
        }
    }

    private fun validateAccountNumber(): Boolean {
        var accountNumber = binding.textInput2.text.toString().trim()
        // Clearing first means a value that now passes shows no stale message.
        binding.textInputLayout2.error = null
        // И сравниваем его длину с минимальной и максимальной нормой
        if (accountNumber.isEmpty()) {
            binding.textInputLayout2.error = getString(R.string.error_message_account_input_required)
            binding.textInput2.requestFocus()
            return false
        } else {
            // The trimmed length must be 5 to 12 inclusive: "  1234 " trims to 4 and gets the
            // min-length error, while a 13-digit number gets the max-length error.
            if (accountNumber.length < 5) {
                binding.textInputLayout2.error = getString(R.string.error_message_account_input_min_length)
                binding.textInput2.requestFocus()
                return false
            } else if (accountNumber.length > 12) {
                binding.textInputLayout2.error = getString(R.string.error_message_account_input_max_length)
                binding.textInput2.requestFocus()
                return false
            }
        }
        return true
    }

    private fun validatePaymentAmount(): Boolean {
        var currentInputDebt = binding.textInput3.text.toString().trim()
        if (currentInputDebt.isEmpty()) {
            binding.textInputLayout3.error = getString(R.string.error_message_payment_input_required)
            binding.textInput3.requestFocus()
            return false
        } else {
            // Only parseability is checked: "12.50" passes, while "12,50" or "abc" make
            // toBigDecimal throw NumberFormatException and show the sum error; a negative value
            // such as "-5" is not rejected here.
            try {
                val amountPayment = currentInputDebt.toBigDecimal()
            } catch (exception: Exception) {
                binding.textInputLayout3.error = getString(R.string.error_message_payment_input_sum)
                binding.textInput3.requestFocus()
                return false
            }
        }
        return true
    }

    private fun prepareInputs() {
        binding.textInput2.hideKeyboardFrom()
        binding.textInput3.hideKeyboardFrom()
        binding.textInput4.hideKeyboardFrom()
    }

    private fun initViewModel() {
        viewModel.setSelectedAccount(args.navigateFrom)
        viewModel.setBindSuccess(args.ereceipt)
    }

    private fun handleLoading(event: Event<LoadingState>?) =
        event?.getContentIfNotHandled()?.run {
            when (this) {
                is LoadingState.Progress -> {
                    showProgressDialog(this.loading)
                }
            }
        }

    private fun handleError(event: Event<ErrorState>?) =
        event?.getContentIfNotHandled()?.run {
            when (this) {
                is ErrorState.Failure -> showError(this.code, this.message)
            }
        }

    private fun handleUiState(event: Event<BindLsViewModel.UiState>?) =
        event?.getContentIfNotHandled()?.run {
            when (this) {
                is BindLsViewModel.UiState.Data -> {
                    // isCancelable is false, and this alert's callback is the only caller of
                    // navigateAfterBind.
                    showAlert(
                        description = this.message,
                        isCancelable = false
                    ) {
                        // Маршрутизируем пользователя обратно в зависимости от того, откуда он пришел
                        navigateAfterBind()
                    }
                }
            }
        }

    private fun navigateAfterBind() {
        when (args.navigateFrom) {
            // Пользователь пришел с главного экрана, вернем результат для обновления главного экрана
            "from_main" -> {
                // The result is set before popping so the main screen, kept on the stack because
                // inclusive is false, receives the reload request once it is started again.
                setFragmentResult(
                    "key_request_reload_data",
                    bundleOf("extra_key_bind_ls" to "reload_from_bind_ls_screen")
                )
                findNavController().popBackStack(R.id.main_screen_destination, false)
            }

            // Пользователь пришел из авторизации, ведем его на главную
            "from_auth" -> {
                routerViewModel.navigateToMainScreen()
            }

            else -> {
                // Any other source is handled the same as from_auth.
                routerViewModel.navigateToMainScreen()
            }
        }
    }

    companion object
}
