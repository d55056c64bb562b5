/*
 * Creates an AccountsListUseCase around an AccountRepository. It resolves the repository from its
 * provider on each get() and passes it to newInstance, which calls the use case constructor.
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
public final class AccountsListUseCase_Factory implements Factory<AccountsListUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountsListUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountsListUseCase get() {
    // No instance is kept, so every get() yields a new AccountsListUseCase.
    return newInstance(accountRepositoryProvider.get());
  }

  public static AccountsListUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountsListUseCase_Factory(accountRepositoryProvider);
  }

  /**
   * Static entry point that builds the use case from an already-resolved repository without going
   * through a provider.
   */
  public static AccountsListUseCase newInstance(AccountRepository accountRepository) {
    return new AccountsListUseCase(accountRepository);
  }
}
