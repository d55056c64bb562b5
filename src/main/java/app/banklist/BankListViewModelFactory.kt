/*
 * Supplies BankListViewModel instances bound to one URL, returning that type whatever class is
 * requested.
 */
package app.banklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BankListViewModelFactory(private val url: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BankListViewModel(url) as T
    }
}
