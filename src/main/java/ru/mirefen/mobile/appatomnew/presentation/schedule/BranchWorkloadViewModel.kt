/*
 * Loads one branch's workload schedule and publishes it to the screen as one-shot events on a
 * single LiveData. loadGraph first emits the current month name as a DateHeader. It then fetches
 * an auth token and the workload for branchData.officeId, switching the inherited progress flag on
 * before and off after. On a successful result it emits Data with the month and time rows.
 * branchData must be assigned before loadGraph is called.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.ext.monthNominativeName
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchWorkloadUseCase
import ru.mirefen.mobile.appatomnew.domain.entity.BranchScheduleItem
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class BranchWorkloadViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val branchWorkloadUseCase: GetBranchWorkloadUseCase
) :
    BaseViewModel() {
    /**
     * Reading this property before it is assigned throws UninitializedPropertyAccessException
     * inside the coroutine when loadGraph reaches the workload request.
     */
    lateinit var branchData: BranchData

    private val _result = MutableLiveData<Event<UiState>>()
    val result: LiveData<Event<UiState>>
        get() = _result

    fun loadGraph() {
        mainScope.launch {
            // Work runs on Dispatchers.Default and switches to Main for each direct value
            // assignment. The header is sent with postValue instead, which may be called from a
            // background thread.
            withContext(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(true))
                }
                val cal = Calendar.getInstance(TimeZone.getDefault())
                // Calendar.MONTH is zero-based, so adding 1 passes January as 1 and December as
                // 12.
                val currentMonth = monthNominativeName(cal[Calendar.MONTH] + 1)
                _result.postValue(Event(UiState.DateHeader(currentMonth)))
                val authToken = authTokenUseCase.getAuthToken()
                val graph = branchWorkloadUseCase.getBranchWorkload(authToken, branchData.officeId)
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(false))
                }
                // On a false result nothing more is emitted, and progress has already been turned
                // off. A true result requires data with both row lists non-null, because the !!
                // operators throw otherwise.
                if (graph.result) {
                    withContext(Dispatchers.Main) {
                        _result.value = Event(
                            UiState.Data(
                                graph.data?.rowsByMonth!!,
                                graph.data?.rowsByTime!!
                            )
                        )
                    }
                }
            }
        }
    }

    sealed class UiState {
        /**
         * Both states travel on the same result stream, so observers tell them apart by type.
         */
        data class Data(val rowsByMonth: List<BranchScheduleItem>, val rowsByTime: List<BranchScheduleItem>) : UiState()
        data class DateHeader(val month: String) : UiState()
    }

}
