/*
 * Sets the viewModelFactory field of a SignupCodeFragmentEmail. create builds an injector around a
 * ViewModelFactory Provider; injectMembers obtains one factory from it and hands it to the static
 * injectViewModelFactory, which assigns the field.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class SignupCodeFragmentEmail_MembersInjector implements MembersInjector<SignupCodeFragmentEmail> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignupCodeFragmentEmail_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupCodeFragmentEmail> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignupCodeFragmentEmail_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupCodeFragmentEmail instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Being static, it can be called without an injector instance when a factory is already at hand;
   * it overwrites any earlier value of the field.
   */
  public static void injectViewModelFactory(SignupCodeFragmentEmail instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
