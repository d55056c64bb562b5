/*
 * Shows LsListItem entries the user can select and bind, with all state kept in LsListViewModel.
 * onViewCreated seeds the view model from navigation arguments, registers observers, wires the
 * button and list, and only then requests the list. Progress, error and UI-state events come back
 * through the on...Changed handlers, which toggle views, refill the adapter or navigate. The
 * navigateFrom argument picks the exit: with "from_auth" there is no back icon, back finishes the
 * activity and a finished bind opens the main screen; otherwise the fragment navigates up.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel
import ru.mirefen.mobile.databinding.FormSelectAddressBinding

class LsListFragment : BaseFragment() {

    /**
     * Filled by injection in onAttach. The viewModel lazy reads it, so viewModel must not be
     * touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: FormSelectAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the getter throws
     * instead of returning null.
     */
    private val binding: FormSelectAddressBinding
        get() = _binding ?: throw RuntimeException("FormSelectAddressBinding == null")

    private val navArgs: LsListFragmentArgs by navArgs()

    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    private val routerViewModel: RouterViewModel by activityViewModels()
    private val viewModel: LsListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LsListViewModel::class.java]
    }

    /**
     * Being a fragment property rather than a view property, the same adapter outlives
     * onDestroyView and is attached to each new RecyclerView in setupRecyclerView.
     */
    private val fingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(getFingerprints())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, and so before any access to viewModel.
        component.injectLsListFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled only for "from_auth", where back finishes the activity; with any other source
        // back is left to the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(navArgs.navigateFrom == "from_auth") {
            override fun handleOnBackPressed() {
                when (navArgs.navigateFrom) {
                    "from_auth" -> { requireActivity().finish() }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FormSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViewModel sets isAutoBind before observeViewModel copies it into the
        // checkbox, and loadInitialData runs last so the request starts only after every view it
        // may touch is set up.
        initViewModel()
        setupToolbar()
        observeViewModel()
        setupNextButton()
        setupRecyclerView()
        loadInitialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding getter throws rather than reaching a destroyed
        // view; the adapter itself is kept.
        _binding = null
    }

    private fun getFingerprints() = listOf(
        LsListFingerprint(::onLsSelected)
    )

    /** Called when an item of the list is selected */
    private fun onLsSelected(item: LsListItem) {
        viewModel.setLsItemToQuickBind(item)
    }

    private fun onNavigationClick(toolbar: Toolbar, view: View) {
        toolbar.findNavController().navigateUp()
    }

    private fun onLoadingChanged(event: Event<LoadingState>?) {
        event?.getContentIfNotHandled()?.let {
            // The cast requires every loading event to be LoadingState.Progress; its loading flag
            // shows or hides the progress dialog.
            showProgressDialog((it as LoadingState.Progress).loading)
        }
    }

    private fun onErrorChanged(event: Event<ErrorState>?) {
        event?.getContentIfNotHandled()?.let {
            // Likewise, each error event must be ErrorState.Failure; its code and message go to
            // showAlert.
            val failure = it as ErrorState.Failure
            showAlert(failure.code, failure.message)
        }
    }

    private fun onUiStateChanged(event: Event<LsListViewModel.LsListUiState>?) {
        // A null from getContentIfNotHandled skips the event entirely.
        event?.getContentIfNotHandled()?.let { uiState ->
            when(uiState) {
                is LsListViewModel.LsListUiState.SourceLsListData -> {
                    /** apply data from source list */
                    if (uiState.items.isNotEmpty()) {
                        binding.label.setVisible(true)
                        binding.addressList.setVisible(true)
                        fingerprintAdapter.setItems(uiState.items)
                        binding.submitButton.setVisible(true)
                    }
                    else {
                        // With an empty source list there is nothing to choose, so the list views
                        // and button are hidden and the fragment goes straight on to the bind
                        // screen with the current auto-bind flag.
                        binding.label.setVisible(false)
                        binding.addressList.setVisible(false)
                        binding.submitButton.setVisible(false)
                        navigateNext(viewModel.isAutoBind)
                    }
                }
                is LsListViewModel.LsListUiState.SourceLsListModifiedData -> {
                    /** update list after selection */
                    fingerprintAdapter.setItems(uiState.items)
                }
                is LsListViewModel.LsListUiState.BindLsListCompleted -> {
                    // The result is set before navigating away, so it is delivered to whichever
                    // fragment registered for "key_request_reload_data"; the bundle carries
                    // "reload_from_bind_ls_screen" under "extra_key_bind_ls".
                    setFragmentResult(
                        requestKey = "key_request_reload_data",
                        result = bundleOf("extra_key_bind_ls" to "reload_from_bind_ls_screen")
                    )
                    // From auth the user moves on to the main screen through the activity-scoped
                    // router; from anywhere else they return to the previous destination.
                    when (navArgs.navigateFrom) {
                        "from_auth" -> { routerViewModel.navigateToMainScreen() }
                        else -> { findNavController().navigateUp() }
                    }
                }
                is LsListViewModel.LsListUiState.LaunchBindSingleLsScreen -> {
                    navigateNext(viewModel.isAutoBind)
                }
                is LsListViewModel.LsListUiState.BindButtonState -> {
                    // The button is enabled whatever the event carries; nothing in this fragment
                    // disables it again.
                    binding.submitButton.setViewEnabled(true)
                }
                is LsListViewModel.LsListUiState.BindLsListRetry -> {
                    // The note view's visibility follows showRetryView.
                    binding.note.setVisible(uiState.showRetryView)
                }
            }
        }
    }

    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Only stores the flag. It takes effect when navigateNext passes isAutoBind to the bind
        // screen.
        viewModel.isAutoBind = checked
    }

    private fun initViewModel() {
        viewModel.apply {
            // Runs on every view creation, so after returning to this fragment isAutoBind is reset
            // to the ereceipt argument, discarding an earlier checkbox change.
            currentLsId = navArgs.navigateFrom
            isAutoBind = navArgs.ereceipt
        }
    }

    private fun loadInitialData() {
        viewModel.getLsList()
    }

    private fun setupRecyclerView() {
        binding.addressList.apply {
            // Animations are off so that the full list replacements sent after each selection
            // redraw in place.
            itemAnimator = null
            adapter = fingerprintAdapter
        }
    }

    /** Toolbar setups */
    override fun setupToolbar() {
        binding.toolbar.apply {
            // There is no back icon under "from_auth", matching the back handler that finishes the
            // activity there instead of navigating up.
            navigationIcon = if (navArgs.navigateFrom == "from_auth") null else
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_new)
            setNavigationOnClickListener { view -> onNavigationClick(this, view) }
        }
    }

    /** Observes progress, errors and UI state of the view model */
    override fun observeViewModel() {
        viewModel.apply {
            progress.observe(viewLifecycleOwner) { onLoadingChanged(it) }
            messages.observe(viewLifecycleOwner) { onErrorChanged(it) }
            state.observe(viewLifecycleOwner) { onUiStateChanged(it) }
        }

        with (binding.checkBox) {
            // isChecked is set before the listener is attached, so the initial value does not pass
            // through onCheckedChanged.
            isChecked = viewModel.isAutoBind
            setOnCheckedChangeListener { button, checked -> onCheckedChanged(button, checked) }
        }
    }

    /** Button methods */
    private fun setupNextButton() {
        binding.submitButton.setSafeClickListener { view -> onNextClick(view) }
    }

    private fun onNextClick(view: View) {
        /** Start checking the selected items */
        viewModel.checkSelectedItems()
    }

    private fun navigateNext(enabled: Boolean) {
        // Forwards navigateFrom unchanged together with the flag. It is reached both for an empty
        // list and for LaunchBindSingleLsScreen.
        findNavController().navigate(
            LsListFragmentDirections.actionToBindLsFragment(navArgs.navigateFrom, enabled)
        )
    }
}
