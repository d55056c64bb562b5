/*
 * Sets the viewModelFactory field of a SignupCodeFragmentSms, following the same steps as the
 * email variant: create wraps a ViewModelFactory Provider, injectMembers asks it for one factory,
 * and injectViewModelFactory stores that factory in the fragment.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class SignupCodeFragmentSms_MembersInjector implements MembersInjector<SignupCodeFragmentSms> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignupCodeFragmentSms_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupCodeFragmentSms> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignupCodeFragmentSms_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupCodeFragmentSms instance) {
    // One get() per injection; the result goes straight into the field with no null check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupCodeFragmentSms instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
