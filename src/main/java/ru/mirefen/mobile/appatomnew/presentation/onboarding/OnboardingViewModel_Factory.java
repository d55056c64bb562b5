/*
 * Builds OnboardingViewModel instances for Dagger: create wraps a SetOnboardingStatusUseCase
 * provider, and get resolves that provider on each call and passes the result to newInstance,
 * which calls the view model constructor.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.SetOnboardingStatusUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  // Each get() asks this provider again, so whether view models share one use case depends on how
  // the provider is bound.
  private final Provider<SetOnboardingStatusUseCase> setOnboardingStatusUseCaseProvider;

  public OnboardingViewModel_Factory(
      Provider<SetOnboardingStatusUseCase> setOnboardingStatusUseCaseProvider) {
    this.setOnboardingStatusUseCaseProvider = setOnboardingStatusUseCaseProvider;
  }

  @Override
  public OnboardingViewModel get() {
    return newInstance(setOnboardingStatusUseCaseProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<SetOnboardingStatusUseCase> setOnboardingStatusUseCaseProvider) {
    return new OnboardingViewModel_Factory(setOnboardingStatusUseCaseProvider);
  }

  // Takes a ready use case, so callers can skip providers entirely.
  public static OnboardingViewModel newInstance(
      SetOnboardingStatusUseCase setOnboardingStatusUseCase) {
    return new OnboardingViewModel(setOnboardingStatusUseCase);
  }
}
