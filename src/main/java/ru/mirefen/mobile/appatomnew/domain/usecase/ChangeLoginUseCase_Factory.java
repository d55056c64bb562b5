/*
 * Builds a ChangeLoginUseCase from a LocalDataRepository, the same dependency the
 * ChangeAuthTokenUseCase factory uses. get() resolves it through the provider and hands it to
 * newInstance.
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
public final class ChangeLoginUseCase_Factory implements Factory<ChangeLoginUseCase> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  public ChangeLoginUseCase_Factory(Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public ChangeLoginUseCase get() {
    // Every call constructs a fresh ChangeLoginUseCase; any sharing of the repository depends on
    // its provider.
    return newInstance(localDataRepositoryProvider.get());
  }

  public static ChangeLoginUseCase_Factory create(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new ChangeLoginUseCase_Factory(localDataRepositoryProvider);
  }

  /**
   * Builds the use case directly from a given repository, skipping the provider.
   */
  public static ChangeLoginUseCase newInstance(LocalDataRepository localDataRepository) {
    return new ChangeLoginUseCase(localDataRepository);
  }
}
