/*
 * Registers a record for the selected theme, office, date and time, showing progress around the
 * request, then publishes a success message or the error response.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecordFlowViewModel.runRecordFlowAsync() {
    setLoadingState(true)
    withContext(Dispatchers.Main) {
        showProgress()
    }

    val officeId = branchData.officeId
    val day = recordDate
    val time = recordTime
    // selectedTheme must be set before this runs, or the !! throws.
    val theme = selectedTheme!!.getParsedName()
    val serviceId = selectedTheme!!.id
    val token = authTokenUseCase.getAuthToken()
    val response = registerRecordUseCase.registerRecord(token, officeId, day, time, theme, serviceId)

    // Loading state and progress are cleared before the result is checked, so both outcomes end
    // with progress hidden.
    setLoadingState(false)
    withContext(Dispatchers.Main) {
        hideProgress()
    }

    if (response.result) {
        val result = response.data
        val message = "Вы записаны для получение услуги: ${result?.service} на ${result?.getDay()} в ${result?.getMonth()}"
        withContext(Dispatchers.Main) {
            showRegisterSuccess(message)
        }
    } else {
        withContext(Dispatchers.Main) {
            showRegisterError(response)
        }
    }
}
