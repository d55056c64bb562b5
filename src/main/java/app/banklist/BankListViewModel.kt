/*
 * Holds the bank list state: banks loaded for one URL are combined with the latest search query,
 * and selection events pass through a buffered channel to a single collector.
 */
package app.banklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sources.BankInfoSource
import app.links.DeepLinkResolver
import app.links.getKoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class BankListViewModel(url: String) : ViewModel() {

    val url = url

    val bankRepository: BankInfoSource = getKoin().koin.get()
    val paymentsRepository: DeepLinkResolver = getKoin().koin.get()

    val queryFlow = MutableStateFlow<String?>(null)

    /**
     * A null or blank query keeps the whole list; otherwise names are matched case-insensitively,
     * so "ban" keeps "First Bank". The state starts as null and keeps the upstream active for five
     * seconds after the last subscriber leaves.
     */
    val banks: StateFlow<List<sbp.payments.sdk.entity.BankDictionary>?> = combine(
        bankRepository.getBanks(url), queryFlow
    ) { list, query ->
        if (query.isNullOrBlank()) list else list.filter { it.bankName.contains(query, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val events = Channel<BankListEvent>(Channel.BUFFERED)
    val eventFlow: Flow<BankListEvent> = events.receiveAsFlow()
}
