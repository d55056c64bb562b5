/*
 * Mirrors the view model's bank state into the fragment's list, progress bar and empty-state text
 * on each emission.
 */
package app.banklist

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import sbp.payments.sdk.R
import sbp.payments.sdk.presentation.BankListFragment

class BankListObserver(private val fragment: BankListFragment) {

    suspend fun observe(): Nothing = with(fragment) {
        viewModel.banks.collect {
            // A null state means the banks are still loading; an empty list hides the progress bar
            // and shows the empty text instead.
            view?.findViewById<ProgressBar>(R.id.g)?.isVisible = it == null
            view?.findViewById<TextView>(R.id.f)?.isVisible = it != null && it.isEmpty()
            adapter.submitList(it)
        }
    }
}
