/*
 * Assigns a ViewModelFactory to an OnboardingHolderFragment: injectMembers asks the stored
 * provider for a factory and routes it through the static injectViewModelFactory, which callers
 * that already hold a factory can use directly.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding;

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
public final class OnboardingHolderFragment_MembersInjector implements MembersInjector<OnboardingHolderFragment> {
  @Override
  public void injectMembers(OnboardingHolderFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OnboardingHolderFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is written from this package, so the fragment's field cannot be private; a later
    // call simply overwrites the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingHolderFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
