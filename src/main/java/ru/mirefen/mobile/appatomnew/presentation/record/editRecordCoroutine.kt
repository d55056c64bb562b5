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

        val authToken = viewModel.getAuthTokenUseCase.getAuthToken()
        val editRecordUseCase = viewModel.editRecordUseCase

        val sap = viewModel.recordDate
        // A missing history item or id throws here; it is logged and the loading is hidden.
        val id = viewModel.recordContainer.getRecordHistoryItem()?.id!!
        val time = viewModel.recordTime

        editRecordUseCase.editRecord(
            token = authToken,
            date = sap,
            id = id,
            time = time
        )

        withContext(Dispatchers.Main) { hideEditRecordLoading(viewModel) }
    } catch (e: Throwable) {
        e.printStackTrace()
        withContext(Dispatchers.Main) { hideEditRecordLoading(viewModel) }
    }
}
