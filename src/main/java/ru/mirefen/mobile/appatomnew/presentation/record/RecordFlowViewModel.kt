/*
 * Holds the state of a booking flow in which a branch, a theme, a date and a time are chosen, and
 * exposes it to the screen through LiveData. Each public call first stores any plain value
 * directly, then launches a coroutine in viewModelScope and hands off to a helper. Loading calls
 * run on Dispatchers.Default, while the calls that confirm a step run on Dispatchers.Main. Loading
 * and registration return early while loading is set, and date, time and registration requests
 * need a selected theme. The validator flags and the mutable lists are shared with those helpers,
 * and results leave through uiState and registerResult.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordDateItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordTimeItem
import ru.mirefen.mobile.appatomnew.domain.ext.formatDotDate
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RegisterRecordUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class RecordFlowViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    internal val authTokenUseCase: GetAuthTokenUseCase,
    internal val recordsListUseCase: GetRecordsListUseCase,
    internal val recordThemesUseCase: GetRecordThemesUseCase,
    internal val registerRecordUseCase: RegisterRecordUseCase,
    internal val recordDateUseCase: GetRecordDateUseCase,
    internal val recordTimeUseCase: GetRecordTimeUseCase,
) : BaseViewModel(), IRecordFlowView {

    /**
     * Set only by setBranchData; reading it through getBranchData before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var branchData: BranchData
    internal var selectedTheme: RecordThemeItem? = null
    internal val themeItems: MutableList<RecordThemeItem> = ArrayList()
    /**
     * Empty until setRecordDate(Date) stores the dot-formatted date; setRecordDate(String) never
     * writes here.
     */
    internal var recordDate: String = ""
    /**
     * Written only by setRecordTime(Int, Int).
     */
    internal var recordTime: String = ""
    internal val recordItems: MutableList<Item> = ArrayList()

    internal val uiState = MutableLiveData<Event<UiState>>()
    /**
     * Read-only view of uiState handed out by getUiState, so observers cannot set values through
     * it.
     */
    private val uiStateLiveData: LiveData<Event<UiState>> = uiState

    // Tracks which steps of the record flow the user has already confirmed
    internal val validator = RegisterRecordFlowValidator()

    /**
     * Emits the validator object itself, so an observer sees all four confirmation flags at once.
     */
    internal val registerResult = MutableLiveData<Event<RegisterRecordFlowValidator>>()
    private val registerResultLiveData: LiveData<Event<RegisterRecordFlowValidator>> = registerResult

    override fun checkThemeSelection() {
        viewModelScope.launch {
            // True for any non-null theme, whether or not its isSelected flag is set.
            validator.themeConfirmed = getSelectedTheme() != null
            // LiveData.value may only be set on the main thread, so the UI update is switched
            // there explicitly.
            withContext(Dispatchers.Main) {
                uiState.value = Event(UiState.SelectThemeButtonState(validator.themeConfirmed))
                reportThemeSelection()
            }
        }
    }

    fun getBranchData() = branchData

    fun getRecordDates() {
        val theme = getSelectedTheme()
        // Returns without loading when no theme is chosen or the chosen theme has isSelected
        // false.
        if (theme == null || !theme.isSelected) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                loadRecordDates()
            }
        }
    }

    override fun getRecordThemes(branchId: String) {
        // Ignores the call while loading is set, so a second call during a load starts no parallel
        // request.
        if (loading) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                loadRecordThemes(branchId)
            }
        }
    }

    fun getRecordTime() {
        val theme = getSelectedTheme()
        if (theme == null || !theme.isSelected) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                loadRecordTime()
            }
        }
    }

    override fun getRecordsList(branchId: String) {
        if (loading) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                loadRecordsList(branchId)
            }
        }
    }

    fun getSelectedTheme() = selectedTheme

    fun getUiState() = uiStateLiveData

    fun getRegisterResult() = registerResultLiveData

    /**
     * Returns the backing list itself, not a copy, so callers see and can change the same items.
     */
    fun getThemeItems() = themeItems

    override fun runRecordFlow() {
        if (loading) return
        // Checked before launching, so no coroutine starts when no theme has been chosen.
        if (getSelectedTheme() == null) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Re-reads the theme inside the coroutine because it may have changed since the
                // check above; if it is null by then, nothing is registered.
                selectedTheme ?: return@withContext
                runRecordFlowAsync()
            }
        }
    }

    override fun setBranchData(branchData: BranchData) {
        this.branchData = branchData
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                branchDataDone()
            }
        }
    }

    fun setRecordDate(recordDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                recordDateDone(recordDate)
            }
        }
    }

    override fun setRecordDate(recordDate: Date) {
        // Stored before the coroutine starts, so recordDateValidated already sees the new value.
        this.recordDate = recordDate.formatDotDate()
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                recordDateValidated()
            }
        }
    }

    override fun setRecordTheme(theme: RecordThemeItem) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                selectThemeAsync(theme)
            }
        }
    }

    override fun setRecordTime(hours: Int, minutes: Int) {
        // The parts are not zero-padded: hours 9 and minutes 5 give "9:5".
        recordTime = "$hours:$minutes"
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                recordTimeValidated()
            }
        }
    }

    /**
     * Unlike the Int overload, this one leaves recordTime unchanged and passes the string straight
     * to recordTimeDone.
     */
    fun setRecordTime(recordTime: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                recordTimeDone(recordTime)
            }
        }
    }

    /**
     * All four flags start false; checkThemeSelection sets themeConfirmed, and the one instance
     * held in validator is changed in place rather than copied.
     */
    data class RegisterRecordFlowValidator(
        var branchConfirmed: Boolean = false,
        var themeConfirmed: Boolean = false,
        var dateConfirmed: Boolean = false,
        var timeConfirmed: Boolean = false,
    )

    /**
     * Screen states sent through uiState, each wrapped in an Event before it is posted.
     */
    sealed class UiState {
        data class ThemeItemsState(val items: List<RecordThemeItem>) : UiState()
        data class SelectThemeButtonState(val enabled: Boolean) : UiState()

        data class RegisterResult(val success: Boolean, val message: String) : UiState()

        data class Themes(val items: List<RecordThemeItem>) : UiState()
        data class RecordDates(val items: List<RecordDateItem>) : UiState()
        data class RecordTime(val items: List<RecordTimeItem>) : UiState()
        data class RecordsList(val items: List<Item>) : UiState()
    }
}
