/*
 * Produces SharedPreferences for an Application. get() resolves the Application from its provider
 * and passes it to the static provideSharedPreferences, which calls
 * DataModule.Companion.providePreferences and passes the result through Preconditions.e.
 */
package ru.mirefen.mobile.appatomnew.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_Companion_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvidePreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application provider is not called until get(), so building the factory does not require
    // the Application itself.
    return provideSharedPreferences(applicationProvider.get());
  }

  public static DataModule_Companion_ProvidePreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvidePreferencesFactory(applicationProvider);
  }

  /**
   * Callers that already hold an Application can use this static path directly and skip the
   * provider.
   */
  public static SharedPreferences provideSharedPreferences(Application application) {
    return Preconditions.e(DataModule.Companion.providePreferences(application));
  }
}
