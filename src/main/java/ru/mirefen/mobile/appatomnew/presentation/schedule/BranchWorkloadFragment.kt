/*
 * Shows a branch's workload screen, driven by navigation arguments and a view model. The branch
 * id, name and address from the arguments are stored in the view model as BranchData, and then the
 * graph load starts. Two LiveData streams drive the UI: progress switches a progress dialog, and
 * result either fills the per-month and per-time lists or sets their coloured headers. The order
 * in onViewCreated matters: branch data is stored before loading, and adapters are attached before
 * observers can deliver rows. The next button passes the stored branch data on to the record flow.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentBranchWorkloadBinding

class BranchWorkloadFragment : BaseFragment() {

    private val args by navArgs<BranchWorkloadFragmentArgs>()

    private var _binding: FragmentBranchWorkloadBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentBranchListBinding == null")

    /**
     * Resolved lazily from the Application on first use in onAttach, when requireActivity already
     * succeeds.
     */
    private val component by lazy { (requireActivity().application as App).component }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Lazy because viewModelFactory is lateinit and set only by injection in onAttach; an earlier
     * access would throw UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BranchWorkloadViewModel::class.java]
    }

    /**
     * NONE skips synchronisation, since only UI callbacks on the main thread touch these. Each
     * list gets its own adapter and fingerprint list, and both live as long as the fragment rather
     * than the view.
     */
    private val monthAdapter by lazy(LazyThreadSafetyMode.NONE) { FingerprintAdapter(createFingerprints()) }
    private val timeAdapter by lazy(LazyThreadSafetyMode.NONE) { FingerprintAdapter(createFingerprints()) }

    private fun createFingerprints() = listOf(
        WorkloadFingerprint(),
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is set from attachment onward.
        component.injectBranchWorkloadFragment(this)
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
        _binding = FragmentBranchWorkloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        submitBranchData()
        bindArgs()
        setupMonthList()
        setupTimeList()
        applyObservers()
        setupNextButton()
        loadWorkload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-scoped adapters first, so they do not keep the destroyed
        // RecyclerViews alive, and only then drops the binding.
        _binding?.recyclerView?.adapter = null
        _binding?.recyclerView2?.adapter = null
        _binding = null
    }

    private fun submitBranchData() {
        // Kept in the view model because setupNextButton reads it back from there rather than from
        // args.
        viewModel.branchData = BranchData(
            officeId = args.branchId,
            name = args.branchName,
            address = args.branchAddress,
        )
    }

    private fun loadWorkload() = viewModel.loadGraph()

    private fun bindArgs() {
        with(binding) {
            textView3.text = args.branchName
            textView2.text = args.branchAddress
        }
    }

    private fun setupMonthList() = with(binding.recyclerView) {
        // No item animations run when submitList replaces the rows.
        itemAnimator = null
        adapter = monthAdapter
    }

    private fun setupTimeList() = with(binding.recyclerView2) {
        itemAnimator = null
        adapter = timeAdapter
    }

    override fun setupToolbar() = with(binding.toolbar) {
        // Navigates up through the toolbar's own nav controller
        setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun applyObservers() = with(viewModel) {
        // Null values and content that getContentIfNotHandled does not return are ignored.
        progress.observe(viewLifecycleOwner) { it?.getContentIfNotHandled()?.let(::applyLoadingState) }
        result.observe(viewLifecycleOwner) { it?.getContentIfNotHandled()?.let(::applyUiState) }
    }

    private fun applyLoadingState(progressState: LoadingState) = when (progressState) {
        is LoadingState.Progress -> showProgressDialog(progressState.loading)
    }

    private fun applyUiState(result: BranchWorkloadViewModel.UiState) {
        when (result) {
            is BranchWorkloadViewModel.UiState.Data -> applyData(result)
            is BranchWorkloadViewModel.UiState.DateHeader -> applyHeader(result.month)
        }
    }

    /**
     * Each list and its header appear only when it has rows. On an empty list, submitList is
     * skipped, so the hidden adapter keeps its previous rows. Only the month section also has the
     * card toggled.
     */
    private fun applyData(data: BranchWorkloadViewModel.UiState.Data) = with(binding) {
        if (data.rowsByMonth.isNotEmpty()) {
            materialCardView.setVisible(true)
            textView4.setVisible(true)
            recyclerView.setVisible(true)
            monthAdapter.submitList(data.rowsByMonth)
        } else {
            materialCardView.setVisible(false)
            textView4.setVisible(false)
            recyclerView.setVisible(false)
        }

        if (data.rowsByTime.isNotEmpty()) {
            textView5.setVisible(true)
            recyclerView2.setVisible(true)
            timeAdapter.submitList(data.rowsByTime)
        } else {
            textView5.setVisible(false)
            recyclerView2.setVisible(false)
        }
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled together with the view. Strings and
     * spans are built on Default, and only the text assignments switch to Main. For example, for a
     * 20-character month header, characters 9 to 19 are coloured atom_blue. The time header uses
     * offset 11 in the same way.
     */
    private fun applyHeader(month: String) = viewLifecycleOwner.lifecycleScope.launch {
        withContext(Dispatchers.Default) {
            // Headers
            val headerMonth = getString(R.string.text_view_zagruzhennost_pomesyachno_header, month)
            val spannableMonth = SpannableString(headerMonth).apply {
                setSpan(
                    /* what = */ ForegroundColorSpan(
                        /* color = */ ContextCompat.getColor(
                            /* context = */ requireContext(),
                            /* id = */ R.color.atom_blue),
                    ),
                    /* start = */ 9,
                    /* end = */ headerMonth.length,
                    /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Views are written only on the main thread.
            withContext(Dispatchers.Main) { binding.textView4.text = spannableMonth }
            // Time
            val headerTime = getString(R.string.text_view_zagruzhennost_po_vremeni_header)
            val spannableTime = SpannableString(headerTime).apply {
                setSpan(
                    /* what = */ ForegroundColorSpan(
                        /* color = */ ContextCompat.getColor(
                            /* context = */ requireContext(),
                            /* id = */ R.color.atom_blue),
                    ),
                    /* start = */ 11,
                    /* end = */ headerTime.length,
                    /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            withContext(Dispatchers.Main) { binding.textView5.text = spannableTime }
        }
    }

    fun setupNextButton() = with(binding.materialButton) {
        setSafeClickListener {
            val data = viewModel.branchData
            // The this@ qualifier makes findNavController resolve to the fragment's controller
            // instead of the button's View extension inside with. The three fields come from the
            // BranchData stored in submitBranchData.
            this@BranchWorkloadFragment.findNavController().navigate(
                BranchWorkloadFragmentDirections.actionToRecordFlow(
                branchId = data.officeId,
                branchName = data.name,
                branchAddress = data.address,
            )
            )
        }
    }
}
