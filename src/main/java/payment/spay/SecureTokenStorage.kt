/*
 * Defines a Preferences DataStore on Context that is backed by one protobuf file. Its serializer
 * is wrapped in EncryptedSerializer, and its work runs on a shared IO scope.
 */
package payment.spay

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failing child from cancelling the whole scope, and ScopeExceptionHandler
 * receives uncaught failures.
 */
private val scope = CoroutineScope(
    Dispatchers.IO + SupervisorJob() +
            ScopeExceptionHandler(CoroutineExceptionHandler.Key)
)

/**
 * The top-level delegate gives one DataStore per process for this file. A corrupt file is replaced
 * with empty preferences, so its stored values are lost.
 */
internal val Context.encryptedDataStore: DataStore<Preferences> by dataStore(
    fileName = "spay_secure_token_prefs.pb",
    serializer = EncryptedSerializer(PreferencesSerializerWrapper(PreferencesSerializer)),
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    ),
    scope = scope
)
