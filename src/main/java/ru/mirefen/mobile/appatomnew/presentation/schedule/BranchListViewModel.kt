/*
 * Loads the branch list for the selected account once, caches it and publishes it to observers as
 * a one-shot UI event. loadBranches returns early while the inherited loading flag is set. When
 * the cache has data it republishes it at once. Otherwise it shows progress, calls the use cases
 * on a background dispatcher, fills the cache on the main thread and posts a Data state.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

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

class BranchListViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val branchListUseCase: GetBranchListUseCase
) : BaseViewModel(), IBranchListView {

    /**
     * Cache of the last fetched list; written only on the main thread inside loadBranches.
     */
    private val branches = mutableListOf<BranchData>()

    /**
     * Returns a snapshot, so callers cannot change the cache; an empty result means nothing is
     * loaded yet.
     */
    fun copyBranches(): List<BranchData> {
        return branches.toList()
    }

    /**
     * Each state is wrapped in Event so observers handle it once; outside code reads it through
     * getState.
     */
    private val mutableState = MutableLiveData<Event<BranchListViewModel.UiState>>()
    private val uiState: LiveData<Event<BranchListViewModel.UiState>> = mutableState

    fun getState(): LiveData<Event<BranchListViewModel.UiState>> {
        return uiState
    }

    sealed class UiState {
        data class Data(val branches: List<BranchData>) : UiState()
        data class Failure(val error: String) : UiState()
    }

    override fun loadBranches() {
        if (loading) return

        // Branches already loaded are published again without a new request
        if (copyBranches().isEmpty()) {
            // The flag is set before launching, so calls made before the coroutine runs return
            // early.
            setLoadingState(true)
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    withContext(Dispatchers.Main) {
                        progress.setValue(Event(LoadingState.Progress(true)))
                    }

                    // Runs on Dispatchers.Default; the token is fetched first and passed with the
                    // selected account number.
                    val response = branchListUseCase.getBranchList(
                        authTokenUseCase.getAuthToken(),
                        accountsModel.selectedAccountNumber
                    )

                    withContext(Dispatchers.Main) {
                        progress.setValue(Event(LoadingState.Progress(false)))
                    }

                    withContext(Dispatchers.Main) {
                        branches.clear()
                        branches.addAll(response.data)
                    }
                    // postValue publishes a copy of response.data from the background context,
                    // separate from the cache list.
                    mutableState.postValue(Event(UiState.Data(response.data.toList())))
                    withContext(Dispatchers.Main) { setLoadingState(false) }
                }
            }
        } else {
            setLoadingState(false)
            mutableState.postValue(Event(UiState.Data(copyBranches())))
        }
    }

}
