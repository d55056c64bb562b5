/*
 * Runs the profile settings screen: it fills the account fields, switches and theme buttons from
 * ProfileViewModel and sends user edits back to it. onAttach injects the view model factory, and
 * the lazy viewModel is built from that factory on first use. onViewCreated then wires the
 * toolbar, the LiveData observers and the click handlers before asking the view model for its
 * data. Each observer acts only when its Event yields content. Every switch's change listener is
 * detached while the code sets the switch, so onCheckedChanged reacts only to user taps. Most
 * click handling sits in companion functions that take the fragment explicitly and either call the
 * view model or open a child dialog whose callback does.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.FcmManager
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboard
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ThemesColors
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.profileExtraSettingsDataStore
import ru.mirefen.mobile.databinding.FragmentProfileBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Implements the receipt dialog callbacks and the switch listener itself. The switches are given
 * this listener only inside the state handlers below, after each switch's value has been set from
 * a view model state.
 */
class ProfileFragment : BaseFragment(), PostReceiptProposalDialog.PostReceiptListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the binding from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * The `!!` throws whenever this is read outside that window, so view callbacks that can run
     * late depend on the view still existing.
     */
    private val binding: FragmentProfileBinding
        get() = _binding!! ?: throw RuntimeException("FragmentProfileBinding == null")

    /**
     * Filled by injectProfileFragment in onAttach. It must be set before viewModel is first read,
     * because createProfileViewModel passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Lazy because requireActivity only works once the fragment has a host. It is first read in
     * onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Shared with the host activity. Here it is used only to send the user to the auth screen.
     */
    private val routerViewModel: RouterViewModel by activityViewModels()

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it survives configuration
     * changes. The lazy delegate defers creation until after injection.
     */
    private val viewModel: ProfileViewModel by lazy { createProfileViewModel(this) }
    /**
     * One dialog instance is reused for every prompt. It is read only from onCheckedChanged on the
     * main thread, so the unsynchronized lazy mode is enough.
     */
    private val postReceiptDialog by lazy(LazyThreadSafetyMode.NONE) {
        createPostReceiptDialog()
    }

    /**
     * Maps "light", "dark" and "default" to an app-wide night mode. Any other string leaves the
     * current mode unchanged.
     */
    object ThemeHelper {
        fun applyTheme(theme: String) {
            when (theme) {
                "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                "default" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is ready before any later
        // lifecycle step can touch viewModel.
        component.injectProfileFragment(this)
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
            FragmentProfileBinding.inflate(inflater, container, false)
        // The callback writes through binding, so the label updates only if the view still exists
        // when the token arrives.
        FcmManager.getToken(requireContext()) { token ->
            binding.labelText.text = token
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, because the binding getter throws once it is null.
        binding.root.hideKeyboard()
        super.onDestroyView()
        _binding = null
    }


    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when this screen is replaced by the extra settings screen.
        viewModel.applyDefaultSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before initData runs, so the values the view model posts in
        // response have handlers waiting.
        with(binding) {
            setupToolbar()
            setupObservers()
            setupClickListeners()
            setVersionText()
            initData()
        }
    }

    private fun initData() {
        with(viewModel) {
            // Starts the view model's load. The results come back through the LiveData observers
            // registered in setupObservers.
            initData()
        }
        // Tied to the view lifecycle, so collection stops when the view is destroyed and a new
        // one starts with the next view. Every stored settings change is logged.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            requireContext().profileExtraSettingsDataStore.data.collect {
                Log.i("profileExtraSettingsDataStore", it.toString())
            }
        }
    }


    override fun setupToolbar() = with(binding) {
        toolbar.inflateMenu(R.menu.menu_profile)
        // Only the logout item has an action. The companion handler reports every item as handled.
        toolbar.setOnMenuItemClickListener { item -> onMenuItemClick(this@ProfileFragment, item) }
        toolbar.setNavigationOnClickListener { onNavigationClick(toolbar, it) }
    }

    override fun setupClickListeners() = with(binding) {
        // Field-to-action mapping: inputLayout4 edits the phone, inputLayout1 the email and
        // inputLayout3 the password. button5, button4 and button3 select the light, dark and auto
        // themes, the same ids checked in the ThemeColor branch of onReceiptEvent.
        openExtraSettings.setSafeClickListener { view -> onExtraSettingsClick(this@ProfileFragment, view) }
        inputLayout4.setEndIconOnClickListener { view -> onPhoneEditClick(this@ProfileFragment, view) }
        inputLayout1.setEndIconOnClickListener { view -> onEmailEditClick(this@ProfileFragment, view) }
        inputLayout3.setEndIconOnClickListener { view -> onPasswordEditClick(this@ProfileFragment, view) }
        btnDeleteAccount.setSafeClickListener { view -> onDeleteAccountClick(this@ProfileFragment, view) }
        button5.setOnClickListener { view -> onLightThemeClick(this@ProfileFragment, view) }
        button4.setOnClickListener { view -> onDarkThemeClick(this@ProfileFragment, view) }
        button3.setOnClickListener { view -> onAutoThemeClick(this@ProfileFragment, view) }
        timePicker.setSafeClickListener { view -> onTimePickClick(this@ProfileFragment, view) }
    }

    private fun navigateToDetails() {
        findNavController().navigate(
            ProfileFragmentDirections.actionProfileToExtraSettings()
        )
    }

    private fun setVersionText() = with(binding) {
        // A fixed version string is inserted into the version_text resource template.
        val versionName = "6.4.0 (158)"
        val newText = resources.getString(R.string.version_text, versionName)
        textView4.text = newText
    }

    /**
     * Each handler below unwraps its Event with getContentIfNotHandled and does nothing when that
     * returns null. emailLiveData feeds editText1, and invoiceLiveData drives the return to the
     * auth screen.
     */
    fun setupObservers() = with(viewModel) {
        // Progress
        progress.observe(viewLifecycleOwner) { event -> onLoadingEvent(event) }

        // Messages
        messages.observe(viewLifecycleOwner) { event -> onErrorEvent(event) }
        phoneLiveData.observe(viewLifecycleOwner) { event -> onPhoneEvent(event) }
        emailLiveData.observe(viewLifecycleOwner) { event -> onNameText(event) }
        passwordLiveData.observe(viewLifecycleOwner) { event -> onPasswordState(event) }
        loginLiveData.observe(viewLifecycleOwner) { event -> onLoginText(event) }
        eventLiveData.observe(viewLifecycleOwner) { event -> onSmsCodeEvent(event) }
        invoiceLiveData.observe(viewLifecycleOwner) { event -> onRouterResetEvent(event) }

        receiptLiveData.observe(viewLifecycleOwner) { event -> onReceiptEvent(event) }
    }

    override fun onOkConfirmed() {
        // The user confirmed turning e-receipts off, so the switch's unchecked state is passed to
        // the view model as false.
        viewModel.handleEReceiptStatus(false)
    }

    override fun onCancelConfirmed() {
        // The user cancelled, so the switch is put back to checked. The listener is detached
        // meanwhile so this does not reopen the dialog.
        with(binding.switch1) {
            setOnCheckedChangeListener(null)
            isChecked = true
            setOnCheckedChangeListener(this@ProfileFragment)
        }
    }

    /**
     * Only user taps arrive here, since programmatic changes happen with the listener detached.
     * Unchecking switch1 asks for confirmation instead of acting at once, while checking it does
     * nothing here. switch2 and switch3 forward their new value directly.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switch1 -> {
                if (!isChecked) {
                    // The listener is set on each show because the same dialog instance is reused.
                    postReceiptDialog.setListener(this@ProfileFragment)
                    postReceiptDialog.show(
                        childFragmentManager,
                        "PostReceiptProposalDialog"
                    )
                }
            }

            R.id.switch2 -> {
                viewModel.setPushStatus(isChecked, requireContext())
            }

            R.id.switch3 -> {
                viewModel.setScreensaverStatus(isChecked)
            }
        }
    }

    /**
     * Every UiState subtype the view model posts on receiptLiveData lands here, not only e-receipt
     * ones. That includes push, screensaver, theme and account-deletion results.
     */
    private fun onReceiptEvent(event: Event<ProfileViewModel.UiState>?) {
        event?.getContentIfNotHandled()
            ?.let { state ->
                when (state) {
                    is ProfileViewModel.UiState.InvoiceStatusHandler -> {
                        with(binding) {
                            // The e-receipt row is shown only when e-receipts are on, and the
                            // switch is then set to match with its listener detached.
                            layoutEreceipt.setVisible(state.eReceipt)
                            switch1.apply {
                                setOnCheckedChangeListener(null)
                                isChecked = state.eReceipt
                                setOnCheckedChangeListener(this@ProfileFragment)
                            }
                        }
                    }

                    is ProfileViewModel.UiState.EReceiptDisableData -> {
                        with(binding) {
                            layoutEreceipt.setVisible(false)
                            showMessage(message = state.message)
                        }
                    }

                    is ProfileViewModel.UiState.EReceiptErrorData -> {
                        // After a failed change the switch is returned to checked, the state it
                        // had before the user unchecked it. The error is then handed back to the
                        // view model.
                        with(binding.switch1) {
                            setOnCheckedChangeListener(null)
                            isChecked = true
                            setOnCheckedChangeListener(this@ProfileFragment)
                        }
                        viewModel.handleEReceiptError(state.error)
                    }

                    is ProfileViewModel.UiState.DeleteUserResult -> {
                        // On success the auth activity is started and the host activity finished.
                        // Any throwable is only printed, which leaves the user on this screen.
                        try {
                            startActivity(
                                AuthRootActivity.createIntent(
                                    requireActivity()
                                )
                            )
                            requireActivity().finish()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    is ProfileViewModel.UiState.PushStatus -> {
                        binding.switch2.apply {
                            setOnCheckedChangeListener(null)
                            isChecked = state.status
                            setOnCheckedChangeListener(this@ProfileFragment)
                        }
                    }

                    is ProfileViewModel.UiState.ScreensaverStatus -> {
                        binding.switch3.apply {
                            setOnCheckedChangeListener(null)
                            isChecked = state.status
                            setOnCheckedChangeListener(this@ProfileFragment)
                        }
                    }

                    is ProfileViewModel.UiState.ThemeColor -> {
                        // Checks the toggle button that matches the stored theme. The mapping is
                        // LIGHT to button5, DARK to button4 and AUTO to button3.
                        with(binding.toggleButtonGroupChoosetheme) {
                            when (state.color) {
                                ThemesColors.LIGHT_THEME -> check(R.id.button5)
                                ThemesColors.DARK_THEME -> check(R.id.button4)
                                ThemesColors.AUTO_THEME -> check(R.id.button3)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Only PasswordState.Data is handled; any other state is ignored. The text is always set, but
     * the toast appears only when showMessage is true.
     */
    private fun onPasswordState(event: Event<ProfileViewModel.PasswordState>?) {
        event?.getContentIfNotHandled()
            ?.let { state ->
                if (state is ProfileViewModel.PasswordState.Data) {
                    with(binding.editText3) {
                        state.password
                            .let { text -> setText(text) }
                        if (state.showMessage)
                            Toast.makeText(
                                requireContext(),
                                state.message,
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
    }

    private fun onLoginText(event: Event<String>?) {
        event?.getContentIfNotHandled()
            ?.let { text ->
                binding.editText2.setText(text)
            }
    }

    private fun onNameText(event: Event<String>?) {
        event?.getContentIfNotHandled()
            ?.let { text ->
                binding.editText1.setText(text)
            }
    }

    private fun onPhoneEvent(event: Event<String>?) {
        event?.getContentIfNotHandled()
            ?.let { text ->
                val formatter = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)
                MaskFormatWatcher(formatter).installOn(binding.editText4)
                binding.editText4.setText(text)
            }
    }

    /**
     * The cast assumes every loading event is LoadingState.Progress. Any other subtype would throw
     * ClassCastException here.
     */
    private fun onLoadingEvent(event: Event<LoadingState>?) {
        event?.getContentIfNotHandled()
            ?.let { loading ->
                showProgressDialog(
                    show = (loading as LoadingState.Progress).loading
                )
            }
    }

    /**
     * As with loading, the cast assumes ErrorState.Failure. Its code and message go to the base
     * class alert.
     */
    private fun onErrorEvent(event: Event<ErrorState>?) {
        event?.getContentIfNotHandled()
            ?.let { failure ->
                with(failure as ErrorState.Failure) {
                    showAlert(code, message)
                }
            }
    }

    /**
     * The Boolean content is not inspected, so a delivered event with either value navigates to
     * the auth screen.
     */
    private fun onRouterResetEvent(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()
            ?.also {
                routerViewModel.navigateToAuthScreen()
            }
    }

    /**
     * The SMS dialog opens only when the content is true. The code the user enters is passed to
     * onPhoneConfirm.
     */
    private fun onSmsCodeEvent(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()
            ?.also { isNewPhone ->
                if (isNewPhone) {
                    val phoneConfirmDialog = SmsCodeDialog()
                    phoneConfirmDialog.show(
                        childFragmentManager,
                        "SmsCodeDialog"
                    )
                    // The listener is set right after show. Because the fragment transaction
                    // commits asynchronously, it is in place before the dialog can deliver a code.
                    phoneConfirmDialog.setListener(object : SmsCodeDialog.PhoneConfirmListener {
                        override fun onCodeEntered(code: String) {
                            viewModel.onPhoneConfirm(code)
                        }
                    })
                }
            }
    }

    /**
     * Handlers live here and take the fragment as a parameter. From the companion they can still
     * reach its private members, such as viewModel, binding and navigateToDetails.
     */
    companion object {
        private fun createProfileViewModel(
            fragment: ProfileFragment
        ): ProfileViewModel {
            return fragment.run {
                ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
            }
        }

        private fun onExtraSettingsClick(fragment: ProfileFragment, view: View) {
            fragment.navigateToDetails()
        }

        private fun onPhoneEditClick(fragment: ProfileFragment, view: View) {
            // Each edit dialog follows the same pattern: it is shown in the child fragment
            // manager, and its callback forwards the entered value to the matching view model
            // method.
            val phoneChangeDialog = PhoneEditDialog()
            phoneChangeDialog.show(
                fragment.childFragmentManager, // Используем childFragmentManager
                "PhoneEditDialog"
            )
            phoneChangeDialog.setChangeListener(object :
                PhoneEditDialog.PhoneChangeListener {
                override fun onPhoneChanged(newPhone: String) {
                    fragment.viewModel.onPhoneChange(newPhone)
                }
            })
        }

        private fun onEmailEditClick(fragment: ProfileFragment, view: View) {
            val emailChangeDialog = EmailEditDialog()
            emailChangeDialog.show(
                fragment.childFragmentManager,
                "EmailEditDialog"
            )
            emailChangeDialog.setChangeListener(object :
                EmailEditDialog.EmailChangeListener {
                override fun onEmailChanged(newEmail: String) {
                    fragment.viewModel.onEmailChange(newEmail)
                }
            })
        }

        private fun onPasswordEditClick(fragment: ProfileFragment, view: View) {
            val passwordChangeDialog = PasswordEditDialog()
            passwordChangeDialog.show(
                fragment.childFragmentManager,
                "PasswordEditDialog"
            )
            passwordChangeDialog.setChangeListener(object :
                PasswordEditDialog.PasswordChangeListener {
                override fun onPasswordChanged(oldPassword: String, newPassword: String) {
                    fragment.viewModel.onPasswordChange(oldPassword, newPassword)
                }
            })
        }

        /**
         * Deletion happens only after the user confirms. The outcome returns as DeleteUserResult
         * in onReceiptEvent.
         */
        private fun onDeleteAccountClick(fragment: ProfileFragment, view: View) {
            fragment.showConfirmDialog(
                title = fragment.getString(R.string.button_delete_fcm_title),
                message = fragment.getString(R.string.button_delete_account_value),
                btnSuccessVisible = true,
                textSuccess = fragment.getString(R.string.button_cancel_ok_text),
                textCancel = fragment.getString(R.string.button_cancel_text),
                btnCancelVisible = true,
                action = {
                    fragment.deleteAccount()
                }
            )
        }

        private fun ProfileFragment.deleteAccount() {
            viewModel.onUserDelete()
        }

        /**
         * The chosen theme is passed to the view model first, then the night mode is applied
         * app-wide. Applying it may recreate the activity.
         */
        private fun onLightThemeClick(fragment: ProfileFragment, view: View) {
            fragment.viewModel.updateThemeColor(ThemesColors.LIGHT_THEME)
            ThemeHelper.applyTheme("light")
        }

        private fun onDarkThemeClick(fragment: ProfileFragment, view: View) {
            fragment.viewModel.updateThemeColor(ThemesColors.DARK_THEME)
            ThemeHelper.applyTheme("dark")
        }

        private fun onAutoThemeClick(fragment: ProfileFragment, view: View) {
            fragment.viewModel.updateThemeColor(ThemesColors.AUTO_THEME)
            ThemeHelper.applyTheme("default")
        }

        // The listener is created but no time picker dialog is shown.
        private fun onTimePickClick(fragment: ProfileFragment, view: View) {
            val calendar = Calendar.getInstance()
            val startTimeListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                onTimeSet(calendar, fragment, hour, minute)
            }
        }

        /**
         * Mutates the shared calendar, then renders the time as 24-hour text on the button. For
         * example, hour 9 and minute 5 show as "09:05" and hour 21 as "21:05".
         */
        private fun onTimeSet(
            calendar: Calendar,
            fragment: ProfileFragment,
            hour: Int,
            minute: Int
        ) {
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            val dateFormat = SimpleDateFormat("HH:mm")
            val formattedTime = dateFormat.format(calendar.time)
            fragment.binding.timePicker.text = formattedTime
        }

        /**
         * Returning true marks every menu click as consumed, including items other than logout.
         */
        private fun onMenuItemClick(fragment: ProfileFragment, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_logout -> fragment.viewModel.logout()
            }
            return true
        }

        private fun onNavigationClick(toolbar: Toolbar, navigationIcon: View?) {
            // Uses the NavController found from the toolbar's view hierarchy to pop back one
            // destination.
            toolbar.findNavController().navigateUp()
        }

        private fun createPostReceiptDialog(): PostReceiptProposalDialog {
            // Called only through the postReceiptDialog lazy delegate, so at most one dialog
            // instance exists per fragment instance.
            return PostReceiptProposalDialog.newInstance()
        }
    }
}
