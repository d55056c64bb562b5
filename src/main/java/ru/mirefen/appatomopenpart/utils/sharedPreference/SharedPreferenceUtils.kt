/*
 * Opens the app's private SharedPreferences file, whose name comes from SharedPreferenceKeys.
 */
package ru.mirefen.appatomopenpart.utils.sharedPreference

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceUtils {

    fun getPreferences(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(SharedPreferenceKeys.getPreferenceName(), Context.MODE_PRIVATE)
    }

}
