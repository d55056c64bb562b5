/*
 * Builds ExtraSettingsRepository objects. Each get() takes a DataStore from the stored provider
 * and hands it to newInstance, which calls the repository constructor. create only wraps a
 * provider in a new factory.
 */
package ru.mirefen.mobile.appatomnew.presentation;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExtraSettingsRepository_Factory implements Factory<ExtraSettingsRepository> {
  // DataStore is used as a raw type here, so no element type is checked when the store reaches the
  // repository. The rawtypes and unchecked suppressions cover this.
  private final Provider<DataStore> storeProvider;

  public ExtraSettingsRepository_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ExtraSettingsRepository get() {
    return newInstance(storeProvider.get());
  }

  public static ExtraSettingsRepository_Factory create(
      Provider<DataStore> storeProvider) {
    return new ExtraSettingsRepository_Factory(storeProvider);
  }

  public static ExtraSettingsRepository newInstance(DataStore store) {
    return new ExtraSettingsRepository(store);
  }
}
