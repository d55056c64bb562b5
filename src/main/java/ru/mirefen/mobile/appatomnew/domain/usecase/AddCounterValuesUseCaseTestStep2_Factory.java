/*
 * Creates AddCounterValuesUseCaseTestStep2 instances backed by a CountersRepository. The factory
 * keeps only the repository provider, and each get() resolves it and passes it to newInstance.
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
public final class AddCounterValuesUseCaseTestStep2_Factory implements Factory<AddCounterValuesUseCaseTestStep2> {
  private final Provider<CountersRepository> countersRepositoryProvider;

  public AddCounterValuesUseCaseTestStep2_Factory(
      Provider<CountersRepository> countersRepositoryProvider) {
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public AddCounterValuesUseCaseTestStep2 get() {
    // A new use case object comes back on every call because newInstance uses new each time; only
    // the repository may be shared, depending on its provider.
    return newInstance(countersRepositoryProvider.get());
  }

  public static AddCounterValuesUseCaseTestStep2_Factory create(
      Provider<CountersRepository> countersRepositoryProvider) {
    return new AddCounterValuesUseCaseTestStep2_Factory(countersRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly.
   */
  public static AddCounterValuesUseCaseTestStep2 newInstance(
      CountersRepository countersRepository) {
    return new AddCounterValuesUseCaseTestStep2(countersRepository);
  }
}
