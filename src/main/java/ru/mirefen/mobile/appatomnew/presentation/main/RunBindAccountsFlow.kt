/*
 * Chooses how accounts get bound. It shows the loading indicator, fetches a token and the account
 * list, then emits BindAccountListFlow for a non-empty list and BindAccountSingleFlow otherwise,
 * and finally hides the indicator. Updates to progress and mutableAddAccountState are made on
 * Dispatchers.Main.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.AddAccountState

/*
 * Выполняет асинхронный сценарий привязки лицевых счетов.
 */
internal suspend fun runBindAccountsFlow(model: MainScreenViewModel) {
    // Progress(true) is sent before the network calls so loading covers their whole duration.
    withContext(Dispatchers.Main) {
        model.progress.p(Event(LoadingState.Progress(true)))
    }
    val token = model.authTokenUseCase.getAuthToken()
    val result = model.getLsListUseCase.execute(token)

    if (result.success) {
        withContext(Dispatchers.Main) {
            if (result.data.isNotEmpty()) {
                model.mutableAddAccountState.p(
                    Event(AddAccountState.BindAccountListFlow),
                )
            } else {
                model.mutableAddAccountState.p(
                    Event(AddAccountState.BindAccountSingleFlow),
                )
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            // A failed request falls back to the single-account flow, as an empty list does.
            model.mutableAddAccountState.p(
                Event(AddAccountState.BindAccountSingleFlow),
            )
            if (result.errorCode == 2918) {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }
    // This runs after both branches, so the indicator is cleared on success and on failure alike.
    withContext(Dispatchers.Main) {
        model.progress.p(Event(LoadingState.Progress(false)))
    }
}
