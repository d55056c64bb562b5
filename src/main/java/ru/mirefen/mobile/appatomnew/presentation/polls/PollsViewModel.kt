/*
 * Loads the current account's polls once, caches them, and publishes them as one-shot events.
 * obtainPolls ignores calls while the loading flag is set. On a first load it shows progress on
 * the main thread, fetches a token and then the polls on the IO dispatcher, and keeps only polls
 * whose branch matches the account's region. It then hides progress and posts the list. Later
 * calls repost the cached copy without fetching.
 */
package ru.mirefen.mobile.appatomnew.presentation.polls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.PollsData
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPollsUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class PollsViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getPollsUseCase: GetPollsUseCase,
) : BaseViewModel(), IPollsView {

    /**
     * Has only one case. A failed load is shown as an empty list rather than as a separate state.
     */
    sealed class UiState {
        data class Data(val polls: List<PollsData>) : UiState()
    }

    /**
     * Filled only after a successful load. If a load matches no polls, this stays empty and the
     * next call fetches again.
     */
    private val polls: MutableList<PollsData> = arrayListOf()

    private val uiStateLiveData = MutableLiveData<Event<UiState>>()
    val uiState: LiveData<Event<UiState>> = uiStateLiveData

    fun obtainPolls() {
        if (loading) {
            return
        }

        if (polls.isEmpty()) {
            loading = true
            viewModelScope.launch(Dispatchers.IO) {

                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(true))
                }

                val authToken = getAuthTokenUseCase.getAuthToken()
                val pollsResult = getPollsUseCase.execute(authToken)

                loading = false

                if (pollsResult.success) {
                    // Requires currentAccount to be set and regionFromLS to be numeric, or filtering
                    // throws.
                    val polls = pollsResult.data
                    // Only polls of the account's region are shown
                    val pollsByRegionFromLS =
                        polls.filter { it.branchId == accountsModel.currentAccount.value!!.regionFromLS.toInt() }
                    this@PollsViewModel.polls.clear()
                    this@PollsViewModel.polls.addAll(pollsByRegionFromLS)
                }

                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(false))
                    if (pollsResult.success) {
                        // Posts a copy, so observers never hold the mutable cache.
                        uiStateLiveData.value = Event(UiState.Data(this@PollsViewModel.polls.toList()))
                    } else {
                        // The cache is left untouched, so a later call retries the fetch.
                        uiStateLiveData.value = Event(UiState.Data(emptyList()))
                    }
                }
            }
        } else {
            // Cached path: reposts on the main thread without showing progress.
            viewModelScope.launch(Dispatchers.Main) {
                uiStateLiveData.value = Event(UiState.Data(polls.toList()))
            }
        }
    }
}
