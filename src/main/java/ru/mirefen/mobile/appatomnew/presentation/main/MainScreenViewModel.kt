/*
 * Backs the main accounts screen: it turns the shared account model into screen states and passes
 * user actions on to the account loader, the use cases and the repositories. Every change of
 * accountsModel.accountListVersion runs updateUiState, which picks a list state and, when the
 * current account or the list version has changed, resets the per-account streams (name,
 * restriction, extras, tech issues) and may start a notification load. Actions such as selecting,
 * deleting, renaming or reloading mostly go through coordinator.loader, whose resulting list
 * changes come back through that version stream. Coroutines that wait on the network record the
 * list version or the account number first and drop their result if either has moved on by the
 * time it arrives. Outputs are LiveData values wrapped in Event, plus a few StateFlows for
 * banners, personalisation, balance and refresh progress.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import javax.inject.Inject

import ru.mirefen.mobile.appatomnew.FcmManager
import ru.mirefen.mobile.appatomnew.core.result.Result
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData
import ru.mirefen.mobile.appatomnew.domain.entity.BalanceInfoExtra
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraFunctionalityModel
import ru.mirefen.mobile.appatomnew.domain.entity.LsTechnicalIssue
import ru.mirefen.mobile.appatomnew.domain.entity.NotificationData
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsCoordinator
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.CheckNotificationStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.EditAccountNameUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountDetailsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetLsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPromoUrlUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPushStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserNotificationUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RemoveLsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetPushStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UpdateFcmUseCase
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository

/**
 * All dependencies are constructor-injected; AccountsModel is the shared source of the account
 * list, the current account and the list version that this view model reads but does not own.
 */
class MainScreenViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val coordinator: AccountsCoordinator,
    private val getAccountDetailsUseCase: GetAccountDetailsUseCase,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val editAccountNameUseCase: EditAccountNameUseCase,
    private val removeLsUseCase: RemoveLsUseCase,
    private val accountsListUseCase: AccountsListUseCase,
    private val getLsListUseCase: GetLsListUseCase,
    private val getUserNotificationUseCase: GetUserNotificationUseCase,
    private val checkNotificationStatusUseCase: CheckNotificationStatusUseCase,
    private val registrationInPromo: GetPromoUrlUseCase,
    private val accountRepository: AccountRepository,
    private val extraSettingsRepository: ExtraSettingsRepository,
    private val changePushStatusUseCase: SetPushStatusUseCase,
    private val getPushStatusUseCase: GetPushStatusUseCase,
    private val updateFcmUseCase: UpdateFcmUseCase
) : BaseViewModel(), MainView {

    /**
     * The token arrives through FcmManager's callback, and each token it delivers is forwarded to
     * the backend.
     */
    fun requestPushToken(context: Context) {
        FcmManager.getToken(context) { token ->
            sendPushToken(token)
        }
    }

    private fun sendPushToken(token: String) {
        // Runs in viewModelScope, so a send still pending is cancelled when the view model is
        // cleared; the auth token is read at send time, not when the push token was requested.
        viewModelScope.launch {
            updateFcmUseCase.updateFcm(getAuthTokenUseCase.getAuthToken(), token)
        }
    }

    /**
     * An index outside the list returns before anything changes; otherwise the loader switches to
     * that account number and the banners of that account are pushed into bannerStore, which feeds
     * accountsFlow.
     */
    fun selectAccount(index: Int) {
        val selected = accountsModel.accounts().getOrNull(index) ?: return
        selectionJob?.cancel()
        selectionJob = null
        coordinator.loader.setCurrentAccount(selected.accountNumber)
        bannerStore.publishBanners(
            selected.accountNumber,
            selected.banners
        )
    }

    /**
     * States for the account list area, emitted into uiState; most of them come from
     * updateUiState.
     */
    sealed class UiState {
        data class AccountSelectBottomViewDispatcher(val expand: Boolean) : UiState()

        data object ChangeAccount : UiState()
        data object Restoring : UiState()
        data class Data(val selectedAccount: AccountData?, val items: List<AccountData>, val expand: Boolean) : UiState()

        data class AccountItems(val accounts: List<AccountData>) : UiState()

        data class ModifiedAccountsList(val items: List<AccountData>) : UiState()

        data class BalanceDetails(val data: BalanceInfoExtra) : UiState()

        data object NoAccounts : UiState()
        data object ListError : UiState()
        data object AuthenticationRequired : UiState()
    }

    /**
     * The bind and notification flags are reset to false by the matching cancel methods.
     */
    private var bindActive = false
    private var bindAccountsJob: Job? = null
    private var notificationActive = false
    private var notificationJob: Job? = null
    private var expanded = false
    /**
     * Holds the notification items of the current account: checkNotifications replaces the list,
     * updateUiState clears it on a real account change, and changeReadStatus flips items inside
     * it.
     */
    private var accounts: MutableList<NotificationBlockItem> = mutableListOf()
    private val logTag = "MainScreenViewModel"

    /**
     * Per-account banner storage; selectAccount publishes into it and its state is exposed as
     * accountsFlow.
     */
    private val bannerStore = AccountBannerStore()
    val accountsFlow = bannerStore.state
    /**
     * Set back to "none" by handleReloadStatus after a reload status has been handled.
     */
    var reloadStatus = "none"

    private val _uiState = MutableLiveData<Event<UiState>>()
    val uiState: LiveData<Event<UiState>> = _uiState

    /**
     * showRestriction is null when there is no current account or its ls is blank, as
     * updateUiState builds it.
     */
    sealed class RestrictionData {
        data class State(val showRestriction: Boolean?) : RestrictionData()
    }

    private val _restrictionState = MutableLiveData<Event<RestrictionData.State>>()
    val restrictionState: LiveData<Event<RestrictionData.State>> = _restrictionState

    sealed class ExtraDataState {
        data class ExtraData(val extraItems: List<Item>) : ExtraDataState()
        data class Loading(val loading: Boolean) : ExtraDataState()

        data class Remove(val index: Int) : ExtraDataState()
    }

    private val _extraState = MutableLiveData<Event<ExtraDataState>>()
    val extraState: LiveData<Event<ExtraDataState>> = _extraState

    private val _extraFunctionality = MutableLiveData<Event<ExtraFunctionalityModel>>()
    val extraFunctionality: LiveData<Event<ExtraFunctionalityModel>> = _extraFunctionality

    sealed class NotificationStatusState {
        data class Data(val items: List<NotificationBlockItem>) : NotificationStatusState()
    }

    /**
     * isRead is a var so that changeReadStatus can mark an item read in place without rebuilding
     * the list.
     */
    data class NotificationBlockItem(
        var isRead: Boolean = false,
        val blockData: NotificationData? = null
    )

    private val _notificationStatus = MutableLiveData<Event<NotificationStatusState>>()
    val notificationStatus: LiveData<Event<NotificationStatusState>> = _notificationStatus

    sealed class AccountNameState {
        data class Failure(val error: String) : AccountNameState()
        data class Loading(val loading: Boolean) : AccountNameState()
        data class Success(val accountName: String) : AccountNameState()
    }

    private val _accountName = MutableLiveData<Event<AccountNameState>>()
    val accountName: LiveData<Event<AccountNameState>> = _accountName

    sealed class AccountDetailsFingerprintState {
        data class Data(val position: Int, val data: AccountData?) :
            AccountDetailsFingerprintState()

        data object DefaultError : AccountDetailsFingerprintState()
        data class Loading(val loading: Boolean) : AccountDetailsFingerprintState()
    }

    private val _accountDetails = MutableLiveData<Event<AccountData>>()
    val accountDetails: LiveData<Event<AccountData>> = _accountDetails

    private val _accountDetailsFingerprint = MutableLiveData<Event<AccountDetailsFingerprintState>>()
    val accountDetailsFingerprint: LiveData<Event<AccountDetailsFingerprintState>> = _accountDetailsFingerprint

    sealed class AddAccountState {
        data object BindAccountListFlow : AddAccountState()
        data object BindAccountSingleFlow : AddAccountState()
    }

    private val _bindAccountsState = MutableLiveData<Event<AddAccountState>>()
    val bindAccountsState: LiveData<Event<AddAccountState>> = _bindAccountsState

    private val _promoResult = MutableLiveData<Event<PromoResultState>>()
    val promoResult: LiveData<Event<PromoResultState>> = _promoResult

    sealed class ChangeAccountWorkDispatcher {
        data class State(val update: Boolean) : ChangeAccountWorkDispatcher()
        data object AccountsListNotifyDispatcher : ChangeAccountWorkDispatcher()
    }

    private val _changeAccountState = MutableLiveData<Event<ChangeAccountWorkDispatcher>>()
    val changeAccountState: LiveData<Event<ChangeAccountWorkDispatcher>> = _changeAccountState

    sealed class TechIssuesMessage {
        data object NoIssue : TechIssuesMessage()
        data class Issue(val lsTechnicalIssue: LsTechnicalIssue) : TechIssuesMessage()
    }

    private val _techIssues = MutableLiveData<Event<TechIssuesMessage>>()
    val techIssues: LiveData<Event<TechIssuesMessage>> = _techIssues

    sealed class PromoResultState {
        data class Success(val text: String) : PromoResultState()
        data class AlreadyParticipating(val text: String) : PromoResultState()
        data class Failed(val text: String) : PromoResultState()
    }

    sealed class PromotionState {
        data class Data(val text: String)
    }

    /**
     * Cancelled and cleared by selectAccount before it switches accounts.
     */
    private var selectionJob: Job? = null

    fun setExpanded(value: Boolean) {
        expanded = value
    }

    /**
     * Loading is set synchronously, so it reaches observers before the name; an index outside the
     * list yields Success with an empty name.
     */
    fun setAccountName(index: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                _accountName.value = Event(AccountNameState.Loading(true))
            }
            // On a Default thread LiveData.value may not be set, so the result goes through
            // postValue and is delivered later on the main thread.
            withContext(Dispatchers.Default) {
                val account = accountsModel.accounts().getOrNull(index)
                _accountName.postValue(
                    Event(AccountNameState.Success(account?.accountName.orEmpty()))
                )
            }
        }
    }

    fun setPushStatus(enabled: Boolean) {
        changePushStatusUseCase.setPushStatus(enabled)
    }

    /**
     * Uses get, so the index must be inside the current list.
     */
    fun showAccountDetails(accountIndex: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val accountDetails = accountsModel.accounts().get(accountIndex)
            _accountDetails.value = Event(accountDetails)
        }
    }

    /**
     * The coroutine starts on Default but switches to Main, because both the loader call and
     * LiveData.value are done there.
     */
    fun showChangeAccountListDialog() {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                coordinator.loader
                    .setFragmentActive(true)
                _uiState.value = Event(UiState.ChangeAccount)
            }
        }
    }

    fun showChangeAccountView() {
        viewModelScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * Amounts of the account at [index] for the balance sheet; an out-of-range index does nothing.
     */
    fun showBalanceDetails(index: Int) {
        val it = accountsModel.accounts().getOrNull(index) ?: return
        _uiState.value = Event(
            UiState.BalanceDetails(
                BalanceInfoExtra(
                    balance = it.balans / 100f, // BALANS is in kopecks, the sheet shows roubles
                    koplatespeni = it.koplatespeni.toFloatOrNull(),
                    pvhsaldo = it.pvhsaldo.toFloatOrNull(),
                    nachisleno = it.nachisleno.toFloatOrNull(),
                    pereraschet = it.pereraschet.toFloatOrNull(),
                    oplachenozakrmes = it.oplachenozakrmes.toFloatOrNull(),
                    peni = it.peni.toFloatOrNull(),
                    oplachenopenizakrmes = it.oplachenopenizakrmes.toFloatOrNull(),
                    oplachenospeni = it.oplachenospeni.toFloatOrNull(),
                    dolgna = it.dolgna,
                    uslugivth = it.services.toList(),
                    urgentPayment = it.urgentPayment
                )
            )
        )
    }

    /**
     * Same data as showAccountDetails, but looked up off the main thread and therefore posted.
     */
    fun showSelectedAccountBalanceDetails(index: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val details = accountsModel.accounts().get(index)
                _accountDetails.postValue(Event(details))
            }
        }
    }

    /**
     * Switches the loader to the new account and activates the fragment, then asks the view to
     * refresh the list with AccountsListNotifyDispatcher.
     */
    fun onAccountChanged(newAccount: AccountData) {
        coordinator.loader
            .setCurrentAccount(
                newAccount.accountNumber
            )

        coordinator.loader
            .setFragmentActive(true)

        _changeAccountState.value =
            Event(ChangeAccountWorkDispatcher.AccountsListNotifyDispatcher)
    }

    /**
     * Nothing happens unless a selected account exists (current account with non-blank ls); the
     * account to rename is looked up by index, so it may differ from the selected one.
     */
    fun tryEditAccountName(newName: String, index: Int) {
        selectedAccount ?: return

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val account = accountsModel.accounts().getOrNull(index) ?: return@withContext
                val token = getAuthTokenUseCase.getAuthToken()
                when (val result = editAccountNameUseCase.editAccountName(token, account.accountNumber, newName)) {
                    else -> if (result.result) {
                        // On success the local model is renamed without a reload, and expanded is
                        // reset so the account list collapses.
                        accountsModel.updateAccountName(newName, account.accountNumber)
                        expanded = false
                        _accountName.postValue(Event(AccountNameState.Success(newName)))
                    } else {
                        _accountName.postValue(
                            Event(AccountNameState.Failure(result.errorText.orEmpty()))
                        )
                    }
                }
            }
        }
    }

    fun changeReadStatus(stackId: String) {
        viewModelScope.launch {
            try {
                // The item is marked read locally before the server call. If the call throws, the
                // local mark stays and nothing is republished. After the call, the updated items
                // are published, including when every item is read.
                accounts
                    .find {
                        it.blockData?.stackId == stackId
                    }
                    ?.isRead = true

                withContext(Dispatchers.IO) {
                    // The status is reported for the account selected at the moment of the call,
                    // after the token is fetched on the IO dispatcher.
                    checkNotificationStatusUseCase.checkNotificationStatus(getAuthTokenUseCase.getAuthToken(), accountsModel.selectedAccountNumber, stackId)
                }

                if (accounts.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        _notificationStatus.value = Event(
                            NotificationStatusState.Data(
                                accounts
                            )
                        )
                    }
                }
            } catch (error: Throwable) {
                // Every Throwable, cancellation included, is only printed, so the coroutine ends
                // quietly.
                error.printStackTrace()
            }
        }
    }

    /**
     * Replaces the account's extras list in place on the given AccountData object and republishes
     * it to extraState.
     */
    private fun applyExtraFunctionality(ext: AccountData) {
        val items = ext.extras.map {
            // Only the extra with id "CommonEvent" is marked as a promo member. Other extras are kept
            // as is.
            if (it is ExtraFunctionalityModel && it.id == "CommonEvent") {
                // For example, extras with ids "News" and "CommonEvent" come out as the same
                // "News" item and a copy of "CommonEvent" with promoMember = true.
                return@map it.copy(
                    promoMember = true
                )
            }

            return@map it
        }

        ext.extras = items.toMutableList()
        _extraState.value = Event(
            ExtraDataState.ExtraData(
                ext.extras
            )
        )
    }

    /**
     * A call made while the loading flag is set is ignored; the flag is raised inside the
     * coroutine and lowered in finally.
     */
    fun deleteAccount(item: AccountData, accountIndex: Int) {
        if (loading) {
            return
        }

        viewModelScope.launch {
            loading = true
            progress.value = Event(
                LoadingState.Progress(
                    true
                )
            )

            // The list version is captured before the request so that a removal result can be
            // dropped if the list changed meanwhile.
            val version = accountsModel.accountListVersion.value

            try {
                val token = getAuthTokenUseCase.getAuthToken()
                val response = removeLsUseCase.removeLs(
                    token,
                    item.accountNumber
                )

                // Example: version 5 captured, a reload bumps it to 6 during the request, so
                // neither the model nor the UI state is touched; finally still hides the progress.
                if (version != accountsModel.accountListVersion.value) {
                    return@launch
                }

                if (
                    response.result
                ) {
                    accountsModel.removeAccount(
                        item.accountNumber
                    )
                    // After a successful removal the loader is forced to restore, which yields a
                    // new list version and so a new updateUiState pass.
                    coordinator.loader
                        .restore(force = true)
                }

                // The bottom view is collapsed whether or not the server confirmed the removal.
                _uiState.value = Event(
                    UiState.AccountSelectBottomViewDispatcher(
                        false
                    )
                )
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine stops as cancelled; the general
                // Exception branch below would otherwise swallow it.
                throw error
            } catch (error: Exception) {
                // Errors are not reported; the loading indicator is hidden below.
            } finally {
                loading = false
                progress.value = Event(
                    LoadingState.Progress(
                        false
                    )
                )
            }
        }
    }

    /**
     * Returns null both when there is no current account and when its ls is blank;
     * tryEditAccountName and openExtraFunctionality use this as their guard.
     */
    val selectedAccount: AccountData? get() {
        val value = accountsModel.currentAccount.value

        return if (value == null || value.ls.isBlank()) {
            null
        } else {
            value
        }
    }

    private val _personalisation = MutableStateFlow(
        AccountPersonalisationData()
    )
    val personalisation: StateFlow<AccountPersonalisationData> = _personalisation

    private var extraSettingsJob: Job? = null

    /**
     * While the previous collector is still active a second call returns, so only one collection
     * runs; after it has ended or been cancelled a new one starts.
     */
    fun loadExtraSettings() {
        extraSettingsJob?.let {
            if (it.isActive) {
                return
            }
        }

        extraSettingsJob = viewModelScope.launch {
            extraSettingsRepository
                .settingsFlow
                .collect {
                    // Each emission of the settings flow replaces the personalisation value whole.
                    _personalisation.value = it
                }
        }
    }

    /**
     * Exposes the model's current account directly, so balance observers see every replacement of
     * that account.
     */
    val balanceFlow = accountsModel.currentAccount

    /** True while the selected account's details are being loaded. */
    val isRefreshing = coordinator.loader.accountDetailsLoading
    /**
     * Starts at -1 so that the first updateUiState pass runs the per-account reset unless the list
     * version is itself -1.
     */
    private var lastAccountVersion = -1L

    /**
     * Each emitted list version runs updateUiState on viewModelScope, whose main dispatcher allows
     * it to set LiveData values directly.
     */
    init {
        viewModelScope.launch {
            accountsModel.accountListVersion.collect {
                updateUiState()
            }
        }
    }

    /**
     * Asks the loader to apply the auth token.
     */
    fun refreshAccounts() {
        coordinator
            .loader
            .applyToken()
    }

    val selectedAccountNumber get() = accountsModel.selectedAccountNumber

    /**
     * indexOfFirst gives -1 when the selected number is not in the list, and coerceAtLeast turns
     * that into 0, so the first position is reported.
     */
    val selectedAccountIndex get() = accountsModel.accounts().indexOfFirst { it.accountNumber == accountsModel.selectedAccountNumber }.coerceAtLeast(0)

    fun isExpanded() = expanded

    /**
     * The current data is shown first, and the loader then restores without force.
     */
    fun reloadAccountList() {
        updateUiState()
        coordinator.loader
            .restore()
    }

    fun setAccountsExpanded(isExpanded: Boolean) {
        coordinator
            .loader
            .setFragmentActive(isExpanded)
    }

    /**
     * Ignored without a selected account; otherwise the model is forwarded to the screen on Main.
     */
    fun openExtraFunctionality(extraData: ExtraFunctionalityModel) {
        selectedAccount ?: return

        viewModelScope.launch(Dispatchers.Main) {
            _extraFunctionality.value = Event(extraData)
        }
    }

    /**
     * Returns the launched Job; nothing happens if there is no current account at launch time.
     */
    fun participateInPromo(
        promoUrl: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) = viewModelScope.launch {
        val account = accountsModel.currentAccount.value
            ?: return@launch

        when (val response = accountRepository.participateInPromo(promoUrl)) {
            is Result.Success -> {
                onSuccess.invoke()
                // On success the caller is notified first, and only then is the promo extra marked
                // on the current account.
                applyExtraFunctionality(account)
            }

            is Result.Failure.Error -> {
                onFailure.invoke(
                    response.error.message.orEmpty()
                )
            }

            is Result.Failure.HttpError -> {
                onFailure.invoke(
                    response.error.statusMessage.orEmpty()
                )
            }
        }
    }

    fun registerUserInPromo() {
        viewModelScope.launch {
            // 409 means the account already takes part; every other failure ends in Failed.
            val result = registrationInPromo.execute(getAuthTokenUseCase.getAuthToken())
            _promoResult.value = Event(
                when {
                    // The first element of data is shown, or an empty text when data is empty.
                    result.success -> PromoResultState.Success(result.data.firstOrNull().orEmpty())
                    result.errorCode == 409 -> PromoResultState.AlreadyParticipating(result.errorText ?: "Аккаунт уже участвует")
                    else -> PromoResultState.Failed(result.errorText ?: "Ошибка")
                }
            )
            // Only a successful registration applies the token again, on the Default dispatcher.
            if (result.success) {
                withContext(Dispatchers.Default) {
                    coordinator
                        .loader
                        .applyToken()
                }
            }
        }
    }

    /**
     * A valid index first makes that account current; the status string then decides whether the
     * token is reapplied or a forced restore is run, and any other string does nothing more.
     */
    fun handleReloadStatus(accountIndex: Int, status: String) {
        val item = accountsModel.accounts().getOrNull(accountIndex)
        item?.accountNumber?.let {
            coordinator
                .loader
                .setCurrentAccount(it)
        }
        reloadStatus = "none"

        when (status) {
            "reload_from_payment_screen" -> {
                coordinator
                    .loader
                    .applyToken()
            }

            "reload_from_bind_ls_screen" -> {
                coordinator
                    .loader
                    .restore(force = true)
            }

            else -> {}
        }
    }

    /**
     * The flag is cleared even when no job is running; only an active job is cancelled.
     */
    fun cancelNotificationJob() {
        notificationActive = false
        if (notificationJob?.isActive == true) {
            notificationJob?.cancel()
        }
    }

    /**
     * Mirrors cancelNotificationJob for the bind-accounts job.
     */
    fun cancelBindAccountsJob() {
        bindActive = false
        if (bindAccountsJob?.isActive == true) {
            bindAccountsJob?.cancel()
        }
    }

    fun runBindAccountsFlow() {
        viewModelScope.launch {
            progress.value = Event(LoadingState.Progress(true))
            // Only a non-empty list of accounts to bind opens the list flow. An empty list leads to
            // the single-account flow, the same as a failed request.
            val result = getLsListUseCase.execute(getAuthTokenUseCase.getAuthToken())
            _bindAccountsState.value = Event(
                if (result.success && result.data.isNotEmpty()) AddAccountState.BindAccountListFlow
                else AddAccountState.BindAccountSingleFlow
            )
            // The progress indicator is hidden once the flow has been chosen.
            progress.value = Event(LoadingState.Progress(false))
        }
    }

    /**
     * Same switch as onAccountChanged, but by number and without the list notify event.
     */
    fun selectAccountByNumber(number: String) {
        coordinator.loader
            .setCurrentAccount(number)
        coordinator.loader
            .setFragmentActive(true)
    }

    /**
     * The branch order matters: AUTH_REQUIRED wins even over a non-empty list, and a non-empty
     * list is shown even when the status is ERROR.
     */
    private fun updateUiState() {
        val items = accountsModel.accounts().toList()

        when {
            accountsModel.listStatus() == AccountListStatus.AUTH_REQUIRED -> {
                _uiState.value = Event(
                    UiState.AuthenticationRequired
                )
            }

            items.isNotEmpty() -> {
                _uiState.value = Event(
                    UiState.AccountItems(
                        items
                    )
                )
            }

            // With an empty list, READY gives NoAccounts, ERROR gives ListError and any other
            // status gives Restoring.
            accountsModel.listStatus() == AccountListStatus.READY -> {
                _uiState.value = Event(
                    UiState.NoAccounts
                )
            }

            accountsModel.listStatus() == AccountListStatus.ERROR -> {
                _uiState.value = Event(
                    UiState.ListError
                )
            }

            else -> {
                _uiState.value = Event(
                    UiState.Restoring
                )
            }
        }

        val acc = accountsModel.currentAccount.value

        // Accounts are compared by reference, so a new AccountData object for the same account, or
        // a new list version, starts the reset below.
        if (currentAccount !== acc || lastAccountVersion != accountsModel.accountListVersion.value) {
            // Example: same number and same version but a new object gives accountChanged false,
            // so the notification items and their read marks are kept.
            val accountChanged = currentAccount?.accountNumber != acc?.accountNumber ||
                    lastAccountVersion != accountsModel.accountListVersion.value

            currentAccount = acc
            lastAccountVersion = accountsModel.accountListVersion.value

            // Any notification load still running belongs to the previous state;
            // checkNotifications below may start a new one.
            cancelNotificationJob()
            cancelBindAccountsJob()

            if (accountChanged) {
                accounts.clear()
            }

            // A blank account name falls back to the account number.
            val name = acc?.accountName
            // A null account or a null name gives a null label, which is published below as an
            // empty name.
            val accountLabel = if (acc != null && name != null) {
                if (name.isBlank()) acc.accountNumber else name
            } else {
                null
            }
            _accountName.value = Event(
                AccountNameState.Success(
                    accountLabel
                        .orEmpty()
                )
            )

            _restrictionState.value = Event(
                RestrictionData.State(
                    acc
                        ?.takeUnless { it.ls.isBlank() }
                        ?.additionalFunctionality?.hasRestriction
                )
            )

            // The extras are published as a copy, or as an empty list when there is no current
            // account.
            _extraState.value = Event(
                ExtraDataState.ExtraData(
                    acc
                        ?.extras
                        ?.toList()
                        .orEmpty()
                )
            )
            // Tech issues are reset to NoIssue on each account or version change.
            _techIssues.value = Event(TechIssuesMessage.NoIssue)

            // Notifications and the details-ready signal are only handled for an account whose ls
            // is not blank.
            if (acc != null && !acc.ls.isNullOrBlank()) {
                checkNotifications()

                // State(true) is sent only when the details of this account are already READY at
                // this point.
                if (accountsModel.detailsStatus(acc.accountNumber) == AccountDetailsStatus.READY) {
                    _changeAccountState.value = Event(
                        ChangeAccountWorkDispatcher.State(true)
                    )
                }
            }
        }
    }

    /**
     * The last current account seen by updateUiState, compared by reference to detect changes.
     */
    private var currentAccount: AccountData? = null
    private var notificationStatusMap =
        hashMapOf<String, List<NotificationBlockItem>>()
    private var pendingItems: List<Any> = mutableListOf()

    /**
     * Returns early when there is no current account, its ls is blank or it does not report
     * notifications; otherwise any earlier load is cancelled and a new one is started.
     */
    private fun checkNotifications() {
        val acc = accountsModel.currentAccount.value
            ?: return

        if (acc.ls.isBlank()) {
            return
        }

        val list = acc.additionalFunctionality
        val hasNotifications = list?.hasNotifications == true
        if (!hasNotifications) {
            return
        }

        val accountNumber = acc.accountNumber
        // The account number and list version are captured so that the response can be checked
        // against them after the request.
        val version = accountsModel.accountListVersion.value

        notificationJob?.cancel()

        notificationJob = viewModelScope.launch {
            try {
                val token = getAuthTokenUseCase.getAuthToken()
                val response = getUserNotificationUseCase.getUserNotification(
                    token,
                    accountNumber
                )

                // Each of the three checks drops a stale response; for example, switching from
                // account A to B during the request fails the account check, so B never receives
                // A's notifications.
                if (version != accountsModel.accountListVersion.value) {
                    return@launch
                }

                if (accountNumber != accountsModel.selectedAccountNumber) {
                    return@launch
                }

                // Drop the result if the auth token changed while loading.
                if (token != getAuthTokenUseCase.getAuthToken()) {
                    return@launch
                }

                // Only notifications with a body containing non-whitespace text are kept; a null
                // content, an empty body or a body of spaces is dropped.
                val filtered = response.data.filter {
                    val content = it.content
                    val body = content?.body

                    if (body.isNullOrEmpty()) {
                        return@filter false
                    } else {
                        return@filter body.isNotEmpty() && !body.isBlank()
                    }
                }

                // The new list replaces the old one with every item unread, so read marks set
                // earlier are not carried over.
                accounts = filtered
                    .map { NotificationBlockItem(false, it) }
                    .toMutableList()

                // The same list object is stored under the account number, so later read marks
                // made on it show in the map too.
                notificationStatusMap[
                    accountNumber
                ] = accounts

                _notificationStatus.value = Event(
                    NotificationStatusState.Data(accounts)
                )
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that cancelNotificationJob and the cancel in
                // checkNotifications stop the coroutine; other exceptions are dropped.
                throw error
            } catch (error: Exception) {
                // Notification loading errors are ignored.
            }
        }
    }

    private val notificationScope = CoroutineScope(
        Dispatchers.Default +
                CoroutineName("notificationScope")
    )

    private val defaultScope = CoroutineScope(Dispatchers.Default)

    companion object
}
