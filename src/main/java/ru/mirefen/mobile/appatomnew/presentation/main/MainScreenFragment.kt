/*
 * Runs the main account screen: a horizontal pager of account cards, a banner carousel, a services
 * grid, four bottom sheets and a footer of navigation buttons. Views are built in onViewCreated.
 * Nearly all content then arrives from MainScreenViewModel, as one-shot LiveData events or flows
 * that the fragment turns into view updates, dialogs and navigation. Account selection runs in a
 * loop: the view model publishes a list, the pager is moved to the view model's selected index
 * once the adapter commits it, and page swipes send the new index back to the view model.
 * Deeplinks and results from the payment and binding screens are resolved against that selected
 * account.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.DeeplinkResult
import ru.mirefen.mobile.appatomnew.Scheme
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboard
import ru.mirefen.mobile.appatomnew.core.extension.openUrl
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.AlphaPageTransformation
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.DividerItemDecoration
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.deeplinkScheme
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.AccountBanner
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData
import ru.mirefen.mobile.appatomnew.domain.entity.BalanceInfoExtra
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraFunctionalityModel
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraType
import ru.mirefen.mobile.appatomnew.domain.entity.month
import ru.mirefen.mobile.appatomnew.domain.entity.nextMonth
import ru.mirefen.mobile.appatomnew.domain.entity.previousMonth
import ru.mirefen.mobile.appatomnew.domain.ext.formatRubleAmount
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.PrepaymentData
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.AccountDetailsFingerprintState
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.AccountNameState
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.ChangeAccountWorkDispatcher
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.ExtraDataState
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.NotificationStatusState
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.PromoResultState
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.RestrictionData
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.UiState
import ru.mirefen.mobile.appatomnew.presentation.main.lsworkers.ChangeAccountWorker
import ru.mirefen.mobile.databinding.FragmentMainScreenBinding
import javax.inject.Inject

/**
 * Acts as the screen's router and as the listener for the account-switch sheet, so it both
 * navigates to child screens and receives the sheet's delete, add, select and dismiss callbacks.
 */
class MainScreenFragment :
    BaseFragment(),
    MainScreenRouter,
    ChangeAccountBottomSheetDlgFragment.ChangeAccountBottomSheetListener {

    /**
     * Set by the Dagger component in onAttach. mainScreenViewModel is lazy, so the factory is
     * first read only after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter is
     * for use inside that window only.
     */
    private var _binding: FragmentMainScreenBinding? = null
    private val binding: FragmentMainScreenBinding
        get() = _binding!!
            ?: throw RuntimeException("FragmentMainScreenBinding == null")

    /**
     * Assigned in setupBalanceSheet. The back handler and bindBalance read its state to decide
     * whether to hide it or expand it.
     */
    private lateinit var balanceBottomSheet: BottomSheetBehavior<*>

    /**
     * Built again for each view and set to null in onDestroyView, so a carousel holding old views
     * and an old view lifecycle owner is not kept.
     */
    private  var bannerCarousel: BannerCarousel? = null

    private lateinit var accountDetailsBottomSheet: BottomSheetBehavior<*>
    /**
     * True from submitting a list whose account numbers differ until that list commits. While it
     * is set, onAccountPageChanged ignores page selections that the pager fires as it adapts to
     * the new items.
     */
    private var accountListChanged = false

    private lateinit var commonEventBottomSheet: BottomSheetBehavior<*>
    private lateinit var applicationAcceptedBottomSheet: BottomSheetBehavior<*>

    /**
     * Non-null while the account-switch sheet is open. onChangeAccountClicked checks it so only
     * one sheet opens, and onDismissed or a dispatcher event clears it.
     */
    private var changeAccountDialog: ChangeAccountBottomSheetDlgFragment? = null

    /**
     * Fragment-side copy of the pager position. onAccountPageChanged and applyAccountItems keep it
     * current, and it is passed to tryEditAccountName. The view model keeps its own
     * selectedAccountIndex.
     */
    private var selectedAccountIndex = 0
    /**
     * Latest personalisation flags collected in observeConfig. Until the first value arrives this
     * is null and refreshExtraServices submits nothing.
     */
    private var accountPersonalisation: AccountPersonalisationData? = null
    /**
     * elapsedRealtime of the latest change-account event, used to throttle
     * enqueueChangeAccountWork.
     */
    private var lastChangeAccountTime = 0L

    /**
     * Lazy because requireActivity works only once the fragment is attached; onAttach is the first
     * place that reads it.
     */
    private val applicationComponent: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Scoped to this fragment, so it outlives view recreation while the fragment stays on the back
     * stack. routerViewModel, by contrast, is shared through the activity.
     */
    private val mainScreenViewModel: MainScreenViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[MainScreenViewModel::class.java]
    }

    private val routerViewModel: RouterViewModel by activityViewModels()

    private val workManager by lazy {
        // Built from the application context rather than the fragment's context.
        WorkManager.getInstance(requireActivity().application)
    }

    /**
     * Pager adapter with a single fingerprint for account cards. The lazy mode needs no locking
     * because the adapter is only touched on the main thread.
     */
    private val accountsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(getAccountDetailsFingerprint())
    }

    /**
     * Adapter for the services grid. Lists reach it only through refreshExtraServices.
     */
    private val servicesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(getAccountServiceFingerprint())
    }

    private fun getAccountServiceFingerprint() =
        listOf(ExtraFunctionalityFingerprint { onExtraClicked(it) })

    /**
     * Unfiltered services from the latest ExtraData event. refreshExtraServices filters them
     * against accountPersonalisation before they are shown.
     */
    private var extraServices=emptyList<ExtraFunctionalityModel>()

    /**
     * stackId value that marks a debt notification. The notification dialog gives such items an
     * extra pay button.
     */
    private val debtNotificationType = "NOTIFICATION_DEBT"

    /**
     * Lazy, so register and unregister calls always receive the same callback instance.
     */
    private val pageChangeCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A page swipe selects that account in the view model, unless a list change is in
                // progress.
                onAccountPageChanged(position)
            }

            // applyAccountItems turns the loader off while the pager settles; the selected
            // account's details load once it is idle again.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) mainScreenViewModel.setAccountsExpanded(true)
            }
        }
    }

    /**
     * A field initializer, because activity-result launchers have to be registered before the
     * fragment reaches STARTED. The answer goes to onPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            onPermissionResult(granted)
        }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModelFactory is ready from the moment
        // the fragment is attached.
        applicationComponent.injectMainScreenFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result listeners are registered once per fragment instance. Results posted by other
        // screens while this one is on the back stack are delivered when it starts again.
        supportFragmentManagerResults()
        // Bound to the fragment lifecycle, not the view lifecycle, so the SBP event sent from the
        // payment screen reaches this fragment on the back stack. Started once here, so a
        // recreated view adds no second collector.
        lifecycleScope.launch {
            routerViewModel.secondaryFlow
                .flowWithLifecycle(this@MainScreenFragment.lifecycle, Lifecycle.State.CREATED)
                .collect { onNavEvent(it) }
        }
        // Tied to the fragment as lifecycle owner, so the callback is active only while the
        // fragment is started and goes away with it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Only the first expanded sheet closes, checked in this order: balance,
                    // account details, common event, application accepted. With none expanded,
                    // back finishes the activity instead of leaving it to navigation.
                    when {
                        balanceBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            balanceBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                        }

                        accountDetailsBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            accountDetailsBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                        }

                        commonEventBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            commonEventBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                        }

                        applicationAcceptedBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            applicationAcceptedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                        }

                        else -> {
                            requireActivity().finish()
                        }
                    }
                }
            }
        )
        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // Only Android 13 (API 33) and later have a runtime notification permission. On older
        // versions no request is made, so onPermissionResult is not called from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun supportFragmentManagerResults() {
        setFragmentResultListener(
            "key_request_payment_success"
        ) { requestKey, bundle ->
            onPaymentSuccessResult(requestKey, bundle)
        }
        // Account-binding screens post under this key, and onBindLsResult reloads the selected
        // account.
        setFragmentResultListener(
            "key_request_reload_data"
        ) { requestKey, bundle ->
            onBindLsResult(requestKey, bundle)
        }
        setFragmentResultListener(
            "key_request_payment_success"
        ) { requestKey, bundle ->
            onPaymentResult(requestKey, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen; unregistering first keeps the same callback
        // from being added twice.
        binding.secondPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.secondPager.registerOnPageChangeCallback(pageChangeCallback)
        // Moves the pager back to the view model's index without animation, so the previously
        // chosen account is shown after returning from another screen.
        binding.secondPager.setCurrentItem(mainScreenViewModel.selectedAccountIndex, false)
        // Reloads the service settings each time the screen resumes.
        mainScreenViewModel.loadExtraSettings()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData observers attached below deliver only once the view is started, after all these
        // calls have run, so the sheets and adapters exist before the first event.
        // resetRefreshAndPrepayment starts the account-list load.
        setupBanners()
        observeViewModel()
        setupClickListeners()
        setupListeners()
        setupCommonEventSheets()
        setupBalanceSheet()
        setupAccountDetailsSheet()
        setupServicesList()
        setupBannerPager()
        resetRefreshAndPrepayment()
        observeConfig()
        observeDeeplinkResult()
        loadAccountName()
    }

    /**
     * Every LiveData here carries events unwrapped with getContentIfNotHandled, so each value is
     * acted on once. When a recreated view observes again, it does not replay dialogs or
     * navigation for events already consumed.
     */
    override fun observeViewModel() {
        with(mainScreenViewModel) {
            progress.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    showProgress((state as LoadingState.Progress).loading)
                }
            }

            uiState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is UiState.AccountItems -> {
                            // Clears any earlier error panel before the new list is shown.
                            hideErrorViews()
                            showAccountListCallback(state.accounts)
                        }

                        UiState.ListError -> {
                            showError(getString(R.string.error_account_select_first_account))
                        }

                        // Restoring and Data need no view change in this observer.
                        UiState.Restoring -> Unit

                        UiState.NoAccounts -> {
                            // With no accounts, the user goes straight to binding a single
                            // account.
                            openBindAccountSingle()
                        }

                        UiState.AuthenticationRequired -> {
                            routerViewModel.navigateToAuthScreen()
                        }

                        UiState.ChangeAccount -> {
                            // Each ChangeAccount event creates a fresh sheet with this fragment as
                            // its listener. The tag lets the child fragment manager find the
                            // sheet.
                            changeAccountDialog =
                                ChangeAccountBottomSheetDlgFragment.newInstance().apply {
                                    setListener(this@MainScreenFragment)
                                }
                            changeAccountDialog?.show(
                                childFragmentManager,
                                "ChangeAccountBottomSheetDlgFragment"
                            )
                        }

                        is UiState.ModifiedAccountsList -> {
                            // Takes the same list path as AccountItems but leaves the error panel
                            // as it is.
                            showAccountListCallback(state.items)
                        }

                        is UiState.AccountSelectBottomViewDispatcher -> {
                            // Closes the switch sheet and drops the reference, so the next tap can
                            // open a new one.
                            changeAccountDialog?.dismiss()
                            changeAccountDialog = null
                        }

                        is UiState.BalanceDetails -> {
                            bindBalance(state.data)
                        }

                        is UiState.Data -> Unit
                    }
                }
            }

            // Success swaps the editing field back for the name label and its buttons, the reverse
            // of entering edit mode in onAccountNameEditClicked. Failure shows the error as a
            // message.
            accountName.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is AccountNameState.Loading -> binding.progressBarAccountName.setVisible(state.loading)
                        is AccountNameState.Success -> {
                            with(binding) {
                                tilAccountName.setVisible(false)
                                tvAccountName.setVisible(true)
                                btnChangeAccount.setVisible(true)
                                addAccountView.setVisible(true)
                                ivAccountNameEdit.setVisible(true)
                                tvAccountName.text = state.accountName
                            }
                        }

                        is AccountNameState.Failure -> {
                            showMessage(message = state.error)
                        }
                    }
                }
            }

            accountDetailsFingerprint.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is AccountDetailsFingerprintState.Data -> {
                            // Passes the data as a payload, so only the card at that position
                            // rebinds instead of the whole pager.
                            accountsAdapter.notifyItemChanged(state.position, state.data)
                        }

                        is AccountDetailsFingerprintState.Loading -> {
                            // Loading turns swiping between account pages back on.
                            binding.secondPager.setUserInputEnabled(true)
                        }

                        AccountDetailsFingerprintState.DefaultError -> Unit
                    }
                }
            }

            restrictionState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { restrictionState ->
                    if (restrictionState is RestrictionData.State) {
                        // A null showRestriction hides the duty card, just as false does.
                        binding.dutyCard.setVisible(restrictionState.showRestriction == true)
                    }
                }
            }

            extraState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is ExtraDataState.ExtraData -> {
                            binding.progressBarServices.setVisible(false)
                            binding.rvServices.setVisible(true)

                            // Numbers items by their index in the full list, and the cast requires
                            // every item to be an ExtraFunctionalityModel. refreshExtraServices
                            // later renumbers the visible subset.
                            state.extraItems.forEach { item ->
                                (item as ExtraFunctionalityModel).positionGroup = state.extraItems.indexOf(item)
                            }
                            extraServices = state.extraItems.filterIsInstance<ExtraFunctionalityModel>()
                            refreshExtraServices()
                        }

                        is ExtraDataState.Loading -> {
                            binding.rvServices.setVisible(false)
                            binding.progressBarServices.setVisible(true)
                        }

                        is ExtraDataState.Remove -> Unit
                    }
                    // The error panel is hidden after every extras event, including Loading and
                    // Remove.
                    hideErrorViews()
                }
            }

            extraFunctionality.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { model ->
                    openExtra(model)
                }
            }

            accountDetails.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { data ->
                    bindAccountDetails(data)
                }
            }

            changeAccountState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is ChangeAccountWorkDispatcher.State -> {
                            // Enqueue the worker at most once per two seconds
                            if (SystemClock.elapsedRealtime() - lastChangeAccountTime > 2000L) {
                                enqueueChangeAccountWork()
                            }
                            // The stamp is updated even when the work is skipped, so events that
                            // keep arriving less than two seconds apart keep suppressing it.
                            // Events at 0 s, 1.5 s and 3.0 s enqueue only at 0 s, because each
                            // later gap is 1.5 s.
                            lastChangeAccountTime = SystemClock.elapsedRealtime()
                        }

                        is ChangeAccountWorkDispatcher.AccountsListNotifyDispatcher -> {
                            // After the list changes, the sheet closes. The pager then jumps
                            // without animation to the view model's selected index, but only if an
                            // account is selected and the pager is not already on that index.
                            changeAccountDialog?.dismiss()
                            changeAccountDialog = null
                            if (mainScreenViewModel.selectedAccount != null) {
                                val index = mainScreenViewModel.selectedAccountIndex
                                if (binding.secondPager.currentItem != index) {
                                    binding.secondPager.setCurrentItem(index, false)
                                }
                            }
                        }
                    }
                }
            }

            bindAccountsState.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        // The add-account request opens either the account list or the
                        // single-binding screen, whichever the view model chose.
                        MainScreenViewModel.AddAccountState.BindAccountListFlow -> openBindAccountList()
                        MainScreenViewModel.AddAccountState.BindAccountSingleFlow -> openBindAccountSingle()
                    }
                }
            }

            promoResult.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is PromoResultState.Success -> Unit
                        is PromoResultState.AlreadyParticipating -> {
                            Toast.makeText(context, state.text, Toast.LENGTH_SHORT).show()
                        }

                        is PromoResultState.Failed -> {
                            Toast.makeText(context, state.text, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            notificationStatus.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is NotificationStatusState.Data -> {
                            // Only the first unread item in the list is shown; the rest of the
                            // list is not displayed by this event.
                            val item = state.items.firstOrNull { !it.isRead }
                            if (item != null) {
                                val alertDialog = android.app.AlertDialog.Builder(
                                    requireContext()
                                )
                                alertDialog.setTitle(item.blockData?.content?.header)
                                alertDialog.setMessage(item.blockData?.content?.body)
                                // Not cancelable, so the user has to press a button. Every button
                                // marks the notification read by its stackId.
                                alertDialog.setCancelable(false)
                                alertDialog.create()
                                // Debt notifications get a pay button that marks the item read and
                                // then opens payment for the selected account. All other
                                // notifications get only the read button.
                                if (item.blockData?.stackId == debtNotificationType) {
                                    alertDialog.setPositiveButton("Оплатить") { _, _ ->
                                        changeReadStatus(item.blockData?.stackId!!)
                                        openPaymentScreen()
                                    }
                                    alertDialog.setNegativeButton("Прочитано") { _, _ ->
                                        changeReadStatus(item.blockData?.stackId!!)
                                    }
                                } else {
                                    alertDialog.setPositiveButton("Прочитано") { _, _ ->
                                        changeReadStatus(item.blockData?.stackId!!)
                                    }
                                }
                                alertDialog.show()
                            }
                        }
                    }
                }
            }

            techIssues.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    if (state is MainScreenViewModel.TechIssuesMessage.Issue) {
                        // Uses the server's issue text when it has any; otherwise the error panel
                        // is shown with no text.
                        if (!state.lsTechnicalIssue.errorText.isNullOrEmpty()) {
                            showError(state.lsTechnicalIssue.errorText)
                        } else {
                            showError()
                        }
                    } else {
                        // Any message that is not an Issue hides the error panel.
                        hideErrorViews()
                    }
                }
            }
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        // The view model stores the push setting from the permission answer: true when granted,
        // false when refused.
        if (granted) {
            mainScreenViewModel.setPushStatus(enabled = true)
        } else {
            mainScreenViewModel.setPushStatus(enabled = false)
        }
    }

    private fun onBindLsResult(requestKey: String, bundle: Bundle) {
        // Reloads the selected account with the status the binding screen sent. When the bundle
        // lacks the key, it falls back to the bind-screen status.
        mainScreenViewModel.handleReloadStatus(
            mainScreenViewModel.selectedAccountIndex,
            bundle.getString(
                "extra_key_bind_ls"
            ) ?: "reload_from_bind_ls_screen"
        )
    }

    private fun onPaymentResult(requestKey: String, bundle: Bundle) {
        // Same reload as after binding, with the payment-screen status as the fallback.
        mainScreenViewModel.handleReloadStatus(mainScreenViewModel.selectedAccountIndex, bundle.getString("extra_key") ?: "reload_from_payment_screen")
    }

    private fun onPaymentSuccessResult(requestKey: String, bundle: Bundle) {
        mainScreenViewModel
            .handleReloadStatus(mainScreenViewModel.selectedAccountIndex, bundle.getString("extra_key") ?: "reload_from_payment_screen")
    }

    /**
     * Collects only while the view is at least STARTED and restarts on each start. Every value
     * replaces accountPersonalisation and filters the services grid again.
     */
    private fun observeConfig() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainScreenViewModel.personalisation.collect { personalisation ->
                    accountPersonalisation = personalisation
                    refreshExtraServices()
                }
            }
        }
    }

    /**
     * With a null error the text is cleared but the panel is still shown; showError() with no
     * argument is used when the server gave no text.
     */
    private fun showError(error: String? = null) {
        with(binding) {
            statusText.text = error
            listLayout.visibility = View.VISIBLE
            statusText.visibility = View.VISIBLE
        }
    }

    private fun hideErrorViews() {
        binding.listLayout.visibility = View.GONE
        binding.statusText.visibility = View.GONE
    }

    /**
     * Stops any refresh spinner, starts loading the account list and clears the prepayment data
     * held in the shared PrepaymentData holder.
     */
    private fun resetRefreshAndPrepayment() {
        with(binding) {
            rootRefreshView.isRefreshing = false
            mainScreenViewModel.reloadAccountList()
        }
        PrepaymentData.currentData = null
    }

    override fun setupListeners() {
        with(binding) {
            // Pull-to-refresh only starts the reload; the collector below turns the spinner off
            // when isRefreshing becomes false.
            rootRefreshView.setOnRefreshListener {
                mainScreenViewModel.refreshAccounts()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mainScreenViewModel.isRefreshing.collect { refreshing ->
                        binding.rootRefreshView.isRefreshing = refreshing
                    }
                }
            }

            // On the Done key, the trimmed text is sent as the new name for the account at
            // selectedAccountIndex, and any exception from the call is printed and swallowed.
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs.
            searchInput.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        mainScreenViewModel.tryEditAccountName(
                            searchInput.text.toString().trim(),
                            selectedAccountIndex
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                false
            }
        }
    }

    private fun setupServicesList() {
        binding.rvServices.apply {
            // Flexbox lays the services out in left-aligned rows that wrap to the next line.
            this.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            // With no item animator, resubmitting the filtered list does not animate items that
            // changed.
            this.itemAnimator = null
            adapter = servicesAdapter
            addItemDecoration(DividerItemDecoration(32))
        }
    }

    private fun setupBannerPager() {
        binding.secondPager.apply {
            adapter = accountsAdapter
            // Turning clipping off lets the edges of neighbouring account cards show beside the
            // current one.
            clipToPadding = false
            clipChildren = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // The margin transformer adds 50 pixels between pages, and the composite applies the
            // alpha transformation on top of it.
            val offsetTransformer = MarginPageTransformer(50)
            val alphaTransformation = AlphaPageTransformation()

            val transformerComposite = CompositePageTransformer().apply {
                addTransformer(offsetTransformer)
                addTransformer(alphaTransformation)
            }

            setPageTransformer(transformerComposite)

            // Keeps the tab indicators in step with the pager. The first flag rebuilds the tabs
            // when the adapter's data changes, and the second animates the page switch when a tab
            // is tapped.
            TabLayoutMediator(
                binding.tabLayout,
                binding.secondPager,
                true,
                true,
            ) { tab, position -> configureBannerTab(tab, position = position) }.attach()
        }
    }

    private fun configureBannerTab(tab: TabLayout.Tab, position: Int) {

    }

    private fun setupBanners() {
        // The carousel reports taps as an account number plus the banner, and onBannerClicked
        // handles them.
        bannerCarousel = BannerCarousel(
            binding.bannerContainer,
            binding.bannerPager,
            binding.bannerTabs,
            viewLifecycleOwner,
            ) { accountNumber, banner ->
                onBannerClicked(accountNumber, banner)
        }
        // Observe banner state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // accountsFlow is also read by onBannerClicked through its current value, to check
                // a tapped banner against what is shown.
                mainScreenViewModel.accountsFlow.collect { state ->
                    bannerCarousel?.updateState(state)
                }
            }
        }
        syncBannerInsets(binding.rootRefreshView, binding.bannerContainer)
    }

    private fun updateAccountPage(position: Int) {
        // Reloads the page at position using the reload status the view model has stored.
        mainScreenViewModel.handleReloadStatus(position, mainScreenViewModel.reloadStatus)
    }

    private fun onBannerClicked(
        accountNumber: String,
        banner: AccountBanner,
    ) {
        val currentState = mainScreenViewModel.accountsFlow.value
        val navController = findNavController()
        // Only form banners open support, and only when the tapped account is both the one the
        // carousel shows and the selected account. Any other tap is ignored.
        if (!banner.isForm() || currentState.accountNumber != accountNumber) return
        if (mainScreenViewModel.selectedAccount?.accountNumber != accountNumber) return

        // The banner must still be in the current list, so a tap on a banner removed by an update
        // does nothing.
        if (currentState.banners.contains(banner)) {
            // Checking the destination keeps a second quick tap, arriving after navigation has
            // already left this screen, from calling an action that does not start at the new
            // destination.
            if (navController.currentDestination?.id == R.id.nav_account) {
                navController.navigate(
                    MainScreenFragmentDirections.toSupportFragment(
                        auth = "",
                        bannerAccountNumber = accountNumber,
                        initialSupportText = banner.title,
                        bannerId = banner.id?.toString(),
                        bannerTheme = banner.theme,
                        bannerThemeId = banner.themeId?.toString()
                    )
                )
            }
        }
    }

    private fun setupAccountDetailsSheet() {
        // Like the other three sheets, this one can be hidden, skips the collapsed state and
        // starts hidden, so it is either closed or fully open.
        accountDetailsBottomSheet =
            BottomSheetBehavior.from(binding.accountDetailsSheet.contentContainer).apply {
                isHideable = true
                skipCollapsed = true
                isFitToContents = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        binding.accountDetailsSheet.btnPay.setSafeClickListener {
            onAccountDetailsButtonClicked()
        }
    }

    private fun onAccountDetailsButtonClicked() {
        // The pay button acts only while the sheet is expanded: it hides the sheet and then opens
        // payment for the selected account.
        if (accountDetailsBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
        accountDetailsBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            openPaymentScreen()
        }
    }

    private fun setupBalanceSheet() {
        balanceBottomSheet = BottomSheetBehavior.from(binding.balanceSheet.contentContainer).apply {
            isHideable = true
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.balanceSheet.btnPay.setSafeClickListener {
            onBalanceButtonClicked()
        }
    }

    private fun onBalanceButtonClicked() {
        // Same rule as the details sheet: pay works only while the balance sheet is expanded.
        if (balanceBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
        balanceBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN

        openPaymentScreen()
        }
    }

    private fun setupCommonEventSheets() {
        commonEventBottomSheet = BottomSheetBehavior.from(binding.commonEventSheet.contentContainer).apply {
            isHideable = true
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The close icon only hides the event sheet; it sends nothing to the view model.
        binding.commonEventSheet.ivClose.setSafeClickListener {
            commonEventBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        }

        applicationAcceptedBottomSheet =
            BottomSheetBehavior.from(binding.applicationAcceptedSheet.contentContainer).apply {
                isHideable = true
                skipCollapsed = true
                isFitToContents = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        binding.applicationAcceptedSheet.apply {
            // Both the OK button and the close icon just hide the confirmation sheet.
            btnOk.setSafeClickListener {
                applicationAcceptedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            }
            ivClose.setSafeClickListener {
                applicationAcceptedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            ivProfile.setSafeClickListener { onProfileClicked() }
            footer.layoutPayment.setSafeClickListener { onPaymentClicked() }
            footer.layoutCounters.setSafeClickListener { onCountersClicked() }
            footer.layoutReceipt.setSafeClickListener { onReceiptClicked() }
            footer.layoutAppeal.setSafeClickListener { onAppealClicked() }
            btnChangeAccount.setSafeClickListener { onChangeAccountClicked() }
            ivAccountNameEdit.setSafeClickListener { onAccountNameEditClicked() }
            addAccountView.setSafeClickListener { onAddAccountClicked() }
        }
    }

    private fun onChangeAccountClicked() {
        // While a sheet is open the request is dropped, so repeated taps open only one switch
        // sheet.
        if (changeAccountDialog == null) {
        mainScreenViewModel.showChangeAccountListDialog()
        }
    }

    private fun onAccountNameEditClicked() {
        // Toggles rename mode through the view model's expanded flag. Leaving it hides the input
        // and the keyboard and restores the label and buttons; entering it shows only the input.
        if (mainScreenViewModel.isExpanded()) {
            mainScreenViewModel.setExpanded(false)
            with(binding) {
                tilAccountName.setVisible(false)
                btnChangeAccount.setVisible(true)
                addAccountView.setVisible(true)
                tvAccountName.setVisible(true)
                root.hideKeyboard()
            }
        } else {
            mainScreenViewModel.setExpanded(true)
            with(binding) {
                tilAccountName.setVisible(true)
                btnChangeAccount.setVisible(false)
                addAccountView.setVisible(false)
                tvAccountName.setVisible(false)
            }
        }
    }

    private fun onAddAccountClicked() {
        mainScreenViewModel.runBindAccountsFlow()
    }

    private fun onProfileClicked() {
        openProfile()
    }

    private fun onPaymentClicked() {
        openPaymentScreen()
    }

    private fun onCountersClicked() {
        openCounters()
    }

    private fun onReceiptClicked() {
        openReceipt()
    }

    private fun onAppealClicked() {
        openAppeal()
    }

    override fun onDestroyView() {
        with(binding) {
            // Unregistering before the view goes away stops the pager from calling back into a
            // fragment with no binding. _binding is cleared last so the views can be released.
            secondPager.unregisterOnPageChangeCallback(pageChangeCallback)
            bannerCarousel = null
            super.onDestroyView()
            secondPager.unregisterOnPageChangeCallback(pageChangeCallback)

        }
        _binding = null
    }

    private fun showAccountListCallback(accountsList: List<AccountData>) {

        // Decides whether the accounts changed by comparing account numbers in order. Going from
        // [A, B] to [A, C] or to [B, A] counts as changed, while the same numbers with new
        // balances do not.
        val previousPositions = accountsAdapter.currentList.map { item ->
            item as AccountData
            item.accountNumber
        }
        val newPositions = accountsList.map { it.accountNumber }
        accountListChanged = previousPositions != newPositions
        // applyAccountItems runs in the commit callback, once the adapter holds the new items, so
        // setCurrentItem aims at a valid page.
        accountsAdapter.submitList(accountsList) { applyAccountItems(accountsList) }
    }

    private fun applyAccountItems(items: List<AccountData>) {
        // The commit callback can arrive after onDestroyView, when there is no binding to use.
        if (_binding == null) return
        // Clamps the stored index into the list: with 3 items an index of 5 becomes 2, and an
        // empty list gives the range 0..0, so 0.
        val position = mainScreenViewModel.selectedAccountIndex
            .coerceIn(0, (items.size - 1).coerceAtLeast(0))
        if (binding.secondPager.currentItem != position) {
            binding.secondPager.setCurrentItem(
                position,
                false
            )
        }
        // Syncs the fragment's index and clears the change flag, so swipes are handled again from
        // here on.
        selectedAccountIndex = position
        accountListChanged = false
        with(binding) {
            // The footer buttons are enabled only while the view model has a selected account.
            val hasWork = mainScreenViewModel.selectedAccount != null
            footer.layoutPayment.isEnabled = hasWork
            footer.layoutCounters.isEnabled = hasWork
            footer.layoutReceipt.isEnabled = hasWork
            footer.layoutAppeal.isEnabled = hasWork
        }
        if (items.isNotEmpty()) {
            selectAccountPage(position = position)
            // Passes false if the pager is still settling; the IDLE callback sets the flag to true
            // later.
            mainScreenViewModel.setAccountsExpanded(binding.secondPager.scrollState == ViewPager2.SCROLL_STATE_IDLE)
            // Each commit retries any pending deeplink, because an account may now be selected.
            handleDeeplink()
        }
    }

    private fun setBalanceTab(position: Int) {
        mainScreenViewModel.showSelectedAccountBalanceDetails(position)
    }

    private fun enqueueChangeAccountWork() {
        // REPLACE cancels any pending or running ChangeAccountWorker under this name before
        // queuing the new request, so only the latest one runs.
        workManager.enqueueUniqueWork("ChangeAccountWorker", ExistingWorkPolicy.REPLACE, ChangeAccountWorker.createWorkRequest())
    }

    private fun refreshExtraServices() {
        // Without personalisation no list is submitted, and the grid keeps whatever it showed
        // before.
        val personalisation = accountPersonalisation?: return
                // Ids are matched to ExtraType by exact enum name. valueOf throws for an unknown
                // id, runCatching maps that to Unknown, and such items stay visible like any type
                // not listed. A "Poll" item, by contrast, is kept only while hasPoll is true.
                val extras = extraServices.filter { item ->
                    val type = runCatching { ExtraType.valueOf(item.id) }
                        .getOrDefault(ExtraType.Unknown)
                    when (type) {
                        ExtraType.Record -> personalisation.hasRecord
                        ExtraType.Poll -> personalisation.hasPoll
                        ExtraType.Faq -> personalisation.hasFaq
                        ExtraType.NoLight -> personalisation.noElectricity
                        ExtraType.Documents -> personalisation.hasDocs
                        ExtraType.Points -> personalisation.hasPoints
                        ExtraType.NewYearEvent, ExtraType.CommonEvent -> personalisation.promo
                        else -> true
                    }
                }
                // Renumbers the visible items from 0. If Poll is hidden from [Record, Poll, Faq],
                // Faq moves from group 2 to group 1.
                extras.forEachIndexed { index, item ->
                    item.positionGroup = index
                }
        servicesAdapter.submitList(extras)
    }

    private fun onExtraClicked(extra: ExtraFunctionalityModel) {
        // Clicks go through the view model, which sends the model back on extraFunctionality to
        // openExtra.
        mainScreenViewModel.openExtraFunctionality(extra)
    }

    private fun openExtra(model: ExtraFunctionalityModel) {
        // Matches by exact id string; SmartHome and any id not listed do nothing.
        when (model.id) {
            "Points" -> openPoints()
            "Record" -> openRecord()
            "Documents" -> openDocuments()
            "NoLight" -> openUrl(model.noLightLink)
            "CommonEvent" -> showCommonEvent(model)
            "NewYearEvent" -> showNewYearDialog(model.promoText, model.promoTerms)
            "Faq" -> openFaq()
            "Poll" -> openPoll()
            "Store" -> openUrl(model.storeLink)
            "SmartHome" -> Unit
        }
    }

    private fun showNewYearDialog(description: String, conditionsUrl: String) {
        // Each line is trimmed and followed by a <br>, then one more break and the terms link are
        // added. "Line one\n line two" becomes "Line one<br>line two<br><br>" plus the anchor.
        val lines = description.split("\n").map { it.trim() }
        val view = layoutInflater.inflate(R.layout.layout_custom_alert_for_promo, null)
        val conditionsLink = "<a href='$conditionsUrl'>Условия акции</a>"
        var text = ""
        for (line in lines) {
            text = text + line + "<br>"
        }
        val textView = view.findViewById<TextView>(R.id.promo_text)
        // The participate button registers the user in the promo; the outcome arrives later on
        // promoResult.
        val builder: AlertDialog.Builder? = AlertDialog.Builder(requireActivity())
            .setTitle("Новогодняя акция")
            .setView(view)
            .setPositiveButton(getString(R.string.new_year_promo_participate)) { _, _ -> mainScreenViewModel.registerUserInPromo() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
        // Flag 0 selects legacy HTML mode. LinkMovementMethod makes the anchor tappable, so the
        // terms link can be opened.
        textView.text = HtmlCompat.fromHtml(text + "<br>" + conditionsLink, 0)
        textView.movementMethod = LinkMovementMethod.getInstance()
        builder?.show()
    }

    private fun showCommonEvent(model: ExtraFunctionalityModel) {
        with(binding.commonEventSheet) {
            // Builds the same <br>-separated text as the New Year dialog, but the link text is the
            // terms URL itself and is joined with a space.
            val lines = model.promoText.split("\n").map { it.trim() }
            val link = "<a href=\"" + model.promoTerms + "\">" + model.promoTerms + "</a>"
            val builder = StringBuilder()
            for (line in lines) {
                builder.append(line + "<br>")
            }
            val text = builder.append(" " + link).toString()
            tvDescription.text = Html.fromHtml(text, 0)
            tvDescription.movementMethod = LinkMovementMethod.getInstance()
            // The participate button shows only when the promo URL is non-empty and promoMember is
            // exactly false. A null membership hides both the button and the accepted label.
            btnParticipate.visibility =
                if (!model.promoUrl.isNullOrEmpty() && model.promoMember == false) View.VISIBLE else View.GONE
            tvApplicationAccepted.visibility = if (model.promoMember == true) View.VISIBLE else View.GONE
            val promoUrl = model.promoUrl?.takeIf { it.isNotEmpty() }
            if (promoUrl != null) {
                // The click handler is attached only when there is a URL to send.
                btnParticipate.setSafeClickListener { onParticipateClicked(promoUrl) }
            }
        }
        commonEventBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onParticipateClicked(promoUrl: String) {
        // Success hides the event sheet and opens the confirmation sheet. Failure shows the server
        // message, or a generic text when it is null.
        mainScreenViewModel.participateInPromo(
            promoUrl,
            { onPromoApplied() },
            { message -> onPromoFailed(message) }
        )
    }

    private fun onPromoApplied() {
        commonEventBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        showApplicationAccepted()
    }

    private fun onPromoFailed(message: String?) {
        Toast.makeText(requireContext(), message ?: "Что-то пошло не так", Toast.LENGTH_SHORT).show()
    }

    private fun bindAccountDetails(data: AccountData) {
        with(binding.accountDetailsSheet) {
            var accountName = data.accountName
            if (accountName.isEmpty()) {
                accountName = data.accountName
            }
            // Each row is shown only when its value is non-empty; the full-name row is always
            // filled.
            if (accountName.isNotEmpty()) {
                accountNameView.setVisible(true)
                accountNameView.setValue(accountName)
                accountNameView.setName("Название лицевого счёта")
            } else {
                accountNameView.setVisible(false)
            }
            if (data.accountNumber.isNotEmpty()) {
                accountNumberView.setVisible(true)
                accountNumberView.setValue(data.accountNumber)
                accountNumberView.setName("Номер лицевого счёта")
            } else {
                accountNumberView.setVisible(false)
            }
            fullNameView.setValue(data.fullName)
            fullNameView.setName("ФИО")
            if (data.telnanim.isNotEmpty()) {
                phoneNumberView.setVisible(true)
                phoneNumberView.setValue(data.telnanim)
                phoneNumberView.setName("Телефон")
            } else {
                phoneNumberView.setVisible(false)
            }
            if (data.address.isNotEmpty()) {
                addressView.setVisible(true)
                addressView.setValue(data.address)
                addressView.setName("Адрес")
            } else {
                addressView.setVisible(false)
            }
            if (data.komnaty.isNotEmpty()) {
                roomsView.setVisible(true)
                roomsView.setValue(data.komnaty)
                roomsView.setName("Количество комнат")
            } else {
                roomsView.setVisible(false)
            }
            if (data.chislprop.isNotEmpty()) {
                residentsView.setVisible(true)
                residentsView.setValue(data.chislprop)
                residentsView.setName("Количество проживающих")
            } else {
                residentsView.setVisible(false)
            }
        }
        // Toggles the sheet, so a second details event while it is open closes it.
        if (accountDetailsBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            accountDetailsBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            accountDetailsBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindBalance(extra: BalanceInfoExtra) {
        // Month labels come from monthYear's month, previousMonth and nextMonth, and every amount
        // goes through formatRubleAmount from its toString.
        val monthYear = extra.monthYear
        with(binding.balanceSheet) {
            // The item list is placed in the recycler only when it has items. Nested scrolling is
            // turned off so the list moves with the sheet.
            if (extra.items.isNotEmpty()) {
                val adapter = BalanceAdapter(extra.items)
                rvBalanceItems.visibility = View.VISIBLE
                rvBalanceItems.adapter = adapter
                rvBalanceItems.isNestedScrollingEnabled = false
            }
            saldoView.setName(resources.getString(R.string.balance_saldo, monthYear.month, monthYear.year))
            saldoView.setValue(formatRubleAmount(extra.saldo.toString()))
            accruedView.setName(resources.getString(R.string.balance_accrued, monthYear.previousMonth, monthYear.year))
            accruedView.setValue(formatRubleAmount(extra.accrued.toString()))
            paidView.setName(resources.getString(R.string.balance_paid, monthYear.month, monthYear.year))
            paidView.setValue(formatRubleAmount(extra.paid.toString()))
            recalculationView.setName(resources.getString(R.string.balance_recalculation, monthYear.nextMonth, monthYear.year))
            recalculationView.setValue(formatRubleAmount(extra.recalculation.toString()))
            penaltyView.setName(resources.getString(R.string.balance_penalty, monthYear.nextMonth, monthYear.year))
            penaltyView.setValue(formatRubleAmount(extra.penalty.toString()))
            subsidyView.setName(resources.getString(R.string.balance_subsidy, monthYear.previousMonth, monthYear.year))
            subsidyView.setValue(formatRubleAmount(extra.subsidy.toString()))
            compensationView.setName(resources.getString(R.string.balance_compensation, monthYear.previousMonth, monthYear.year))
            compensationView.setValue(formatRubleAmount(extra.compensation.toString()))
            saldoNextView.setName(resources.getString(R.string.balance_saldo_next, monthYear.nextMonth, monthYear.year))
            saldoNextView.setValue(formatRubleAmount(extra.balance.toString()))
            tvTotalToPay.text = formatRubleAmount(extra.totalToPay.toString())
            // A prepaid (negative) balance is shown as its absolute value, so -150.5 becomes 150.5.
            // Zero falls to the last branch.
            if (extra.isPrepaid) {
                tvBalanceStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.balance_status_prepaid))
                tvBalanceStatus.text = getString(R.string.balance_status_prepaid, formatRubleAmount((extra.balance * -1).toString()))
            } else if (extra.balance < 0.0F) {
                tvBalanceStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.balance_status_overpaid))
                tvBalanceStatus.text = getString(R.string.balance_status_overpaid, formatRubleAmount((extra.balance * -1).toString()))
            } else {
                tvBalanceStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.balance_status_to_pay))
                tvBalanceStatus.text = getString(R.string.balance_status_to_pay, formatRubleAmount(extra.balance.toString()))
            }
        }
        // Toggles the balance sheet the same way the details sheet toggles.
        if (balanceBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            balanceBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            balanceBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun openBindAccountSingle() {
        // Both binding screens are opened with navigateFrom set to "from_main" and ereceipt true.
        findNavController().navigate(MainScreenFragmentDirections.toBindLsFragment(navigateFrom = "from_main", ereceipt = true))
    }

    fun openBindAccountList() {
        findNavController().navigate(MainScreenFragmentDirections.toLsListFragment(navigateFrom = "from_main", ereceipt = true))
    }

    fun openCounters() {
        // Counters and receipts need the selected account's number and do nothing without one.
        mainScreenViewModel.selectedAccount?.accountNumber?.let { account ->
            findNavController().navigate(MainScreenFragmentDirections.toCounterFragment(account))
        }
    }

    fun openDocuments() {
        findNavController().navigate(MainScreenFragmentDirections.toDocumentsFragment())
    }

    fun openFaq() {
        findNavController().navigate(MainScreenFragmentDirections.toFaqFragment())
    }

    fun openPaymentScreen() {
        // Passes the selected account's name, number, phone and e-mail. It does nothing when no
        // account is selected, and that applies to every caller: footer, sheets, dialog and
        // deeplink.
        val account = mainScreenViewModel.selectedAccount ?: return
        findNavController().navigate(
            MainScreenFragmentDirections.toPaymentRootFragment(
                accountName = account.accountName, accountNumber = account.accountNumber,
                phone = account.telnanim, email = account.emailvchek
            )
        )
    }

    fun openPoints() {
        findNavController().navigate(MainScreenFragmentDirections.toPointsFragment())
    }

    fun openPoll() {
        findNavController().navigate(MainScreenFragmentDirections.toPollFragment())
    }

    fun openProfile() {
        findNavController().navigate(MainScreenFragmentDirections.toProfileFragment())
    }

    fun openReceipt() {
        mainScreenViewModel.selectedAccount?.accountNumber?.let { account ->
            findNavController().navigate(MainScreenFragmentDirections.toReceiptFragment(account))
        }
    }

    fun openRecord() {
        // A selected account is required here, although it is not passed to the record screen.
        mainScreenViewModel.selectedAccount ?: return
        findNavController().navigate(MainScreenFragmentDirections.toRecordFragment())
    }

    fun openAppeal() {
        // Opens support with an empty auth value, but only when an account is selected.
        mainScreenViewModel.selectedAccount?.let {
            findNavController().navigate(MainScreenFragmentDirections.toSupportFragment(auth = ""))
        }
    }

    /**
     * Callbacks follow AccountDetailsFingerprint's parameter order: details, balance, pay, switch
     * account. Each receives the card position, and pay and switch ignore it.
     */
    private fun getAccountDetailsFingerprint() = listOf(
        AccountDetailsFingerprint(
            { position -> onAccountDetailsClicked(position) },
            { position -> onBalanceClicked(position) },
            { position -> onPayClicked(position) },
            { position -> onChangeAccountItemClicked(position) },
        )
    )

    private fun onAccountDetailsClicked(position: Int) {
        mainScreenViewModel.showAccountDetails(position)
    }

    private fun onBalanceClicked(position: Int) {
        mainScreenViewModel.showBalanceDetails(position)
    }

    private fun onPayClicked(position: Int) {
        openPaymentScreen()
    }

    private fun onChangeAccountItemClicked(position: Int) {
        mainScreenViewModel.showChangeAccountListDialog()
    }

    override fun onDeleteRequested(item: AccountData, position: Int) {
        // Deleting from the switch sheet is passed to the view model with the item and its
        // position.
        mainScreenViewModel.deleteAccount(item, position)
    }

    override fun onAddAccountRequested() {
        mainScreenViewModel.runBindAccountsFlow()
    }

    override fun onDismissed() {
        // Clears the reference so the next tap can open a new sheet.
        changeAccountDialog = null
    }

    override fun onAccountSelected(item: AccountData) {
        // Picking an account in the sheet goes to the view model, which answers through
        // changeAccountState.
        mainScreenViewModel.onAccountChanged(item)
    }

    private fun onAccountPageChanged(position: Int) {
        // Ignored while a changed list is being applied; applyAccountItems selects the page itself
        // once the list commits.
        if (!accountListChanged) {
            selectedAccountIndex = position
            selectAccountPage(position)
        }
    }

    private fun selectAccountPage(position: Int) {
        // Selects the account in the view model first, then reloads that page with the stored
        // status.
        selectAccountIndexOf(position)
        updateAccountPage(position)
    }

    private fun selectAccountIndexOf(position: Int) {
        mainScreenViewModel.selectAccount(position)
    }

    private fun showApplicationAccepted() {
        applicationAcceptedBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onDeeplinkResult(result: DeeplinkResult?) {
        // The emitted value is not used; handleDeeplink reads the scheme's current value again.
        handleDeeplink()
    }

    private fun observeDeeplinkResult() {
        deeplinkScheme.scheme.result.observe(viewLifecycleOwner) { result ->
            onDeeplinkResult(result)
        }
    }

    private fun handleDeeplink() {
        val destination = deeplinkScheme.scheme.result.value ?: return
        val requestedAccount = destination.ls
        // When the link names a different account, that account is selected and the method returns
        // without clearing the result. A later call, such as the one after the next list commit,
        // can then act on the link with that account selected.
        if (!requestedAccount.isNullOrBlank() &&
            mainScreenViewModel.selectedAccountNumber != requestedAccount
        ) {
            mainScreenViewModel.selectAccountByNumber(requestedAccount)
            return
        }
        when (destination.destination) {
            Scheme.HandledDestinationResult.Main -> {
                // Reset handled result
                if (mainScreenViewModel.selectedAccountNumber.isNotBlank()) {
                    deeplinkScheme.scheme.update(null)
                }
                return
            }
            else -> Unit
        }
        // Other destinations wait for a selected account. The result is cleared before navigating,
        // so it fires only once even if this method runs again.
        if (mainScreenViewModel.selectedAccount == null) return
        deeplinkScheme.scheme.update(null)
        when (destination.destination) {
            Scheme.HandledDestinationResult.Pay -> openPaymentScreen()
            Scheme.HandledDestinationResult.Counter -> openCounters()
            Scheme.HandledDestinationResult.Elqueue -> openRecord()
            else -> Unit
        }
    }

    private fun loadAccountName() {
        // Only asks the view model for a push token; the name shown on screen arrives through the
        // accountName observer.
        mainScreenViewModel.requestPushToken(requireContext())
    }
}
