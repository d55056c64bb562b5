/*
 * Creates AddCounterValuesUseCase instances from a CountersRepository provider, in the same shape
 * as the other counter-value use case factories in this package.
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
public final class AddCounterValuesUseCase_Factory implements Factory<AddCounterValuesUseCase> {
  /**
   * Held unresolved until a use case is requested.
   */
  private final Provider<CountersRepository> countersRepositoryProvider;

  public AddCounterValuesUseCase_Factory(Provider<CountersRepository> countersRepositoryProvider) {
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public AddCounterValuesUseCase get() {
    // The provider is resolved first and the result is passed to newInstance, which calls the
    // constructor, so each get() returns a distinct use case.
    return newInstance(countersRepositoryProvider.get());
  }

  public static AddCounterValuesUseCase_Factory create(
      Provider<CountersRepository> countersRepositoryProvider) {
    return new AddCounterValuesUseCase_Factory(countersRepositoryProvider);
  }

  public static AddCounterValuesUseCase newInstance(CountersRepository countersRepository) {
    return new AddCounterValuesUseCase(countersRepository);
  }
}
