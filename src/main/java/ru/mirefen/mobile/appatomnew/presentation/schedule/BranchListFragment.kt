/*
 * Shows a list of branches from BranchListViewModel and opens a branch's workload screen when one
 * is tapped. The fragment injects its ViewModelFactory when it attaches, then inflates the view
 * binding. Once the view exists, it wires up the toolbar, the state observer and the RecyclerView,
 * and then asks the ViewModel to load branches. Each emitted state is unwrapped from a one-shot
 * Event and switches between the list and a text view. A tap on a branch passes its id, name and
 * address as navigation arguments.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.record.BranchListFingerprint
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListViewModel.UiState
import ru.mirefen.mobile.databinding.FragmentBranchListBinding

class BranchListFragment : BaseFragment() {

    /**
     * Set in onAttach by the application component, and read only when the viewModel lazy first
     * runs in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val component: ApplicationComponent by lazy {
        requireActivity().application.let { (it as App).component }
    }

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(BranchListViewModel::class.java)
    }

    /**
     * The adapter outlives the view, so recreated views reuse it with its last submitted list;
     * NONE is enough because only main-thread lifecycle callbacks touch it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { FingerprintAdapter(fingerprints) }

    private val fingerprints
        get() = listOf(
            BranchListFingerprint(::onBranchClicked)
        )

    private var _binding: FragmentBranchListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!! ?: throw RuntimeException("FragmentBranchListBinding == null")

    override fun onAttach(context: Context) {
        // Injection runs before any lifecycle step that reads viewModelFactory.
        component.injectBranchListFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBranchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The observer is registered before loadBranches so that the resulting state reaches
        // renderState on this view.
        observeViewModel()
        setupRecyclerView()

        // This runs on every view creation, so returning to this screen triggers a fresh load.
        viewModel.loadBranches()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the destroyed RecyclerView's link to the fragment-scoped
        // adapter.
        _binding?.recyclerView?.adapter = null
        _binding = null
    }

    override fun setupToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                toolbar.findNavController().navigateUp()
            }
        }
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when binding would
        // no longer be valid.
        viewModel.getState().observe(viewLifecycleOwner, ::renderState)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            // Turns off item change animations when submitted lists update rows.
            itemAnimator = null
            adapter = this@BranchListFragment.adapter
        }
    }

    private fun onBranchClicked(branchId: String, branchName: String, branchAddress: String) {
        navigateToWorkload(branchId, branchName, branchAddress)
    }

    private fun renderState(event: Event<UiState>?) {
        // An Event whose content was already consumed returns null, so the same state is never
        // rendered twice.
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is UiState.Data -> {
                    // An empty list is shown the same way as a failure: the RecyclerView is hidden
                    // and the text view is shown.
                    if (state.branches.isNotEmpty()) {
                        binding.textView.setVisible(false)
                        binding.recyclerView.setVisible(true)
                        submitBranches(state.branches)
                    } else {
                        binding.recyclerView.setVisible(false)
                        binding.textView.setVisible(true)
                    }
                }

                is UiState.Failure -> {
                    binding.recyclerView.setVisible(false)
                    binding.textView.setVisible(true)
                }
            }
        }
    }

    private fun submitBranches(branches: List<BranchData>) {
        adapter.submitList(branches)
    }

    private fun navigateToWorkload(branchId: String, branchName: String, branchAddress: String) {
        val action =
            BranchListFragmentDirections.actionToBranchWorkload(branchId, branchName, branchAddress)
        findNavController().navigate(action)
    }
}
