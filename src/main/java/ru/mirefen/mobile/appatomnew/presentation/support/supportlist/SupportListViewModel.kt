/*
 * Loads the selected account's support issues into a date-grouped list and starts downloads of
 * issue files. Both flows fetch an auth token, then call a use case on Dispatchers.Default. List
 * results go out through uiState wrapped in Event, and failed file requests go to messages through
 * showError. getIssues relies on the base class's loading flag to ignore repeat calls and sets
 * progress on the main thread around the request.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetIssueFileUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetIssuesUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download.Downloader

class SupportListViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getIssuesUseCase: GetIssuesUseCase,
    private val getIssueFilePath: GetIssueFileUseCase
) : BaseViewModel() {
    /**
     * Rebuilt from scratch on each successful non-empty load; only getIssues writes it.
     */
    private val items: MutableList<Item> = mutableListOf()

    private val mutableUiState = MutableLiveData<Event<SupportListUiState>>()
    val uiState: LiveData<Event<SupportListUiState>>
        get() = mutableUiState

    /**
     * Data is the only state, so an empty list covers both "no issues" and a failed load.
     */
    sealed class SupportListUiState {
        data class Data(val data: List<Item>) : SupportListUiState()
    }

    /**
     * The result's data is passed to a Downloader built from the given activity; a successful
     * result with null data does nothing.
     */
    fun getFileUrl(fileId: String, activity: Activity, forceDownload: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val token = getAuthTokenUseCase.getAuthToken()
                val result = getIssueFilePath.execute(
                    token,
                    forceDownload,
                    fileId
                )
                if (result.result) {
                    result.data?.let {
                        val downloader = Downloader(activity)
                        downloader.download(it)
                    }
                } else {
                    // The error code becomes the dialog title and errorText its message.
                    showError(result.errorCode(), result.errorText)
                }
            }
        }
    }

    fun getIssues() {
        // A call made while a load is running returns at once; the flag is cleared only after the
        // request comes back.
        if (loading) return
        setLoadingState(true)
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // progress is set through value, so this hops to Main, while the list state
                // further down uses postValue from the background.
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(true))
                }
                val token = getAuthTokenUseCase.getAuthToken()
                // The account number is read when the request starts, not when the result arrives.
                val res = getIssuesUseCase.execute(token, accountsModel.selectedAccountNumber)
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(false))
                }
                // Cleared before the result is checked, so a failure also allows a new attempt.
                setLoadingState(false)
                if (res.success) {
                    if (res.data.isNotEmpty()) {
                        items.clear()
                        // Each group is preceded by a title item carrying its key
                        res.data.groupBy { obj -> obj.date }.forEach { (key, value) ->
                            items += TitleValue(key)
                            items += value
                        }
                        // The posted list is a snapshot of items, so the next non-empty result
                        // does not change it.
                        mutableUiState.postValue(Event(SupportListUiState.Data(items.toList())))
                    } else {
                        mutableUiState.postValue(Event(SupportListUiState.Data(mutableListOf())))
                    }
                } else {
                    mutableUiState.postValue(Event(SupportListUiState.Data(mutableListOf())))
                }
            }
        }
    }

    /**
     * A failed file request reaches the list screen, which shows it; this runs off the main thread.
     */
    override fun showError(title: String?, message: String?) {
        // postValue is used because this is called from the Default dispatcher.
        messages.postValue(Event(ErrorState.Failure(title, message)))
    }
}
