/*
 * Builds BranchWorkloadViewModel instances from three dependencies held as Providers. get()
 * resolves an AccountsModel, a GetAuthTokenUseCase and a GetBranchWorkloadUseCase and passes them
 * to newInstance, which calls the view model constructor. create wires the providers into a new
 * factory, while newInstance serves callers that already hold the dependencies.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchWorkloadUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BranchWorkloadViewModel_Factory implements Factory<BranchWorkloadViewModel> {
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  /**
   * This is the one provider that differs from the branch list factory; the other two have the
   * same types.
   */
  private final Provider<GetBranchWorkloadUseCase> getBranchWorkloadUseCaseProvider;

  public BranchWorkloadViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetBranchWorkloadUseCase> getBranchWorkloadUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getBranchWorkloadUseCaseProvider = getBranchWorkloadUseCaseProvider;
  }

  @Override
  public BranchWorkloadViewModel get() {
    // The providers are queried on every call, so each call yields a separate view model.
    return newInstance(accountsModelProvider.get(), getAuthTokenUseCaseProvider.get(), getBranchWorkloadUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the three providers given.
   */
  public static BranchWorkloadViewModel_Factory create(
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetBranchWorkloadUseCase> getBranchWorkloadUseCaseProvider) {
    return new BranchWorkloadViewModel_Factory(accountsModelProvider, getAuthTokenUseCaseProvider, getBranchWorkloadUseCaseProvider);
  }

  public static BranchWorkloadViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase getAuthTokenUseCase, GetBranchWorkloadUseCase getBranchWorkloadUseCase) {
    return new BranchWorkloadViewModel(accountsModel, getAuthTokenUseCase, getBranchWorkloadUseCase);
  }
}
