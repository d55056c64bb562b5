/*
 * Loads an account list for a session and fetches details for the selected account on the given
 * scope, waiting one second after a user pick and none when loading is immediate. restore begins a
 * session with the token, loads the list and selects an account. select records the number and
 * hands it to scheduleJob, whose progress is published through accountDetailsLoading. A generation
 * counter, the model's session version and the selected number together let late results be
 * dropped: isCurrent compares all of them before and after each request. A 401 from either request
 * expires the session.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.presentation.main.AccountListStatus
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

/**
 * diagnostic and onSessionReady default to no-ops, and timeoutMillis bounds each details request
 * to 65 seconds unless overridden.
 */
class AccountSelectionLoader(
    private val scope: CoroutineScope,
    private val model: AccountsModel,
    private val getToken: suspend () -> String,
    private val getList: suspend (String) -> DataListResponseResult<AccountListItem>,
    private val getDetails: suspend (String, String) -> DataResponseResult<AccountData?>,
    private val invalidateSession: suspend () -> Unit,
    private val diagnostic: (String) -> Unit = {},
    private val onSessionReady: (String, Long) -> Unit = { _, _ -> },
    private val timeoutMillis: Long = 65_000L
) {
    private var scheduleJob: Job? = null; private var loadJob: Job? = null
    // generation grows on every cancel or reschedule, so a task can recognise that it has been
    // superseded.
    private var currentNumber: String? = null; private var generation = 0L
    // pending means a details load is waiting to start, and loading means one is in flight. A
    // loadedVersion of -1 means no session has been loaded.
    private var pending = false; private var loading = false; private var loadedVersion = -1L
    private val loadingTokenState = MutableStateFlow(false)
    private var enabled = true
    // Preferred number from restore, held until the list arrives and then consumed.
    private var restoreNumber: String? = null
    val accountDetailsLoading: StateFlow<Boolean> = loadingTokenState.asStateFlow()

    init {
        // A new account list version invalidates any selection made for the previous session.
        scope.launch { model.accountListVersion.collect { if(loadedVersion >= 0 && loadedVersion != model.activeSessionVersion) { scheduleJob?.cancel(); generation += 1; currentNumber = null; pending = false; loading = false; loadingTokenState.value = false } } }
    }

    // Bumping generation makes an already running task fail isCurrent. loadJob is left alone.
    private fun cancelScheduled() {
        scheduleJob?.cancel()
        scheduleJob = null
        generation += 1
        pending = false
        loading = false
        currentNumber = null
        loadingTokenState.value = false
    }

    private fun select(number: String, immediate: Boolean) {
        cancelScheduled()
        currentNumber = number
        model.selectAccount(number)
        pending = true
        // immediate gives 0 ms. A delayed pick while the fragment is inactive returns with pending
        // still true, so setFragmentActive(true) schedules it later at 1000 ms.
        val delayMillis = if(immediate) 0L else if(!enabled) return else 1_000L
        scheduleJob(delayMillis)
    }

    // Invalidates the session without being cancelled; reports when no token is left afterwards.
    private suspend fun expireSession(version: Long) {
        // A session already replaced by a newer version is left untouched.
        if(model.activeSessionVersion != version) return
        withContext(NonCancellable) { invalidateSession(); if(getToken().isBlank()) { model.setStatus(AccountListStatus.AUTH_REQUIRED); diagnostic("authentication_required_invalid_token") } }
    }

    // Example: picking a second account bumps generation, so a task holding the older generation
    // returns false even if the session is unchanged.
    private fun isCurrent(number: String, taskGeneration: Long, requestVersion: Long) =
        taskGeneration == generation && requestVersion == model.activeSessionVersion && currentNumber == number && model.selectedAccountNumber == number

    // With no selection the whole list is reloaded. A load already running for the same number is
    // not restarted.
    fun applyToken() {
        val number = model.selectedAccountNumber
        if(number.isBlank()) { restore(force = true); return }
        if(loading && currentNumber == number) return
        select(number, true)
    }

    fun setFragmentActive(active: Boolean) {
        enabled = active
        // Deactivating cancels only a waiting request and bumps generation. Reactivating
        // reschedules with the delay when no scheduled job is still alive, and a cancelled job
        // counts as not alive.
        if (!active && pending && !loading) { scheduleJob?.cancel(); generation += 1 }
        else if (active && pending && !loading && (scheduleJob == null || scheduleJob?.isActive == false)) scheduleJob(1_000L)
    }

    // Repeats and numbers absent from the model's list are ignored.
    fun setCurrentAccount(number: String) { if(number != currentNumber && model.accounts().any { it.accountNumber == number }) select(number, false) }

    fun restore(force: Boolean = false, preferredNumber: String? = null) {
        if(preferredNumber != null) restoreNumber = preferredNumber
        // A load is not restarted while one runs for the active session or for a session not yet
        // begun.
        if(loadJob?.isActive == true && (loadedVersion == model.activeSessionVersion || loadedVersion == -1L)) return
        // Without force, a session already loaded for the active version is kept.
        loadJob?.cancel(); if(!force && loadedVersion == model.activeSessionVersion) return
        // loadedVersion stays -1 while beginSession runs. If the session or token changes
        // meanwhile, the load is abandoned.
        loadJob = scope.launch { val token = getToken(); if(token.isBlank()) { model.setStatus(AccountListStatus.AUTH_REQUIRED); diagnostic("authentication_required_missing_token"); return@launch }; loadedVersion = -1L; val version = model.beginSession(token); if(model.activeSessionVersion != version) return@launch; if(getToken() != token) return@launch; loadedVersion = version; onSessionReady(token, version); diagnostic("restore_complete_count=${model.accounts().size}")
            // A remembered selection starts loading before the list request, unless a number is
            // already tracked or a preferred one is waiting.
            if(currentNumber == null && restoreNumber == null && model.selectedAccountNumber.isNotBlank()) select(model.selectedAccountNumber, true)
            try { val response = getList(token); if(model.activeSessionVersion != version) return@launch; if(getToken() == token) when {
                    // A response is used only if the token is unchanged. A blank selection clears
                    // any scheduled load.
                    response.success -> { model.replaceAccounts(response.data); restoreNumber?.let { model.selectAccount(it) }; restoreNumber = null; val selected = model.selectedAccountNumber; if(selected.isBlank()) { cancelScheduled(); return@launch }; if(currentNumber != selected) select(selected, true) }
                    // Cancellation is rethrown. Other exceptions mark an error only for the same
                    // session.
                    response.httpStatusCode == 401 -> expireSession(version)
                    else -> model.setStatus(AccountListStatus.ERROR)
                }
            } catch(error: CancellationException) { throw error } catch(_: Exception) { if(model.activeSessionVersion == version) model.setStatus(AccountListStatus.ERROR) }
        }
    }

    // Captures generation and session version so that the task can detect later changes.
    private fun scheduleJob(delayMillis: Long) { scheduleJob?.cancel(); val number = currentNumber ?: return; generation += 1; val taskGeneration = generation; val requestVersion = model.activeSessionVersion; scheduleJob = scope.launch {
            if(delayMillis > 0L) delay(delayMillis); if(!isCurrent(number, taskGeneration, requestVersion)) return@launch; pending = false; loading = true; loadingTokenState.value = true; model.markAccountDetailsLoading(number)
            try { val token = getToken(); if(token.isBlank()) { expireSession(requestVersion); return@launch }
                // A timeout yields null, which falls through to invalidateAccountDetails.
                val response = withTimeoutOrNull(timeoutMillis) { getDetails(token, number) }
                // The selection, session or token may have changed while waiting, in which case
                // the result is dropped; a changed token loads the details again.
                if(!isCurrent(number, taskGeneration, requestVersion)) return@launch
                // scheduleJob bumps generation, so this task's finally leaves the loading flags
                // for the new task.
                if(getToken() != token) { scheduleJob(0L); return@launch }
                // Details are applied only when result is true, data is present, ls is non-blank
                // and the number matches.
                val details = response?.data; if(response?.httpStatusCode == 401) expireSession(requestVersion) else if(response?.result != true || details == null || details.ls.isBlank() || details.accountNumber != number) model.invalidateAccountDetails(number) else model.applyAccountDetails(details)
            } catch (error: CancellationException) { throw error } catch (_: Exception) { if(isCurrent(number, taskGeneration, requestVersion)) model.invalidateAccountDetails(number) } finally { if(taskGeneration == generation) { loading = false; loadingTokenState.value = false } } } }

    companion object
}
