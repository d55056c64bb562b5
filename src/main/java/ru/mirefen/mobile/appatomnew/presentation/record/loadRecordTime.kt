/*
 * Fetches time slots for the selected theme and recordDate, then posts them on the main
 * dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecordFlowViewModel.loadRecordTime() {
    withContext(Dispatchers.Main) {
        showRecordTimeLoading()
    }

    // selectedTheme must be set before this call.
    val result = recordTimeUseCase.execute(
        authTokenUseCase.getAuthToken(),
        branchData.officeId,
        selectedTheme!!.id,
        recordDate
    )

    withContext(Dispatchers.Main) {
        showRecordTime(result)
    }
}
