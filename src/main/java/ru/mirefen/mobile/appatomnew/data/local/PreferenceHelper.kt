/*
 * Wraps access to the default SharedPreferences and writes one typed value per call, picking the
 * put method from the value's runtime type.
 */
package ru.mirefen.mobile.appatomnew.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager

object PreferenceHelper {
    fun getDefaultPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun putPreference(preferences: SharedPreferences, key: String, value: Any?) = with(preferences) {
        // A null value matches the String? branch. Types other than the five listed, such as
        // Double, throw UnsupportedOperationException.
        when (value) {
            is String? -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
