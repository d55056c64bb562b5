/*
 * Gives every Context one shared preferences DataStore backed by a file named extra_settings,
 * created lazily on first access.
 */
package ru.mirefen.mobile.appatomnew.presentation

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.profileExtraSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "extra_settings")
