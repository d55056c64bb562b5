/*
 * Drives a login screen by signing in with a stored token or with a login and password, then
 * loading the user's accounts and publishing the outcome as one-shot Event values over LiveData. A
 * sign-in by credentials goes through auth, which saves the login, password and token, then calls
 * onLoginSuccess. onLoginSuccess fetches the accounts list and posts it on loginDataState. The
 * authInProgress flag stops a second credential sign-in from starting while one is still running.
 */
package ru.mirefen.mobile.appatomnew.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeLoginUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangePasswordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetExtraSettingsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserLoginUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserPasswordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UserAuthUseCase
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository

class LoginViewModel @Inject constructor(
    private val userAuthUseCase: UserAuthUseCase,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val changeAuthTokenUseCase: ChangeAuthTokenUseCase,
    private val changeLoginUseCase: ChangeLoginUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val getUserLoginUseCase: GetUserLoginUseCase,
    private val getUserPasswordUseCase: GetUserPasswordUseCase,
    private val extraSettingsRepository: ExtraSettingsRepository,
    private val getExtraSettingsUseCase: GetExtraSettingsUseCase,
    private val accountsListUseCase: AccountsListUseCase
) : BaseViewModel(), ILoginView {

    /**
     * Outcome of the accounts lookup, published on loginDataState: Data holds the returned
     * accounts, and Failure is posted when the lookup reports no success.
     */
    sealed class UiState {
        data object Failure : UiState()
        data class Data(val accounts: List<Any>) : UiState()
    }

    sealed class UserAuth {
        /**
         * hasSavedCredentials is true only when both values are non-blank; for example, login "a"
         * with a blank password gives false, yet both strings are still delivered.
         */
        data class Status(val hasSavedCredentials: Boolean, var userLogin: String, var userPassword: String) : UserAuth()
    }

    sealed class LoginDataState {
        data class Login(var login: String) : LoginDataState()
        data class Password(var password: String) : LoginDataState()
        data class Token(var authToken: String) : LoginDataState()
    }

    sealed class LoginState {
        data class Success(val token: String) : LoginState()
        /**
         * code is an empty string when an exception was thrown rather than the server rejecting
         * the sign-in.
         */
        data class Failure(val code: String, val message: String?) : LoginState()
    }

    private val mutableUserStatus = MutableLiveData<Event<UserAuth.Status>>()
    val userStatus: LiveData<Event<UserAuth.Status>> = mutableUserStatus

    private val mutableLoginState = MutableLiveData<Event<LoginState>>()
    val loginState: LiveData<Event<LoginState>> = mutableLoginState

    private val mutableUiState = MutableLiveData<Event<LoginDataState>>()
    val uiState: LiveData<Event<LoginDataState>> = mutableUiState

    /**
     * Despite its name, this stream carries UiState, and only onLoginSuccess writes to it.
     */
    private val mutableLoginDataState = MutableLiveData<Event<UiState>>()
    val loginDataState: LiveData<Event<UiState>> = mutableLoginDataState

    /**
     * Checked and set by auth before launching, and cleared only in that coroutine's finally
     * block.
     */
    private var authInProgress = false

    var isAutoLoginEnabled: Boolean = false
    var isKeepSignedIn: Boolean = false

    override fun androidAuth() {
        viewModelScope.launch {
            // A stored token logs in directly; otherwise the saved credentials are used
            val token = authTokenUseCase.getAuthToken()
            // A non-blank token skips auth entirely, so no progress events are emitted and nothing
            // is saved again.
            if (token.isNotBlank()) {
                onLoginSuccess(token)
                return@launch
            }
            val login = getUserLoginUseCase.getUserLogin()
            val password = getUserPasswordUseCase.getUserPassword()
            // Blank saved values are passed on unchanged; auth itself does not check them.
            auth(login, password)
        }
    }

    override fun auth(login: String, password: String) {
        if (authInProgress) return
        authInProgress = true
        viewModelScope.launch {
            // Paired with the false event in finally, so the indicator is cleared on every path,
            // including cancellation.
            progress.value = Event(LoadingState.Progress(true))
            try {
                val response = userAuthUseCase.userAuth(login, password)
                val token = response.data?.token
                // A false result and a missing or blank token both count as failure; for example,
                // result true with token "" still fails.
                if (!response.result || token.isNullOrBlank()) {
                    mutableLoginState.value = Event(
                        LoginState.Failure(
                            response.errorCode(),
                            response.errorText ?: "Не удалось выполнить вход. Попробуйте ещё раз."
                        )
                    )
                } else {
                    // The values are saved before onLoginSuccess runs, so a later androidAuth
                    // finds the token and skips the credential request.
                    withContext(Dispatchers.IO) {
                        changeLoginUseCase.changeLogin(login)
                        changePasswordUseCase.changePassword(password)
                        changeAuthTokenUseCase.changeAuthToken(token)
                    }
                    onLoginSuccess(token)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not reported to the screen as a
                // failed sign-in.
                throw e
            } catch (e: Exception) {
                mutableLoginState.value = Event(
                    LoginState.Failure("", "Не удалось выполнить вход. Попробуйте ещё раз.")
                )
            } finally {
                authInProgress = false
                progress.value = Event(LoadingState.Progress(false))
            }
        }
    }

    /**
     * Each of these setters launches and returns at once; callers get no signal when the write
     * completes.
     */
    override fun changeAuthToken(authToken: String) {
        viewModelScope.launch {
            changeAuthTokenUseCase.changeAuthToken(authToken)
        }
    }

    override fun changeLogin(login: String) {
        viewModelScope.launch {
            changeLoginUseCase.changeLogin(login)
        }
    }

    override fun changePassword(password: String) {
        viewModelScope.launch {
            changePasswordUseCase.changePassword(password)
        }
    }

    override fun checkLoginStatus() {
        viewModelScope.launch {
            val login = getUserLoginUseCase.getUserLogin()
            val password = getUserPasswordUseCase.getUserPassword()
            // Both values are read before the status is posted, so observers receive the saved
            // credentials in a single event.
            mutableUserStatus.value = Event(UserAuth.Status(login.isNotBlank() && password.isNotBlank(), login, password))
        }
    }

    /**
     * Does nothing when no token is stored, and stores settings only when the response carries
     * data. Any failure other than cancellation is swallowed silently.
     */
    fun checkSettings() {
        viewModelScope.launch {
            try {
                val token = authTokenUseCase.getAuthToken()
                if (token.isBlank()) return@launch
                val settings = getExtraSettingsUseCase.execute(token)
                val data = settings.data
                if (data != null) {
                    extraSettingsRepository.changeSettings(data)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) { }
        }
    }

    /**
     * Starts its own coroutine, so auth's finally block clears the progress indicator before the
     * accounts request finishes.
     */
    override fun onLoginSuccess(token: String) {
        viewModelScope.launch {
            // The bound accounts decide where the login leads: none to binding one, else the main
            // screen.
            val accounts = accountsListUseCase.getAccountsList(token)
            // Only the success flag decides the branch; Data wraps accounts.data whatever its
            // size, leaving the empty-list case to the observer.
            if (accounts.success) {
                mutableLoginDataState.value = Event(UiState.Data(accounts.data))
            } else {
                mutableLoginDataState.value = Event(UiState.Failure)
            }
        }
    }


}
