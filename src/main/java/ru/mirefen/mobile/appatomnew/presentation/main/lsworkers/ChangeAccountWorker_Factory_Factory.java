/*
 * Produces ChangeAccountWorker.Factory, the class nested inside ChangeAccountWorker, rather than a
 * worker itself. get reads an AccountsModel, a GetAuthTokenUseCase and a ChangeAccountUseCase from
 * Providers fixed at construction. It then passes them to newInstance, which calls the nested
 * Factory's constructor. create is the static counterpart of the constructor, taking the same
 * three Providers.
 */
package ru.mirefen.mobile.appatomnew.presentation.main.lsworkers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAccountUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAccountWorker_Factory_Factory implements Factory<ChangeAccountWorker.Factory> {
  /**
   * The fields are final, so the three Providers stay the same for the life of this factory.
   */
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<ChangeAccountUseCase> changeAccountUseCaseProvider;

  public ChangeAccountWorker_Factory_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<ChangeAccountUseCase> changeAccountUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.changeAccountUseCaseProvider = changeAccountUseCaseProvider;
  }

  @Override
  public ChangeAccountWorker.Factory get() {
    // The order must match the nested Factory's constructor: accounts model, auth-token use case,
    // change-account use case. Each get call builds a new ChangeAccountWorker.Factory from fresh
    // Provider lookups.
    return newInstance(accountsModelProvider.get(), getAuthTokenUseCaseProvider.get(), changeAccountUseCaseProvider.get());
  }

  public static ChangeAccountWorker_Factory_Factory create(
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<ChangeAccountUseCase> changeAccountUseCaseProvider) {
    return new ChangeAccountWorker_Factory_Factory(accountsModelProvider, getAuthTokenUseCaseProvider, changeAccountUseCaseProvider);
  }

  /**
   * Static, so code already holding the three objects can build the nested factory without any
   * Providers.
   */
  public static ChangeAccountWorker.Factory newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase getAuthTokenUseCase, ChangeAccountUseCase changeAccountUseCase) {
    return new ChangeAccountWorker.Factory(accountsModel, getAuthTokenUseCase, changeAccountUseCase);
  }
}
