/*
 * Builds an AgreementUseCase from a CommonRepository. get() pulls the repository from the stored
 * provider and passes it to newInstance, which calls the use case constructor.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreementUseCase_Factory implements Factory<AgreementUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public AgreementUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public AgreementUseCase get() {
    // Nothing is cached here, so each call yields a new AgreementUseCase.
    return newInstance(commonRepositoryProvider.get());
  }

  /**
   * Returns a new factory each time; two factories made from the same provider behave the same.
   */
  public static AgreementUseCase_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new AgreementUseCase_Factory(commonRepositoryProvider);
  }

  public static AgreementUseCase newInstance(CommonRepository commonRepository) {
    return new AgreementUseCase(commonRepository);
  }
}
