/*
 * Runs the password step of sign-up. The user types the password twice, the input is checked, the
 * password goes to SignupViewModel, and after a success dialog the app navigates to the code
 * screen with the phone, email and password. Phone and email arrive as navigation arguments and
 * are pushed into the view model once the view is created. The Next button's enabled state follows
 * live equality of the two fields, while validateInputs sets errors per field on submit. Progress,
 * error alerts and the signup outcome come back as LiveData events. Injection happens in onAttach
 * and must come before the first viewModel access, because the view model is built lazily from the
 * injected factory.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboardFrom
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentPasswordBinding

class SignupPasswordFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding may only be used between
     * those two calls.
     */
    private var binding: FragmentPasswordBinding? = null
    private val requireBinding: FragmentPasswordBinding
        get() = binding!!
            ?: throw RuntimeException("FragmentPasswordBinding == null")

    private val componentLazy = lazy {
        (requireActivity().application as App).component
    }

    private val applicationComponent: ApplicationComponent
        get() = componentLazy.value

    /**
     * Built on first read from the injected viewModelFactory, so it must not be touched before
     * onAttach has run the injection; the provider is scoped to this fragment's ViewModelStore.
     */
    private val viewModelLazy = lazy { createViewModel() }
    private val viewModel: SignupViewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private fun createViewModel(): SignupViewModel =
        ViewModelProvider(this, viewModelFactory).get(SignupViewModel::class.java)

    private val navArgs: SignupPasswordFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection comes first so that viewModelFactory is set before onViewCreated triggers the
        // lazy view model creation.
        applicationComponent.injectSignupPasswordFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment
        // instance itself lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Hands the phone and email arguments to the view model before any listener is set up, so
        // they are in place before the user can submit a password.
        initSignupData()
        observeViewModel()
        setupTextWatchers()
        setupButtons()
    }

    fun setupButtons() {
        requireBinding.btnNext.setSafeClickListener { onNextButtonClick(it) }
        // The keyboard action of the second field submits the same way as the button; see
        // onEditorAction.
        requireBinding.edtSecondPassword.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }
    }

    fun setupTextWatchers() {
        requireBinding.edtFirstPassword.setOnFocusChangeListener { v, hasFocus ->
            onFirstPasswordFocusChange(v, hasFocus)
        }
        requireBinding.edtSecondPassword.setOnFocusChangeListener { v, hasFocus ->
            onSecondPasswordFocusChange(v, hasFocus)
        }

        requireBinding.edtFirstPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                // Both watchers apply the same rule, so editing either field updates the button.
                // Trimmed texts "abc " and "abc" count as equal and enable it, and two empty
                // fields also enable it, which leaves empty input to validateInputs.
                requireBinding.btnNext.isEnabled = arePasswordsEqual()
            }

            override fun afterTextChanged(arg0: Editable?) {}
        })

        requireBinding.edtSecondPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                requireBinding.btnNext.isEnabled = arePasswordsEqual()
            }

            override fun afterTextChanged(arg0: Editable?) {}
        })
    }

    override fun setupToolbar() {
        requireBinding.toolbar.apply {
            setNavigationOnClickListener {
                // The back arrow pops this destination off the navigation stack.
                onNavigationClick(this)
            }
        }
    }

    private fun onNavigationClick(toolbar: Toolbar) {
        toolbar.findNavController().navigateUp()
    }

    override fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner) {
            // Only content returned by getContentIfNotHandled is acted on, and any LoadingState
            // other than Progress is ignored by the when.
            it?.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is LoadingState.Progress -> {
                        showProgressDialog(result.loading)
                    }
                }
            }
        }

        viewModel.messages.observe(viewLifecycleOwner) {
            // Only ErrorState.Failure shows an alert, built from its code and message; other
            // states pass silently.
            it?.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is ErrorState.Failure -> {
                        val message = result.message
                        val code = result.code
                        showAlert(code, message)
                    }
                }
            }
        }

        viewModel.signupEventsLive.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is SignupViewModel.SignupPasswordState.Success -> {
                        // Navigation happens only in the neutral-button callback of the success
                        // dialog, not when the event arrives.
                        showMessageDialog(
                            getString(R.string.title_success),
                            it.message,
                            onNeutralClick = { navigateToSignupCode() }
                        )
                    }
                    is SignupViewModel.SignupPasswordState.Failure -> {
                        // A failure only shows a dialog and leaves both fields filled, so the user
                        // can edit and submit again.
                        showMessageDialog(
                            getString(R.string.title_failure),
                            it.message
                        )
                    }
                }
            }
        }
    }

    private fun navigateToSignupCode() {
        // The password is read again and trimmed from the first field at the moment of navigation,
        // so it matches the value sent in onNextClicked unless the field changed in between.
        findNavController().navigate(
            SignupPasswordFragmentDirections.actionToSignupCode(
                navArgs.phone,
                navArgs.email,
                requireBinding.edtFirstPassword.text.toString().trim()
            )
        )
    }

    /**
     * Прослушиватель изменения фокуса [binding.edtSecondPassword].
     */
        private fun onSecondPasswordFocusChange(v: View, hasFocus: Boolean) {
        // The focus change is only logged; leaving the field triggers no validation.
        log("edtSecondPassword", hasFocus.toString())
    }

    /**
     * Прослушиватель изменения фокуса [binding.edtFirstPassword].
     */
    private fun onFirstPasswordFocusChange(v: View, hasFocus: Boolean) {
        log("edtFirstPassword", hasFocus.toString())
    }

    /**
     * Инициализация контактов номера телефона
     */
    private fun initSignupData() {
        viewModel.setNewPhoneAndEmail(navArgs.phone, navArgs.email)
    }

    /**
     * Прослушиватель нажатия кнопки [binding.btnNext].
     */
    private fun onNextButtonClick(view: View) {
        // Moves focus off the password fields before validation, which may move it back to a field
        // with an error.
        requireBinding.btnNext.requestFocus()
        onNextClicked()
    }

    /**
     * Обработчик действия клавиатуры в [binding.edtSecondPassword].
     */
    private fun onEditorAction(actionId: Int): Boolean {
        // Returns true to consume the Next action; any other action returns false and is left to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            onNextClicked()
            return true
        }
        return false
    }

    private fun arePasswordsEqual(): Boolean {
        val newPass = requireBinding.edtFirstPassword
        val repeatPass = requireBinding.edtSecondPassword
        // Compares trimmed text, so leading or trailing spaces never make the two passwords
        // differ.
        return (newPass.text.toString().trim() == repeatPass.text.toString().trim())
    }

    /**
     * Runs three checks in order, and each may overwrite errors set by an earlier one. With the
     * first field empty and the second "x", the first gets the required error and focus, the
     * second's error is reset, and then the mismatch check puts the mismatch message on both and
     * returns false. With both fields empty, both show the required error, focus ends on the
     * second field, and the mismatch check is skipped.
     */
    private fun validateInputs(): Boolean {
        var result: Boolean
        val newPassword = requireBinding.edtFirstPassword.text.toString().trim()
        if (newPassword.isEmpty()) {
            requireBinding.newPasswordLayout.error = resources.getString(R.string.required_field_error)
            requireBinding.edtFirstPassword.requestFocus()
            result = false
        } else {
            // Resets this field's error text and starts result as true.
            requireBinding.newPasswordLayout.error = ""
            result = true
        }

        val repeatPassword = requireBinding.edtSecondPassword.text.toString().trim()
        if (repeatPassword.isEmpty()) {
            requireBinding.repeatPasswordLayout.error = resources.getString(R.string.required_field_error)
            requireBinding.edtSecondPassword.requestFocus()
            result = false
        } else {
            // This branch leaves result alone, so a false from the first check survives.
            requireBinding.repeatPasswordLayout.error = ""
        }

        // Runs even after an empty-field error, so a mismatch message replaces a required-field
        // message on both layouts.
        if (newPassword != repeatPassword) {
            requireBinding.newPasswordLayout.error = resources.getString(R.string.password_does_not_match)
            requireBinding.repeatPasswordLayout.error = resources.getString(R.string.password_does_not_match)
            result = false
        }

        return result
    }

    private fun onNextClicked() {
        // The keyboard is hidden before validation, whether or not the input passes.
        requireBinding.edtSecondPassword.hideKeyboardFrom()

        // Only input that passes validation reaches the view model, and the value sent is the
        // trimmed first field.
        if (validateInputs())
            // The outcome comes back through signupEventsLive.
            viewModel.setNewPassword(requireBinding.edtFirstPassword.text.toString().trim())
    }
}
