/*
 * Drives the screen where the user enters a password-recovery confirmation code and can ask for a
 * new one. Once the view exists, it sets up the toolbar, observers, code input, resend button,
 * timer and label label in that order. Typing a five-character code calls confirmCode with the
 * phone from the navigation arguments. A success event then navigates on with the phone and code
 * held by the view model. View model events switch between the timer layout and the resend button,
 * and drive the resend button's progress state.
 */
package ru.mirefen.mobile.appatomnew.presentation.codeconfirmation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.TimerState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel.ConfirmCodeState
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel.ForgotPasswordState
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel.UiState
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordResetMethods
import ru.mirefen.mobile.databinding.FragmentConfirmationCodeBinding

class CodeConfirmationFragment : BaseFragment()
{
    /**
     * Set by the app component in onAttach, and must be set before viewModelLazy is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val componentLazy by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    private var binding: FragmentConfirmationCodeBinding? = null
    /**
     * Throws when read while binding is null, so it is usable only while the view exists.
     */
    private val requireBinding get() = binding!!
        ?: throw RuntimeException("FragmentConfirmationCodeBinding == null")

    /**
     * Supplies the phone used both to confirm and to resend the code.
     */
    private val argsLazy by navArgs<CodeConfirmationFragmentArgs>()

    /**
     * Created on first access and kept in this fragment's ViewModelStore, so the timer and states
     * outlive a recreated view.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, viewModelFactory)[CodeConfirmationViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the factory is ready before anything can
        // touch the view model.
        componentLazy.injectCodeConfirmationFragment(this)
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
        binding = FragmentConfirmationCodeBinding.inflate(
            inflater, container, false
        )

        return requireBinding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled while the binding still exists, before the view is torn down.
        viewModelLazy.cancelTimer()
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not retained.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every setup step below reads requireBinding, which onCreateView has already filled.
        setupToolbar()
        applyObservers()
        setupCodeInput()
        setupSendButton()
        initTimer()
        setLabel()
    }

    /**
     * The LiveData observers are bound to viewLifecycleOwner, so they detach when the view is
     * destroyed.
     */
    override fun applyObservers() = with(viewModelLazy)
    {
        // This collection runs while the view is at least CREATED, so it keeps running while
        // the fragment is stopped, not only while it is visible.
        this@CodeConfirmationFragment.viewLifecycleOwner.lifecycleScope.launch {
            timerState
                .flowWithLifecycle(this@CodeConfirmationFragment.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { state ->
                    when (state)
                    {
                        is TimerState.Default -> log("Default", state.toString())
                        // Default and Done are only logged, so textView2 keeps the last Running
                        // time.
                        TimerState.Done -> log("Done", state.toString())
                        is TimerState.Running -> requireBinding.textView2.text = state.time
                    }
                }
        }
        uiEvents.observe(viewLifecycleOwner) {
            handleUiState(it)
        }
        confirmState.observe(viewLifecycleOwner) {
            handleConfirmCodeState(it)
        }
        forgotState.observe(viewLifecycleOwner) {
            handleForgotPasswordState(it)
        }
    }

    /**
     * SendCode shows the resend button and hides the timer layout, and Timer does the reverse, so
     * only one of them is visible at a time.
     */
    private fun handleUiState(event: Event<CodeConfirmationViewModel.UiState>?) {
        // Returns early when the event is null or getContentIfNotHandled yields nothing.
        when (event?.getContentIfNotHandled() ?: return)
        {
            UiState.SendCode -> {
                requireBinding.run {
                    linearLayout.setVisible(false)
                    materialButton.setVisible(true)
                }
            }
            UiState.Timer -> {
                requireBinding.run {
                    materialButton.setVisible(false)
                    linearLayout.setVisible(true)
                }
            }
        }
    }

    private fun handleConfirmCodeState(
        event: Event<ConfirmCodeState>?
    ) {
        // Failure shows the message, Progress toggles the dialog, and Success leaves the screen.
        when (val state = event?.getContentIfNotHandled() ?: return)
        {
            is ConfirmCodeState.Failure -> showErrorMessage(message = state.message)
            is ConfirmCodeState.Progress -> showProgressDialog(state.loading)
            is ConfirmCodeState.Success -> navigateToNewCredentials()
        }
    }

    private fun handleForgotPasswordState(event: Event<ForgotPasswordState>?) {
        when (val state = event?.getContentIfNotHandled() ?: return)
        {
            is ForgotPasswordState.Failure -> showErrorMessage(message = state.message)
            is ForgotPasswordState.Progress -> {
                // While loading, the button is disabled and shows a fixed sending label, so it
                // cannot start a second send. Afterwards it is re-enabled with the again_send
                // text.
                when (state.loading) {
                    true -> requireBinding.materialButton.run {
                        isEnabled = false
                        text = "Отправляем код"
                    }
                    else -> requireBinding.materialButton.run {
                        isEnabled = true
                        text = getString(R.string.again_send)
                    }
                }
            }
            is ForgotPasswordState.Success -> {
                Toast.makeText(requireContext(), state.statusMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Phone and code come from the view model rather than from the arguments or the input field.
     */
    private fun navigateToNewCredentials() {
        findNavController().navigate(
            CodeConfirmationFragmentDirections.toNewCredentials(
                phone = viewModelLazy.phone,
                code = viewModelLazy.code
            )
        )
    }

    private fun setLabel() {
        // getCurrentRecoveryType is called inside a coroutine, and the label text depends on
        // whether recovery goes by SMS or email.
        viewModelLazy.viewModelScope.launch {
            when (viewModelLazy.getCurrentRecoveryType())
            {
                PasswordResetMethods.SMS -> requireBinding.textView.text =
                    getString(R.string.code_confirmation_sms_message)
                PasswordResetMethods.EMAIL -> requireBinding.textView.text =
                    getString(R.string.code_confirmation_email_message)
            }
        }
    }

    /**
     * Runs on every onViewCreated, so each new view starts and toggles the timer again.
     */
    private fun initTimer() = with(viewModelLazy) {
        startTimer()
        toggleTimer()
    }

    fun setupSendButton(): Unit = with(requireBinding)
    {
        materialButton.setSafeClickListener {
            // The code is resent to the phone from the navigation arguments, not to one held by
            // the view model.
            viewModelLazy.sendCode(argsLazy.phone)
        }
    }

    fun setupCodeInput() = with(requireBinding)
    {
        textInput.run {
            // Focuses the input so the user can type straight away.
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Runs on every edit, so confirmation fires whenever the length becomes exactly
                // five. For example, "1234" changing to "12345" triggers it, and so does deleting
                // from "123456" back to "12345". "123456" itself does not.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A complete code has five characters
                    if (
                        s != null && s.length == 5
                    ) viewModelLazy.confirmCode(
                        phone = argsLazy.phone,
                        code = s.toString()
                    )
                }
            })
        }
    }

    override fun setupToolbar() = with(requireBinding)
    {
        // Up navigation uses the nav controller found from the toolbar view.
        toolbar.setNavigationOnClickListener {
            toolbar
                .findNavController()
                .navigateUp()
        }
    }
}
