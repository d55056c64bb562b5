/*
 * Injects a ViewModelFactory into PasswordForgotFragment: the constructor stores a provider, and
 * injectMembers reads one factory from it per call and assigns it via the static
 * injectViewModelFactory.
 */
package ru.mirefen.mobile.appatomnew.presentation.passwordforgot;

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
public final class PasswordForgotFragment_MembersInjector implements MembersInjector<PasswordForgotFragment> {
  @Override
  public void injectMembers(PasswordForgotFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PasswordForgotFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Stored as given; a null provider is not checked here and fails only when injectMembers first
  // calls get().
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PasswordForgotFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
