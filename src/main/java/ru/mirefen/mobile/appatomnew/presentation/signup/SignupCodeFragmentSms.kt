/*
 * Drives the SMS confirmation step of signup: the user types a code, and once it is five
 * characters long it goes to the shared signup view model. The fragment is injected in onAttach,
 * inflates its binding in onCreateView and frees it in onDestroyView. In onViewCreated it wires
 * observers, input and the resend button, starts the countdown, and passes the navigation
 * arguments to the view model. View-model events then toggle the countdown and resend views, show
 * errors, and choose between the LS list and the LS binding screen.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.state.TimerState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentSignupCodeSmsBinding

class SignupCodeFragmentSms : BaseFragment() {

    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Reads viewModelFactory on first access, so nothing may touch viewModel before injection in
     * onAttach has set that field.
     */
    private val viewModel: SignupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SignupViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: FragmentSignupCodeSmsBinding? = null

    private val binding: FragmentSignupCodeSmsBinding
        get() = _binding!! ?: throw RuntimeException("FragmentSignupCodeBinding == null")

    /**
     * Lazily parses the fragment arguments; the fields used here (phone, email, password,
     * emailCode) match the keys the email step's directions put in their Bundle.
     */
    private val args: SignupCodeFragmentSmsArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lifecycle
        // callback can reach viewModel.
        component.injectSignupCodeFragmentSms(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, and any read of binding after this point
        // throws.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignupCodeSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        applyObservers()
        setupCodeInput()
        setupSendCodeButton()
        startTimers()
        viewModel.setNewPhoneAndEmail(phone = args.phone, email = args.email)
        viewModel.setSignupConfirmEmail(args.password)
    }

    private fun startTimers() {
        viewModel.startTimer()
        viewModel.toggleTimer()
    }

    override fun applyObservers() {
        // Each LiveData here wraps its value, and only content that getContentIfNotHandled returns
        // non-null is acted on.
        viewModel.progress.observe(viewLifecycleOwner) {
            // The cast assumes every progress value is LoadingState.Progress; any other subtype
            // would throw ClassCastException.
            it?.getContentIfNotHandled()?.let { state ->
                showProgress((state as LoadingState.Progress).loading)
            }
        }
        viewModel.messages.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { state ->
                val failure = state as ErrorState.Failure
                showError(failure.code, failure.message)
            }
        }
        viewModel.uiEventsLive.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                when (it) {
                    // Timer hides the resend button and shows the countdown layout, and SendCode
                    // does the opposite, so exactly one of the two is visible.
                    SignupViewModel.UiState.Timer -> {
                        binding.submitButton.setVisible(false)
                        binding.contentLayout.setVisible(true)
                    }

                    SignupViewModel.UiState.SendCode -> {
                        binding.contentLayout.setVisible(false)
                        binding.submitButton.setVisible(true)
                    }
                }
            }
        }
        viewModel.confirmCodeEventsLive.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                when (it) {
                    is SignupViewModel.ConfirmCodeState.Success -> {
                        // A Success whose lsItems is empty goes to the same bind screen as
                        // LsListEmpty, and any other Success opens the LS list.
                        if (it.lsItems.isNotEmpty()) navigateToLsList() else navigateToBindLs()
                    }

                    SignupViewModel.ConfirmCodeState.LsListEmpty -> navigateToBindLs()
                }
            }
        }
        viewModel.confirmEventsLive.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                when (it) {
                    is SignupViewModel.ConfirmationThroughEmail.Success -> {
                        Logger.log("SignupCodeFragmentSms", "смс код повторно отправлен")
                    }

                    is SignupViewModel.ConfirmationThroughEmail.Failure -> {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // flowWithLifecycle collects only while the view is at least STARTED, stopping in the
        // background and resuming on return, so Running ticks never reach a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.timerStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is TimerState.Default -> logDebug("Default", state.toString())
                        TimerState.Done -> logDebug("Done", state.toString())
                        is TimerState.Running -> binding.textSecond.text = state.time
                    }
                }
        }
    }

    fun setupSendCodeButton() {
        binding.submitButton.setSafeClickListener {
            // A resend sends the email code from the arguments, not anything the user typed.
            viewModel.sendConfirmationCode(args.emailCode)
        }
    }

    fun setupCodeInput() {
        binding.codeInput.requestFocus()
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The code is sent each time the text length becomes exactly 5, so typing the
                // fifth digit sends it, deleting to 4 and retyping sends again, and a sixth
                // character sends nothing.
                if (s?.length == 5)
                    viewModel.sendConfirmationSmsCode(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Going back moves up the back stack and leaves the view-model state in place.
            findNavController().navigateUp()
        }
    }

    private fun navigateToLsList() {
        // Both destinations receive the same pair of arguments, "from_auth" and true, so they
        // behave as if reached from the auth flow.
        findNavController().navigate(
            SignupCodeFragmentSmsDirections.actionToLsListFragment("from_auth", true)
        )
    }

    private fun navigateToBindLs() {
        findNavController().navigate(
            SignupCodeFragmentSmsDirections.actionToBindLsFragment("from_auth", true)
        )
    }
}
