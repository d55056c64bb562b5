/*
 * Runs the screen where a user types a new password twice and sends it, with the phone and code
 * from the navigation arguments, to NewCredentialsViewModel. onViewCreated sets up the toolbar,
 * the observers, the password fields and the next button, in that order. Text watchers keep the
 * button enabled only while both trimmed fields are equal, and submit runs a fuller validation
 * before calling submitLoginNewPassword. Account data events are written to default preferences,
 * and a successful accounts event asks the activity-scoped RouterViewModel to open the main
 * screen.
 */
package ru.mirefen.mobile.appatomnew.presentation.newcredentials

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboardFrom
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.AccountsState
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.state.UserAccountDataState
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentNewCredentialsBinding

class NewCredentialsFragment : BaseFragment() {

    /**
     * Resolved lazily from the App on first use, which is the injection call in onAttach.
     */
    private val component by lazy {

        (requireActivity().application as App).component

    }

    private var _binding: FragmentNewCredentialsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * instead of returning null.
     */
    private val binding: FragmentNewCredentialsBinding
    	get() = _binding ?: throw RuntimeException("FragmentNewCredentialsBinding == null")

    private val navArgs by navArgs<NewCredentialsFragmentArgs>()
    private val preferences by lazy {

    	PreferenceHelper.getDefaultPreferences(requireContext())
    }
    /**
     * Lazy because viewModelFactory is a lateinit set in onAttach; the first access comes from
     * observeViewModel, after injection.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NewCredentialsViewModel::class.java]
    }
    private val routerViewModel by activityViewModels<RouterViewModel>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {

        // Injection has to come first, since the lazy viewModel reads viewModelFactory, which
        // would throw if it were still unset.
        component.injectNewCredentialsFragment(this)
        super.onAttach(context)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentNewCredentialsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Clearing drops the reference to the destroyed view hierarchy, so a later binding access
        // throws rather than touching stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Observers use viewLifecycleOwner, so they are removed with the view and added again if
        // the view is recreated.
        observeViewModel()

        setupPasswordFields()

        setupNextButton()
    }

    override fun setupToolbar() {

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().navigateUp()
        }
    }

    fun setupPasswordFields() {

        binding.edtFirstPassword.setOnFocusChangeListener { v, hasFocus ->
            handleFirstPasswordFocus(v, hasFocus)
        }

        binding.edtSecondPassword.setOnFocusChangeListener { v, hasFocus ->
            handleSecondPasswordFocus(v, hasFocus)
        }

        binding.edtFirstPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Two fields that are both empty, or that differ only by surrounding spaces ("abc "
            // and "abc"), count as matching and enable the button; validatePasswords still rejects
            // the empty case on submit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enable button when both passwords match
                binding.btnNext.isEnabled = passwordsMatch()

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Listen for text changes in edtSecondPassword field
        binding.edtSecondPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enable button when both passwords match
                binding.btnNext.isEnabled = passwordsMatch()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    override fun observeViewModel() {

        viewModel.progress.observe(viewLifecycleOwner) { handleLoadingState(it) }

        viewModel.messages.observe(viewLifecycleOwner) { handleErrorState(it) }

        viewModel.loadingState.observe(viewLifecycleOwner) { handleUserAccountData(it) }

        viewModel.accountsState.observe(viewLifecycleOwner) { handleAccountsState(it) }
    }

    fun setupNextButton() {

        binding.btnNext.setSafeClickListener { onNextClick(it) }
    }

    /**
     * Only the trimmed texts are compared, so leading or trailing spaces never change the result.
     */
    private fun passwordsMatch(): Boolean {

        val password = binding.edtFirstPassword.text.toString().trim()
        val confirmPassword = binding.edtSecondPassword.text.toString().trim()

        return password == confirmPassword
    }

    private fun onNextClick(view: View) {

        submit()
    }

    private fun submit() {

        // Moving focus onto the button takes it off both edit fields before the keyboard is hidden
        // from each of them.
        binding.btnNext.requestFocus()
        binding.edtFirstPassword.hideKeyboardFrom()
        binding.edtSecondPassword.hideKeyboardFrom()

        if (validatePasswords()) {

            // The password texts are sent as typed, without the trimming that validatePasswords
            // applies.
            viewModel.submitLoginNewPassword(navArgs.phone,
                                             navArgs.code,
                                             binding.edtFirstPassword.text.toString(),
                                             binding.edtSecondPassword.text.toString())
        }
    }

    /**
     * All three checks always run, so every problem shows at once. For "" and "x", the first field
     * gets the empty-field error, the second field's error is cleared, and then the mismatch check
     * overwrites both with the mismatch message and returns false. Focus ends on the last empty
     * field that was found.
     */
    private fun validatePasswords(): Boolean {
        val password = binding.edtFirstPassword.text.toString().trim()
        val confirmPassword = binding.edtSecondPassword.text.toString().trim()

        var isValid = true

        // Validate first password input
        if (password.isEmpty()) {

            binding.loginLayout.error = resources.getString(R.string.this_field_cannot_be_empty)
            binding.edtFirstPassword.requestFocus()
            isValid = false
        } else {
            binding.loginLayout.error = ""
        }

        // Validate second password input
        if (confirmPassword.isEmpty()) {

            binding.passwordLayout.error = resources.getString(R.string.this_field_cannot_be_empty)
            binding.edtSecondPassword.requestFocus()
            isValid = false
        } else {
            binding.passwordLayout.error = ""
        }

        // Check if passwords match
        if (password != confirmPassword) {

            binding.loginLayout.error = resources.getString(R.string.passwords_do_not_match)
            binding.passwordLayout.error = resources.getString(R.string.passwords_do_not_match)
            isValid = false
        }

        return isValid
    }

    /**
     * Content is taken through getContentIfNotHandled, and anything that is not a LoadingState is
     * ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleLoadingState(event: Event<*>?) {

        event?.let { error ->

            (error.getContentIfNotHandled() as? LoadingState)?.let { content ->

                val loading = ((content as LoadingState.Progress).loading)

                showProgressDialog(loading)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleErrorState(event: Event<*>?) {

        event?.let { error ->

            (error.getContentIfNotHandled() as? ErrorState)?.let { content ->

                val code = (content as ErrorState.Failure).code
                val message = content.message

                showAlert(code, message)
            }
        }
    }

    /**
     * Fed by viewModel.loadingState. Each event saves one value under its own preference key, so
     * the token, the user id and the phone can arrive as separate events.
     */
    private fun handleUserAccountData(event: Event<*>?) {

        event?.let { error ->

            (error.getContentIfNotHandled() as? UserAccountDataState)?.let { value ->

                when(value) {

                    is UserAccountDataState.Token -> saveAuthToken(value.token)

                    is UserAccountDataState.UserId -> saveUserId(value.userId)

                    is UserAccountDataState.Phone -> savePhone(value.phone)

                }
            }
        }
    }

    /**
     * Only AccountsState.Success acts; every other accounts state is dropped without any visible
     * effect.
     */
    private fun handleAccountsState(event: Event<*>?) {

        event?.let { error ->

            (error.getContentIfNotHandled() as? AccountsState)?.let { value ->

                if (value is AccountsState.Success) {
                    routerViewModel.navigateToMainScreen()
                }
            }
        }
    }

    /**
     * The keys "auth_token", "USER_ID" and "phone" use different letter case, so any reader of
     * these preferences must use the exact strings.
     */
    private fun saveAuthToken(token: String?) {

    	PreferenceHelper.putPreference(preferences,
                                             "auth_token",
                                             token)

    }

    private fun saveUserId(userId: Long) {

    	PreferenceHelper.putPreference(preferences,
                                             "USER_ID",
                                             userId)
    }

    private fun savePhone(phone: String) {

    	PreferenceHelper.putPreference(preferences,
                                             "phone",
                                             phone)
    }

    /**
     * Focus changes on either field are only logged and do not change validation or button state.
     */
    private fun handleFirstPasswordFocus(v: View, hasFocus: Boolean) {

        log("edtFirstPassword", hasFocus.toString())

    }

    private fun handleSecondPasswordFocus(v: View, hasFocus: Boolean) {
    	
        log("edtSecondPassword", hasFocus.toString())

    }
}
