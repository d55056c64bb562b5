package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that submits the edited record.
 */
internal suspend fun editRecordCoroutine(viewModel: EditRecordViewModel) {
    try {
        // Only the loading toggles switch to Main; token, reads and request stay on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) { showEditRecordLoading(viewModel) }

        val authToken = readAuthTokenUseCase(viewModel).getAuthToken()
        val editRecordUseCase = readEditRecordUseCase(viewModel)

        val sap = readRecordDate(viewModel)
        // A missing history item or id throws here and is only logged.
        val id = readRecordContainer(viewModel).historyItem?.id!!
        val time = readRecordTime(viewModel)

        editRecordUseCase.editRecord(
            authKey = authToken,
            date = sap,
            id = id,
            time = time
        )

        withContext(Dispatchers.Main) { hideEditRecordLoading(viewModel) }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
