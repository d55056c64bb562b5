/*
 * Builds CountersViewModel objects that depend only on an AccountsModel. get() takes a model from
 * the stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CountersViewModel_Factory implements Factory<CountersViewModel> {
  private final Provider<AccountsModel> modelProvider;

  public CountersViewModel_Factory(Provider<AccountsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CountersViewModel get() {
    // Whether successive view models share one AccountsModel depends on what the provider returns,
    // not on this factory.
    return newInstance(modelProvider.get());
  }

  public static CountersViewModel_Factory create(Provider<AccountsModel> modelProvider) {
    return new CountersViewModel_Factory(modelProvider);
  }

  public static CountersViewModel newInstance(AccountsModel model) {
    return new CountersViewModel(model);
  }
}
