/*
 * Maps the extra-settings preferences to an AccountPersonalisationData and back. settingsFlow
 * emits a new object each time the stored preferences change, and changeSettings writes all eight
 * flags in one update, so collectors of the flow see the new values once that write completes.
 */
package ru.mirefen.mobile.appatomnew.presentation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData

/**
 * Any stored value other than 1 reads as false: 0 gives false, an absent key gives true, and a
 * stray 2 also gives false.
 */
class ExtraSettingsRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) {
    // Flags are stored as 1/0; a missing value counts as enabled.
    val settingsFlow: Flow<AccountPersonalisationData> = dataStore.data.map { preferences ->
        AccountPersonalisationData(
            hasRecord = (preferences[ExtraSettingKeys.hasRecordKey] ?: 1) == 1,
            hasGraph = (preferences[ExtraSettingKeys.hasGraphKey] ?: 1) == 1,
            hasPoll = (preferences[ExtraSettingKeys.hasPollKey] ?: 1) == 1,
            hasFaq = (preferences[ExtraSettingKeys.hasFaqKey] ?: 1) == 1,
            promo = (preferences[ExtraSettingKeys.promoKey] ?: 1) == 1,
            noElectricity = (preferences[ExtraSettingKeys.noElectricityKey] ?: 1) == 1,
            hasDocs = (preferences[ExtraSettingKeys.docsKey] ?: 1) == 1,
            hasPoints = (preferences[ExtraSettingKeys.pointsKey] ?: 1) == 1,
        )
    }

    /**
     * Writes every flag, not only changed ones, so after the first call no key is absent and the
     * missing-means-enabled default stops applying.
     */
    suspend fun changeSettings(data: AccountPersonalisationData) {
        // updateData runs the transform atomically against the latest stored preferences and
        // suspends until the result is persisted; if the write fails, the call throws and the
        // stored data stays unchanged.
        dataStore.updateData { prefsSpecial ->
            val mPreferences = prefsSpecial.toMutablePreferences()
            // The mutable copy changes nothing until it is returned; apply hands back that same
            // copy, which becomes the new stored value.
            mPreferences.apply {
                set(ExtraSettingKeys.hasRecordKey, if (data.hasRecord) 1 else 0)
                set(ExtraSettingKeys.hasGraphKey, if (data.hasGraph) 1 else 0)
                set(ExtraSettingKeys.hasPollKey, if (data.hasPoll) 1 else 0)
                set(ExtraSettingKeys.hasFaqKey, if (data.hasFaq) 1 else 0)
                set(ExtraSettingKeys.promoKey, if (data.promo) 1 else 0)
                set(ExtraSettingKeys.noElectricityKey, if (data.noElectricity) 1 else 0)
                set(ExtraSettingKeys.docsKey, if (data.hasDocs) 1 else 0)
                set(ExtraSettingKeys.pointsKey, if (data.hasPoints) 1 else 0)
            }
        }
    }
}
