/*
 * Supplies PaymentRootFragment with its ViewModelFactory: injectMembers takes a value from the
 * held provider on every call and stores it through injectViewModelFactory, which overwrites any
 * factory the fragment already had.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentRootFragment_MembersInjector implements MembersInjector<PaymentRootFragment> {
  @Override
  public void injectMembers(PaymentRootFragment instance) {
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
  }

  // Static, so a caller with a factory in hand can set the field without building an injector.
  public static void injectViewModelFactory(PaymentRootFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PaymentRootFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
