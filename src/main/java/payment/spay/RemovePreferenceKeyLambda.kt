/*
 * Returns a mutable copy of the given preferences with the key removed, leaving the input
 * unchanged.
 */
package payment.spay

import androidx.datastore.preferences.core.Preferences

class RemovePreferenceKeyLambda(private val key: Preferences.Key<*>) {

    suspend operator fun invoke(value: Preferences) = value.toMutablePreferences()
        .also { preferences -> preferences.remove(key) }

}
