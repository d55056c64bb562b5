/*
 * Binds an account for the signed-in user: it reads the session token, sends the bind request on
 * the IO dispatcher, and on success adds and selects the account in the accounts model and
 * restarts the coordinator's loader for it. Progress events wrap the whole request, errors go to
 * messages as failure events, and a success text is posted once as a UiState.Data event read
 * through getResult. setBindSuccess must be called before bindLs for the receipt step to run.
 */
package ru.mirefen.mobile.appatomnew.presentation.bindaccount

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
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsCoordinator
import ru.mirefen.mobile.appatomnew.domain.usecase.BindLsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserEmailUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetInvoiceMethodUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class BindLsViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val accountsCoordinator: AccountsCoordinator,
    private val bindLsUseCase: BindLsUseCase,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val invoiceMethodUseCase: SetInvoiceMethodUseCase,
    private val userEmailUseCase: GetUserEmailUseCase
) : BaseViewModel(), BindLsView {
    sealed class UiState {
        data class Data(val message: String) : UiState()
    }

    /**
     * Only the read-only view is handed out through getResult, so posting stays inside this class.
     */
    private val mutableResult = MutableLiveData<Event<UiState>>()
    private val result: LiveData<Event<UiState>> = mutableResult

    /**
     * Set while a bind runs, so that repeated bindLs calls are ignored until the finally block
     * clears it.
     */
    private var bindInProgress = false
    /**
     * Only true enables the receipt step; null and false skip it.
     */
    private var bindSuccess: Boolean? = null
    private var selectedAccount = ""

    private fun bindAccount(accountNumber: String, balance: String, lsName: String) {
        if (bindInProgress) return
        bindInProgress = true
        // Read before launching, so a setBindSuccess call made mid-request does not change what
        // this request does.
        val needEnableEls = bindSuccess == true
        viewModelScope.launch {
            var successMessage: String? = null
            // Cleared once the bind succeeds, so a later exception does not show an error over an
            // account that was already added.
            var showGenericError = true
            try {
                progress.postValue(Event(LoadingState.Progress(true)))
                val token = authTokenUseCase.getAuthToken()
                // A blank token stops the request before any network call, and the finally block
                // still hides progress.
                if (token.isBlank()) {
                    showError("Ошибка!", "Пожалуйста, попробуйте позднее")
                    return@launch
                }

                val binding = withContext(Dispatchers.IO) {
                    bindLsUseCase.bindLs(token, accountNumber, balance, lsName, false)
                }
                // Drop the result if the session changed while the request was running
                if (authTokenUseCase.getAuthToken() != token) return@launch
                // A failed result shows the server's error text when there is one, or the generic
                // text when it is null.
                if (!binding.result) {
                    showError("Ошибка!", binding.errorText ?: "Пожалуйста, попробуйте позднее")
                    return@launch
                }

                showGenericError = false
                // Setting this commits the outcome: if a later step throws, the message is still
                // posted after finally.
                successMessage = binding.data?.message ?: "Лицевой счет добавлен"
                accountsModel.addAccount(
                    AccountData(
                        accountNumber = accountNumber,
                        accountName = lsName
                    )
                )
                accountsModel.selectAccount(accountNumber)
                // The loader is restored only after the account is added and selected, so it loads
                // the new account.
                accountsCoordinator.loader.restore(true, accountNumber)

                if (needEnableEls) {
                    enableElectronicReceipt(token, accountNumber)
                }
                // Returning here skips the success post below, although the account has already
                // been added.
                if (authTokenUseCase.getAuthToken() != token) return@launch
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                if (showGenericError) {
                    showError("Ошибка!", "Пожалуйста, попробуйте позднее")
                }
            } finally {
                // Runs on every path, including early returns and cancellation, so the guard never
                // stays set.
                bindInProgress = false
                progress.postValue(Event(LoadingState.Progress(false)))
            }
            // Posted after finally, so the UI sees progress end before the success event.
            successMessage?.let { message ->
                mutableResult.postValue(Event(UiState.Data(message)))
            }
        }
    }

    private suspend fun enableElectronicReceipt(
        token: String,
        accountNumber: String
    ) {
        try {
            withContext(Dispatchers.IO) {
                // The token is checked again on the IO thread, so a receipt update is never sent
                // for a session that has changed.
                if (authTokenUseCase.getAuthToken() != token) return@withContext
                val email = userEmailUseCase.getUserEmail()
                invoiceMethodUseCase.setInvoiceMethod(
                    token,
                    accountNumber,
                    email,
                    "True",
                    "True"
                )
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine stops; any other failure is ignored and
            // the bind still counts as a success.
            throw error
        } catch (error: Exception) {
        }
    }

    override fun bindLs(accountNumber: String, balance: String, lsName: String) {
        bindAccount(accountNumber, balance, lsName)
    }

    fun setBindSuccess(value: Boolean?) {
        bindSuccess = value
    }

    fun setSelectedAccount(value: String) {
        selectedAccount = value
    }

    override fun showError(title: String?, message: String?) {
        messages.setValue(
            Event(
                ErrorState.Failure(
                    code = title,
                    message = message
                )
            )
        )
    }

    fun getResult(): LiveData<Event<UiState>> {
        return result
    }

}
