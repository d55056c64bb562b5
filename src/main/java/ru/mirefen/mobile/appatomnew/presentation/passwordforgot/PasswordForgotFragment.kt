/*
 * Drives the password recovery screen, where the user enters a phone number or an e-mail,
 * depending on the reset method held by PasswordForgotViewModel, and asks for a code. onAttach
 * injects the factory before the lazy view model is first touched, and onViewCreated then wires
 * the toolbar, observers, phone mask and buttons. The send button validates the trimmed field for
 * the current method and only then calls sendCode. The view model answers through state events
 * that show progress, an error, or a message whose callback navigates to code confirmation.
 * Switching method toggles it in the view model, strips the mask and clears the field, then
 * installs a mask again only for SMS, while the method observer rewrites the hints and input type.
 */
package ru.mirefen.mobile.appatomnew.presentation.passwordforgot

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboardFrom
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.data.local.phoneValidator
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.ext.isValidEmail
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentPasswordForgotBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * ## Что входит в экран:
 * 1. ToolBar
 * 2. Ввод номера телефона или почты
 * 3. Кнопка отправки кода
 * 4. Текст смены способа восстановления
 */
class PasswordForgotFragment : BaseFragment() {

    /**
     * Set by injectPasswordForgotFragment in onAttach; createViewModel reads it, so the view model
     * must not be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window requireBinding
     * throws a RuntimeException.
     */
    private var binding: FragmentPasswordForgotBinding? = null
    private val requireBinding: FragmentPasswordForgotBinding get() = binding ?: throw RuntimeException("FragmentPasswordForgotBinding == null")

    /**
     * Resolved on first access, which happens in onAttach, when requireActivity() already returns
     * the activity; the application must be an App.
     */
    private val componentLazy = lazy { (requireActivity().application as App).component }
    private val requireComponent: ApplicationComponent by componentLazy

    /**
     * Created on first access through the injected factory and scoped to this fragment by
     * ViewModelProvider, so it outlives recreation of the view.
     */
    private val viewModelLazy = lazy { createViewModel() }
    private val viewModel: PasswordForgotViewModel by viewModelLazy

    /**
     * Holds the phone mask installed in SMS mode so resetPhoneInput can detach it when the method
     * changes; null until SMS mode first installs one.
     */
    private var formatWatcher: FormatWatcher? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before anything can look up
        // the view model.
        requireComponent.injectPasswordForgotFragment(this)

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
        // attachToParent is false because the fragment's container adds the returned root itself.
        binding = FragmentPasswordForgotBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // updateHintsForMethod runs after setupPhoneMask, so clearing the field reaches the text
        // listener that sets the send button's enabled state.
        setupToolbar()
        observeViewModel()
        setupPhoneMask()
        setupButtons()
        updateHintsForMethod()

        requireBinding.hintText.isSelected = true
    }

    private fun createViewModel(): PasswordForgotViewModel = ViewModelProvider(
        this,
        viewModelFactory
    )[PasswordForgotViewModel::class.java]

    override fun setupToolbar() = with(requireBinding.toolbar) {
        setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    fun setupPhoneMask() {
        // A null method counts as non-SMS, so no mask is installed and the field takes raw text.
        val isPhoneMode = viewModel.resetMethod.value == PasswordResetMethods.SMS

        if (isPhoneMode) {
            val slots = PredefinedSlots.RUS_PHONE_NUMBER
            // A terminated mask accepts no characters past its last slot.
            val mask = MaskImpl.createTerminated(slots)
                .apply {
                    isHideHardcodedHead = true
                }
            formatWatcher = MaskFormatWatcher(mask).also {
                it.installOn(requireBinding.etPhone)
            }
        }

        // Added on every call, including each method switch, whatever the mode: the send button is
        // enabled exactly when the field is non-empty, e.g. one typed character enables it and
        // clearing disables it.
        requireBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    requireBinding.btnSendCode.isEnabled = s.isNotEmpty()
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    override fun observeViewModel() {
        // A null event, or a null result from getContentIfNotHandled, is skipped; only returned
        // content is acted on.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { state ->
                when (state) {
                    is PasswordForgotViewModel.ForgotPasswordState.Progress -> showProgressDialog(
                        state.loading
                    )

                    is PasswordForgotViewModel.ForgotPasswordState.Success ->
                        showMessage(getString(R.string.notification), state.statusMessage) {
                            // Navigation runs inside the lambda passed to showMessage, not right
                            // after the call.
                            navigateToCodeConfirmation()
                        }

                    is PasswordForgotViewModel.ForgotPasswordState.Failure -> showMessage(
                        message = state.message
                    )
                }
            }
        }
        // Re-applies the hints, input type and toggle label whenever the method changes, clearing
        // the field each time.
        viewModel.resetMethod.observe(viewLifecycleOwner) {
            updateHintsForMethod()
        }
    }

    fun setupButtons() {
        requireBinding.btnSendCode.setSafeClickListener {
            requireBinding.etPhone.hideKeyboardFrom()
            submitReset()
        }
        // Order matters: the method is toggled first, then the old mask is removed and the field
        // cleared, then setupPhoneMask reads resetMethod.value again, relying on the new method
        // being set when changeResetPasswordMethod returns.
        requireBinding.tvChangeMethod.setSafeClickListener {
            requireBinding.etPhone.hideKeyboardFrom()
            viewModel.changeResetPasswordMethod()
            resetPhoneInput()
            setupPhoneMask()
        }
    }

    private fun submitReset() {
        // In SMS mode this is the masked text as shown, and that string is what validatePhone and
        // sendCode receive.
        val input = requireBinding.etPhone.text.toString().trim()

        // Nothing is sent unless the validator for the current method accepts the input; a null
        // method only shows a failure toast.
        when (viewModel.resetMethod.value) {
            PasswordResetMethods.SMS -> {
                if (validatePhone(input)) viewModel.sendCode(input)
            }

            PasswordResetMethods.EMAIL -> {
                if (validateEmail(input)) viewModel.sendCode(input)
            }

            else -> {
                Toast.makeText(requireContext(), getString(R.string.reset_password_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateHintsForMethod() {
        // Every branch clears the field first, then sets the description, keyboard type, field
        // hint and a toggle label naming the other method; a null method gets the e-mail setup.
        when (viewModel.resetMethod.value) {
            PasswordResetMethods.SMS -> {
                requireBinding.etPhone.text?.clear()
                requireBinding.descriptionText.text = "Введите номер телефона"
                requireBinding.etPhone.inputType = InputType.TYPE_CLASS_PHONE
                requireBinding.etPhone.inputType = InputType.TYPE_CLASS_PHONE
                requireBinding.emailLayout.hint = getString(R.string.phone_mail)
                requireBinding.tvChangeMethod.text = "Восстановить по Email"
            }

            PasswordResetMethods.EMAIL -> {
                requireBinding.etPhone.text?.clear()
                requireBinding.descriptionText.text = "Введите E-mail"
                requireBinding.etPhone.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                requireBinding.etPhone.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                requireBinding.emailLayout.hint = getString(R.string.user_email)
                requireBinding.tvChangeMethod.text = "Восстановить по телефону"
            }

            else -> {
                requireBinding.etPhone.text?.clear()
                requireBinding.descriptionText.text = "Введите E-mail"
                requireBinding.etPhone.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                requireBinding.emailLayout.hint = getString(R.string.user_email)
                requireBinding.tvChangeMethod.text = "Восстановить по телефону"
            }
        }

    }

    private fun validateEmail(email: String): Boolean {
        // Checks run in order, blank input first and then the format via isValidEmail; each
        // failure puts its message on emailLayout and refocuses the field, and success turns the
        // error display off.
        return when {
            email.isBlank() -> {
                requireBinding.emailLayout.error = getString(R.string.email_password_empty)
                requireBinding.etPhone.requestFocus()
                false
            }

            !email.isValidEmail() -> {
                requireBinding.emailLayout.error = getString(R.string.email_incorrect)
                requireBinding.etPhone.requestFocus()
                false
            }

            else -> {
                requireBinding.emailLayout.isErrorEnabled = false
                true
            }
        }
    }

    private fun validatePhone(phone: String): Boolean {
        return when {
            // submitReset trims before calling, so isEmpty here also catches input made only of
            // spaces.
            phone.isEmpty() -> {
                requireBinding.emailLayout.error = getString(R.string.phone_number_empty)
                requireBinding.etPhone.requestFocus()
                false
            }

            !phoneValidator().isValid(phone) -> {
                requireBinding.emailLayout.error = getString(R.string.phone_number_incorrect)
                requireBinding.etPhone.requestFocus()
                false
            }

            else -> {
                requireBinding.emailLayout.isErrorEnabled = false
                true
            }
        }
    }

    private fun resetPhoneInput() {
        // Detaching the mask before clearing leaves the field plain, so an e-mail can be typed
        // after switching; formatWatcher keeps its old reference, and setupPhoneMask replaces it
        // only in SMS mode.
        formatWatcher?.removeFromTextView()
        requireBinding.etPhone.text?.clear()
    }

    private fun navigateToCodeConfirmation() {
        // The login kept by the view model travels as the phone argument, whichever method was
        // used.
        findNavController().navigate(
            PasswordForgotFragmentDirections.actionToCodeConfirmation(
                phone = viewModel.login
            )
        )
    }
}
