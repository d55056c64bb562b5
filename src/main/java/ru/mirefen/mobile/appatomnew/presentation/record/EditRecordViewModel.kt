/*
 * Backs a screen that edits or deletes an existing appointment record. The view first stores the
 * branch and the record through setBranchData and setRecordHistoryItem. After that, initialize
 * loads themes, and the other calls load dates and time slots. The chosen theme, date and time are
 * kept in fields and read by the edit and time requests. Results reach the view as Event-wrapped
 * UiState values through state, and progress is toggled around the delete and time requests. The
 * order matters: branch data before initialize, a selected theme before getRecordTime, and both
 * date and time before editRecord.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordDateItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordTimeItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteRecordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.EditRecordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase

class EditRecordViewModel @Inject constructor(
    internal val getAuthTokenUseCase: GetAuthTokenUseCase,
    internal val getRecordThemesUseCase: GetRecordThemesUseCase,
    internal val getRecordDateUseCase: GetRecordDateUseCase,
    private val getRecordTimeUseCase: GetRecordTimeUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    internal val editRecordUseCase: EditRecordUseCase
) : BaseViewModel(),
    IEditRecordView
{
    // Assigned only in setRecordTheme, and read with !! in getRecordTime, so a theme must be
    // toggled before time slots are requested.
    internal var selectedTheme: RecordThemeItem? = null

    internal val recordContainer = RecordContainer()

    // Holds the theme items shown to the user, not dates; setRecordTheme replaces the toggled
    // entry in place and clears the selection flag on every other entry.
    internal val availableDates = mutableListOf<RecordThemeItem>()

    // Empty means no date chosen yet; editRecord does nothing while this or recordTime is empty.
    internal var recordDate: String = ""

    internal var recordTime: String = ""

    sealed class UiState {
        data class InitData(
            val recordHistoryData: RecordHistoryItem,
            val branchData: BranchData,
            val selectedTheme: RecordThemeItem?
        ) : UiState()
        data class Themes(val items: List<RecordThemeItem>) : UiState()
        data class RecordDates(val items: List<RecordDateItem>) : UiState()
        data class RecordTime(val items: List<RecordTimeItem>) : UiState()
        data class DeleteRecordStatus(val success: Boolean) : UiState()
        data class SelectThemeButtonState(val enabled: Boolean) : UiState()
        data class ThemeItemsState(val items: List<RecordThemeItem>) : UiState()
        /**
         * Equality, hash and text use only success; the protected constructor keeps outside code
         * from creating instances directly.
         */
        class RegisterResult protected constructor() : UiState() {
            var success: Boolean = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RegisterResult) return false
                return success == other.success
            }

            override fun hashCode(): Int = success.hashCode()

            override fun toString(): String = "RegisterResult(success=$success)"
        }
    }

    internal val mutableState = MutableLiveData<Event<UiState>>()

    // Read-only view of mutableState for observers; each value is wrapped in Event.
    val state: LiveData<Event<UiState>> = mutableState

    override fun initialize() {
        // The !! throws if setBranchData was not called before initialize.
        getRecordThemes(recordContainer.getBranchData()!!.officeId)
    }

    private fun getRecordThemes(officeId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                getRecordThemesCoroutine(this@EditRecordViewModel, officeId)
            }
        }
    }

    fun editRecord() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {

                // Returning from withContext only ends this block, so the launched coroutine
                // finishes quietly without an edit request or any state update.
                if(recordDate.isEmpty() || recordTime.isEmpty()) return@withContext

                editRecordCoroutine(this@EditRecordViewModel)
            }
        }
    }

    fun getRecordDates() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                getRecordDatesCoroutine(this@EditRecordViewModel)
            }
        }
    }

    fun getRecordTime() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                progress.setValue(Event(LoadingState.Progress(true)))
            }

            // Runs in the launching coroutine's context, not on Default; the !! calls throw if
            // branch data or selectedTheme is missing, and progress then stays on.
            val result = getRecordTimeUseCase.execute(
                getAuthTokenUseCase.getAuthToken(),
                recordContainer.getBranchData()!!.officeId,
                selectedTheme!!.id,
                recordDate
            )

            withContext(Dispatchers.Main) {
                progress.setValue(Event(LoadingState.Progress(false)))
                mutableState.setValue(Event(UiState.RecordTime(result.data)))
            }
        }
    }



    fun removeRecord() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                progress.setValue(Event(LoadingState.Progress(true)))
            }

            // Throws if no record history item was set, because ?.id yields null and !! rejects
            // it.
            val result = deleteRecordUseCase.deleteRecord(
                getAuthTokenUseCase.getAuthToken(),
                recordContainer.getRecordHistoryItem()?.id!!
            )

            withContext(Dispatchers.Main) {
                progress.setValue(Event(LoadingState.Progress(false)))
                // Only the use case's success flag reaches the view; nothing else from the result
                // is exposed.
                mutableState.setValue(Event(UiState.DeleteRecordStatus(result.success)))
            }
        }
    }

    fun setRecordDate(dateString: String) {
        viewModelScope.launch {
            recordDate = dateString
        }
    }

    override fun setRecordTheme(theme: RecordThemeItem) {
        viewModelScope.launch {
            try {

                // If theme is not in the list, indexOf gives -1 and removeAt throws; the catch
                // prints it, and no state is emitted.
                val index = availableDates.indexOf(theme)
                // Example: with [A(off), B(on)], toggling A puts A(on) at index 0, then the loop
                // clears B, selectedTheme becomes A(on) and the button is enabled. Toggling it
                // again leaves selectedTheme set but unselected, so the button is disabled.
                val updatedTheme = theme.copy(isSelected = !theme.isSelected)

                availableDates.removeAt(index)
                availableDates.add(index, updatedTheme)

                // Only the toggled theme may stay selected
                availableDates.forEach {
                    if (it.id != updatedTheme.id) {
                        it.isSelected = false

                    }
                }


                selectedTheme = updatedTheme

                withContext(Dispatchers.Main) {
                    // The same mutable list instance is sent, so later toggles change the items
                    // the observer already holds.
                    mutableState.setValue(Event(UiState.ThemeItemsState(availableDates)))

                    // Always true here because selectedTheme was just assigned.
                    if (selectedTheme != null) {
                        mutableState.setValue(Event(UiState.SelectThemeButtonState(
                            selectedTheme!!.isSelected)
                        ))
                    }
                }

            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun getSelectedTheme(): RecordThemeItem? {
        return selectedTheme
    }

    override fun setBranchData(data: BranchData) {
        recordContainer.setBranchData(data)
    }

    override fun setRecordHistoryItem(recordHistoryItem: RecordHistoryItem) {
        recordContainer.setRecordHistoryItem(recordHistoryItem)
    }

    fun getAvailableDates() = availableDates


    fun setRecordTime(recordTime: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Qualified so the field, not the parameter of the same name, is assigned.
                this@EditRecordViewModel.recordTime = recordTime
            }
        }
    }

    data class RecordContainer(
        private var recordHistoryData: RecordHistoryItem? = null,
        private var branchData: BranchData? = null
    ) {
        fun setRecordHistoryItem(data: RecordHistoryItem) {
            recordHistoryData = data
        }

        fun setBranchData(data: BranchData) {
            branchData = data
        }

        fun getBranchData(): BranchData? {
            return branchData
        }

        fun getRecordHistoryItem(): RecordHistoryItem? {
            return recordHistoryData
        }

        fun getDate(): String {
            // Takes the first space-separated token of the record's date string, e.g. "D T" gives
            // "D"; it gives an empty string when no record or date is set.
            return recordHistoryData?.date?.split(" ")?.get(0) ?: ""
        }

        fun getTime(): String {
            // Takes the second token; a date string without a space makes get(1) throw.
            return recordHistoryData?.date?.split(" ")?.get(1) ?: ""
        }
    }
}
