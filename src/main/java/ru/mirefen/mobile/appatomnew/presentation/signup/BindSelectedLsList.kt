/*
 * Binds the chosen accounts concurrently, then either reloads accounts or republishes a shrunken
 * list. Every item is first marked for deletion and failed ones are unmarked after all binds
 * finish, so only successes leave lsItems.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult

// Binds every selected account in parallel; accounts that failed to bind stay in the list.
internal suspend fun SignupViewModel.bindSelectedLsListInner(scope: CoroutineScope) {
    showLoadingProcess(true)
    val token = getAuthTokenUseCase.authToken()
    // Unselected items are dropped before binding, so lsItems holds only the chosen ones from here
    // on.
    lsItems.removeIf { !it.selected }
    lsItems.forEach { it.needToDeleteFromLsList = true }

    val deferred = mutableListOf<Deferred<HashMap<String, DataResponseResult<TextMessageDto>>>>().apply {
        lsItems.forEachIndexed { _, item ->
            val def = scope.async(Dispatchers.IO) {
                bindLsItem(token, item)
            }
            add(def)
        }
    }

    val finalResults = deferred.awaitAll().toMutableList()
    // Each map from bindLsItem has exactly one entry, so index 0 is that item's result.
    val unsuccessfulResult = finalResults.filter { !it.values.toMutableList()[0].result }

    showLoadingProcess(false)

    if (unsuccessfulResult.isNotEmpty()) {
        for (i in 0..<unsuccessfulResult.size) {
            val itemIdx = lsItems.firstOrNull { it.lsNumber == unsuccessfulResult[i].keys.toMutableList()[0] }
            if (itemIdx != null) {
                lsItems[lsItems.indexOf(itemIdx)].needToDeleteFromLsList = false
            }
        }

        // Example: A, B and C are bound and only B fails, so A and C are removed and B is
        // republished with the retry flag.
        lsItems.removeAll { it.needToDeleteFromLsList }
        withContext(Dispatchers.Main) {
            publishLsList()
        }
    } else {
        loadAccountsFor(token)
    }
}
