/*
 * Builds a BindLsUseCase from an AuthRepository; get() resolves the repository from its provider
 * and passes it to newInstance.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindLsUseCase_Factory implements Factory<BindLsUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public BindLsUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BindLsUseCase get() {
    // Each call yields a new BindLsUseCase; whether the AuthRepository is shared is up to its
    // provider.
    return newInstance(authRepositoryProvider.get());
  }

  public static BindLsUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new BindLsUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Direct construction path that takes an already-resolved AuthRepository.
   */
  public static BindLsUseCase newInstance(AuthRepository authRepository) {
    return new BindLsUseCase(authRepository);
  }
}
