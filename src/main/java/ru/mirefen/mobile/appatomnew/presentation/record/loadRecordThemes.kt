/*
 * Loads the branch's record themes, then always continues to the records list for the same branch.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecordFlowViewModel.loadRecordThemes(branchId: String) {
    setLoadingState(true)

    val result = recordThemesUseCase.execute(authTokenUseCase.getAuthToken(), branchId)
    // On failure the previous themeItems stay untouched and no themes are shown.
    if (result.success) {
        themeItems.clear()
        themeItems.addAll(result.data)
        withContext(Dispatchers.Main) {
            showRecordThemes()
        }
    }

    setLoadingState(false)

    loadRecordsList(branchId)
}
