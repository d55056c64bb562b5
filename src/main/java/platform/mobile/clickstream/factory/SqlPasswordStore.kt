/*
 * Keeps the database passphrase in the EncryptedSharedPreferences file "clickstream_prefs_db",
 * whose keys and values are encrypted under the master key. The first request creates a random
 * UUID passphrase and stores it, and later requests return the stored value.
 */
package platform.mobile.clickstream.factory

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import java.util.UUID

class SqlPasswordStore(appContext: Context) {

    private val prefs by lazy { createPrefs(appContext) }

    private companion object {
        private fun createPrefs(context: Context): SharedPreferences = EncryptedSharedPreferences.create(
                "clickstream_prefs_db",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Synchronized so that concurrent first calls cannot each generate and save a different UUID;
     * a missing or empty entry is treated as absent.
     */
    @Synchronized
    fun getPassword(): String {
        var pass = prefs.getString("db_pass", "")
        if (pass.isNullOrEmpty()) {
            pass = UUID.randomUUID().toString()
            savePassword(pass)
        }
        return pass
    }

    private fun savePassword(pass: String) {
        prefs.edit().putString("db_pass", pass).apply()
    }
}
