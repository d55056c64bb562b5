package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.CounterValuePeriod
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTest
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTestStep2
import ru.mirefen.mobile.appatomnew.domain.usecase.CalculatePrePaymentDataUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCountersListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RemoveCounterValuesUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class CounterValueViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getCountersListUseCase: GetCountersListUseCase,
    private val addCounterValuesUseCase: AddCounterValuesUseCase,
    private val addCounterValuesUseCaseTest: AddCounterValuesUseCaseTest,
    private val addCounterValuesUseCaseTestStep2: AddCounterValuesUseCaseTestStep2,
    private val removeCounterValuesUseCase: RemoveCounterValuesUseCase,
    private val calculatePrePaymentDataUseCase: CalculatePrePaymentDataUseCase,
) : BaseViewModel(), ICounterValueView {

    private var currentPeriod: CounterValuePeriod? = null

    private var selectedPosition: Int = 0
    private val countersList: MutableList<CountersItemsModel> = mutableListOf()
    private var rateValues: MutableList<CountersRateModel> = mutableListOf()
    private var currentRates: MutableList<CountersRateModel> = mutableListOf()
    private val valuesById: MutableMap<String, String> = mutableMapOf()
    private var pendingValues: MutableMap<String, Long> = mutableMapOf()
    private var pendingSkipValues: MutableMap<String, Long> = mutableMapOf()

    private val mutableState = MutableLiveData<UiState>()
    val state: LiveData<UiState> = mutableState

    private var accountNumber: String = ""

    sealed class UiState {
        data class Account(
            val name: String,
        ) : UiState()

        data class Data(
            val counters: MutableList<CountersItemsModel>,
            val containsManualCounters: Boolean = true,
        ) : UiState()

        data class SubmitNewCounterValue(
            val periodSuccess: Boolean,
            val fromDateStr: String,
            val toDateStr: String,
        ) : UiState()

        data class ValidationState(
            val validationSuccess: Boolean,
        ) : UiState()

        data class Success(
            val message: String,
        ) : UiState()

        data class CountersBaseFailure(
            val message: String,
            val needToSubmit: Boolean,
        ) : UiState()

        data class AvgCounterRatesError(
            var message: String,
        ) : UiState()

        data class ModifiedData(
            val counters: MutableList<CountersItemsModel>,
            val position: Int,
        ) : UiState()

        data class PrePaymentCalculationState(
            val data: CountersPreCalculationData,
        ) : UiState()

        data class CheckAvgFailedResult(
            val message: String,
        ) : UiState()

        data class CountersTechnicalIssue(
            var errorCode: Int,
            var errorText: String?,
        ) : UiState()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getCounters() {
        // Only this public entry is skipped while loading; the private overload used after submit
        // and remove always fetches.
        if (isLoading()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val calendar = Calendar.getInstance()
                val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                // The period spans the whole current month: day 1 up to the month's last day, e.g.
                // days 01 and 30 in a 30-day month, formatted dd.MM.yyyy.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val startDate = simpleDateFormat.format(calendar.time)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val period = CounterValuePeriod(
                    startDate = startDate,
                    finishDate = simpleDateFormat.format(calendar.time),
                )
                // Keeps the month that was last requested.
                currentPeriod = period
                // The token is sent as a Bearer authorization value with each request.
                val tokenModel = getAuthTokenUseCase.execute()
                when (val res = getCountersListUseCase.execute(
                    "Bearer ${tokenModel.authToken}",
                    accountNumber,
                    period.startDate,
                    period.finishDate,
                )) {
                    is FetchResult.Error -> mutableState.postValue(
                        UiState.CountersTechnicalIssue(-1, res.exception.message),
                    )

                    is FetchResult.Success -> {
                        countersList.clear()
                        countersList.addAll(res.data)
                        // The posted state holds this same list instance, so a later refresh
                        // clears and refills what it refers to.
                        mutableState.postValue(UiState.Data(countersList))
                    }
                }
            }
        }
    }

    /**
     * Same fetch as getCounters(), but the caller sets containsManualCounters; the refreshes after
     * remove and submit pass true.
     */
    private fun getCounters(containsManualCounters: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val calendar = Calendar.getInstance()
                val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val startDate = simpleDateFormat.format(calendar.time)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val period = CounterValuePeriod(
                    startDate = startDate,
                    finishDate = simpleDateFormat.format(calendar.time),
                )
                currentPeriod = period
                val tokenModel = getAuthTokenUseCase.execute()
                when (val res = getCountersListUseCase.execute(
                    "Bearer ${tokenModel.authToken}",
                    accountNumber,
                    period.startDate,
                    period.finishDate,
                )) {
                    is FetchResult.Error -> mutableState.postValue(
                        UiState.CountersTechnicalIssue(-1, res.exception.message),
                    )

                    is FetchResult.Success -> {
                        countersList.clear()
                        countersList.addAll(res.data)
                        mutableState.postValue(UiState.Data(countersList, containsManualCounters))
                    }
                }
            }
        }
    }

    fun setAccountNumber(accountNumber: String) {
        this.accountNumber = accountNumber
    }

    override fun initData() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The account name is set on the main thread, while the counters load in a
                // separate coroutine.
                mutableState.value = UiState.Account(accountsModel.currentAccount)
            }
        }
        getCounters()
    }

    fun ratesValidation(currentRateValues: List<CountersRateModel>) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                currentRates.clear()
                currentRates.addAll(currentRateValues)
                // A null or non-numeric total fails the check; an empty list passes, since all()
                // is true on no elements.
                val validationSuccess = currentRates.all { rate ->
                    rate.totalValue?.toDoubleOrNull() != null
                }
                mutableState.postValue(UiState.ValidationState(validationSuccess))
            }
        }
    }

    override fun removeCountersValues(rateName: String, counterId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val tokenModel = getAuthTokenUseCase.execute()
                when (val res = removeCounterValuesUseCase.execute(
                    "Bearer ${tokenModel.authToken}",
                    accountNumber,
                    counterId,
                    rateName,
                )) {
                    is FetchResult.Error -> mutableState.postValue(
                        UiState.CountersBaseFailure(res.exception.message.orEmpty(), false),
                    )

                    is FetchResult.Success -> {
                        // Forget the local entry only after the server accepted the removal, then
                        // reload the month's counters.
                        valuesById.remove(counterId)
                        getCounters(true)
                    }
                }
            }
        }
    }

    override fun calculatePrePaymentData() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Progress is shown on the main thread before the calculation starts.
                showPrePaymentProgress()
            }
            try {
                withContext(Dispatchers.Default) {
                    val data = calculatePrePaymentDataUseCase.execute(accountNumber)
                    mutableState.postValue(UiState.PrePaymentCalculationState(data))
                }
            } catch (error: TimeoutCancellationException) {
                withContext(Dispatchers.Main) {
                    mutableState.value = UiState.CountersTechnicalIssue(-1, null)
                }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) {
                    mutableState.value = UiState.CountersTechnicalIssue(-1, error.message)
                }
            } finally {
                // Runs on success and on every caught failure, so the progress shown before the
                // work is always hidden.
                withContext(Dispatchers.Main) {
                    hidePrePaymentProgress()
                }
            }
        }
    }

    override fun addNewCounterValue(newValue: String, tariffNumber: String, factoryNumber: String) {
        viewModelScope.launch {
            // Text that is not a whole number (including an empty field) drops the tariff from the
            // pending submit, while valuesById still records the raw text.
            val value = newValue.toLongOrNull()
            if (value != null) {
                pendingValues[tariffNumber] = value
            } else {
                pendingValues.remove(tariffNumber)
            }
            // The stored value is the input and factory number joined by one space, e.g. "123" and
            // "A1" give "123 A1".
            valuesById[tariffNumber] = "$newValue $factoryNumber"
        }
    }

    override fun submit(currentRateValues: List<CountersRateModel>) {
        // isSubmitEnabled() is checked first; when it returns false the view gets a failed
        // validation and no request is made.
        if (!isSubmitEnabled()) {
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    mutableState.postValue(UiState.ValidationState(false))
                }
            }
            return
        }
        // Nothing numeric has been entered, so there is nothing to send; the view gets a failed
        // validation instead.
        if (pendingValues.isEmpty()) {
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    mutableState.postValue(UiState.ValidationState(false))
                }
            }
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val tokenModel = getAuthTokenUseCase.execute()
                when (val response = addCounterValuesUseCase.execute(
                    "Bearer ${tokenModel.authToken}",
                    accountNumber,
                    pendingValues,
                )) {
                    is FetchResult.Error -> mutableState.postValue(
                        UiState.CountersBaseFailure(response.exception.message.orEmpty(), true),
                    )

                    is FetchResult.Success -> {
                        // A fresh map replaces the old one instead of clearing it, so the map
                        // handed to the use case is left as it was.
                        pendingValues = mutableMapOf()
                        getCounters(true)
                    }
                }
            }
        }
    }

    override fun isSubmitEnabled(): Boolean = true

    /**
     * Sends pendingSkipValues rather than pendingValues, with the same error and refresh handling
     * as submit.
     */
    override fun submitSkipAvg() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val tokenModel = getAuthTokenUseCase.execute()
                when (val response = addCounterValuesUseCase.execute(
                    "Bearer ${tokenModel.authToken}",
                    accountNumber,
                    pendingSkipValues,
                )) {
                    is FetchResult.Error -> mutableState.postValue(
                        UiState.CountersBaseFailure(response.exception.message.orEmpty(), true),
                    )

                    is FetchResult.Success -> {
                        pendingSkipValues = mutableMapOf()
                        getCounters(true)
                    }
                }
            }
        }
    }

    override fun showError(title: String?, message: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The message is preferred over the title; when both are null the failure carries
                // an empty string.
                mutableState.value = UiState.CountersBaseFailure(message ?: title.orEmpty(), false)
            }
        }
    }
}
