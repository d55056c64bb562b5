/*
 * Builds AgreementViewModel objects. get() asks the stored provider for an AgreementUseCase and
 * feeds it to newInstance, which calls the view model constructor, so each call yields a new view
 * model. create just wraps a provider in a new factory.
 */
package ru.mirefen.mobile.appatomnew.presentation.agreement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.AgreementUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AgreementViewModel_Factory implements Factory<AgreementViewModel> {
  private final Provider<AgreementUseCase> useCaseProvider;

  public AgreementViewModel_Factory(Provider<AgreementUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AgreementViewModel get() {
    // The use case is fetched here, not in the constructor, so building the factory never touches
    // the provider.
    return newInstance(useCaseProvider.get());
  }

  public static AgreementViewModel_Factory create(Provider<AgreementUseCase> useCaseProvider) {
    return new AgreementViewModel_Factory(useCaseProvider);
  }

  public static AgreementViewModel newInstance(AgreementUseCase useCase) {
    return new AgreementViewModel(useCase);
  }
}
