/*
 * Sets the viewModelFactory field on a LoginFragment. injectMembers reads a ViewModelFactory from
 * the Provider given to the constructor and hands it to the static injectViewModelFactory for the
 * assignment.
 */
package ru.mirefen.mobile.appatomnew.presentation.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Being final, the injector stays bound to the Provider it was built with.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LoginFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is written directly, so viewModelFactory in LoginFragment must be reachable from
    // this package and not private.
    instance.viewModelFactory = viewModelFactory;
  }
}
