/*
 * Sets the viewModelFactory field on a TabPaymentHistoryFragment: injectMembers draws one
 * ViewModelFactory from the provider kept by the constructor and passes it to the static
 * injectViewModelFactory, which does the assignment.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history;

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
public final class TabPaymentHistoryFragment_MembersInjector implements MembersInjector<TabPaymentHistoryFragment> {
  @Override
  public void injectMembers(TabPaymentHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TabPaymentHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct field write from the same package, so the field needs package or wider
    // access; repeated injection replaces the old factory.
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TabPaymentHistoryFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
