/*
 * Requests document reports for the account selected in accountsModel and publishes each outcome
 * to observers as an Event in one LiveData. Each report method follows the same sequence: show
 * progress, fetch an auth token, call its use case, hide progress, then post either a URL state or
 * a Failure. getAvailableReceipts also fills receiptDates, which getReportReceiptByIndex reads to
 * turn a list position into a date. That means getAvailableReceipts must finish before an index
 * from its posted list is used.
 */
package ru.mirefen.mobile.appatomnew.presentation.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.ReceiptDateItem
import ru.mirefen.mobile.appatomnew.domain.ext.currentDateTimeString
import ru.mirefen.mobile.appatomnew.domain.ext.oneYearAgoDateTimeString
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAvailableReceiptsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportConsumerCardUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportLsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportReceiptUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class DocumentsViewModel @Inject constructor(
  private val accountsModel: AccountsModel,
  private val authTokenUseCase: GetAuthTokenUseCase,
  private val reportConsumerCardUseCase: GetReportConsumerCardUseCase,
  private val reportLsUseCase: GetReportLsUseCase,
  private val reportReceiptUseCase: GetReportReceiptUseCase,
  private val availableReceiptsUseCase: GetAvailableReceiptsUseCase,

  ) : BaseViewModel(), IDocumentsView {
  /**
   * Holds the dates from the last getAvailableReceipts call. AvailableReceiptDatesState carries a
   * copy in the same order, so its positions match the indexes passed to getReportReceiptByIndex.
   */
  private val receiptDates: MutableList<ReceiptDateItem> = mutableListOf()
  /**
   * Only this class posts to the mutable holder; observers get the read-only view through
   * getState.
   */
  private val _stateLiveData = MutableLiveData<Event<ReportState>>()
  private val state: LiveData<Event<ReportState>> = _stateLiveData
  /**
   * Fetches the receipt for one date string. A successful result with no data still posts
   * ReportReceipt with an empty URL, and a failed one posts Failure with its error text, or an
   * empty string if that text is null.
   */
  fun getReportReceipt(date: String) {
    viewModelScope.launch {
      withContext(Dispatchers.Default) {
        withContext(Dispatchers.Main) {
          progress.postValue(Event(LoadingState.Progress(true)))
        }
        val authToken = authTokenUseCase.getAuthToken()
        val result = reportReceiptUseCase.execute(authToken, accountsModel.selectedAccountNumber, date)
        // Progress is turned off before the result is checked, so the indicator clears on both the
        // success path and the failure path.
        withContext(Dispatchers.Main) {
          progress.postValue(Event(LoadingState.Progress(false)))
        }
        if (result.result) {
          withContext(Dispatchers.Main) {
            val url = result.data?.url ?: ""
            _stateLiveData.postValue(Event(ReportState.ReportReceipt(url)))
          }
        } else {
          withContext(Dispatchers.Main) {
            _stateLiveData.postValue(Event(ReportState.Failure(result.errorText.orEmpty())))
          }
        }
      }
    }
  }

  /**
   * The index must fall within the dates from the last getAvailableReceipts. For example, if that
   * call returned three dates, indexes 0 to 2 are valid, and any other index makes the list get
   * throw.
   */
  fun getReportReceiptByIndex(index: Int) {
    getReportReceipt(receiptDates[index].date)
  }

  /**
   * Loads the receipt dates the selected account can request and replaces the cache with them. It
   * posts no Failure state, and it uses result.data directly.
   */
  fun getAvailableReceipts() {
    viewModelScope.launch {
      withContext(Dispatchers.Default) {
        withContext(Dispatchers.Main) {
          progress.postValue(Event(LoadingState.Progress(true)))
        }
        val authToken = authTokenUseCase.getAuthToken()
        val result = availableReceiptsUseCase.getAvailableReceipts(authToken, accountsModel.selectedAccountNumber)
        withContext(Dispatchers.Main) {
          // The list is cleared before the new dates are added, so it is replaced rather than
          // appended to. This keeps its positions matching the list just posted.
          receiptDates.clear()
          receiptDates.addAll(result.data)
          progress.postValue(Event(LoadingState.Progress(false)))
          // toList posts a snapshot, so a later clear and refill of receiptDates does not change a
          // list observers already hold.
          _stateLiveData.postValue(Event(ReportState.AvailableReceiptDatesState(receiptDates.toList())))
        }
      }
    }
  }

  fun getState(): LiveData<Event<ReportState>> {
    return state
  }

  /**
   * The start and end date strings are passed to the use case as given, and the report returns in
   * the ReportConsumerCard state.
   */
  fun getReportConsumerCard(startDate: String, endDate: String) {
    viewModelScope.launch {
      withContext(Dispatchers.Default) {
        withContext(Dispatchers.Main) {
          progress.postValue(Event(LoadingState.Progress(true)))
        }
        val authToken = authTokenUseCase.getAuthToken()
        val response =
          reportConsumerCardUseCase.execute(authToken, accountsModel.selectedAccountNumber, startDate, endDate)
        withContext(Dispatchers.Main) {
          progress.postValue(Event(LoadingState.Progress(false)))
        }

        if (response.result) {
          withContext(Dispatchers.Main) {
            val url = response.data?.url ?: ""
            _stateLiveData.postValue(Event(ReportState.ReportConsumerCard(url)))
          }
        } else {
          withContext(Dispatchers.Main) {
            _stateLiveData.postValue(Event(ReportState.Failure(response.errorText.orEmpty())))
          }
        }
      }
    }
  }

  fun getReportLs() {
    viewModelScope.launch {
      withContext(Dispatchers.Default) {
        withContext(Dispatchers.Main) {
          progress.postValue(Event(LoadingState.Progress(true)))
        }
        val authToken = authTokenUseCase.getAuthToken()
        // The Ls report always covers the period from one year ago up to now, and both bounds are
        // computed each time this method runs.
        val response = reportLsUseCase.execute(
          authToken, accountsModel.selectedAccountNumber,
          oneYearAgoDateTimeString(),
          currentDateTimeString()
        )
        withContext(Dispatchers.Main) {
          progress.postValue(Event(LoadingState.Progress(false)))
        }

        if (response.result) {
          withContext(Dispatchers.Main) {
            val url = response.data?.url ?: ""
            _stateLiveData.postValue(Event(ReportState.ReportLs(url)))
          }
        } else {
          withContext(Dispatchers.Main) {
            _stateLiveData.postValue(Event(ReportState.Failure(response.errorText.orEmpty())))
          }
        }
      }
    }
  }

  /**
   * Observers choose their action by subtype. Three subtypes carry a report URL, Failure carries
   * the error text, and AvailableReceiptDatesState carries the dates that getReportReceiptByIndex
   * indexes into.
   */
  sealed class ReportState {
    data class ReportConsumerCard(val url: String) : ReportState()
    data class Failure(val error: String) : ReportState()
    data class ReportLs(val url: String) : ReportState()
    data class ReportReceipt(val url: String) : ReportState()
    data class AvailableReceiptDatesState(val dates: List<ReceiptDateItem>) : ReportState()
  }
}
