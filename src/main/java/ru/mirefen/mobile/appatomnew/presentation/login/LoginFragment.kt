/*
 * Drives the login screen: it reads the username and password, checks them and hands them to
 * LoginViewModel, and it also offers biometric sign-in when saved credentials exist and the device
 * can authenticate. In onViewCreated it subscribes to the view model's LiveData streams before
 * starting the status and settings checks, so the results of those checks reach the handlers.
 * Those handlers fill the fields, show errors or navigate to onboarding or the main screen. Two
 * flags on the view model, isKeepSignedIn and isAutoLoginEnabled, gate the biometric prompt. They
 * are set when the prompt opens and read before it is opened again. Moving to the main screen goes
 * through the activity-scoped RouterViewModel, while other moves use the fragment's navigation
 * actions.
 */
package ru.mirefen.mobile.appatomnew.presentation.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.FlavorConfig
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.isNetworkAvailable
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentLoginBinding

class LoginFragment : BaseFragment(), ILoginRouterView {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; requireBinding depends
     * on this window.
     */
    private var binding: FragmentLoginBinding? = null

    private val appComponent: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Filled by injection in onAttach; it must be set before loginViewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment and created lazily on first use, which comes after injection.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(
            this, viewModelFactory)[LoginViewModel::class.java]
    }

    /**
     * Shared with the host activity and its other fragments, so main-screen navigation is done at
     * activity level.
     */
    private val routerViewModel: RouterViewModel by activityViewModels()

    /**
     * Main-thread executor, so the biometric callbacks run on the UI thread where they touch the
     * view model.
     */
    private val executor: Executor by lazy { ContextCompat.getMainExecutor(requireActivity()) }
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Copied from the latest user status; paired with isBiometricAvailable to decide whether
     * biometrics are offered.
     */
    private var biometricEnabled = false

    override fun onAttach(context: Context) {
        // Injection comes first, so viewModelFactory is ready before any lifecycle code reaches
        // loginViewModel.
        appComponent.injectLoginFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The AndroidX BiometricPrompt must be created no later than onCreate, so it is built once
        // here and reused by showBiometricPrompt.
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(
                    errorCode: Int, errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // Clearing the flag on error, which includes the user cancelling, lets
                    // showBiometricPrompt open the prompt again later.
                    loginViewModel.isKeepSignedIn = false
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // The flag is cleared before biometric sign-in starts so a later prompt is not
                    // blocked.
                    loginViewModel.isKeepSignedIn = false
                    loginViewModel.androidAuth()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before checkLoginStatus and checkSettings run, so the events
        // those calls produce have handlers.
        observeViewModel()
        setupTextWatchers()
        setupClickListeners()
        initViewModel()
        hideButtonForGoogleFlavor()
        checkSettings()
    }

    override fun observeViewModel() {

        loginViewModel.apply {
            progress.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { payload ->
                    when (payload) {
                        is LoadingState.Progress -> showProgress(payload.loading)
                        else -> Unit
                    }
                }
            }

            loginDataState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { payload ->
                    when (payload) {
                        is LoginViewModel.UiState.Data -> {
                            // An empty account list after login sends the user to onboarding, and
                            // a non-empty list sends them to the main screen.
                            if (payload.accounts.isEmpty()) {
                                navigateToOnboarding()
                            } else  navigateAfterLogin()
                        }
                        LoginViewModel.UiState.Failure ->
                            showMessage(
                                getString(R.string.sign_in_error),
                                getString(R.string.something_wrong)
                            )
                    }
                }
            }

            userStatus.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { payload ->
                    when (payload) {
                        is LoginViewModel.UserAuth.Status -> {
                            requireBinding().usernameInput.setText(payload.userLogin)
                            // Example: saved credentials and an enrolled sensor leave the password
                            // blank, show the fingerprint icon and may open the prompt. If either
                            // condition is false, the stored password is filled in.
                            biometricEnabled = payload.hasSavedCredentials
                            if (!(biometricEnabled && isBiometricAvailable())) {
                                requireBinding().passwordInput.setText(payload.userPassword)
                            }
                            val fingerprintIcon = requireBinding().firstIcon
                            fingerprintIcon.setVisible(biometricEnabled && isBiometricAvailable())
                            // LiveData can deliver this event while the fragment is only started;
                            // the prompt is then skipped by the isResumed check and retried in
                            // onResume.
                            maybeShowBiometricPrompt()
                        }
                    }
                }
            }

            loginState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { loginState ->
                    when (loginState) {
                        is LoginViewModel.LoginState.Success -> {
                            navigateAfterLogin()
                        }
                        is LoginViewModel.LoginState.Failure -> {
                            // A server message is shown with its code as the title; otherwise
                            // generic sign-in error strings are used.
                            if (loginState.message != null) {
                                showMessage(
                                    message = loginState.message,
                                    title = loginState.code
                                )
                            } else {
                                showMessage(
                                    message = getString(R.string.something_wrong),
                                    title = getString(R.string.sign_in_error)
                                )
                            }
                        }
                    }
                }
            }

            uiState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { uiState ->
                    when (uiState) {
                        is LoginViewModel.LoginDataState.Login -> {
                            // Each state change is passed back to the view model through the
                            // matching change method.
                            changeLogin(uiState.login)
                        }
                        is LoginViewModel.LoginDataState.Password -> {
                            changePassword(uiState.password)
                        }
                        is LoginViewModel.LoginDataState.Token -> {
                            changeAuthToken(uiState.authToken)
                        }
                    }
                }
            }
        }
    }

    private fun validateLogin(login: String): Boolean =
        if (login.isEmpty()) {
            requireBinding().usernameLayout.error = "Логин не должен быть пустым!"
            requireBinding().usernameInput.requestFocus()
            false
        } else {
            requireBinding().usernameLayout.isErrorEnabled = false
            true
        }

    private fun validatePassword(password: String): Boolean =
        if (password.isEmpty()) {
            requireBinding().passwordLayout.error = "Пароль не должен быть пустым!"
            requireBinding().passwordInput.requestFocus()
            false
        } else {
            requireBinding().passwordLayout.isErrorEnabled = false
            true
        }

    fun setupTextWatchers() {
        requireBinding().usernameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Any edit clears the field's error, so a message from the last validation does
                // not persist while the user types.
                requireBinding().usernameLayout.error = ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        requireBinding().passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                requireBinding().passwordLayout.error = ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun setupClickListeners() {
        requireBinding().loginButton.setSafeClickListener {
            attemptLogin()
        }

        requireBinding().firstText.setSafeClickListener {
            navigateToForgotPassword()
        }

        requireBinding().secondText.setSafeClickListener {
            navigateToRegistration()
        }

        requireBinding().firstIcon.setSafeClickListener {
            showBiometricPrompt()
        }

        requireBinding().thirdText.setSafeClickListener {
            navigateToSupport()
        }
    }

    // Shows the prompt automatically only once, until auto login has been enabled
    private fun maybeShowBiometricPrompt() {
        // Both checks return early: isAutoLoginEnabled is set only after a prompt has actually
        // opened, so later automatic calls stop.
        if (!isResumed) return
        if (loginViewModel.isAutoLoginEnabled) return

        showBiometricPrompt()
    }

    private fun showBiometricPrompt() {
        // isKeepSignedIn stays true from the moment the prompt opens until the callback reports an
        // error or success, so a second tap on the icon meanwhile does nothing.
        if (!isResumed) return
        if (loginViewModel.isKeepSignedIn) return

        if (biometricEnabled && isBiometricAvailable()) {
            // The flags are set only on this branch, so if biometrics are unusable, a later
            // automatic attempt can still run.
            loginViewModel.isAutoLoginEnabled = true
            loginViewModel.isKeepSignedIn = true
            // A negative button is mandatory when device-credential fallback is not among the
            // allowed authenticators; weak biometrics match the check in isBiometricAvailable.
            val promptInfo =
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometricTitle))
                    .setAllowedAuthenticators(
                        BiometricManager.Authenticators.BIOMETRIC_WEAK)
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build()
            biometricPrompt?.authenticate(promptInfo)
        }
    }

    private fun initViewModel() {
        loginViewModel.checkLoginStatus()
    }

    private fun attemptLogin() {
        // Without a network, the dialog is shown and neither validation nor authentication runs.
        if (!requireActivity().isNetworkAvailable()) {
            showNoInternetDialog()
            return
        }

        // Input is trimmed, so a value of only spaces counts as empty and fails validation.
        val username = requireBinding().usernameInput.text.toString().trim()
        val password = requireBinding().passwordInput.text.toString().trim()

        // The && short-circuits: with both fields empty, only the username error is shown and
        // focus stays there.
        if (validateLogin(username) && validatePassword(password)) {
            loginViewModel.auth(username, password)
        }
    }

    private fun checkSettings() {
        // The coroutine runs in the view model's scope, so it outlives view recreation and is
        // cancelled when the view model is cleared.
        loginViewModel.viewModelScope.launch {
            loginViewModel.checkSettings()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Retries the automatic prompt now that isResumed is true, covering a status event that
        // arrived before resume.
        maybeShowBiometricPrompt()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; requireBinding
        // cannot be used after this.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun navigateToForgotPassword() {
        findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToNotificationsFragment())
    }

    fun navigateToRegistration() {
        findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToNewsFragment())
    }

    fun navigateToSupport() {
        // The support destination receives the argument "auth".
        findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToSupportFragment("auth"))
    }

    fun navigateToOnboarding() {
        // Onboarding is opened with the arguments "from_auth" and true.
        findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToBindLsFragment("from_auth", true))
    }

    fun navigateAfterLogin() {
        // Main-screen navigation is delegated to the activity-level router instead of this
        // fragment's nav controller.
        routerViewModel.navigateToMainScreen()
    }

    private fun requireBinding(): FragmentLoginBinding {
        return binding!! ?: throw RuntimeException("FragmentLoginBinding == null")
    }

    private fun isBiometricAvailable(): Boolean {
        // Queried on every call without caching, so enrolling or removing a biometric while the
        // app is open is picked up. Only BIOMETRIC_SUCCESS, meaning usable hardware and an
        // enrolled biometric, counts as available.
        val biometricManager = BiometricManager.from(requireContext())
        val biometricResult = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK)
        return (biometricResult == BiometricManager.BIOMETRIC_SUCCESS)
    }

    private fun hideButtonForGoogleFlavor() {
        if (FlavorConfig.flavor == FlavorConfig.Flavor.Google) {
            // isInvisible hides the icon but keeps its layout space, so the surrounding views keep
            // their positions.
            requireBinding().secondIcon.isInvisible = true
        }
    }
}
