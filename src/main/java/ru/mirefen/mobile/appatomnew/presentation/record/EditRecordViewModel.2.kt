package ru.mirefen.mobile.appatomnew.presentation.record

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteRecordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.EditRecordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase

class EditRecordViewModel @Inject constructor(
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getRecordThemesUseCase: GetRecordThemesUseCase,
    private val getRecordDateUseCase: GetRecordDateUseCase,
    private val getRecordTimeUseCase: GetRecordTimeUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    private val editRecordUseCase: EditRecordUseCase
) : BaseViewModel(),
    IEditRecordView
{
    // This stays null until setRecordTheme runs. getRecordDates, getRecordTime and editRecord
    // assert that it is non-null.
    private var selectedTheme: RecordThemeItem? = null

    // This holds the record and branch that the view passes in through the IEditRecordView
    // setters.
    private val recordContainer = RecordContainer()

    private val availableDates = mutableListOf<String>()

    // An empty string means no date has been chosen yet. editRecord and getRecordTime check for
    // this.
    private var recordDate: String = ""

    // An empty string means no time has been chosen yet. editRecord checks for this.
    private var recordTime: String = ""

    sealed class UiState {
        data class InitData(
            val recordHistoryData: RecordHistoryItem,
            val branchData: BranchData,
            val selectedTheme: RecordThemeItem?
        ) : UiState()
        data class Themes(val items: List<RecordThemeItem>) : UiState()
        data class RecordDates(val items: List<String>) : UiState()
        data class RecordTime(val items: List<String>) : UiState()
        data class DeleteRecordStatus(val success: Boolean) : UiState()
        data class SelectThemeButtonState(val enabled: Boolean) : UiState()
        data class ThemeItemsState(val items: List<RecordThemeItem>) : UiState()
        /**
         * The protected constructor blocks creating this from outside. Equality and hashing use
         * only success.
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

    private val mutableState = MutableLiveData<UiState>()

    // The view only sees a read-only LiveData. Values are set only inside this class.
    val state: LiveData<UiState> = mutableState

    override fun initialize() {
        // setBranchData must be called before initialize, or the non-null assertion throws.
        getRecordThemes(recordContainer.getBranchData()!!.officeId)
    }

    private fun getRecordThemes(officeId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val recordThemesFlow = getRecordThemesUseCase(officeId)

                recordThemesFlow.catch { e ->
                    when(e) {
                        is TokenOutdatedException -> {
                            val authToken = getAuthTokenUseCase()

                            authToken.collect { tokenObtained ->
                                if(tokenObtained.error) {
                                    Log.e("EditRecordViewModel", "Error on try get auth token $this")
                                } else {
                                    getRecordThemesUseCase(officeId)
                                }
                            }
                        }
                        is NetworkTransfer -> {

                        }
                    }
                }.collect {

                }
            }
        }
    }

    fun editRecord() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {

                // Both a date and a time must be chosen. Otherwise the edit ends here without any
                // request or UI state.
                if(recordDate.isEmpty() || recordTime.isEmpty()) return@withContext

                val requestedRecord = recordContainer.getRecordHistoryItem()!!

                // This throws if no Firebase user is signed in.
                val currentUserId = FirebaseAuth.getInstance().currentUser!!.uid

                // The date and time are joined with one space, the same layout that getDate and
                // getTime split on, so a stored value can be taken apart the same way.
                val editedRecord = RecordItem(
                    branch = requestedRecord.branch,
                    theme = selectedTheme!!.uid!!,
                    datetime = "$recordDate $recordTime",
                    comment = requestedRecord.commentFlow.value,
                    uid = requestedRecord.id!!,
                    user = currentUserId
                )

                editRecordUseCase(editedRecord).catch { e ->
                    when(e) {
                        is TokenOutdatedException -> {

                        }
                    }
                }.collect {
                    val recordEdited = it.success

                    if(recordEdited) {

                    } else {
                        // TODO: handle record edit failed exception
                    }
                }
            }
        }
    }

    fun getRecordDates() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val recordDatesFlow = getRecordDateUseCase(SelectRecordDateParam(selectedTheme!!.uid!!, recordContainer.getBranchData()!!.officeId))

                recordDatesFlow.catch { e ->
                    when(e) {
                        is NetworkTransfer -> {

                        }
                    }
                }.collect {
                    Log.e("Debug", "Recorddates: ${it.dates.size}")

                    // Fetched dates are added to the same list instance that getAvailableDates
                    // returns. The list is not replaced.
                    val list = availableDates

                    it.dates.forEach(list::add)

                    val uiState = UiState.RecordDates(it.dates)

                    // postValue is used because this runs on Dispatchers.Default, and setValue may
                    // only be called on the main thread.
                    mutableState.postValue(uiState)
                }
            }
        }
    }

    fun getRecordTime() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {

                if(recordDate.isEmpty())
                    return@withContext

                val recordTimeFlow = getRecordTimeUseCase(SelectRecordTimeParam(selectedTheme!!.uid!!, recordContainer.getBranchData()!!.officeId, recordDate))

                recordTimeFlow.catch { e ->
                    when(e) {
                        is NetworkTransfer -> {

                        }
                    }
                }.collect {
                    val uiState = UiState.RecordTime(it.times)

                    mutableState.postValue(uiState)
                }
            }
        }
    }

    fun removeRecord() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {

                Log.e("Debug", "remove record?! -  ")

                val recordHistoryItem = recordContainer.getRecordHistoryItem()

                // A missing history item counts as not removable, so nothing is deleted.
                if(recordHistoryItem?.isRemovable == true) {
                    val removeRecordFlow = deleteRecordUseCase(recordHistoryItem.id!!)

                    removeRecordFlow.catch { e ->
                        when(e) {
                            is TokenOutdatedException -> {

                            }
                        }
                    }.collect {
                        // The cast throws if the flow emits anything other than RecordDeleted.
                        val recordDeleted = it as RecordDeleted

                        if(recordDeleted.success) {
                            val uiState = UiState.DeleteRecordStatus(true)

                            mutableState.postValue(uiState)
                        } else {

                        }
                    }
                }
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


    fun setRecordDate(recordDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The date is stored before getRecordTime runs, because that call reads recordDate
                // and returns early while it is empty.
                this@EditRecordViewModel.recordDate = recordDate
                getRecordTime()
            }
        }
    }

    override fun setRecordTheme(theme: RecordThemeItem) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The theme must be set before getRecordDates, which reads selectedTheme.uid with
                // a non-null assertion.
                selectedTheme = theme

                getRecordDates()
            }
        }
    }

    fun setRecordTime(recordTime: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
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
            return recordHistoryData?.date?.split(" ")?.get(0) ?: ""
        }

        /**
         * This takes the piece after the first space, so the stored date must hold at least one
         * space. The getDate call above takes the piece before it.
         */
        fun getTime(): String {
            return recordHistoryData?.date?.split(" ")?.get(1) ?: ""
        }
    }
}
