/*
 * Builds a CalculatePrePaymentDataUseCase from a CountersRepository. The stored provider is
 * resolved on each get() and handed to newInstance, which constructs the use case.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculatePrePaymentDataUseCase_Factory implements Factory<CalculatePrePaymentDataUseCase> {
  /**
   * The only state in the factory; it is not called during construction.
   */
  private final Provider<CountersRepository> countersRepositoryProvider;

  public CalculatePrePaymentDataUseCase_Factory(
      Provider<CountersRepository> countersRepositoryProvider) {
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public CalculatePrePaymentDataUseCase get() {
    // Nothing is cached, so two get() calls give two separate use case objects.
    return newInstance(countersRepositoryProvider.get());
  }

  public static CalculatePrePaymentDataUseCase_Factory create(
      Provider<CountersRepository> countersRepositoryProvider) {
    return new CalculatePrePaymentDataUseCase_Factory(countersRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a CountersRepository.
   */
  public static CalculatePrePaymentDataUseCase newInstance(
      CountersRepository countersRepository) {
    return new CalculatePrePaymentDataUseCase(countersRepository);
  }
}
