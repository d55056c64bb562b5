/*
 * Holds the counter readings of one account and turns user actions into coroutine work, publishing
 * every result as a one-shot UiState event through LiveData. Each public entry point (load, enter
 * a value, submit, submit skipping the average check, remove, pre-payment calculation) launches in
 * viewModelScope and hands the work to a helper, running the work on Dispatchers.Default and
 * writing state on Dispatchers.Main. The mutable lists and maps below are shared by these entry
 * points and their helpers. They carry entered values from input to submit and keep the server
 * results between the checked send and the confirmed send.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.data.remote.model.Counter
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel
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

/**
 * The collaborators are internal so that helper objects receiving this view model, such as
 * CalculatePrePaymentDataFlow, can reach them directly.
 */
class CounterValueViewModel @Inject constructor(
    internal val accountsModel: AccountsModel,
    internal val authTokenUseCase: GetAuthTokenUseCase,
    internal val countersListUseCase: GetCountersListUseCase,
    internal val addCounterValuesUseCase: AddCounterValuesUseCase,
    private val addCounterValuesUseCaseTest: AddCounterValuesUseCaseTest,
    private val addCounterValuesUseCaseTestStep2: AddCounterValuesUseCaseTestStep2,
    internal val removeCounterValuesUseCase: RemoveCounterValuesUseCase,
    internal val calculatePrePaymentDataUseCase: CalculatePrePaymentDataUseCase,
) : BaseViewModel(), ICounterValueView {

    /**
     * Stays null until a counter load has stored a period.
     */
    internal var currentPeriod: CounterValuePeriod? = null

    private var selectedPosition: Int = 0
    internal val countersList: MutableList<CounterDataModel> = mutableListOf()
    internal var submitResults: MutableList<DataResponseResult<*>> = mutableListOf()
    internal var skipAvgResults: MutableList<DataResponseResult<*>> = mutableListOf()
    /**
     * Entered values grouped by counter. addNewCounterValue prunes it by the key's factoryNumber
     * and the value's tariffNumber.
     */
    internal val valuesByCounter: MutableMap<CounterData, MutableList<Counter.AddCounterValueData>> = mutableMapOf()
    /**
     * submit refuses to send when every list here is empty, and also when the map itself is empty.
     */
    internal var pendingValues: MutableMap<CounterData, MutableList<Counter.AddCounterValueData>> = mutableMapOf()
    internal var pendingSkipValues: MutableMap<CounterData, MutableList<Counter.AddCounterValueData>> = mutableMapOf()

    /**
     * Wrapping each state in Event lets an observer consume it once. The value is only set from
     * Dispatchers.Main in this class, as LiveData.setValue requires the main thread.
     */
    internal val mutableState = MutableLiveData<Event<UiState>>()
    val state: LiveData<Event<UiState>> = mutableState

    /**
     * Empty until setAccountNumber is called.
     */
    internal var accountNumber: String = ""

    sealed class UiState {
        data class Account(
            val name: String,
        ) : UiState()

        object StartLoading : UiState()

        object ReportMissingError : UiState()

        data class ReportRequestError(
            val errorCode: Int,
            val errorText: String?,
        ) : UiState()

        object ShowEmptyCounters : UiState()

        data class ShowCounters(
            val countersList: List<Item>,
        ) : UiState()

        data class Data(
            val counters: List<Item>,
            val containsManualCounters: Boolean = true,
        ) : UiState()

        data class SubmitNewCounterValue(
            val periodSuccess: Boolean,
            val fromDateStr: String,
            val toDateStr: String,
        ) : UiState()

        data class ValidationState(
            val isValid: Boolean,
        ) : UiState()

        data class Success(
            val title: String,
        ) : UiState()

        data class CountersBaseFailure(
            val infoMessage: String,
            val needShowCountersList: Boolean,
        ) : UiState()

        data class AvgCounterRatesError(
            var message: String,
        ) : UiState()

        data class ModifiedData(
            val counters: List<Item>,
            val position: Int,
        ) : UiState()

        data class PrePaymentCalculationState(
            val data: CountersPreCalculationData,
        ) : UiState()

        data class CheckAvgFailedResult(
            val infoMessage: String,
        ) : UiState()

        data class CountersTechnicalIssue(
            var errorCode: Int,
            var errorText: String?,
        ) : UiState()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * The work runs on Dispatchers.Default, so loadCounters must not touch mutableState.value
     * directly.
     */
    override fun getCounters() {
        // Only this public entry is skipped while loading; the reloads after submit and remove
        // (fetchCounters) always fetch.
        if (isLoading()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The period comes with the counters from the server and is kept in currentPeriod.
                loadCounters()
            }
        }
    }

    private fun isLoading(): Boolean = loading

    fun setAccountNumber(accountNumber: String) {
        this.accountNumber = accountNumber
    }

    /**
     * getCounters is called right after the launch returns, so the counter load does not wait for
     * the initDataBody coroutine to finish.
     */
    override fun initData() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                initDataBody()
            }
        }
        getCounters()
    }

    /**
     * There is no dispatcher switch, so ratesValidationBody runs on viewModelScope's own
     * dispatcher.
     */
    fun ratesValidation(currentRateValues: List<CounterDataModel>) {
        viewModelScope.launch {
            ratesValidationBody(currentRateValues)
        }
    }

    /**
     * The parameter order is reversed when forwarding: the body takes counterId first and rateName
     * second.
     */
    override fun removeCountersValues(rateName: String, counterId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                removeCountersValuesBody(counterId, rateName)
            }
        }
    }

    /**
     * Progress is shown before any work starts and is hidden in finally, so the indicator is
     * cleared on success, timeout and failure alike.
     */
    override fun calculatePrePaymentData() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                showPrePaymentProgress()
            }
            try {
                withContext(Dispatchers.Default) {
                    CalculatePrePaymentDataFlow(this@CounterValueViewModel).run()
                }
            } catch (error: TimeoutCancellationException) {
                withContext(Dispatchers.Main) {
                    calculatePrePaymentTimeoutError(this@CounterValueViewModel)
                }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) {
                    calculatePrePaymentFailure(this@CounterValueViewModel, error)
                }
            } finally {
                withContext(Dispatchers.Main) {
                    hidePrePaymentProgress()
                }
            }
        }
    }

    private fun showPrePaymentProgress() = PrePaymentCalculationStart(this).run()

    private suspend fun hidePrePaymentProgress() = hideCalculatePrePaymentProgress(this)

    /**
     * Only the parse decides the branch. The original string is passed on unchanged, so "0042"
     * goes through as "0042", not as 42. A negative text such as "-5" also parses and is accepted.
     */
    override fun addNewCounterValue(newValue: String, tariffNumber: String, factoryNumber: String) {
        viewModelScope.launch {
            // Text that is not a whole number (including an empty field) drops the tariff from the
            // pending submit.
            val value = newValue.toLongOrNull()
            if (value != null) {
                AddNewCounterValueLaunch(newValue, tariffNumber, this@CounterValueViewModel, factoryNumber).run()
            } else {
                // Only the first entry whose counter has this factoryNumber is trimmed. A second
                // counter with the same factoryNumber keeps its value for that tariff.
                valuesByCounter.entries.firstOrNull { it.key.factoryNumber == factoryNumber }
                    ?.value?.removeAll { it.tariffNumber == tariffNumber }
            }
        }
    }

    /**
     * Both rejections report through submitValidationFailed inside a launched coroutine and return
     * at once, without sending anything.
     */
    override fun submit() {
        if (!isSubmitEnabled()) {
            viewModelScope.launch {
                submitValidationFailed()
            }
            return
        }
        // For example, {A: [], B: []} is rejected, while {A: [], B: [v]} goes on to submitValues.
        if (pendingValues.values.all { it.isEmpty() }) {
            viewModelScope.launch {
                submitValidationFailed()
            }
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Sends with CheckAvg = 1; the server's check text decides what follows.
                submitValues()
            }
        }
    }

    /**
     * Returns true unconditionally, so the first guard in submit never rejects, and the
     * pendingValues check is what blocks an empty submit.
     */
    override fun isSubmitEnabled(): Boolean = true

    /**
     * Sends pendingSkipValues with CheckAvg = 0, after the user confirmed or the server found no
     * excess.
     */
    override fun submitSkipAvg() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                submitSkipAvgValues()
            }
        }
    }

    /**
     * The message is preferred. The title is used only when the message is null, and an empty
     * string when both are null. needShowCountersList is false, so this failure does not ask for
     * the counters list to be shown.
     */
    override fun showError(title: String?, message: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                mutableState.value = Event(UiState.CountersBaseFailure(message ?: title.orEmpty(), false))
            }
        }
    }
}
