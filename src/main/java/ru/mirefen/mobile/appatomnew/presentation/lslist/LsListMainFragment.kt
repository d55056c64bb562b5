/*
 * Shows the list of Ls items for selection and reacts to state from `LsListViewModel`. In
 * `onAttach` the fragment is injected, and the ViewModel is created lazily through the injected
 * factory. In `onViewCreated` it subscribes to three LiveData streams of `Event` wrappers, wires
 * the submit button and the RecyclerView adapter, and then asks for the list. Item taps and the
 * submit button only forward to the ViewModel. The state events that come back toggle visibility,
 * refresh the adapter, navigate to the bind screen, or ask the activity-scoped `RouterViewModel`
 * to open the main screen.
 */
package ru.mirefen.mobile.appatomnew.presentation.lslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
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
import ru.mirefen.mobile.appatomnew.presentation.signup.LsListFingerprint
import ru.mirefen.mobile.databinding.FormSelectAddressBinding

class LsListMainFragment: BaseFragment() {

    /**
     * This is filled by `injectLsListMainFragment` in `onAttach`, and it must be set before
     * `lsListViewModel` is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Each read builds a new list, but it is read only once, when the lazy adapter is created.
     */
    private val fingerprints
        get() = listOf(
            LsListFingerprint(
                ::onLsSelected
            )
        )

    /**
     * This is non-null only between `onCreateView` and `onDestroyView`.
     */
    private var _binding: FormSelectAddressBinding? = null
    /**
     * The `!!` throws as soon as `_binding` is null, so any read of this property outside the
     * view's lifetime fails.
     */
    private val binding: FormSelectAddressBinding
        get() = _binding!! ?: throw RuntimeException("FormSelectAddressBinding == null")

    /**
     * This is lazy because `requireActivity()` only works once the fragment is attached; it is
     * first read in `onAttach`.
     */
    private val applicationComponent: ApplicationComponent by lazy {
        resolveApplicationComponent()
    }

    /**
     * This is scoped to the activity, so the same instance is shared with the activity and its
     * other fragments.
     */
    private val routerViewModel by activityViewModels<RouterViewModel>()

    private val lsListViewModel by lazy {
        createLsListViewModel()
    }

    /**
     * This is created on the main thread only, so no locking is used. The adapter lives as long as
     * the fragment, so it keeps its items across view recreation and is attached to each new
     * RecyclerView.
     */
    private val fingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createFingerprintAdapter()
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach` so the factory is in place before anything can
        // reach the ViewModel.
        applicationComponent.injectLsListMainFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view tree while the fragment instance itself is
        // kept.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupNextButton()
        setupRecyclerView()
        // Each created view asks the ViewModel to load, since a consumed state event is not
        // delivered to a recreated view again.
        loadLsList()
    }

    private fun resolveApplicationComponent(): ApplicationComponent {
        return (requireActivity().application as App).component
    }

    private fun loadLsList() {
        lsListViewModel.getLsList()
    }

    private fun onNextClicked(it: View) {
        lsListViewModel.checkSelectedItems()
    }

    private fun onLsSelected(item: LsListItem) {
        lsListViewModel.setLsItemToQuickBind(item)
    }

    private fun createFingerprintAdapter(): FingerprintAdapter {
        return FingerprintAdapter(fingerprints)
    }

    private fun setupRecyclerView() {
        binding.addressList.run {
            // With no item animator, resubmitted lists redraw in place without change animations.
            itemAnimator = null
            adapter = fingerprintAdapter
        }
    }

    private fun setupNextButton() {
        binding.submitButton.setSafeClickListener {
            onNextClicked(it)
        }
    }

    private fun createLsListViewModel(): LsListViewModel {
        return ViewModelProvider(
            this, viewModelFactory
        )[LsListViewModel::class.java]
    }

    /**
     * The observers are tied to `viewLifecycleOwner`, so they are removed in `onDestroyView` and
     * added again for each new view.
     */
    override fun observeViewModel() {
        lsListViewModel.run {
            progress.observe(viewLifecycleOwner) {
                handleLoadingState(it)
            }

            messages.observe(viewLifecycleOwner) {
                handleErrorState(it)
            }

            state.observe(viewLifecycleOwner) {
                handleUiState(it)
            }
        }
    }

    private fun handleUiState(event: Event<LsListViewModel.LsListUiState>?) {
        // A null event, or one whose content was already taken, is skipped.
        event?.getContentIfNotHandled()?.run {
            when (this) {
                is LsListViewModel.LsListUiState.BindButtonState -> {
                    // This state only ever enables the button; nothing in this fragment disables
                    // it again.
                    binding.submitButton.setViewEnabled(true)
                }

                LsListViewModel.LsListUiState.LaunchBindSingleLsScreen -> {
                    // This navigates by destination id with a hand-built Bundle whose keys match
                    // those of the login screen's bind action. `isAutoBind` is read at the moment
                    // of navigation, so its current value is passed as "ereceipt".
                    findNavController().navigate(
                        R.id.bindLsFragment,
                        bundleOf("navigateFrom" to "from_main", "ereceipt" to lsListViewModel.isAutoBind)
                    )
                }

                is LsListViewModel.LsListUiState.SourceLsListData -> {

                    // An empty list hides the label, the list and the button. The adapter then
                    // keeps the items it held before, which stay hidden.
                    if (items.isNotEmpty()) {
                        binding.run {
                            label.setVisible(true)
                            addressList.setVisible(true)
                            fingerprintAdapter.submitList(items)
                            submitButton.setVisible(true)
                        }
                    } else {
                        binding.run {
                            label.setVisible(false)
                            addressList.setVisible(false)
                            submitButton.setVisible(false)
                        }
                    }

                }

                is LsListViewModel.LsListUiState.SourceLsListModifiedData -> {
                    // This refreshes only the adapter contents and leaves visibility as the last
                    // `SourceLsListData` set it.
                    fingerprintAdapter.submitList(items)
                }

                is LsListViewModel.LsListUiState.BindLsListRetry -> {
                    // `showRetryView` directly sets whether the note view is visible.
                    binding.note.setVisible(showRetryView)
                }

                is LsListViewModel.LsListUiState.BindLsListCompleted -> {
                    // Finishing is routed through the shared `RouterViewModel` rather than this
                    // fragment's own `NavController`.
                    routerViewModel.navigateToMainScreen()
                }
            }
        }
    }

    private fun handleLoadingState(event: Event<LoadingState>?) {
        event?.getContentIfNotHandled()?.run {
            when (this) {
                is LoadingState.Progress -> {
                    // The `loading` flag is passed to the base class dialog helper, which shows or
                    // hides progress.
                    showProgressDialog(loading)
                }
            }
        }
    }

    private fun handleErrorState(event: Event<ErrorState>?) {
        event?.getContentIfNotHandled()?.run {
            when (this) {
                is ErrorState.Failure -> {
                    // Each failure event shows one alert with its code and message.
                    showAlert(code, message)
                }
            }
        }
    }

}
