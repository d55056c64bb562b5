/*
 * Reacts to bank selection events from the view model. An unresolved link shows an error dialog;
 * otherwise it tries to open the bank's link in an external app. Only a successful launch records
 * the bank as last selected for the URL, notifies a hosting SBPResult activity and posts a
 * fragment result flagging that a bank app was opened. A failed launch shows the same dialog as an
 * unresolved link.
 */
package app.banklist

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.resolve.ResolveStatus
import sbp.payments.sdk.R
import sbp.payments.sdk.SBPResult
import sbp.payments.sdk.presentation.BankListFragment

class BankSelectionObserver(private val fragment: BankListFragment) {

    suspend fun observe() = with(fragment) {
        viewModel.eventFlow.collect { event ->
            if (event is BankListEvent.BankSelected) {

                val (bankDictionary, isResolved) = event

                if (isResolved == ResolveStatus.NOT_RESOLVED) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.a)
                        .setMessage(R.string.b)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(true)
                        .show()
                } else {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(bankDictionary.dboLink)
                    )

                    // startActivity throws when no activity can handle the link, so the failure is
                    // caught here rather than ending the collector.
                    val result = runCatching {
                        startActivity(intent)
                    }

                    if (result.isFailure) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.a)
                            .setMessage(R.string.b)
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(true)
                            .show()
                    }

                    if (result.isSuccess) {
                        viewModel.bankRepository.saveLastSelected(viewModel.url, bankDictionary)

                        // The activity is read only while the fragment is attached, and a host
                        // that is not an SBPResult is skipped.
                        if (this.isAdded) (activity as? SBPResult)?.onBankSelected()

                        parentFragmentManager.setFragmentResult(
                            "sbp.payments.sdk.request.key", bundleOf(
                                "sbp.payments.sdk.opened" to true
                            )
                        )
                    }
                }
            }
        }
    }
}
