/*
 * Shows a bottom sheet for searching and picking a bank, for the link passed in its arguments.
 * newInstance puts the link in the arguments bundle, and the view model is built from it lazily on
 * first access, so the arguments must be set before then. Text typed into the search field goes to
 * a QueryEmitter, and each tapped adapter row goes to a BankSelectionSender, each inside its own
 * coroutine. Two observers, started on the view lifecycle scope, take the results back.
 */
package sbp.payments.sdk.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.bank.BankListAdapter
import app.banklist.BankListObserver
import app.banklist.BankListViewModel
import app.banklist.BankListViewModelFactory
import app.banklist.BankSelectionObserver
import app.banklist.BankSelectionSender
import app.banklist.QueryEmitter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import sbp.payments.sdk.R

/**
 * The bank selector sheet: a search field over the bank list of the link in [ARG_LINK].
 */
class BankListFragment : BottomSheetDialogFragment() {

    /**
     * Built on first use from ARG_LINK. A missing link becomes an empty string, while
     * requireArguments throws if the fragment was created with no arguments at all.
     */
    val viewModel: BankListViewModel by viewModels {
        BankListViewModelFactory(requireArguments().getString(ARG_LINK).orEmpty())
    }

    /**
     * Each row tap launches on the fragment's lifecycle scope, not the view's, so a send that is
     * in progress outlives the destruction of the view alone.
     */
    val adapter = BankListAdapter { bank ->
        lifecycleScope.launch { BankSelectionSender(viewModel, bank).send() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sbp_fragment_bank_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.sbp_bank_list)!!.adapter = adapter
        view.findViewById<EditText>(R.id.sbp_search)!!.doAfterTextChanged { text ->
            lifecycleScope.launch { QueryEmitter(viewModel, text?.toString()).emit() }
        }
        // These observers run on the view lifecycle scope, so they stop when the view is destroyed
        // and start again with the next onViewCreated, without piling up.
        viewLifecycleOwner.lifecycleScope.launch { BankListObserver(this@BankListFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { BankSelectionObserver(this@BankListFragment).observe() }
    }

    companion object {
        const val TAG = "sbp.payments.sdk.BankListFragment"
        private const val ARG_LINK = "sbp.payments.sdk.link"

        /**
         * Create the sheet through this, so the link argument exists before the view model is
         * first read.
         */
        fun newInstance(link: String) = BankListFragment().apply {
            arguments = bundleOf(ARG_LINK to link)
        }
    }
}
