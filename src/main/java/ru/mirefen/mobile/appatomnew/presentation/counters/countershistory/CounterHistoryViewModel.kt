/*
 * Backs a meter-reading history screen. It loads the account's counters, marks the first one as
 * selected and then fetches that counter's reading history for a date period. The history is
 * reshaped into grid items, and every result is emitted as an Event-wrapped UiState on one
 * LiveData. The class keeps mutable state across calls (accountNumber, datePeriod, selectedCounter
 * and countersItems), so setAccountNumber must run before initData, and switchCounter only works
 * once a period has been stored. Network calls run on Dispatchers.IO, and state is set on Main or
 * posted.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.appatomnew.domain.entity.MonthRatesModel
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItem
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItemModel
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.appatomnew.domain.ext.formatDateTimeWithPattern
import ru.mirefen.mobile.appatomnew.domain.ext.lastYearDateTimeString
import ru.mirefen.mobile.appatomnew.domain.ext.nowDateTimeString
import ru.mirefen.mobile.appatomnew.domain.ext.parseDotSlashDateNow
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCounterRatesHistoryUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCountersListUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class CounterHistoryViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getCounterRatesHistoryUseCase: GetCounterRatesHistoryUseCase,
    private val getCountersListUseCase: GetCountersListUseCase
) : BaseViewModel() {

    //сохраняем выбранный счетчик для отображения выбранных показаний
    private var selectedCounter: CounterData? = null

    /**
     * Cleared on every getCounters call, then refilled from countersItems; with no counters, or on
     * failure, it stays empty.
     */
    private val selectableCounterItems = arrayListOf<Item?>()
    /**
     * Filled from the response only while empty, which is why initData clears it first.
     * switchCounter edits it in place.
     */
    private val countersItems = arrayListOf<Item?>()

    /**
     * Stays (null, null) until initData, getCounters or applyDates stores a period. switchCounter
     * does nothing while both halves are null.
     */
    private var datePeriod: Pair<String?, String?> = Pair(null, null)
    /**
     * Sent with both the counters request and the history request; it stays empty until
     * setAccountNumber is called.
     */
    private var accountNumber: String = ""

    //cтартовые даты для получения счетчиков с последней даты
    private val defaultStartDate by lazy {
        // Lazy, so the date is computed once on first access, and later initData calls on the same
        // instance reuse it.
        lastYearDateTimeString()
    }

    private val defaultEndDate by lazy {
        nowDateTimeString()
    }

    sealed class UiState {
        data class Counters(val selectableCounterItems: List<Item?>) : UiState()
        data class CountersSelector(val items: List<Item?>) : UiState()
        data class AccountName(val name: String) : UiState()
        data class CountersTechnicalIssue(
            var errorCode: Int,
            var errorText: String?
        ) : UiState()

        data class DatePeriod(val period: String) : UiState()
        data class RatesError(
            val code: String,
            val message: String
        ) : UiState()

        data class Rates(val historyRates: List<Item>) : UiState()
        data class Progress(val loading: Boolean) : UiState()
    }

    /**
     * Every emission, including Progress, goes through this single stream wrapped in Event.
     */
    private val mutableState = MutableLiveData<Event<UiState>>()

    val state: LiveData<Event<UiState>> = mutableState

    /**
     * Builds and returns a new list on each call, so an earlier Rates state keeps its own list
     * that later calls do not change.
     */
    private fun buildRates(list: List<RateDataItem>): MutableList<Item> {
        val historyRates = arrayListOf<Item>()
        // An empty response gives an empty grid and skips the grouping.
        if (list.isEmpty()) {
            return historyRates
        }

        // фильтруем по выбранному счетчику и раскладываем
        // RateDataItem по нужным модельками согласно
        // формату который будет отображаться в гриде.
        // count(counter_id) * count(all_dates)

        val activeCounter = selectedCounter?.factoryNumber

        // Only the group whose factoryNumber equals the selected counter's is shown. If no group
        // matches, the method returns an empty list.
        val rates = list.groupBy { it.factoryNumber }

        if (rates[activeCounter] != null) {
            rates[activeCounter]!!.run {
                // groupBy keeps first-seen order. For example, items in periods A, A, B give
                // [Title A, model A with 2 months, Title B, model B with 1 month].
                val allDefDates = groupBy { it.getFormattedPeriod() }
                allDefDates.forEach {

                    //установка загловка таблицы грида
                    historyRates.add(TitleValue(it.key))

                    // One model per period, placed right after that period's title row.
                    val rateModel = RateDataItemModel()

                    //берем только первый элемент нам нужны данные из него
                    val firstRate = it.value.first()
                    rateModel.apply {
                        factoryNumber = firstRate.factoryNumber
                        title = firstRate.title
                        bitness = firstRate.bitness
                        id = firstRate.id
                        // Reset before summing. Each fullAmount is truncated by toInt before it is
                        // added, so 10.7 and 15.2 add up to 25.
                        fullAmountFromAllDates = 0
                        // lastRates comes only from the first item of the period; every item still
                        // gets its own MonthRatesModel below.
                        lastRates.addAll(firstRate.rates)
                    }

                    //а тут по идее мы находим по дате действующие за месяц показания
                    it.value.forEach { rateDateItem ->
                        val monthRate = MonthRatesModel()
                        monthRate.apply {
                            date = rateDateItem.date
                            allRatesByMonth.addAll(rateDateItem.rates.toMutableList())
                            rateModel.fullAmountFromAllDates += rateDateItem.fullAmount.toInt()
                        }
                        rateModel.monthRatesList.add(monthRate)
                    }

                    historyRates.add(rateModel)
                }
            }
        }

        return historyRates
    }

    /**
     * Runs entirely on IO and posts results on Main. datePeriod is stored before the result is
     * checked, so it is set even when the request fails.
     */
    private fun getCounters(startDate: String, endDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val authToken = getAuthTokenUseCase.getAuthToken()
                val countersResult =
                    getCountersListUseCase.execute(authToken, accountNumber)
                setDatePeriod(startDate, endDate)
                if (countersResult.result) {
                    val rateList: MutableList<CounterData> =
                        countersResult.data?.first as MutableList<CounterData>
                    selectableCounterItems.clear()
                    if (rateList.isNotEmpty()) {
                        // A list that is already filled is kept as is, and the same counter
                        // objects are reused on later calls.
                        if (countersItems.isEmpty()) {
                            countersItems.addAll(rateList)
                        }
                        if (countersItems.isNotEmpty()) {
                            (countersItems[0] as CounterData).selected = true
                            selectedCounter = countersItems[0] as CounterData
                            // UiState.Counters gets a copy of the field.
                            selectableCounterItems.addAll(countersItems)
                            // History is loaded once the first counter is selected, so its request
                            // carries that counter's RowID.
                            loadCounterHistory(startDate, endDate)
                            // loadCounterHistory only launches its own coroutine, so Counters is
                            // emitted without waiting for the history.
                            withContext(Dispatchers.Main) {
                                mutableState.value =
                                    Event(UiState.Counters(selectableCounterItems.toList()))
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            mutableState.value =
                                Event(UiState.Counters(selectableCounterItems.toList()))
                        }
                    }
                } else if (countersResult.errorCode != null) {
                    withContext(Dispatchers.Main) {
                        // progress is a separate stream, not mutableState; this is its only use in
                        // this class.
                        progress.value = Event(LoadingState.Progress(false))
                        mutableState.value =
                            Event(
                                UiState.CountersTechnicalIssue(
                                    countersResult.errorCode!!,
                                    countersResult.errorText
                                )
                            )
                    }
                } else {
                    // A failure without an error code shows an empty counters list, because
                    // selectableCounterItems was cleared above.
                    withContext(Dispatchers.Main) {
                        mutableState.value =
                            Event(UiState.Counters(selectableCounterItems.toList()))
                    }
                }
            }
        }
    }

    private fun setDatePeriod(
        startDate: String,
        endDate: String
    ) {
        datePeriod = startDate to endDate
    }

    /**
     * Stores the parsed dates but shows the raw strings. No history is loaded here; the stored
     * period is used by a later switchCounter.
     */
    fun applyDates(startDate: String, endDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setDatePeriod(
                    startDate.parseDotSlashDateNow(),
                    endDate.parseDotSlashDateNow()
                )
                withContext(Dispatchers.Main) {
                    mutableState.value =
                        Event(UiState.DatePeriod("$startDate - $endDate"))
                }
            }
        }
    }

    /**
     * The launched coroutine and getCounters run at the same time, and both store the same default
     * period.
     */
    fun initData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setDatePeriod(
                    defaultStartDate,
                    defaultEndDate
                )
                withContext(Dispatchers.Main) {
                    val accountFullName =
                        accountsModel.currentAccount.value?.address ?: ""
                    mutableState.value =
                        Event(UiState.AccountName(accountFullName))
                }
                // postValue is used from the IO thread. Because it is delivered later on Main,
                // DatePeriod arrives after AccountName.
                mutableState.postValue(
                    Event(
                        UiState.DatePeriod(
                            defaultStartDate.formatDateTimeWithPattern("dd/MM/yyyy") +
                                    " - " + defaultEndDate.formatDateTimeWithPattern("dd/MM/yyyy")

                        )
                    )
                )
            }
        }
        // Runs right after the launch call returns, so getCounters rebuilds the list from the new
        // response.
        countersItems.clear()
        getCounters(defaultStartDate, defaultEndDate)
    }

    /**
     * Uses selectedCounter's id, or null if none is set yet. It always emits Progress(true), then
     * Progress(false), then either Rates or RatesError.
     */
    fun loadCounterHistory(startDate: String, endDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.Main) { mutableState.value = Event(UiState.Progress(true)) }
                val authToken = getAuthTokenUseCase.getAuthToken()
                val history = getCounterRatesHistoryUseCase.getCounterRatesHistory(
                    authToken,
                    accountNumber,
                    selectedCounter?.id,
                    startDate,
                    endDate
                )
                if (history.success) {
                    val rates = buildRates(history.data)
                    withContext(Dispatchers.Main) {
                        // Both assignments run back to back on Main. setValue dispatches to active
                        // observers right away, so they see both states in order.
                        mutableState.value = Event(UiState.Progress(false))
                        mutableState.value = Event(UiState.Rates(rates))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        mutableState.value = Event(UiState.Progress(false))
                        mutableState.value =
                            Event(
                                UiState.RatesError(
                                    code = "",
                                    message = history.errorText()
                                )
                            )
                    }
                }

            }
        }
    }

    /**
     * Either half can be null, and the dates can be raw or parsed depending on which method stored
     * them.
     */
    fun getDatePeriod() = datePeriod

    fun setAccountNumber(accountNumber: String) {
        this.accountNumber = accountNumber
    }

    fun setSelectedCounter(counter: CounterData) {
        // Keeps the same object, so later changes to its selected flag also show here.
        selectedCounter = counter //не редюсим память и не делаем копию
    }

    fun switchCounter(selectedItem: CounterData) {

        // Does nothing when no counter is selected yet, or when the tapped counter's id matches
        // the current one.
        if (selectedCounter != null && selectedCounter?.id != selectedItem.id) {

            if (datePeriod.first == null && datePeriod.second == null) {
                return
            }

            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // indexOf compares with equals, so the tapped object must match an entry
                    // exactly, including its selected flag.
                    val index = countersItems.indexOf(selectedItem)
                    val selectedCounterItem =
                        selectedItem.copy(selected = !selectedItem.selected)
                    countersItems.removeAt(index)
                    countersItems.add(index, selectedCounterItem)
                    // Every other counter is set to unselected in place. This also changes the
                    // objects inside lists emitted earlier, because toList copies only the list.
                    countersItems.forEach { item ->
                        val counterWatched = item as CounterData
                        if (counterWatched.id != selectedCounterItem.id) {
                            counterWatched.selected = false
                        }
                    }
                    setSelectedCounter(selectedCounterItem)

                    withContext(Dispatchers.Main) {
                        mutableState.value =
                            Event(UiState.CountersSelector(items = countersItems.toList()))
                    }

                    // The !! here depends on a period having been stored; the guard above only
                    // rules out both halves being null.
                    loadCounterHistory(
                        getDatePeriod().first!!,
                        getDatePeriod().second!!
                    )
                }
            }
        }
    }
}
