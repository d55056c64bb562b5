/*
 * Loads the branch list for the selected account and passes it to the screen as one-shot Event
 * wrappers around UiState. loadBranches first answers from an in-memory cache when that cache has
 * entries. Otherwise it fetches an auth token, requests branches for
 * accountsModel.selectedAccountNumber off the main thread, refills the cache on success and posts
 * Data or Failure. The inherited loading flag keeps requests from overlapping and is reset at the
 * end of each fetch, and the inherited progress value is switched on and off around the network
 * calls.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchListUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class RecordBranchesListViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getBranchListUseCase: GetBranchListUseCase,
) : BaseViewModel() {
    // последний успешно загруженный список филиалов
    private val branches: MutableList<BranchData> = mutableListOf()
    /**
     * Returns a copy, so a caller keeps a stable list even after a later refresh clears and
     * refills the cache.
     */
    fun snapshotBranches(): List<BranchData> = branches.toList()

    private val mutableState = MutableLiveData<Event<UiState>>()
    val state: LiveData<Event<UiState>> = mutableState

    fun loadBranches() {
        // Returns at once while loading is true, so repeated calls start no second request.
        if (loading) return
        // A non-empty cache is served without a request. A successful but empty result leaves the
        // cache empty, so every later call goes back to the network.
        if (snapshotBranches().isNotEmpty()) {
            setLoadingState(false)
            mutableState.postValue(Event(UiState.Data(snapshotBranches())))
            return
        }
        setLoadingState(true)
        viewModelScope.launch {
            // The work runs on Default and hops to Main only for the progress value, the cache
            // update and the flag reset.
            withContext(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(true))
                }

                val token = getAuthTokenUseCase.getAuthToken()
                val branchDataList = getBranchListUseCase.getBranchList(token, accountsModel.selectedAccountNumber)

                withContext(Dispatchers.Main) { progress.value = Event(LoadingState.Progress(false)) }

                // On failure the cached list stays as it was and Failure is posted; the progress
                // indicator has already been turned off above.
                if (branchDataList.success) {
                    // The cache is changed only inside this Main block.
                    withContext(Dispatchers.Main) {
                        branches.apply {
                            clear()
                            addAll(branchDataList.data)
                        }
                    }
                    // Posts a separate copy rather than the cache itself, and uses postValue
                    // because this code runs on a background dispatcher.
                    mutableState.postValue(Event(UiState.Data(branchDataList.data.toList())))
                } else {
                    mutableState.postValue(Event(UiState.Failure()))
                }
                // Runs after both outcomes, so the early return at the top no longer blocks later
                // calls.
                withContext(Dispatchers.Main) { setLoadingState(false) }
            }
        }
    }

    sealed class UiState {
        data class Data(val branches: List<BranchData>) : UiState()
        /**
         * Two Failure instances are equal whenever their error fields match.
         */
        class Failure : UiState() {
            private var error: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Failure) return false
                return error == other.error
            }

            override fun hashCode(): Int = error!!.hashCode()

            override fun toString(): String = "Failure(error=$error)"
        }
    }
}
