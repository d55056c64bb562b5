/*
 * Loads the receipt dates available for an account, fetches a report URL for a chosen date, and
 * reads or changes how invoices are delivered. Each request gets an auth token on the IO
 * dispatcher, switches to Main to turn the inherited progress indicator on and off, and publishes
 * its result as a one-shot Event on uiState or reportState. setAccountNumber must run first,
 * because every request sends accountNumber. invoiceStatus is shared state: obtainInvoiceStatus
 * and setInvoiceMethod write it, and initInvoiceMethod turns it into a selector state.
 */
package ru.mirefen.mobile.appatomnew.presentation.ereceipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.InvoiceStatus
import ru.mirefen.mobile.appatomnew.domain.entity.ReceiptDateItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAvailableReceiptsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetInvoiceStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetProfileUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportReceiptUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserEmailUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetInvoiceMethodUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class ReceiptViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val reportReceiptUseCase: GetReportReceiptUseCase,
    private val userEmailUseCase: GetUserEmailUseCase,
    private val profileUseCase: GetProfileUseCase,
    private val invoiceStatusUseCase: GetInvoiceStatusUseCase,
    private val setInvoiceMethodUseCase: SetInvoiceMethodUseCase,
    private val availableReceiptsUseCase: GetAvailableReceiptsUseCase
): BaseViewModel(), IReceiptView {

    /**
     * Starts empty, and requests send whatever value it holds at the time.
     */
    private var accountNumber: String = ""

    private val mutableUiState = MutableLiveData<Event<UiState>>()
    val uiState: LiveData<Event<UiState>> = mutableUiState

    private val mutableReportState = MutableLiveData<Event<ReportState>>()
    val reportState: LiveData<Event<ReportState>> = mutableReportState

    /**
     * Filled by obtainInvoiceStatus from the profile; it becomes empty when the profile has no
     * email.
     */
    var userEmail: String = ""

    /**
     * These two flags are only changed by showAppSelector and showEmailSelector, and each of those
     * sets one flag and clears the other.
     */
    private var appSelected = false
    private var emailSelected = false

    val isAppSelected get() = appSelected
    val isEmailSelected get() = emailSelected
    /**
     * Starts as "EMAIL" and keeps that value until a server response replaces it.
     */
    val invoiceStatus = InvoiceStatus("EMAIL")
    /**
     * Cached so that loadReportForIndex can turn a list position into a date.
     */
    private val receiptDates = mutableListOf<ReceiptDateItem>()

    fun setAccountNumber(accountNumber: String) {
        this.accountNumber = accountNumber
    }

    fun getAvailableReceipts() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // LiveData.setValue must be called on the main thread, so every progress or state
                // write switches back to Main.
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(true))
                }
                val token = authTokenUseCase.getAuthToken()

                val availableReceipts = availableReceiptsUseCase
                    .getAvailableReceipts(token, accountNumber).data
                withContext(Dispatchers.Main) {
                    // The cache is cleared before it is refilled, so it holds only the latest
                    // response and repeated calls add no duplicates.
                    receiptDates.apply {
                        clear()
                        addAll(availableReceipts)
                    }

                    progress.value = Event(LoadingState.Progress(false))
                    // toList hands observers a copy, so a later clear() of the cache does not
                    // change a list they already hold.
                    mutableReportState.value = Event(
                        ReportState.AvailableReceiptDatesState(receiptDates.toList())
                    )
                }
            }
        }
    }

    /**
     * On success it publishes the report URL, or an empty string when the response has no data;
     * otherwise it publishes Failure with errorText, or an empty string.
     */
    fun getReportReceipt(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                progress.value = Event(LoadingState.Progress(true))
            }
            val token = authTokenUseCase.getAuthToken()
            val response = reportReceiptUseCase
                .execute(token, accountNumber, date)
            // Progress is turned off before the branch, so the indicator stops whether the request
            // succeeds or fails.
            withContext(Dispatchers.Main) {
                progress.value = Event(LoadingState.Progress(false))
            }
            if (response.result) {
                withContext(Dispatchers.Main) {
                    mutableReportState.value = Event(
                        ReportState.ReportReceipt(response.data?.url ?: "")
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    mutableReportState.value = Event(
                        ReportState.Failure(response.errorText ?: "")
                    )
                }
            }
        }
    }

    /**
     * i indexes the last loaded list of dates, so i=0 requests the first date; an index outside
     * that list throws IndexOutOfBoundsException.
     */
    fun loadReportForIndex(i: Int) {
        getReportReceipt(receiptDates[i].date)
    }

    /**
     * The mapping is "ELECTRO" to the app selector, "EMAIL" to the email selector, and "POST" or
     * any other value to the default selector. It launches on Main so that callers running on IO
     * can use it.
     */
    fun initInvoiceMethod() {
        viewModelScope.launch(Dispatchers.Main) {

            when(invoiceStatus.status) {
                "ELECTRO" -> mutableUiState.value = Event(UiState.ReceiptSelectorApp)
                "POST" -> mutableUiState.value = Event(UiState.ReceiptSelectorDefault)
                "EMAIL" -> mutableUiState.value = Event(UiState.ReceiptSelectorEmail)
                else -> mutableUiState.value = Event(UiState.ReceiptSelectorDefault)
            }
        }
    }

    fun obtainInvoiceStatus() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(true))
                }
                val token = authTokenUseCase.getAuthToken()

                // One token serves both the profile request and the status request.
                userEmail = profileUseCase.execute(token).data?.email ?: ""

                val response = invoiceStatusUseCase.execute(token, accountNumber)

                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(false))

                }

                // When result is false, the only change is that progress stops, and invoiceStatus
                // keeps its previous value.
                if (response.result) {
                    val status = response.data?.status ?: ""

                    // The server value is normalized first, so initInvoiceMethod only ever sees
                    // one of the three known statuses here.
                    updateInvoiceStatus(status)
                    initInvoiceMethod()
                }
            }
        }
    }

    /**
     * It emits Default and then App in the same call, so observers see a reset before the app
     * choice. It must be called on the main thread.
     */
    fun showAppSelector() {
        appSelected = true
        emailSelected = false
        mutableUiState.value = Event(UiState.ReceiptSelectorDefault)
        mutableUiState.value = Event(UiState.ReceiptSelectorApp)
    }

    /**
     * This mirrors showAppSelector but ends on the email selector.
     */
    fun showEmailSelector() {
        emailSelected = true
        appSelected = false

        mutableUiState.value = Event(UiState.ReceiptSelectorDefault)
        mutableUiState.value = Event(UiState.ReceiptSelectorEmail)
    }

    /**
     * Any unknown value becomes "EMAIL", so "" gives "EMAIL" and "POST" stays "POST".
     */
    fun updateInvoiceStatus(status: String) {
        invoiceStatus.status = ""

        when(status) {
            "ELECTRO" -> invoiceStatus.status = "ELECTRO"
            "POST" -> invoiceStatus.status = "POST"
            "EMAIL" -> invoiceStatus.status = "EMAIL"
            else -> invoiceStatus.status = "EMAIL"
        }
    }

    fun setInvoiceMethod(email: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(true))
                }
                val token = authTokenUseCase.getAuthToken()

                // postMask is always "True". sendMethod is "True" only for a non-empty email, so
                // "" sends "False".
                val postMask = "True"
                val sendMethod = if (email.isNotEmpty()) "True" else "False"

                val response = setInvoiceMethodUseCase.setInvoiceMethod(
                    token, accountNumber, email, postMask, sendMethod)

                withContext(Dispatchers.Main) {
                    progress.value = Event(LoadingState.Progress(false))
                }

                // The type is stored without normalization. It falls back to "POST" when the
                // response has no data, even when result is false.
                invoiceStatus.status = response.data?.getType() ?: "POST"

                // The request's success flag decides whether the delivery-method bottom view is
                // shown.
                setReceiptSelectedInvoice(response.result)
            }
        }
    }

    /**
     * It always hides the receipt bottom view first, then shows or hides the method view according
     * to isSelected.
     */
    fun setReceiptSelectedInvoice(isSelected: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                mutableUiState.value = Event(
                    UiState.GetReceiptBottomViewState(false)
                )
                mutableUiState.value = Event(
                    UiState.ObtainMethodBottomViewState(isSelected)
                )
            }
        }
    }

    /**
     * The three selector objects say which delivery option is highlighted, and the two data
     * classes carry bottom-view visibility.
     */
    sealed class UiState {

        data object ReceiptSelectorApp: UiState()

        data object ReceiptSelectorEmail: UiState()

        data object ReceiptSelectorDefault: UiState()

        data class GetReceiptBottomViewState(
            val visibilityState: Boolean
        ): UiState()

        data class ObtainMethodBottomViewState(
            val visibilityState: Boolean
        ): UiState()
    }

    /**
     * These are the outcomes of date and report requests, delivered through reportState.
     */
    sealed class ReportState {

        data class AvailableReceiptDatesState(
            val dates: List<ReceiptDateItem>
        ): ReportState()

        data object CurrentMonthNoReport: ReportState()

        data class ReportReceipt(
            val url: String
        ): ReportState()

        data class Failure(
            val error: String
        ): ReportState()

        data class ReportLs private constructor(
            var url: String
        ): ReportState()

        data class ReportConsumerCard private constructor(
            var url: String
        ): ReportState()
    }
}
