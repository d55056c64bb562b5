/*
 * Sets the viewModelFactory field of a SignupPasswordFragment. create builds an injector holding a
 * ViewModelFactory Provider, injectMembers draws one factory from that Provider per call, and the
 * static injectViewModelFactory writes it straight into the fragment's field.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class SignupPasswordFragment_MembersInjector implements MembersInjector<SignupPasswordFragment> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignupPasswordFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupPasswordFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignupPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupPasswordFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a direct field assignment, so the field must be visible from this package and cannot
   * be private.
   */
  public static void injectViewModelFactory(SignupPasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
