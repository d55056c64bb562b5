/*
 * Supplies a DataStore of Preferences for the extra settings. get() takes the Application from its
 * provider and passes it to provideExtraSettingsDataStore, which calls the method on
 * ExtraSettingsModule.INSTANCE and passes the result through Preconditions.e. ExtraSettingsModule
 * is reached through its INSTANCE field rather than a Companion, unlike the DataModule factories.
 */
package ru.mirefen.mobile.appatomnew.di;

import android.app.Application;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExtraSettingsModule_ProvideExtraSettingsDataStoreFactory implements Factory<DataStore<Preferences>> {
  /**
   * The provider is only read inside get(), never during construction.
   */
  private final Provider<Application> applicationProvider;

  public ExtraSettingsModule_ProvideExtraSettingsDataStoreFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each get() re-runs the module method; this factory keeps no DataStore of its own.
    return provideExtraSettingsDataStore(applicationProvider.get());
  }

  public static ExtraSettingsModule_ProvideExtraSettingsDataStoreFactory create(
      Provider<Application> applicationProvider) {
    return new ExtraSettingsModule_ProvideExtraSettingsDataStoreFactory(applicationProvider);
  }

  public static DataStore<Preferences> provideExtraSettingsDataStore(Application application) {
    return Preconditions.e(ExtraSettingsModule.INSTANCE.provideExtraSettingsDataStore(application));
  }
}
