/*
 * Gives an AccountInfoFragment its viewModelFactory. A Provider is captured at construction or
 * through create. injectMembers then reads one ViewModelFactory from it and routes the write
 * through the static injectViewModelFactory.
 */
package ru.mirefen.mobile.appatomnew.presentation.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public AccountInfoFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns the injector as the MembersInjector interface, so callers depend only on
  // injectMembers.
  public static MembersInjector<AccountInfoFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AccountInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // One Provider lookup per injection. Repeated calls may reassign the field if the binding is
    // not shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    // The direct write needs the field to be visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
