/*
 * Confirms a phone code together with a new password, then signs the user in with it.
 * submitLoginNewPassword sends the phone, code and both passwords to the code use case. On
 * success, authorize logs in with the phone as the login and the second password, then stores the
 * returned token, login and password through their use cases. loadAccounts then restores accounts
 * through the coordinator. The inherited progress flag is set before the request and cleared on
 * each reported failure or after restore, and failures go out through showError as error events.
 */
package ru.mirefen.mobile.appatomnew.presentation.newcredentials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.state.AccountsState
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsCoordinator
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeLoginUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangePasswordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountDetailsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetProfileUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetAccountBaseDataItemsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UserAuthUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeSuccessUseCase

class NewCredentialsViewModel @Inject constructor(
    private val coordinator: AccountsCoordinator,
    private val userCodeSuccessUseCase: UserCodeSuccessUseCase,
    private val userAuthUseCase: UserAuthUseCase,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val changeAuthTokenUseCase: ChangeAuthTokenUseCase,
    private val changeLoginUseCase: ChangeLoginUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val accountsListUseCase: AccountsListUseCase,
    private val setAccountBaseDataItemsUseCase: SetAccountBaseDataItemsUseCase,
    private val getAccountDetailsUseCase: GetAccountDetailsUseCase,
) : BaseViewModel() {

    /**
     * Holds the token from the last successful authorize and stays empty until then.
     */
    private var authToken = ""

    private val mutableLoadingState = MutableLiveData<Event<LoadingState>>()
    val loadingState: LiveData<Event<LoadingState>> get() = mutableLoadingState

    private val mutableAccountsState = MutableLiveData<Event<AccountsState>>()
    /**
     * Set only once restore returns, always as a Success carrying an empty list.
     */
    val accountsState: LiveData<Event<AccountsState>> get() = mutableAccountsState

    /**
     * Runs inside the Dispatchers.Default block of submitLoginNewPassword, so progress is switched
     * on Main here and errors are posted.
     */
    private suspend fun authorize(login: String, password: String) {
        val response = userAuthUseCase.userAuth(login, password)
        val token = response.data?.token
        // A successful response without a token is reported as an error below.
        if (response.result && token != null) {
            authToken = token

            // Token, login and password are saved one after another before loadAccounts is called,
            // so loading starts only after these calls return.
            changeAuthTokenUseCase.changeAuthToken(authToken)
            changeLoginUseCase.changeLogin(login)
            changePasswordUseCase.changePassword(password)

            loadAccounts(authToken)
        } else {
            // Progress is cleared before the error is shown, so a failed login does not leave the
            // spinner running.
            withContext(Dispatchers.Main) { progress.value = Event(LoadingState.Progress(false)) }
            showError(
                code = response.errorCode(),
                message = response.errorText
                    ?: "Пожалуйста, попробуйте позднее."
            )
        }
    }

    private fun loadAccounts(token: String) {
        // Launches a separate coroutine instead of suspending, so authorize and the caller's
        // Default block finish before restore completes.
        viewModelScope.launch {
            // Runs on viewModelScope, so progress is cleared and an empty success list is emitted
            // once restore has been started.
            coordinator.loader.restore(true)
            progress.value = Event(LoadingState.Progress(false))
            mutableAccountsState.value = Event(AccountsState.Success(arrayListOf()))
        }
    }

    // May be called off the main thread, so the value is posted.
    override fun showError(code: String?, message: String?) {
        messages.postValue(Event(ErrorState.Failure(code, message)))
    }

    /**
     * The phone doubles as the login for authorize, and password2 is the password that gets
     * stored; password1 is only sent to the code check.
     */
    fun submitLoginNewPassword(phone: String, code: String, password1: String, password2: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Turned on from Main before the request; each branch below turns it off again,
                // either directly or through authorize and loadAccounts.
                withContext(Dispatchers.Main) { progress.value = Event(LoadingState.Progress(true)) }

                val response = userCodeSuccessUseCase(phone, code, password1, password2)
                // A false result skips login entirely and reports errorCode with errorText,
                // falling back to a fixed message when the text is null.
                if (response.result) {
                    authorize(phone, password2)
                } else {
                    withContext(Dispatchers.Main) { progress.value = Event(LoadingState.Progress(false)) }
                    showError(
                        code = response.errorCode(),
                        message = response.errorText
                            ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }
}
