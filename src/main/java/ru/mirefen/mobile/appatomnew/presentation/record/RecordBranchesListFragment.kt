/*
 * Shows the branches a record can be made at and opens the record flow for the branch that is
 * tapped. Dependencies are injected in onAttach, and the view model is then built lazily from the
 * injected factory. onViewCreated sets up the toolbar, starts observing state, attaches the
 * adapter and requests branches, in that order. A Data state fills the list, a Failure state
 * replaces it with a text view, and a row tap sends the branch's id, name and address as
 * navigation arguments.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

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
import ru.mirefen.mobile.databinding.FragmentRecordBinding

class RecordBranchesListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val component by lazy { getAppComponent() }

    /**
     * Created on first access, in observeUiState, so viewModelFactory must already be injected by
     * then.
     */
    private val viewModel: RecordBranchesListViewModel by lazy { createViewModel() }
    /**
     * Builds a new list on each read; it is read once, when the adapter is created, and routes row
     * taps to onBranchClicked.
     */
    private val fingerprints: List<BranchListFingerprint>
        get() = listOf(BranchListFingerprint(::onBranchClicked))
    private val fingerprintAdapter: FingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(fingerprints)
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window fails.
     */
    private var _binding: FragmentRecordBinding? = null
    private val binding: FragmentRecordBinding
        get() = _binding!! ?: throw RuntimeException("FragmentRecordBinding == null")

    private fun createViewModel(): RecordBranchesListViewModel {
        return ViewModelProvider(this, viewModelFactory)[RecordBranchesListViewModel::class.java]
    }

    private fun onBranchClicked(id: String, name: String, address: String) {
        openRecordFlow(id, name, address)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeUiState()
        setupRecyclerView()
        // Runs for every new view, so coming back to this screen requests the branches again.
        loadBranches()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before anything can
        // build the view model; the component comes from the activity's App, which is reachable
        // once attached.
        component.injectRecordBranchesListFragment(this)
        super.onAttach(context)
    }

    override fun setupToolbar() {
        binding.toolbar.apply {
            // Navigates back through the toolbar's own NavController
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun loadBranches() {
        viewModel.loadBranches()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Without an item animator, list updates redraw rows with no change animation.
            itemAnimator = null
            adapter = fingerprintAdapter
        }
    }

    fun observeUiState() {
        with(viewModel.state) {
            observe(viewLifecycleOwner, ::handleUiState)
        }
    }

    private fun handleUiState(event: Event<RecordBranchesListViewModel.UiState>?) {
        // An event that yields no content leaves the screen unchanged; Data and Failure each show
        // exactly one of the list and secondText.
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is RecordBranchesListViewModel.UiState.Data -> {
                    binding.secondText.setVisible(false)
                    binding.recyclerView.setVisible(true)
                    submitBranches(state.branches)
                }
                is RecordBranchesListViewModel.UiState.Failure -> {
                    binding.recyclerView.setVisible(false)
                    binding.secondText.setVisible(true)
                }
            }
        }
    }

    private fun submitBranches(branches: List<BranchData>) {
        fingerprintAdapter.submitList(branches)
    }

    private fun openRecordFlow(branchId: String, branchName: String, branchAddress: String) {
        val action = RecordBranchesListFragmentDirections.actionToRecordFlow(
            branchId = branchId,
            branchName = branchName,
            branchAddress = branchAddress
        )
        // Uses the fragment's NavController here, while the toolbar listener resolves one from the
        // toolbar view.
        findNavController().navigate(action)
    }

    private fun getAppComponent(): ApplicationComponent {
        return (requireActivity().application as App).component
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment-level lazy that outlives each view, so it is detached before
        // the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
    }

}
