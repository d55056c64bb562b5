/*
 * Runs the sign-up confirmation screen. It takes the phone, email and password from the navigation
 * arguments, passes them to a fragment-scoped SignupViewModel, starts a resend countdown and
 * submits the SMS code once the code view reports it is complete. The ViewModel answers through
 * event LiveData (loading, errors, UI mode, account data, confirmation result) and through a timer
 * Flow that is collected only while the view is started. Account data goes to the default
 * preferences, and a confirmation result moves the user to the list screen or the binding screen.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import ru.mirefen.mobile.appatomnew.core.extension.setSafeOnClickListener
import ru.mirefen.mobile.appatomnew.core.extension.visible
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.state.TimerState
import ru.mirefen.mobile.appatomnew.domain.state.UserAccountDataState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentSignupCodeBinding

class SignupCodeFragment : BaseFragment() {

    private val args by navArgs<SignupCodeFragmentArgs>()

    private val component by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Scoped to this fragment. The first read needs viewModelFactory, which is set only by the
     * injection in onAttach, so reading this any earlier throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SignupViewModel::class.java]
    }

    private val prefs by lazy {
        PreferenceHelper.defaultPrefs(requireContext())
    }

    private var _binding: FragmentSignupCodeBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Any access outside that window throws
     * the RuntimeException.
     */
    private val binding: FragmentSignupCodeBinding
        get() = _binding ?: throw RuntimeException("FragmentSignupCodeBinding == null")

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before anything can read the lazy viewModel. In the shown code, that read
        // first happens in onViewCreated.
        component.inject(this)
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
        _binding = FragmentSignupCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        applyObservers()
        setupListeners()
        setupClickListeners()
        // The countdown is started before the arguments reach the ViewModel. This whole sequence
        // runs again each time the view is recreated.
        setTimer()

        viewModel.setNewPhoneAndEmail(args.phone, args.email)
        viewModel.setPassword(args.password)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding a destroyed view hierarchy. The
        // observers bound to viewLifecycleOwner are removed at the same point.
        _binding = null
    }

    override fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun setTimer() {
        viewModel.initTimer()
        viewModel.startTimer()
    }

    override fun applyObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // The block runs only when contentIfNotHandled yields a non-null value. The cast
            // assumes every loading event is LoadingState.Progress, and any other subtype fails
            // with ClassCastException.
            it?.contentIfNotHandled?.run {
                showProgressDialog((this as LoadingState.Progress).loading)
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.run {
                val failure = this as ErrorState.Failure
                showBaseError(failure.code, failure.message)
            }
        }

        // flowWithLifecycle cancels collection when the view drops below STARTED and resumes it on
        // restart. Because of this, binding is read here only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.timerState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is TimerState.Default -> logDebug("Default", state.toString())
                        is TimerState.Running -> binding.tvTimer.text = state.time
                        // Done is only logged. Switching between the timer and the resend button
                        // is handled by the uiState events.
                        TimerState.Done -> logDebug("Done", state.toString())
                    }
                }
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.run {
                when (this) {
                    // Timer hides the resend button and shows the countdown, and SendCode does the
                    // reverse. The two views are never shown together by these branches.
                    SignupViewModel.UiState.Timer -> {
                        binding.btnSendCode.visible(false)
                        binding.llTimer.visible(true)
                    }
                    SignupViewModel.UiState.SendCode -> {
                        binding.llTimer.visible(false)
                        binding.btnSendCode.visible(true)
                    }
                }
            }
        }

        viewModel.userAccountDataState.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.run {
                when (this) {
                    is UserAccountDataState.Phone -> saveUserPhone(this.phone)
                    is UserAccountDataState.Token -> saveAuthToken(this.token)
                    is UserAccountDataState.UserId -> saveUserId(this.userId)
                }
            }
        }

        viewModel.signupCode.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.run {
                when (this) {
                    is SignupViewModel.ConfirmCodeState.Success -> {
                        // For example, a Success carrying two items opens the list screen, while a
                        // Success with an empty list goes to the binding screen. LsListEmpty also
                        // goes to the binding screen.
                        if (this.lsItems.isNotEmpty()) {
                            launchLsListScreen()
                        } else {
                            launchBindAccountScreen()
                        }
                    }
                    SignupViewModel.ConfirmCodeState.LsListEmpty -> {
                        launchBindAccountScreen()
                    }
                }
            }
        }
    }

    override fun setupListeners() {
        // The listener gets the code typed so far and a completion flag. A request is sent only
        // when the flag is true, so partial codes are never submitted.
        binding.cvCode.setOnChangeListener { smsCode, isComplete ->
            if (isComplete) {
                viewModel.sendConfirmationCode(smsCode)
            }
        }
    }

    override fun setupClickListeners() {
        binding.btnSendCode.setSafeOnClickListener {
            // Restarting the countdown after a resend is left to the ViewModel's uiState and
            // timerState events.
            viewModel.resendCode()
        }
    }

    private fun saveUserPhone(phone: String) {
        PreferenceHelper.set(prefs, "phone", phone)
    }

    private fun saveAuthToken(token: String) {
        PreferenceHelper.set(prefs, "auth_token", token)
    }

    private fun saveUserId(id: Long) {
        // The user id is stored as a Long under "USER_ID", while the phone and token are stored as
        // strings. Readers must use the same keys and types.
        PreferenceHelper.set(prefs, "USER_ID", id)
    }

    /**
     * Both destinations receive the same "from_auth" argument, which marks that the user arrived
     * from this flow.
     */
    private fun launchBindAccountScreen() {
        findNavController().navigate(
            SignupCodeFragmentDirections.actionSignupCodeFragmentToBindLsFragment(
                "from_auth"
            )
        )
    }

    private fun launchLsListScreen() {
        findNavController().navigate(
            SignupCodeFragmentDirections.actionSignupCodeFragmentToLsListFragment(
                "from_auth"
            )
        )
    }

    /**
     * Only delegates to super. No request code is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}

const val REQ_USER_CONSENT = 100
