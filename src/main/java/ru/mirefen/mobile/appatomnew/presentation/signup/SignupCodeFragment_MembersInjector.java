/*
 * Sets the viewModelFactory field of a SignupCodeFragment from a Provider held since construction,
 * following Dagger's MembersInjector contract. create only wraps the constructor, and
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectViewModelFactory, which assigns the field directly.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

public final class SignupCodeFragment_MembersInjector implements MembersInjector<SignupCodeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignupCodeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupCodeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignupCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupCodeFragment instance) {
    // The provider is queried here, at injection time, not when the injector is built, so each
    // injected fragment gets whatever get() returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupCodeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
