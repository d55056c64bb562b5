package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that loads themes available for the selected branch.
 */
internal suspend fun getRecordThemesCoroutine(viewModel: EditRecordViewModel, branchId: String) {
    try {
        val authToken = readAuthTokenUseCase(viewModel).getAuthToken()

        val result = readRecordThemesUseCase(viewModel).execute(authToken, branchId)
        if (result.success) {
            // Only a successful response replaces the list, selection, date and time.
            readAvailableDates(viewModel).clear()
            readAvailableDates(viewModel).addAll(result.data)

            // Preselect the theme of the record being edited
            val theme = readAvailableDates(viewModel).firstOrNull {
                // No match leaves the selected theme null.
                it.id == readRecordContainer(viewModel).historyItem!!.serviceId
            }
            assignSelectedTheme(viewModel, theme)

            // Date and time are restored from the container before the UI state is posted.
            assignRecordDate(viewModel, readRecordContainer(viewModel).recordDate)
            assignRecordTime(viewModel, readRecordContainer(viewModel).recordTime)

            withContext(Dispatchers.Main) { updateThemesState(viewModel) }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
