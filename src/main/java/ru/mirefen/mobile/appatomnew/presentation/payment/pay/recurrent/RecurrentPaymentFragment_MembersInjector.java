/*
 * Injects RecurrentPaymentFragment's ViewModelFactory: the constructor keeps a provider,
 * injectMembers resolves it on every call, and the static injectViewModelFactory writes the value
 * into the fragment's field.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent;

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
public final class RecurrentPaymentFragment_MembersInjector implements MembersInjector<RecurrentPaymentFragment> {
  @Override
  public void injectMembers(RecurrentPaymentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RecurrentPaymentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Never resolved at construction, so a null or broken provider surfaces only on the first
  // injectMembers call.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RecurrentPaymentFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
