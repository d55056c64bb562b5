/*
 * Performs the counter load: it announces StartLoading, fetches the token and the counter list,
 * and reports failures as UiState events. When data arrives it records the current period and
 * rebuilds countersList with one row per rate for counters that pass the status filter. It then
 * sorts the rows by rate name and publishes them as ShowCounters. Every state change goes through
 * mutableState on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel
import ru.mirefen.mobile.appatomnew.domain.entity.toCounterRateModel
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

internal suspend fun CounterValueViewModel.loadCounters() {

        withContext(Dispatchers.Main){
        // StartLoading is posted before the network call, so the screen can react while the token
        // and list are requested.
        mutableState.setValue(Event(UiState.StartLoading))
    }

    val token = authTokenUseCase.getAuthToken()
    val response = countersListUseCase.execute(
        token, accountNumber
    )

    if (!response.result) {
        // Without an error code loading stops here; with one the error is reported
        // and the returned data is still processed.
        val errorCode = response.errorCode
        if (errorCode == null) {
            withContext(Dispatchers.Main){
                mutableState.setValue(Event(UiState.ReportMissingError))
            }
            return
        }
        withContext(Dispatchers.Main){
            mutableState.setValue(
                Event(
                    UiState.ReportRequestError(
                        errorCode, response.errorText
                    )
                )
            )
        }
    }

    // Reached on success or after an error that has a code; currentPeriod becomes null when the
    // response has no data.
    currentPeriod = response.data?.second
    // Cleared even when data is null; in that case no further state is posted and the list stays
    // empty.
    countersList.clear()
    response.data?.first?.let {
        if (it.isEmpty()) {
            withContext(Dispatchers.Main){
                mutableState.setValue(Event(UiState.ShowEmptyCounters))
            }
        } else {
            for (counterData in it) {
                // Only counters with status zero or one are expanded. Each one gets a fresh empty
                // list in valuesByCounter, replacing any earlier list for that key.
                if (counterData.isStatusZero) run {
                    // Entries for counters missing from this response are never removed here, so
                    // valuesByCounter can keep keys from earlier loads.
                    valuesByCounter[counterData] = mutableListOf()

                    for (rate in counterData.rates) {
                        // Each rate becomes one row; bitness is passed twice and the counter's
                        // tariff amount is carried over.
                        val counterDataModel = CounterDataModel(
                            counterData.status, counterData.id,
                            counterData.factoryNumber, counterData.bitness,
                            counterData.bitness, counterData.serviceName, "",
                            counterData.numberOfServiceForBilling, counterData.errorCode,
                            counterData.errorMessage, rate?.toCounterRateModel(),
                            false, true, "",
                            counterData.tariffAmount, counterData.active
                        )
                        // For billing service number 0100 the title joins the trimmed service name
                        // and the rate name with a space, e.g. "Water " and "Day" give "Water
                        // Day"; other services use trimmedServiceName.
                        if (counterData.numberOfServiceForBilling == "0100") {
                            counterDataModel.fullServiceName =
                                counterData.serviceName.trim() + " " + rate?.rateName
                        } else {
                            counterDataModel.fullServiceName =
                                counterData.trimmedServiceName
                        }
                        countersList.add(counterDataModel)
                    }
                } else if (counterData.isStatusOne) {
                    valuesByCounter[counterData] = mutableListOf()

                    for (rate in counterData.rates) {
                        val counterDataModel = CounterDataModel(
                            counterData.status, counterData.id,
                            counterData.factoryNumber, counterData.bitness,
                            counterData.bitness, counterData.serviceName, "",
                            counterData.numberOfServiceForBilling, counterData.errorCode,
                            counterData.errorMessage, rate?.toCounterRateModel(),
                            false, true, "",
                            counterData.tariffAmount, counterData.active
                        )
                        if (counterData.numberOfServiceForBilling == "0100") {
                            counterDataModel.fullServiceName =
                                counterData.serviceName.trim() + " " + rate?.rateName
                        } else {
                            counterDataModel.fullServiceName =
                                counterData.trimmedServiceName
                        }
                        countersList.add(counterDataModel)
                    }
                }
            }
            if (countersList.count() > 1) {
                // The cast holds because countersList was cleared above and only CounterDataModel
                // rows were added; null rate names sort first.
                countersList.sortBy { counter: Item -> (counter as CounterDataModel).rate?.rateName }
            }
            withContext(Dispatchers.Main){
                // Posted whenever the response list was non-empty, even if no counter passed the
                // status filter, in which case countersList is empty.
                mutableState.setValue(Event(UiState.ShowCounters(countersList = countersList)))
            }
        }

    }
}
