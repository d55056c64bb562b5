/*
 * Builds an AndroidAuthUseCase from an AuthRepository resolved through the stored provider; get()
 * and newInstance are the two ways to obtain one.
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
public final class AndroidAuthUseCase_Factory implements Factory<AndroidAuthUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AndroidAuthUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AndroidAuthUseCase get() {
    // The repository is fetched only when a use case is requested, and a fresh use case wraps it
    // every time.
    return newInstance(authRepositoryProvider.get());
  }

  public static AndroidAuthUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AndroidAuthUseCase_Factory(authRepositoryProvider);
  }

  public static AndroidAuthUseCase newInstance(AuthRepository authRepository) {
    return new AndroidAuthUseCase(authRepository);
  }
}
