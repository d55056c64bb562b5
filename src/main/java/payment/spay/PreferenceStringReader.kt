/*
 * Returns a cached string from the owner's DataStore, or creates a new value when none is usable.
 * read takes the first preferences snapshot and maps it to the cachedValueKey entry. A read error
 * becomes null, so a failed, missing or blank entry all fall through to
 * PreferenceOwner.createValue.
 */
package payment.spay

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PreferenceStringReader(val owner: PreferenceOwner) {
    suspend fun read(): String? {
        // This cast throws ClassCastException if the owner's source is any other PreferenceSource
        // implementation.
        val dataStoreSource = owner.preferenceSource as PreferenceSourceImpl
        val key = PreferenceSource.cachedValueKey
        dataStoreSource.context.dataStore
            .data
            .map { preferences ->
                preferences[key]
            }
            .catch { emit(null) }
            .firstOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }

        // Сохранённого значения нет — получаем новое
        return PreferenceOwner.createValue(owner)
    }
}
