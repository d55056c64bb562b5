/*
 * Loads the themes for a branch and restores the choices of the record being edited. On success it
 * refills the theme list, picks the theme matching the record's service id, and copies the
 * record's date and time into the view model. It then posts the themes state on the main thread.
 * When success is false nothing changes, and any thrown error is only printed.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that loads themes available for the selected branch.
 */
internal suspend fun getRecordThemesCoroutine(viewModel: EditRecordViewModel, branchId: String) {
    try {
        val authToken = viewModel.getAuthTokenUseCase.getAuthToken()

        val result = viewModel.getRecordThemesUseCase.execute(authToken, branchId)
        if (result.success) {
            // Cleared first so that a repeated load does not keep themes from an earlier branch.
            viewModel.availableDates.clear()
            viewModel.availableDates.addAll(result.data)

            // Preselect the theme of the record being edited
            val theme = viewModel.availableDates.firstOrNull {
                it.id == viewModel.recordContainer.getRecordHistoryItem()!!.serviceId
            }
            // If no theme matches, this is null, and getRecordDatesCoroutine then throws on its
            // selectedTheme!!.
            viewModel.selectedTheme = theme

            viewModel.recordDate = viewModel.recordContainer.getDate()
            viewModel.recordTime = viewModel.recordContainer.getTime()

            withContext(Dispatchers.Main) { updateThemesState(viewModel) }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
