/*
 * Passes each account personalisation value to MainScreenFragment, which stores it and then
 * refreshes its extra services.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData

private class AccountPersonalisationCollector(private val fragment: MainScreenFragment) :
    FlowCollector<AccountPersonalisationData> {
    override suspend fun emit(value: AccountPersonalisationData) {
        with(fragment) { onAccountPersonalisation(value) }
    }

    private suspend fun MainScreenFragment.onAccountPersonalisation(data: AccountPersonalisationData) {
        // Stored before the refresh so refreshExtraServices reads the new data.
        accountPersonalisation = data
        refreshExtraServices()
    }
}
