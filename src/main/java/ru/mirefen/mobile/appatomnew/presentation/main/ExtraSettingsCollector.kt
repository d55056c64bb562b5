/*
 * Collects personalisation values from a flow, stores each one in the view model's
 * mutablePersonalisation and logs it under the tag profileExtraSettingsDataStore.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData

/** Коллектор данных персонализации аккаунта: сохраняет их и пишет в лог. */
internal class ExtraSettingsCollector(
    private val model: MainScreenViewModel,
) : FlowCollector<AccountPersonalisationData> {
    override suspend fun emit(value: AccountPersonalisationData) = publishExtraSettings(value)

    private suspend fun publishExtraSettings(data: AccountPersonalisationData) {
        // Each emission replaces the previous value outright; nothing is merged.
        model.mutablePersonalisation.value = data
        // The data's toString output goes to the info log.
        Log.i("profileExtraSettingsDataStore", data.toString())
    }
}
