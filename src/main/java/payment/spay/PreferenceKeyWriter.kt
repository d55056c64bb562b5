/*
 * Produces an edited copy of DataStore preferences for one string key. A non-null value is set on
 * the copy. A null value instead triggers a separate updateData call on the store's DataStore that
 * removes the key.
 */
package payment.spay

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceKeyWriter(
    val value: String?,
    val store: PreferenceSourceImpl,
    val key: Preferences.Key<String>
) {
    suspend fun write(preferences: Preferences): MutablePreferences {
        return preferences.toMutablePreferences().apply {
            if (value != null) {
                // Only a non-null value reaches the copy that is handed back to the caller.
                this[key] = value
            } else {
                // Пустое значение — удаляем ключ из хранилища
                store.context.dataStore.updateData { current ->
                    current.toMutablePreferences().apply { remove(key) }
                }
            }
        }
    }
}
