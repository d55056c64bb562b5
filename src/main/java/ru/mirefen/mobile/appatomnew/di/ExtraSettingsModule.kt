package ru.mirefen.mobile.appatomnew.di

import android.app.Application

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides

import ru.mirefen.mobile.appatomnew.presentation.profileExtraSettingsDataStore

@Module
object ExtraSettingsModule {
    /**
     * Unscoped, so the extension property is read again for every injection.
     */
    @Provides
    fun provideExtraSettingsDataStore(app: Application): DataStore<Preferences> {
        return app.profileExtraSettingsDataStore
    }
}
