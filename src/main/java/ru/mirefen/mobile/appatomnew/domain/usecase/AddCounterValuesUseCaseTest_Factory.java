/*
 * Creates AddCounterValuesUseCaseTest instances over a CountersRepository. create() and the
 * constructor store the provider, and get() resolves it and delegates to newInstance.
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
public final class AddCounterValuesUseCaseTest_Factory implements Factory<AddCounterValuesUseCaseTest> {
  /**
   * The repository provider is the only state; it is read on each get(), not at construction.
   */
  private final Provider<CountersRepository> countersRepositoryProvider;

  public AddCounterValuesUseCaseTest_Factory(
      Provider<CountersRepository> countersRepositoryProvider) {
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public AddCounterValuesUseCaseTest get() {
    return newInstance(countersRepositoryProvider.get());
  }

  public static AddCounterValuesUseCaseTest_Factory create(
      Provider<CountersRepository> countersRepositoryProvider) {
    return new AddCounterValuesUseCaseTest_Factory(countersRepositoryProvider);
  }

  /**
   * Builds the use case directly from a given repository, bypassing the provider.
   */
  public static AddCounterValuesUseCaseTest newInstance(CountersRepository countersRepository) {
    return new AddCounterValuesUseCaseTest(countersRepository);
  }
}
