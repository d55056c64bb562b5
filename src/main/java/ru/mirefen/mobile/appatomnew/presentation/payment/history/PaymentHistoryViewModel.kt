/*
 * Loads the selected account's payment history for a date range and fetches a link for a single
 * transaction, publishing results as one-shot Event values through LiveData. initData works out a
 * default period, stores it in dates, shows it as a label and then loads the history for it.
 * loadPaymentsHistory loads for dates the user picks, and applyDates only stores and shows a new
 * period without loading. Each coroutine runs its network calls on Dispatchers.Default and
 * switches to Main to set values, so the shared transactions list is only ever changed on the main
 * thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.appatomnew.domain.ext.formatDateTimeWithPattern
import ru.mirefen.mobile.appatomnew.domain.ext.lastYearDateTimeString
import ru.mirefen.mobile.appatomnew.domain.ext.nowDateTimeString
import ru.mirefen.mobile.appatomnew.domain.ext.parseDotSlashDateNow
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPaymentsHistoryUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetTransactionLinkUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentsModel

class PaymentHistoryViewModel @Inject constructor(
    private val paymentsModel: PaymentsModel,
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val paymentsHistoryUseCase: GetPaymentsHistoryUseCase,
    private val getTransactionLinkUseCase: GetTransactionLinkUseCase
) : BaseViewModel(), IPaymentHistoryView {
    /**
     * Last period handed to setDates; both parts stay null until initData or applyDates runs.
     */
    var dates: Pair<String?, String?> = Pair(null, null)
        private set
    /**
     * Lazy, so each default boundary is computed once on first read and then reused, even if
     * initData is called again later.
     */
    private val startDate = lazy { defaultStartDate() }
    private val endDate = lazy { defaultEndDate() }
    /**
     * Flat list rebuilt on every successful load; observers get a copy from toList, so a later
     * clear does not change a list already published.
     */
    private val transactions = ArrayList<Item>()
    private val uiStateData = MutableLiveData<Event<UiState>>()
    val uiState: LiveData<Event<UiState>> = uiStateData
    private val transactionLinkData = MutableLiveData<Event<TransactionLink>>()
    val transactionLink: LiveData<Event<TransactionLink>> = transactionLinkData

    // Сроки загрузки истории транзакций
    private fun defaultStartDate() = lastYearDateTimeString()
    private fun getStartDate() = startDate.value
    private fun getEndDate() = endDate.value
    private fun defaultEndDate() = nowDateTimeString()

    // Данные стартового экрана
    override fun initData() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                setDates(getStartDate(), getEndDate())
                // The label is the start and end joined by " - ", each formatted with the
                // dd/MM/yyyy pattern.
                var message = UiState.DatePeriod("${getStartDate().formatDateTimeWithPattern("dd/MM/yyyy")} - ${getEndDate().formatDateTimeWithPattern("dd/MM/yyyy")}")
                // postValue is used because this runs on a background dispatcher, while the later
                // updates use setValue on Main.
                uiStateData.postValue(Event(message))
                // postValue delivers later on the main thread, so without this pause the pending
                // label could land after the Loading value that follows and replace it.
                delay(200)

                withContext(Dispatchers.Main) { uiStateData.value = Event(UiState.Loading(true)) }
                val authToken = getAuthTokenUseCase.getAuthToken()
                val response = paymentsHistoryUseCase.execute(
                    authToken,
                    accountsModel.selectedAccountNumber,
                    getStartDate(),
                    getEndDate()
                )
                withContext(Dispatchers.Main) { uiStateData.value = Event(UiState.Loading(false)) }
                if (response.success) {
                    val data = response.data!!
                    // groupBy keeps dates in order of first appearance, and items keep their order
                    // within a date. For rows dated A, B, A this gives [Title A, a1, a3, Title B,
                    // b2]. A row with a null date throws here.
                    val groupedData = data.groupBy { it.date!! }
                    withContext(Dispatchers.Main) {
                        // Rebuilt on Main, so two overlapping loads never change the list at the
                        // same time.
                        transactions.clear()
                        groupedData.forEach { (date, items) ->
                            transactions.add(TitleValue(date))
                            transactions.addAll(items)
                        }
                        uiStateData.value = Event(UiState.Data(transactions.toList()))
                    }
                } else {
                    // The loading indicator is already off at this point; when the server sends no
                    // text, a default message is shown.
                    showError(response.errorCode.toString(), response.errorText ?: "Пожалуйста, попробуйте позднее.")
                }
            }
        }
    }

    /**
     * Turns the progress indicator on, then off again on every path before a result is reported.
     * An empty id fails at once without a request. A successful call publishes the URL, or an
     * empty string when the response has none. A failed call goes through showError rather than
     * TransactionLink.Failure.
     */
    override fun loadLink(transactionId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                withContext(Dispatchers.Main) { progress.value = Event(LoadingState.Progress(true)) }
                if (transactionId.isNotEmpty()) {
                    val authToken = getAuthTokenUseCase.getAuthToken()
                    val response = getTransactionLinkUseCase.getTransactionLink(
                        authToken,
                        accountsModel.selectedAccountNumber,
                        transactionId
                    )
                    withContext(Dispatchers.Main) { progress.value = Event(LoadingState.Progress(false)) }
                    if (response.result) {
                        transactionLinkData.postValue(Event(TransactionLink.Data(response.data?.url ?: "")))
                    } else {
                        showError("", response.errorText ?: "Пожалуйста, попробуйте позднее.")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        progress.value = Event(LoadingState.Progress(false))
                        transactionLinkData.value = Event(TransactionLink.Failure("Не удалось получить идентификатор транзакции"))
                    }
                }
            }
        }
    }

    /**
     * Both strings are converted with parseDotSlashDateNow before the request; the dates property
     * is not updated here, only in applyDates and initData.
     */
    override fun loadPaymentsHistory(startDate: String, endDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                withContext(Dispatchers.Main) { uiStateData.value = Event(UiState.Loading(true)) }
                val authToken = getAuthTokenUseCase.getAuthToken()
                val response = paymentsHistoryUseCase.execute(
                    authToken,
                    accountsModel.selectedAccountNumber,
                    startDate.parseDotSlashDateNow(),
                    endDate.parseDotSlashDateNow()
                )
                withContext(Dispatchers.Main) { uiStateData.value = Event(UiState.Loading(false)) }
                if (response.success) {
                    val data = response.data!!
                    val groupedData = data.groupBy { it.date!! }
                    withContext(Dispatchers.Main) {
                        transactions.clear()
                        groupedData.forEach { (date, items) ->
                            transactions.add(TitleValue(date))
                            transactions.addAll(items)
                        }
                        uiStateData.value = Event(UiState.Data(transactions.toList()))
                    }
                } else {
                    showError(response.errorCode.toString(), response.errorText ?: "Пожалуйста, попробуйте позднее.")
                }
            }
        }
    }

    /**
     * Stores the values exactly as given: defaults from initData, parsed values from applyDates.
     */
    override fun setDates(startDate: String, endDate: String) {
        dates = Pair(startDate, endDate)
    }

    /**
     * Goes through the messages LiveData from BaseViewModel; postValue lets it be called from any
     * thread.
     */
    override fun showError(code: String?, message: String?) {
        messages.postValue(Event(ErrorState.Failure(code, message)))
    }

    /**
     * Stores the parsed dates but shows the raw input strings as the period label; no history
     * request is made.
     */
    override fun applyDates(startDate: String, endDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                setDates(startDate.parseDotSlashDateNow(), endDate.parseDotSlashDateNow())
                withContext(Dispatchers.Main) {
                    val dates = "${startDate} - ${endDate}"
                    uiStateData.value = Event(UiState.DatePeriod(dates))
                }
            }
        }
    }

    /**
     * In Data, items is a flat list where each TitleValue date header is followed by that date's
     * transactions.
     */
    sealed class UiState {
        data class Data(val items: List<Item>) : UiState()

        data class Loading(val loading: Boolean) : UiState()

        data class DatePeriod(val period: String) : UiState()

        data class Failure(val error: String) : UiState()
    }

    sealed class TransactionLink {
        /**
         * link may be an empty string when the server returned no URL.
         */
        data class Data(
            val link: String
        ) : TransactionLink()

        data class Failure(
            val error: String
        ) : TransactionLink()
    }
}
