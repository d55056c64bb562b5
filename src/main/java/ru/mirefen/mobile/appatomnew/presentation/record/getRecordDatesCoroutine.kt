/*
 * Loads the dates open for the selected theme at the current branch's office. The loading
 * indicator is turned on and the result is posted on the main thread, while the token lookup and
 * the use-case call run on the caller's dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that loads available dates for the selected theme.
 */
internal suspend fun getRecordDatesCoroutine(viewModel: EditRecordViewModel) {
    withContext(Dispatchers.Main) { showRecordDatesLoading(viewModel) }

    val authToken = viewModel.getAuthTokenUseCase.getAuthToken()
    // Branch data and a selected theme must already be set; a null for either throws here, and
    // nothing in this function catches it.
    val officeId = viewModel.recordContainer.getBranchData()!!.officeId
    val themeId = viewModel.selectedTheme!!.id

    val result = viewModel.getRecordDateUseCase.execute(authToken, officeId, themeId)

    withContext(Dispatchers.Main) { publishRecordDates(viewModel, result) }
}
