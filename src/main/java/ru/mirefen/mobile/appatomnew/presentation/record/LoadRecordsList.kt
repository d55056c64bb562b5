/*
 * Fetches a branch's records with the auth token, groups them into titled sections, and publishes
 * either the list or an empty one.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHeaderData

internal suspend fun RecordFlowViewModel.loadRecordsList(
    branchId: String
) {
    setLoadingState(true)
    val token = authTokenUseCase.getAuthToken()
    val result = recordsListUseCase.execute(token, branchId)
    setLoadingState(false)
    if (result.success) {
        // recordItems is cleared only on success, so a failed load leaves its previous contents.
        recordItems.clear()
        // groupBy keeps keys in first-seen order, so records [open, done, open] become: header,
        // open, open, header, done.
        result.data.groupBy { it.completion }.forEach { (completion, items) ->
            val title = if (completion) "История записей" else "Ваши записи"
            recordItems.add(RecordHeaderData(title))
            recordItems.addAll(items)
        }

        // Publishing to the UI switches to Dispatchers.Main, while the fetch runs on the caller's
        // context.
        withContext(Dispatchers.Main) {
            showRecordsList()
        }
    } else {
        withContext(Dispatchers.Main) {
            showEmptyRecordsList()
        }
    }
}
