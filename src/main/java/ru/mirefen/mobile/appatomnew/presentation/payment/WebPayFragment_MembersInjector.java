/*
 * Wires a ViewModelFactory into WebPayFragment by pulling one from the stored provider in
 * injectMembers and assigning it through the static injectViewModelFactory.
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
public final class WebPayFragment_MembersInjector implements MembersInjector<WebPayFragment> {
  @Override
  public void injectMembers(WebPayFragment instance) {
    // The fragment must be non-null; the provider is still consulted before the field write fails.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WebPayFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Resolved once per injectMembers call and never cached here.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public WebPayFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
