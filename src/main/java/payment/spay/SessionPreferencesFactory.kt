/*
 * Builds the encrypted session store, naming its file after the package name and opening it with
 * the holder's master key.
 */
package payment.spay

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences

internal class SessionPreferencesFactory(private val storeHolder: SessionStoreHolder) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val context = storeHolder.context
        val fileName = context.packageName + "session_store"
        // getOrThrow rethrows any failure stored when the master key was made, so no store is
        // opened without a key.
        val masterKey = storeHolder.masterKey.getOrThrow()
        val encryptionScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        val valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        return EncryptedSharedPreferences.create(context, fileName, masterKey, encryptionScheme, valueScheme)
    }
}
