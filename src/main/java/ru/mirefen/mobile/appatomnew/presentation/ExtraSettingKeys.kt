/*
 * Names the integer preference keys under which each extra profile flag is stored and read as 1 or
 * 0; renaming any key string orphans values already saved under the old name.
 */
package ru.mirefen.mobile.appatomnew.presentation

import androidx.datastore.preferences.core.intPreferencesKey

object ExtraSettingKeys {
    val hasRecordKey = intPreferencesKey("has_record")
    val hasGraphKey = intPreferencesKey("has_graph")
    private val hasStoreKey = intPreferencesKey("has_store")
    val hasPollKey = intPreferencesKey("has_poll")
    val hasFaqKey = intPreferencesKey("has_faq")
    val promoKey = intPreferencesKey("promo")
    val noElectricityKey = intPreferencesKey("noelectricity")
    val docsKey = intPreferencesKey("docs")
    val pointsKey = intPreferencesKey("points")
}
