/*
 * Builds UserCodeSuccessUseCase objects for Dagger: the factory keeps a provider of
 * AuthRepository, and each get() pulls a repository from it and passes it to newInstance, which
 * calls the use case constructor. create wraps a provider in a new factory. newInstance lets a
 * caller that already holds a repository skip the provider.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserCodeSuccessUseCase_Factory implements Factory<UserCodeSuccessUseCase> {
  // The provider is queried on every get(), not when the factory is built, so each new use case
  // receives whatever the provider returns at that moment.
  private final Provider<AuthRepository> repositoryProvider;

  public UserCodeSuccessUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCodeSuccessUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserCodeSuccessUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new UserCodeSuccessUseCase_Factory(repositoryProvider);
  }

  public static UserCodeSuccessUseCase newInstance(AuthRepository repository) {
    return new UserCodeSuccessUseCase(repository);
  }
}
