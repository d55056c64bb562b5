package ru.mirefen.mobile.appatomnew.presentation.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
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
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val recordsListUseCase: GetRecordsListUseCase,
    private val recordThemesUseCase: GetRecordThemesUseCase,
    private val registerRecordUseCase: RegisterRecordUseCase,
    private val recordDateUseCase: GetRecordDateUseCase,
    private val recordTimeUseCase: GetRecordTimeUseCase,
) : BaseViewModel(), IRecordFlowView {

    /**
     * Set only by setBranchData; getBranchData, getRecordDates, getRecordTime and runRecordFlow
     * throw UninitializedPropertyAccessException if it is read before then.
     */
    private lateinit var branchData: BranchData
    private var selectedTheme: RecordThemeItem? = null
    private val themeItems: MutableList<RecordThemeItem> = ArrayList()
    private var recordDate: String = ""
    private var recordTime: String = ""
    private val dateItems: MutableList<String> = ArrayList()

    private val uiState = MutableLiveData<UiState>()
    /**
     * Read-only view of uiState handed to observers.
     */
    private val uiStateLiveData: LiveData<UiState> = uiState

    // Tracks which steps of the record flow the user has already confirmed
    private val validator = RegisterRecordFlowValidator()

    private val registerResult = MutableLiveData<UiState.RegisterResult>()
    private val registerResultLiveData: LiveData<UiState.RegisterResult> = registerResult

    override fun checkThemeSelection() {
        viewModelScope.launch {
            validator.themeConfirmed = getSelectedTheme() != null
            // LiveData.value may only be assigned on the main thread; the background paths use
            // postValue instead.
            withContext(Dispatchers.Main) {
                uiState.value = UiState.SelectThemeButtonState(validator.themeConfirmed)
            }
        }
    }

    fun getBranchData() = branchData

    fun getRecordDates() {
        val theme = getSelectedTheme()
        // Loads nothing unless a theme is chosen and that item reports isSelected.
        if (theme == null || !theme.isSelected) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val dates = recordDateUseCase(authTokenUseCase(), branchData, theme)
                // Replaces the previous dates rather than appending to them.
                dateItems.clear()
                dateItems.addAll(dates)
                uiState.postValue(UiState.RecordDates(dates))
            }
        }
    }

    override fun getRecordThemes(branchId: String) {
        // Ignored while BaseViewModel reports a load in progress.
        if (isLoading()) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val themes = recordThemesUseCase(authTokenUseCase(), branchId)
                themeItems.clear()
                themeItems.addAll(themes)
                uiState.postValue(UiState.Themes(themes))
            }
        }
    }

    fun getRecordTime() {
        val theme = getSelectedTheme()
        if (theme == null || !theme.isSelected) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Sends whatever recordDate holds at this point, which is an empty string if no
                // date was set yet.
                val times = recordTimeUseCase(authTokenUseCase(), branchData, theme, recordDate)
                uiState.postValue(UiState.RecordTime(times))
            }
        }
    }

    override fun getRecordsList(branchId: String) {
        if (isLoading()) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val records = recordsListUseCase(authTokenUseCase(), branchId)
                uiState.postValue(UiState.RecordsList(records))
            }
        }
    }

    fun getSelectedTheme() = selectedTheme

    fun getUiState() = uiStateLiveData

    fun getRegisterResult() = registerResultLiveData

    fun getThemeItems() = themeItems

    override fun runRecordFlow() {
        if (isLoading()) return
        if (getSelectedTheme() == null) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Re-reads the theme inside the coroutine because it may have changed since the
                // check above; if it is null by then, nothing is posted to registerResult.
                val theme = selectedTheme ?: return@withContext
                val result = registerRecordUseCase(
                    authTokenUseCase(),
                    branchData,
                    theme,
                    recordDate,
                    recordTime,
                )
                // Registration outcomes go to their own LiveData, so they do not replace the state
                // observed through getUiState.
                registerResult.postValue(UiState.RegisterResult(result.success, result.message))
            }
        }
    }

    override fun setBranchData(branchData: BranchData) {
        this.branchData = branchData
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                validator.branchConfirmed = true
            }
        }
    }

    /**
     * Stores the string exactly as given, while the Date overload formats it with formatDotDate;
     * both mark the date step confirmed.
     */
    fun setRecordDate(recordDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                this@RecordFlowViewModel.recordDate = recordDate
                validator.dateConfirmed = true
            }
        }
    }

    override fun setRecordDate(recordDate: Date) {
        this.recordDate = recordDate.formatDotDate()
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                validator.dateConfirmed = true
            }
        }
    }

    override fun setRecordTheme(theme: RecordThemeItem) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                selectedTheme = theme
                // Posts the shared themeItems list itself, the same list that getRecordThemes
                // clears and refills.
                uiState.postValue(UiState.ThemeItemsState(themeItems))
            }
        }
    }

    override fun setRecordTime(hours: Int, minutes: Int) {
        // No zero padding, so hours 9 and minutes 5 are stored as "9:5".
        recordTime = "$hours:$minutes"
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                validator.timeConfirmed = true
            }
        }
    }

    fun setRecordTime(recordTime: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                this@RecordFlowViewModel.recordTime = recordTime
                validator.timeConfirmed = true
            }
        }
    }

    /**
     * Only themeConfirmed is recomputed; the other flags are only ever set to true, never back to
     * false.
     */
    data class RegisterRecordFlowValidator(
        var branchConfirmed: Boolean = false,
        var themeConfirmed: Boolean = false,
        var dateConfirmed: Boolean = false,
        var timeConfirmed: Boolean = false,
    )

    sealed class UiState {
        data class ThemeItemsState(val items: List<RecordThemeItem>) : UiState()
        data class SelectThemeButtonState(val enabled: Boolean) : UiState()

        data class RegisterResult(val success: Boolean, val message: String) : UiState()

        data class Themes(val items: List<RecordThemeItem>) : UiState()
        data class RecordDates(val items: List<String>) : UiState()
        data class RecordTime(val items: List<String>) : UiState()
        data class RecordsList(val items: List<String>) : UiState()
    }
}
