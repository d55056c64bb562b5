/*
 * Drives the signup screens: it keeps the entered login, email, password and confirmation code,
 * runs network steps in viewModelScope on Dispatchers.IO, and reports results to the UI as
 * one-shot Event values on several LiveData streams, plus a StateFlow for the resend countdown.
 * authorize signs in with the stored login and password, saves the login, password and token, and
 * fetches the LS list into lsItems. bindSelectedLsList then binds every LsListItem in that list.
 * When all of those binds succeed, it restores accounts through the coordinator and posts
 * BindLsListCompleted(true). The login and password fields must be set before authorize reads
 * them, and startTimer must run before toggleTimer.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.models.AuthToken
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.appatomnew.domain.ext.normalizePhoneNumber
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.state.TimerState
import ru.mirefen.mobile.appatomnew.domain.state.UserAccountDataState
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsCoordinator
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.AndroidAuthUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.BindLsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeLoginUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangePasswordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ConfirmRegistrationUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountDetailsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetLsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSignupSaltCodeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RegisterUserUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetAccountBaseDataItemsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetUserEmailUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UserAuthUseCase

/**
 * messages and progress, which showError and showLoadingProcess post to, are not declared here and
 * come from the supertypes.
 */
class SignupViewModel @Inject constructor(
    private val coordinator: AccountsCoordinator,
    internal val registerUserUseCase: RegisterUserUseCase,
    internal val confirmRegistrationUseCase: ConfirmRegistrationUseCase,
    private val userAuthUseCase: UserAuthUseCase,
    private val androidAuthUseCase: AndroidAuthUseCase,
    private val accountsListUseCase: AccountsListUseCase,
    internal val getSignupSaltCodeUseCase: GetSignupSaltCodeUseCase,
    private val changeAuthTokenUseCase: ChangeAuthTokenUseCase,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val changeLoginUseCase: ChangeLoginUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val setAccountBaseDataItemsUseCase: SetAccountBaseDataItemsUseCase,
    private val getAccountDetailsUseCase: GetAccountDetailsUseCase,
    private val getLsListUseCase: GetLsListUseCase,
    private val bindLsUseCase: BindLsUseCase,
    internal val setUserEmailUseCase: SetUserEmailUseCase
): BaseViewModel(), SignupView {

    /**
     * authorize sends this as the sign-in login; setNewPhoneAndEmail stores it through
     * normalizePhoneNumber, while a direct assignment stores the text as given.
     */
    var login: String = ""
    var email: String = ""
    /**
     * Set by setSignupConfirmEmail and setNewPassword, then read by authorize and
     * resendNewPassword; it stays "" until one of those setters runs.
     */
    var password: String = ""
        private set
    /**
     * Holds the last code passed to sendConfirmationEmailCode or sendConfirmationSmsCode, written
     * on the caller's thread before the IO coroutine starts.
     */
    var code: String = ""
        private set
    private var pendingValue: String = ""
    /**
     * authorize appends to this list rather than replacing it, so a second successful call adds
     * the fetched items again. The same list object is handed to the events posted from authorize.
     * bindSelectedLsList uses only its LsListItem elements.
     */
    private val lsItems: MutableList<Any> = mutableListOf()

    private val codeEvents = MutableLiveData<Event<UiState>>()
    val codeEventsLive: LiveData<Event<UiState>> = codeEvents

    private val loadingEvents = MutableLiveData<Event<LoadingState>>()
    val loadingEventsLive: LiveData<Event<LoadingState>> = loadingEvents

    internal val confirmEvents = MutableLiveData<Event<ConfirmationThroughEmail>>()
    val confirmEventsLive: LiveData<Event<ConfirmationThroughEmail>> = confirmEvents

    private val uiEvents = MutableLiveData<Event<UiState>>()
    val uiEventsLive: LiveData<Event<UiState>> = uiEvents

    internal val signupEvents = MutableLiveData<Event<SignupPasswordState>>()
    val signupEventsLive: LiveData<Event<SignupPasswordState>> = signupEvents

    private val confirmCodeEvents = MutableLiveData<Event<ConfirmCodeState>>()
    val confirmCodeEventsLive: LiveData<Event<ConfirmCodeState>> = confirmCodeEvents

    internal val accountDataEvents = MutableLiveData<Event<UserAccountDataState>>()
    val accountDataEventsLive: LiveData<Event<UserAccountDataState>> = accountDataEvents

    /**
     * In the code shown, this stream carries SourceLsListModifiedData from authorize and
     * BindLsListCompleted from loadAccounts.
     */
    private val lsListEvents = MutableLiveData<Event<LsListUiState>>()
    val lsListEventsLive: LiveData<Event<LsListUiState>> = lsListEvents

    /**
     * Starts as Default(""), becomes Running with the seconds left on each tick, and becomes Done
     * when the countdown finishes or toggleTimer stops it.
     */
    private val timerState = MutableStateFlow<TimerState>(TimerState.Default(""))
    val timerStateFlow = timerState.asStateFlow()

    /**
     * Only startTimer assigns this, so toggleTimer before startTimer throws
     * UninitializedPropertyAccessException. cancelTimer only touches it in the Running state,
     * which only ticks of an assigned timer can set.
     */
    private lateinit var timer: CountDownTimer

    // 61-second countdown ticking once per second
    private fun createTimer(): CountDownTimer {
        return object : CountDownTimer(61_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                timerState.value = TimerState.Running(secondsFor(millisUntilFinished))
            }
            override fun onFinish() {
                timerState.value = TimerState.Done
                // This uses setValue, which LiveData allows only on the main thread, whereas
                // toggleTimer uses postValue. SendCode tells the UI the countdown is over.
                uiEvents.setValue(Event(UiState.SendCode))
            }
        }
    }

    /**
     * 45_300 ms left gives "45", and the start of the 61-second countdown "60".
     */
    private fun secondsFor(millisUntilFinished: Long): String =
        String.format("%d", millisUntilFinished / 1_000)

    /**
     * Stops a running countdown so its callbacks no longer write timerState or uiEvents after the
     * view model is gone.
     */
    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }

    private fun cancelTimer() {
        if (timerState.value is TimerState.Running) timer.cancel()
    }

    /**
     * Only builds the countdown; nothing ticks until toggleTimer calls start. A timer already
     * running is not cancelled here and keeps writing timerState.
     */
    fun startTimer() {
        timer = createTimer()
    }

    /**
     * From Default or Done, it posts Timer and starts the countdown from 61 s. From Running, it
     * cancels, sets Done and posts SendCode. So calling it twice in a row starts the countdown and
     * then stops it.
     */
    fun toggleTimer() {
        if (timerState.value is TimerState.Running) {
            timer.cancel()
            timerState.value = TimerState.Done
            uiEvents.postValue(Event(UiState.SendCode))
        } else {
            uiEvents.postValue(Event(UiState.Timer))
            timer.start()
        }
    }

    override fun setNewPhoneAndEmail(phone: String, email: String) {
        // The fields are written before this call returns, so later reads see the new login and email.
        this.email = email
        login = phone.normalizePhoneNumber()
    }

    /**
     * authorize posts Success with lsItems when the LS list request succeeds, and LsListEmpty when
     * that request fails with error code 2918.
     */
    sealed class ConfirmCodeState {
        data object LsListEmpty : ConfirmCodeState()
        data class Success(val lsItems: List<Any>) : ConfirmCodeState()
    }

    sealed class ConfirmationThroughEmail {
        data object Success : ConfirmationThroughEmail() {
            override fun toString(): String = "Success"
        }
        data class Failure(val message: String) : ConfirmationThroughEmail()
    }

    /**
     * Blank or whitespace-only input is dropped silently; any other value goes on as an email
     * code.
     */
    override fun sendConfirmationCode(string: String) {
        if (string.isNotBlank()) sendConfirmationEmailCode(string)
    }

    /**
     * The work runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    override fun sendConfirmationEmailCode(emailCode: String) {
        code = emailCode
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                confirmEmailCode()
            }
        }
    }

    override fun sendConfirmationSmsCode(smsCode: String) {
        code = smsCode
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // On success, authorization goes on to load the LS list.
                confirmSmsCode()
            }
        }
    }

    /**
     * Binds run one after another in list order inside a single IO coroutine, using one token
     * fetched up front. Because all() is true on an empty list, having no LsListItem still leads
     * to loadAccounts. If any bind reports false, nothing more is posted here after the progress
     * is hidden.
     */
    fun bindSelectedLsList() {
        viewModelScope.launch() {
            withContext(Dispatchers.IO) {
                showLoadingProcess(true)
                val token = authTokenUseCase.getAuthToken()
                // Each listed account is bound with the ownership check skipped, as the LS list does.
                val responses = lsItems.filterIsInstance<LsListItem>()
                    .map { bindLsUseCase.bindLs(token, it.lsNumber, "", it.address, true) }
                showLoadingProcess(false)
                if (responses.all { it.result }) {
                    loadAccounts(token)
                }
            }
        }
    }

    /**
     * Runs in a new viewModelScope coroutine on that scope's main-thread dispatcher, not in the
     * caller's IO context.
     */
    private fun loadAccounts(token: String) {
        viewModelScope.launch {
            coordinator.loader.restore(true)
            showLoadingProcess(false)
            // Posted once restore has been started.
            lsListEvents.postValue(Event(LsListUiState.BindLsListCompleted(true)))
        }
    }

    /**
     * SendCode is posted when the countdown ends or is stopped, and Timer when toggleTimer starts
     * it.
     */
    sealed class UiState {
        data object SendCode : UiState() {
            override fun toString(): String = "SendCode"
        }
        data object Timer : UiState() {
            override fun toString(): String = "Timer"
        }
    }

    /**
     * Uses postValue, so this can be called from the IO coroutines.
     */
    override fun showError(errorCode: String?, errorMessage: String?) {
        messages.postValue(Event(ErrorState.Failure(errorCode, errorMessage)))
    }

    /**
     * Switches to Main before posting and suspends the caller until the post is queued, so it can
     * only be called from a coroutine.
     */
    override suspend fun showLoadingProcess(loadingProcess: Boolean) {
        withContext(Dispatchers.Main) { progress.postValue(Event(LoadingState.Progress(loadingProcess))) }
    }

    sealed class SignupPasswordState {
        data class Success(val message: String) : SignupPasswordState()
        data class Failure(val message: String) : SignupPasswordState()
    }

    /**
     * Only stores the password; unlike setNewPassword, it starts no network call.
     */
    override fun setSignupConfirmEmail(password: String) {
        this.password = password
    }

    override fun setNewPassword(password: String) {
        this.password = password
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // This calls the parameterless setNewPassword overload, not the method it sits in.
                setNewPassword()
            }
        }
    }

    /**
     * Repeats the request with the stored password, which is "" if no setter has run yet.
     */
    override fun resendNewPassword() {
        setNewPassword(password)
    }

    /**
     * Of these, the code shown posts only SourceLsListModifiedData and BindLsListCompleted.
     */
    sealed class LsListUiState {
        data class SourceLsListData(val items: List<Any>): LsListUiState()

        data class SourceLsListModifiedData(val items: List<Any>): LsListUiState()

        data class BindButtonState(val enable: Boolean) : LsListUiState() {
            override fun toString(): String = "BindButtonState(enable=$enable)"
        }

        data class BindLsListCompleted(val launchMainScreen: Boolean) : LsListUiState() {
            override fun toString(): String = "BindLsListCompleted(launchMainScreen=$launchMainScreen)"
        }

        data class BindLsListRetry(val showRetryView: Boolean) : LsListUiState() {
            override fun toString(): String {
                return "BindLsListRetry(showRetryView=$showRetryView)"
            }
        }
    }

    /**
     * Sign-in counts as successful only when result is true and a token is present. In that case
     * the login, password and token are stored in that order before the LS list is requested. Any
     * other outcome posts the error and returns.
     */
    internal suspend fun authorize() {
        val authResult = userAuthUseCase.userAuth(login, password)
        showLoadingProcess(false)
        when {
            authResult.result && authResult.data?.token != null -> {
                changeLoginUseCase.changeLogin(login)
                changePasswordUseCase.changePassword(password)
                changeAuthTokenUseCase.changeAuthToken(
                    authResult.data?.token ?: AuthToken.getEmptyToken()
                )
            }
            else -> {
                showLoadingProcess(false)
                showError(
                    errorCode = authResult.errorCode(),
                    errorMessage = authResult.errorText
                )
                return
            }
        }

        // A successful result without a token is reported as an error above, before anything is
        // stored.
        val token = authResult.data?.token ?: return

        // This request uses the token from this sign-in, not one read back from storage.
        val lsItemsResult = getLsListUseCase.execute(token)
        if (lsItemsResult.success) {
            withContext(Dispatchers.Main) {
                showLoadingProcess(false)
                // A successful result with null data adds nothing, and Success is still posted
                // with whatever the list already holds.
                lsItems.addAll(lsItemsResult.data ?: emptyList())
                // Both events carry the same lsItems object rather than a copy, so later appends
                // show up in what observers received.
                lsListEvents.postValue(Event(
                    LsListUiState.SourceLsListModifiedData(items = lsItems)
                ))
                confirmCodeEvents.postValue(Event(ConfirmCodeState.Success(lsItems)))
            }
        } else if (lsItemsResult.errorCode == 2918) {
            withContext(Dispatchers.Main) {
                confirmCodeEvents.postValue(Event(ConfirmCodeState.LsListEmpty))
                // bindSelectedLsList launches its own coroutine, so authorize returns without
                // waiting for the binding. With lsItems empty, that path goes straight to
                // loadAccounts.
                bindSelectedLsList()
            }
        } else {
            // Any other LS list failure is reported as an error, and no ConfirmCodeState is
            // posted.
            showError(
                errorCode = lsItemsResult.errorCode(),
                errorMessage = lsItemsResult.errorText
            )
        }
    }
}
