/*
 * Builds BranchListViewModel instances from three dependencies held as Providers. get() resolves
 * an AccountsModel, a GetAuthTokenUseCase and a GetBranchListUseCase in that order and forwards
 * them to newInstance, which calls the view model constructor. create is the static entry point
 * that wires the providers, and newInstance can also be used directly when the dependencies are
 * already at hand.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchListUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BranchListViewModel_Factory implements Factory<BranchListViewModel> {
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<GetBranchListUseCase> getBranchListUseCaseProvider;

  public BranchListViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetBranchListUseCase> getBranchListUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getBranchListUseCaseProvider = getBranchListUseCaseProvider;
  }

  @Override
  public BranchListViewModel get() {
    // Each call fetches fresh values from all three providers, so a new view model is built every
    // time; the argument order must match the constructor's parameter order.
    return newInstance(accountsModelProvider.get(), getAuthTokenUseCaseProvider.get(), getBranchListUseCaseProvider.get());
  }

  public static BranchListViewModel_Factory create(
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetBranchListUseCase> getBranchListUseCaseProvider) {
    return new BranchListViewModel_Factory(accountsModelProvider, getAuthTokenUseCaseProvider, getBranchListUseCaseProvider);
  }

  public static BranchListViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase getAuthTokenUseCase, GetBranchListUseCase getBranchListUseCase) {
    // Plain constructor call with no caching, so repeated calls give distinct view models.
    return new BranchListViewModel(accountsModel, getAuthTokenUseCase, getBranchListUseCase);
  }
}
