/*
 * Shows the polls list screen. Dagger injects the ViewModelFactory in onAttach, and the lazy view
 * model is first built in onViewCreated. onViewCreated then wires the toolbar, observes progress
 * and UI state, attaches the adapter and asks the view model for polls. The binding exists only
 * between onCreateView and onDestroyView. The adapter is a fragment field, so it lasts across view
 * recreations.
 */
package ru.mirefen.mobile.appatomnew.presentation.polls

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import kotlin.LazyThreadSafetyMode
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.extension.showToast
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentPollsListBinding
import javax.inject.Inject

class PollsFragment : BaseFragment() {

    /**
     * Built on first use from the App instance of the hosting activity, so it needs the fragment
     * to be attached.
     */
    private val appComponent: ApplicationComponent by lazy {
        findAppComponent()
    }

    //viewModel over dagger2
    private val viewModel: PollsViewModel by lazy {
        createViewModel()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var binding: FragmentPollsListBinding? = null

    /**
     * Built without locking, since it is only read on the main thread.
     */
    private val adapter: FingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createAdapter()
    }

    private fun getBinding(): FragmentPollsListBinding = binding!! ?: throw RuntimeException("FragmentPollsListBinding == null")


    private fun findAppComponent(): ApplicationComponent {
        return (requireActivity().application as App).component
    }

    private fun createViewModel(): PollsViewModel {
        return ViewModelProvider(this, viewModelFactory)[PollsViewModel::class.java]
    }

    private fun createAdapter(): FingerprintAdapter {
        val fingerprints = createFingerprints()
        return FingerprintAdapter(fingerprints)
    }

    private fun createFingerprints(): List<PollsFingerprint> {
        return listOf(
            PollsFingerprint(this::onPollClicked)
        )
    }

    /**
     * Only shows the poll link as a toast.
     */
    private fun onPollClicked(url: String) {
        showToast(this, url)
    }

    override fun onAttach(context: Context) {
        // Injection runs before anything reads the lazy viewModel, which needs viewModelFactory.
        appComponent.injectPollsFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPollsListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding is dropped.
        binding?.listPolls?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()
        setupRecyclerView()
        // Observers are registered before obtainPolls runs, so the states it emits reach the
        // handlers.
        loadPolls()
    }

    private fun handleLoadingEvent(event: Event<*>?) {
        // A null event, or content already taken, is ignored. Non-null content is treated as a
        // Progress state.
        val state = event?.getContentIfNotHandled() as LoadingState?
        if (state != null) {
            val value = state as LoadingState.Progress
            showProgressDialog(value.loading)
        }
    }


    private fun handleUiStateEvent(event: Event<*>?) {
        val state = event?.getContentIfNotHandled() as PollsViewModel.UiState?

        if (state != null) {
            // Only the Data state changes the screen.
            when (state) {
                is PollsViewModel.UiState.Data -> {

                    // With zero polls, only the empty text shows and the adapter keeps its
                    // previous items. With one or more, the list shows and gets the new items.
                    if (state.polls.isNotEmpty()) {
                        getBinding().textEmpty.setVisible(false)
                        getBinding().listPolls.setVisible(true)
                        adapter.setItems(state.polls)
                    } else {
                        getBinding().listPolls.setVisible(false)
                        getBinding().textEmpty.setVisible(true)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {

        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again with each new view.
        viewModel.progress.observe(viewLifecycleOwner, this::handleLoadingEvent)
        viewModel.uiState.observe(viewLifecycleOwner, this::handleUiStateEvent)
    }

    private fun loadPolls() {
        viewModel.obtainPolls()
    }

    private fun setupRecyclerView() {
        getBinding().listPolls.also { recyclerView ->
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
    }

    override fun setupToolbar() {
        getBinding().toolbar.also { toolbar ->
            toolbar.setNavigationOnClickListener {
                // Goes back up the navigation graph from the toolbar's host.
                toolbar.findNavController().navigateUp()
            }
        }
    }
}
