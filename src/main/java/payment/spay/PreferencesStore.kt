/*
 * Checks whether a key is present in the encrypted preferences DataStore, which is reached through
 * an AdapterFactory created lazily on first use; only the first emitted snapshot is read.
 */
package payment.spay

import android.content.Context

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PreferencesStore(val context: Context) : KeyValueStore {

    val storeHolder: Lazy<AdapterFactory> = lazy { AdapterFactory(context) }

    // True when the key holds a stored value.
    override suspend fun containsKey(key: Preferences.Key<*>): Boolean =
        storeHolder.value.context.encryptedDataStore.data.map {
            it[key]
        }.catch {
            // A failing read emits null, so an error reports the key as absent instead of
            // throwing.
            emit(null)
        }.firstOrNull() != null
}
