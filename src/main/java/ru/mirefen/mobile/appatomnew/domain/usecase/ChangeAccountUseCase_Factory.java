/*
 * Builds a ChangeAccountUseCase from an AccountRepository. The factory keeps the repository
 * provider and resolves it on every get() before delegating to newInstance.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAccountUseCase_Factory implements Factory<ChangeAccountUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ChangeAccountUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ChangeAccountUseCase get() {
    // A new ChangeAccountUseCase is created per call, wrapping whatever repository the provider
    // returns at that moment.
    return newInstance(accountRepositoryProvider.get());
  }

  /**
   * Each create call makes a separate factory around the given provider.
   */
  public static ChangeAccountUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ChangeAccountUseCase_Factory(accountRepositoryProvider);
  }

  public static ChangeAccountUseCase newInstance(AccountRepository accountRepository) {
    return new ChangeAccountUseCase(accountRepository);
  }
}
