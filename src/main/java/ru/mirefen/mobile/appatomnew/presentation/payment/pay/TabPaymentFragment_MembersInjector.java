/*
 * Gives TabPaymentFragment its ViewModelFactory: the provider stored at construction is queried
 * once per injectMembers call, and injectViewModelFactory assigns the result.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay;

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
public final class TabPaymentFragment_MembersInjector implements MembersInjector<TabPaymentFragment> {
  @Override
  public void injectMembers(TabPaymentFragment instance) {
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
  }

  // Usable on its own with an existing factory; it checks neither argument for null, and a null
  // instance throws on the write.
  public static void injectViewModelFactory(TabPaymentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TabPaymentFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
