/*
 * Reloads the account's counters, turning each counter into one list row per rate and driving the
 * progress indicator around the request. Progress is shown on the main dispatcher and the token
 * and list are fetched in the caller's context. The result then ends in one of three main-thread
 * calls: rows shown, progress hidden for an empty list, or the failure variant.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel
import ru.mirefen.mobile.appatomnew.domain.entity.toCounterRateModel

internal suspend fun CounterValueViewModel.fetchCounters(calculatePrePayments: Boolean) {
    withContext(Dispatchers.Main){
        showProgress()
    }


    val token = authTokenUseCase.getAuthToken()
    val response = countersListUseCase.execute(
        token, accountNumber
    )
    if (response.result) {
        // Pending entries are reset only on success, so a failed request keeps the previous rows
        // and pending values.
        countersList.clear()
        pendingValues.clear()
        pendingSkipValues.clear()

        val counters = response.data?.first!!
        if (!counters.isEmpty()) {
            for (counter in counters) {
                for (rate in counter.rates) {
                    // Unlike loadCounters, the tariff amount is passed as 0f here rather than
                    // taken from the counter.
                    val counterDataModel = CounterDataModel(
                        counter.status, counter.id,
                        counter.factoryNumber, counter.bitness,
                        counter.bitness, counter.serviceName, "",
                        counter.numberOfServiceForBilling,
                        counter.errorCode, counter.errorMessage,
                        rate?.toCounterRateModel(), false, true,
                        "", 0f, counter.active
                    )
                    if (counter.numberOfServiceForBilling == "0100") {
                        counterDataModel.fullServiceName =
                            counter.serviceName.trim() + " " + rate?.rateName
                    } else {
                        counterDataModel.fullServiceName = counter.trimmedServiceName
                    }
                    countersList.add(counterDataModel)
                }
            }

            if (countersList.count() > 1) {
                // sortBy is stable and puts null rate names first, so counters A and B, each with
                // Day and Night rates, come out as Day(A), Day(B), Night(A), Night(B).
                countersList.sortBy { counter: Item ->
                    (counter as CounterDataModel).rate?.rateName
                }
            }

            withContext(Dispatchers.Main){
                showCountersAndHideProgress()
            }
        } else {
            withContext(Dispatchers.Main){
                hideProgress()
            }
        }
    } else {
        withContext(Dispatchers.Main){
            hideProgressAfterFailure()
        }
    }

    // Runs after every branch, including a failed request.
    if (calculatePrePayments) {
        calculatePrePaymentData()
    }
}
