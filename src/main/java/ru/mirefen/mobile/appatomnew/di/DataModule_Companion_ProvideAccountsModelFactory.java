/*
 * Builds an AccountsModel from a DiskAccountCache. get() pulls the cache from the injected
 * provider and hands it to the static provideAccountsModel, which calls
 * DataModule.Companion.provideAccountsModel and passes the result through Preconditions.e. Unlike
 * the factories without dependencies, this one makes a new factory object on each create call.
 */
package ru.mirefen.mobile.appatomnew.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_Companion_ProvideAccountsModelFactory implements Factory<AccountsModel> {
  private final Provider<DiskAccountCache> cacheProvider;

  public DataModule_Companion_ProvideAccountsModelFactory(
      Provider<DiskAccountCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AccountsModel get() {
    // The cache provider is asked on every get(), so whatever it yields at that moment goes
    // straight into the model.
    return provideAccountsModel(cacheProvider.get());
  }

  public static DataModule_Companion_ProvideAccountsModelFactory create(
      Provider<DiskAccountCache> cacheProvider) {
    return new DataModule_Companion_ProvideAccountsModelFactory(cacheProvider);
  }

  public static AccountsModel provideAccountsModel(DiskAccountCache cache) {
    return Preconditions.e(DataModule.Companion.provideAccountsModel(cache));
  }
}
