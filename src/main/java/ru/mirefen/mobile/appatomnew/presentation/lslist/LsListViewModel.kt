/*
 * Manages a list of personal accounts that the user can select and bind in bulk, and reports each
 * outcome to the screen as one-shot events through a LiveData. The shared list of items is only
 * read or changed inside withItemsLocked, so loading, toggling selection and binding cannot
 * overlap on it. The usual flow is: getLsList fills the list, setLsItemToQuickBind keeps selection
 * in step and enables the bind button, and checkSelectedItems either opens the single-account
 * screen or starts bindSelectedLsList. A bulk bind ends either with a retry view listing only the
 * accounts that failed, or with getAccounts reporting completion.
 */
package ru.mirefen.mobile.appatomnew.presentation.lslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsCoordinator
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.BindLsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountDetailsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetLsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserEmailUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetAccountBaseDataItemsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetInvoiceMethodUseCase
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel.LsListUiState.BindButtonState
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel.LsListUiState.BindLsListRetry
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel.LsListUiState.SourceLsListData
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel.LsListUiState.SourceLsListModifiedData
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class LsListViewModel @Inject constructor(
    private val coordinator: AccountsCoordinator,
    private val accountsModel: AccountsModel,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val setAccountBaseDataItemsUseCase: SetAccountBaseDataItemsUseCase,
    private val getLsListUseCase: GetLsListUseCase,
    private val bindLsUseCase: BindLsUseCase,
    private val accountsListUseCase: AccountsListUseCase,
    private val getAccountDetailsUseCase: GetAccountDetailsUseCase,
    private val setInvoiceMethodUseCase: SetInvoiceMethodUseCase,
    private val getUserEmailUseCase: GetUserEmailUseCase,
) : BaseViewModel() {
    /**
     * Read inside each parallel bind task, so its value when a bind runs decides whether
     * electronic receipts are requested for that account.
     */
    var isAutoBind: Boolean = true
    var currentLsId: String = ""

    /**
     * Holds the loaded accounts and any added through selection; it is guarded by itemsLock and
     * must not be touched outside withItemsLocked.
     */
    private val items = mutableListOf<LsListItem>()

    private val itemsLock = Mutex()

    /**
     * Takes the lock first and only then switches dispatcher, so the block keeps exclusive access
     * even while it hops threads. The Mutex is not reentrant, so a block must not call this helper
     * again directly.
     */
    private suspend fun <T> withItemsLocked(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T,
    ): T = itemsLock.withLock { withContext(context, block) }

    private val _state = MutableLiveData<Event<LsListUiState>>()
    val state: LiveData<Event<LsListUiState>> = _state

    /**
     * Runs in its own coroutine and is not awaited, so a bind task returns without waiting for it,
     * and its outcome is never checked.
     */
    private fun enableElectronicReceipt(lsNumber: String) {

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val authToken = authTokenUseCase.getAuthToken()
                val userEmail = getUserEmailUseCase.getUserEmail()

                setInvoiceMethodUseCase.setInvoiceMethod(
                    authToken,
                    lsNumber,
                    userEmail,
                    "True",
                    "True",
                )

            }

        }
    }

    /**
     * Runs on the main dispatcher from viewModelScope. It restores the shared loader before
     * emitting BindLsListCompleted, so the next screen sees it in its restored state.
     */
    private fun getAccounts(authToken: String) {
        viewModelScope.launch {

            coordinator.loader.restore(true)
            showLoadingProcess(false)

            _state.value = Event(LsListUiState.BindLsListCompleted(true))

        }
    }

    /**
     * Replaces the whole list on success, which also drops any selection changes made before the
     * reload. The progress indicator is hidden before the result is checked, so it clears on every
     * path.
     */
    fun getLsList() {
        viewModelScope.launch {
            withItemsLocked(Dispatchers.Default) {
                showLoadingProcess(true)

                val authToken = authTokenUseCase.getAuthToken()
                val result = getLsListUseCase.execute(authToken)

                showLoadingProcess(false)

                // The list holds a snapshot copy, so later edits to items do not change an event
                // that has already been published.
                if (result.success) {
                    items.clear()
                    items.addAll(result.data)

                    withContext(Dispatchers.Main) {
                        _state.value =
                            Event(
                                SourceLsListData(
                                    items.toList()
                                )
                            )
                    }
                } else {
                    // Error 2918 is not reported; an empty list is published instead
                    if (result.errorCode == 2918) {
                        withContext(Dispatchers.Main) {
                            _state.value =
                                Event(
                                    SourceLsListData(
                                        emptyList()
                                    )
                                )
                        }
                    } else {
                        // Failures other than the special code only reach the shared error
                        // handling and leave items as they were.
                        showError(
                            result.errorCode(),
                            result.errorText,
                        )
                    }
                }
            }
        }
    }

    /**
     * Matches items by rowId. An unknown item is added only when it is selected, and a known one
     * is removed only when it is deselected. Example: with an empty list, selecting rowId 5 adds
     * it and the count becomes 1, which enables the button. Deselecting it removes it, and the
     * count of 0 disables the button.
     */
    fun setLsItemToQuickBind(item: LsListItem) {
        viewModelScope.launch {
            withItemsLocked(Dispatchers.Default) {
                val foundItem: LsListItem? = items.firstOrNull { it.rowId == item.rowId }

                if (foundItem == null) {
                    if (item.selected) items.add(item)
                } else {
                    if (!item.selected) items.remove(foundItem)
                }

                // Counts rather than checks the list size because loaded items may be present with
                // selected set to false.
                val selectedItems = items.count {
                    it.selected
                }

                withContext(Dispatchers.Main) {

                    _state.value = Event(BindButtonState(
                        selectedItems > 0
                    ))
                }

            }
        }
    }

    /**
     * Binds all selected accounts at once. Unselected items are dropped first, and every remaining
     * item is marked for deletion so that only the failures can later be unmarked.
     */
    fun bindSelectedLsList() {
        viewModelScope.launch {
            withItemsLocked(Dispatchers.IO) {

                showLoadingProcess(true)

                val authToken = authTokenUseCase.getAuthToken()

                items.removeAll { !it.selected }

                items.forEach { it.needToDeleteFromLsList = true }

                // Each task returns a map with one entry from lsNumber to its response, so a
                // result can be traced back to its account after awaitAll.
                val deferred: List<Deferred<HashMap<String, DataResponseResult<TextMessageDto?>>>> =
                    items.map { lsItem: LsListItem ->
                        async(Dispatchers.IO) {
                            // Runs as a child of the locked block, so awaitAll below keeps the
                            // lock held until every bind call has returned.
                            val res = bindLsUseCase.bindLs(
                                authToken,
                                lsItem.lsNumber,
                                "",
                                lsItem.address,
                                true,
                            )

                            if (isAutoBind) enableElectronicReceipt(lsItem.lsNumber)
                            hashMapOf(lsItem.lsNumber to res)
                        }
                    }

                val result: List<HashMap<String, DataResponseResult<TextMessageDto?>>> =
                    deferred.awaitAll()

                // A response counts as failed when its result flag is false. For example, binding
                // A, B and C where only B fails gives a list holding just B's map.
                val lsBindingFailed =
                    result.filter { lsMap: HashMap<String, DataResponseResult<TextMessageDto?>> ->
                        val response = lsMap.values.first()
                        !response.result
                    }

                showLoadingProcess(false)

                if (!lsBindingFailed.isNullOrEmpty()) {

                    // Items that failed to bind stay in the list for a retry
                    for (index in lsBindingFailed.indices) {
                        // Finds the item by lsNumber. If two items share a number, only the first
                        // of them is unmarked and kept.
                        val lsItem = items.firstOrNull {
                            it.lsNumber == lsBindingFailed[index].keys.first()
                        }

                        lsItem?.let {
                            val lsItemPosition = items.indexOf(it)
                            items[lsItemPosition].needToDeleteFromLsList = false
                        }
                    }

                    // In the A, B, C example, A and C are still marked and are removed, which
                    // leaves [B] to be shown for a retry.
                    items.removeAll {
                        it.needToDeleteFromLsList
                    }

                    // Publishes the reduced list before the retry flag, so the retry view shows
                    // only the accounts that failed.
                    withContext(Dispatchers.Main) {

                        _state.value =
                            Event(
                                SourceLsListModifiedData(
                                    items.toList()
                                )
                            )

                        _state.value =
                            Event(
                                BindLsListRetry(
                                    true
                                )
                            )
                    }
                } else {
                    // Reached only when every bind succeeded, including the case where the list of
                    // items was empty.
                    getAccounts(authToken)
                }
            }
        }
    }

    /**
     * When called from here, bindSelectedLsList starts its own coroutine, which waits for the lock
     * until this block finishes. Calling it directly does not deadlock.
     */
    fun checkSelectedItems() {

        viewModelScope.launch {
            withItemsLocked(Dispatchers.Default) {
                val selectedItem = items.firstOrNull { it.selected }

                if (selectedItem == null) {
                    withContext(Dispatchers.Main) {
                        _state.value =
                            Event(
                                LsListUiState.LaunchBindSingleLsScreen
                            )
                    }
                } else {
                    bindSelectedLsList()
                }


            }
        }
    }

    /**
     * This is a suspend function that switches to the main dispatcher, so locked blocks running on
     * background dispatchers can update progress safely.
     */
    suspend fun showLoadingProcess(show: Boolean) {
        withContext(Dispatchers.Main) {
            progress.value = Event(
                LoadingState.Progress(show)
            )
        }
    }

    /**
     * Every state is wrapped in an Event before it is posted, so each one is delivered to the
     * screen once and not replayed.
     */
    sealed class LsListUiState {
        data class SourceLsListData(val items: List<LsListItem>) : LsListUiState()
        data class SourceLsListModifiedData(val items: List<LsListItem>) : LsListUiState()
        data class BindLsListRetry(val showRetryView: Boolean) : LsListUiState()
        data class BindButtonState(val enable: Boolean) : LsListUiState()
        data class BindLsListCompleted(val launchMainScreen: Boolean) : LsListUiState()
        data object LaunchBindSingleLsScreen : LsListUiState()
    }
}
