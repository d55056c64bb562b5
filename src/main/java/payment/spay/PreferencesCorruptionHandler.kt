/*
 * Recovers from corrupted DataStore preferences by logging the exception and returning empty
 * preferences as the replacement value.
 */
package payment.spay

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

internal object PreferencesCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences {

        // The log runs first so the corruption stays on record even though the data is discarded.
        SdkLogger.log("DataStore corruptionHandler catch error $exception", level = LogLevel.ERROR)

        return emptyPreferences()
    }
}
