/*
 * Fetches record dates for the chosen theme at the branch office, showing a loading state first.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecordFlowViewModel.loadRecordDates() {
    withContext(Dispatchers.Main) {
        showRecordDatesLoading()
    }

    // Requires selectedTheme to be set before this call; a null result posts nothing further.
    val result = recordDateUseCase.execute(
        authTokenUseCase.getAuthToken(),
        branchData.officeId,
        selectedTheme!!.id
    )

    result?.let {
        withContext(Dispatchers.Main) {
            showRecordDates(it)
        }
    }
}
