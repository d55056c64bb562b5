package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

class EditRecordViewModel {

    /**
     * This returns as soon as the coroutine is launched. The loaded times reach the UI later
     * through mutableState, after the progress indicator is cleared.
     */
    private suspend fun getRecordTime() {
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                progress.p(Event(LoadingState.Progress(true)))
            }

            // branchData and selectedTheme must both be set; either being null throws inside the
            // coroutine.
            val result = recordTimeUseCase.execute(
                authTokenUseCase.getAuthToken(),
                recordContainer.branchData!!.officeId,
                selectedTheme!!.id,
                recordDate
            )

            withContext(Dispatchers.Main) {
                progress.p(Event(LoadingState.Progress(false)))
                mutableState.p(Event(UiState.RecordTime(result.data)))
            }
        }
    }



    private suspend fun removeRecord() {
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                progress.p(Event(LoadingState.Progress(true)))
            }

            val result = deleteRecordUseCase.deleteRecord(
                authTokenUseCase.getAuthToken(),
                recordContainer.recordHistoryItem?.id!!
            )

            withContext(Dispatchers.Main) {
                progress.p(Event(LoadingState.Progress(false)))
                mutableState.p(Event(UiState.DeleteRecordStatus(result.success)))
            }
        }
    }

    private suspend fun setRecordDate(dateString: String) {
        coroutineScope.launch {
            assignRecordDate(dateString)
        }
    }

    private suspend fun setRecordTheme(theme: RecordThemeItem) {
        coroutineScope.launch {
            try {

                // A theme missing from the list gives an index of -1, so removeAt throws, and the
                // catch below only prints the stack trace.
                val index = availableDates.indexOf(theme)
                // Flipping isSelected means picking the already selected theme clears the
                // selection.
                val updatedTheme = theme.copy(isSelected = !theme.isSelected)

                // Replacing at the same index keeps the list order the UI shows.
                availableDates.removeAt(index)
                availableDates.add(index, updatedTheme)

                // Only the toggled theme may stay selected
                availableDates.forEach {
                    if (it.id != updatedTheme.id) {
                        it.isSelected = false

                    }
                }


                assignSelectedTheme(updatedTheme)

                withContext(Dispatchers.Main) {
                    mutableState.p(Event(UiState.ThemeItemsState(availableDates)))

                    if (selectedTheme != null) {
                        mutableState.p(Event(UiState.SelectThemeButtonState(
                            selectedTheme!!.isSelected)
                        ))
                    }
                }

            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
