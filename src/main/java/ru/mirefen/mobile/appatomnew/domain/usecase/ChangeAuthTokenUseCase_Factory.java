/*
 * Builds a ChangeAuthTokenUseCase from a LocalDataRepository. get() resolves the repository
 * through the stored provider and passes it to newInstance, which calls the use case constructor.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAuthTokenUseCase_Factory implements Factory<ChangeAuthTokenUseCase> {
  /**
   * Read lazily; the repository is not obtained until a use case is requested.
   */
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  public ChangeAuthTokenUseCase_Factory(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public ChangeAuthTokenUseCase get() {
    // Returns a distinct use case on every call, since nothing is cached.
    return newInstance(localDataRepositoryProvider.get());
  }

  public static ChangeAuthTokenUseCase_Factory create(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new ChangeAuthTokenUseCase_Factory(localDataRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds.
   */
  public static ChangeAuthTokenUseCase newInstance(LocalDataRepository localDataRepository) {
    return new ChangeAuthTokenUseCase(localDataRepository);
  }
}
