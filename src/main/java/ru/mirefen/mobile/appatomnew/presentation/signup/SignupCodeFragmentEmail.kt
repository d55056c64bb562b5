/*
 * Drives the email-code step of sign-up: it takes phone, email and password from navigation
 * arguments, hands them to a fragment-scoped SignupViewModel, and submits the code once five
 * characters are typed. Results come back through LiveData events and a timer StateFlow. The
 * handlers toggle the resend button, show progress or alerts, and store account data in default
 * shared preferences. A successful confirmation moves on to the SMS-code screen together with the
 * email code. The component, view model and preferences are created lazily, so the injection in
 * onAttach must come before the first view-model access in onViewCreated.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.content.Context
import android.content.SharedPreferences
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
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.state.TimerState
import ru.mirefen.mobile.appatomnew.domain.state.UserAccountDataState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentSignupCodeEmailBinding

class SignupCodeFragmentEmail : BaseFragment() {

    /**
     * Carries phone, email and password, which are given to the view model here and forwarded
     * unchanged to the SMS step.
     */
    private val args by navArgs<SignupCodeFragmentEmailArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Each is built on first read: the component is first read in onAttach, and the view model
     * only after injection has set viewModelFactory.
     */
    private val componentLazy by lazy { provideComponent() }
    private val viewModelLazy by lazy { createViewModel() }
    private val preferencesLazy by lazy { providePreferences() }

    private val component
        get() = componentLazy
    private val viewModel
        get() = viewModelLazy
    private val preferences
        get() = preferencesLazy

    /**
     * Non-null only between onCreateView and onDestroyView, so binding must not be read outside
     * that span.
     */
    private var _binding: FragmentSignupCodeEmailBinding? = null
    private val binding
        get() = _binding!! ?: throw RuntimeException("FragmentSignupCodeBinding == null")

    override fun onAttach(context: Context) {
        // Injection runs before anything reads viewModelFactory, which createViewModel needs on
        // the first viewModel access.
        component.injectSignupCodeFragmentEmail(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSignupCodeEmailBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Observers are attached and the timer is started before the arguments are pushed into the
        // view model, which happens last.
        applyObservers()
        setupCodeInput()
        setupSendButton()
        initViewModel()
        with(viewModel) {
            setNewPhoneAndEmail(args.phone, args.email)
            setSignupConfirmEmail(args.password)
        }
    }

    fun setupCodeInput() {
        binding.codeInput.apply {
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs on every edit, so the code is sent each time the text reaches exactly five
                // characters: typing the fifth sends it, deleting one and retyping sends it again,
                // and pasting six characters sends nothing.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A complete five-character code is sent for confirmation right away
                    if (s?.length == 5) {
                        viewModel.sendConfirmationEmailCode(s.toString())
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    override fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().navigateUp()
        }
    }

    override fun applyObservers() {
        viewModel.apply {
            progress.observe(viewLifecycleOwner, ::onLoadingEvent)
            messages.observe(viewLifecycleOwner, ::onErrorEvent)

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection pauses below STARTED and ends with the view's lifecycle scope, so
                // textSecond is written only while the binding exists.
                timerStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                    when (it) {
                        is TimerState.Default -> log(DEFAULT, it.toString())

                        is TimerState.Running -> {
                            // Running shows the remaining time string, while Default and Done are
                            // only logged.
                            binding.textSecond.text = it.time
                        }

                        TimerState.Done -> {
                            log(DONE, it.toString())
                        }
                    }
                }
            }

            // confirmEventsLive carries the email confirmation result that triggers navigation.
            uiEventsLive.observe(viewLifecycleOwner, ::onUiStateEvent)
            accountDataEventsLive.observe(viewLifecycleOwner, ::onAccountDataEvent)
            confirmEventsLive.observe(viewLifecycleOwner, ::onConfirmationEvent)
        }
    }

    private fun initViewModel() {
        viewModel.apply {
            startTimer()
            toggleTimer()
        }
    }

    fun setupSendButton() {
        binding.submitButton.setSafeClickListener {
            viewModel.resendNewPassword()
        }
    }

    private fun navigateToNext() {
        // Forwards the three arguments plus the code the view model holds as emailCode, and is
        // called only from a Success confirmation.
        findNavController().navigate(
            SignupCodeFragmentEmailDirections
                .actionSignupCodeEmailFragmentToSignupCodeSmsFragment(
                    args.phone,
                    args.email,
                    args.password,
                    emailCode = viewModel.code
                )
        )
    }

    private fun onLoadingEvent(event: Event<LoadingState>?) {
        // Each handler does nothing when the event is null or getContentIfNotHandled returns null.
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is LoadingState.Progress -> showProgressDialog(state.loading)
            }
        }
    }

    private fun onErrorEvent(event: Event<ErrorState>?) {
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is ErrorState.Failure -> {
                    showAlert(state.code, state.message)
                }
            }
        }
    }

    private fun onUiStateEvent(event: Event<SignupViewModel.UiState>?) {
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                // Timer and SendCode are opposites: one shows the content with the timer and hides
                // the resend button, the other does the reverse.
                SignupViewModel.UiState.Timer -> binding.run {
                    submitButton.setVisible(false)
                    contentLayout.setVisible(true)
                }
                SignupViewModel.UiState.SendCode -> binding.run {
                    contentLayout.setVisible(false)
                    submitButton.setVisible(true)
                }
            }
        }
    }

    private fun onConfirmationEvent(event: Event<SignupViewModel.ConfirmationThroughEmail>?) {
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is SignupViewModel.ConfirmationThroughEmail.Success -> {
                    navigateToNext()
                }
                is SignupViewModel.ConfirmationThroughEmail.Failure -> {
                    // Failure only shows a short toast, and the screen stays in place.
                    Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun onAccountDataEvent(event: Event<UserAccountDataState>?) {
        // Each state stores one value in default shared preferences: the phone under "phone", the
        // user id under "USER_ID" and the token under "auth_token".
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is UserAccountDataState.Phone -> savePhone(state.phone)
                is UserAccountDataState.UserId -> saveUserId(state.userId)
                is UserAccountDataState.Token -> saveAuthToken(state.token)
            }
        }
    }

    private fun saveAuthToken(token: String) {
        PreferenceHelper.putPreference(preferences, "auth_token", token)
    }

    private fun saveUserId(accountId: Long) {
        PreferenceHelper.putPreference(preferences, "USER_ID", accountId)
    }

    private fun savePhone(phone: String) {
        PreferenceHelper.putPreference(preferences, "phone", phone)
    }

    /**
     * Reads the component held by the App application, and requireActivity succeeds here because
     * this is first called from onAttach.
     */
    private fun provideComponent(): ApplicationComponent =
        (requireActivity().application as App).component

    /**
     * Scoped to this fragment, so the same instance survives configuration changes for as long as
     * the fragment stays.
     */
    private fun createViewModel(): SignupViewModel =
        ViewModelProvider(this, viewModelFactory)[SignupViewModel::class.java]

    /**
     * First read when an account-data event arrives, so requireContext has a context by then.
     */
    private fun providePreferences(): SharedPreferences =
        PreferenceHelper.getDefaultPreferences(requireContext())

    companion object {

        // Tags for the log lines of the Default and Done timer states.
        private const val DEFAULT = "Default"
        private const val DONE = "Done"
    }
}
