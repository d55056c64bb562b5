/*
 * Builds SupportListViewModel instances from four dependencies held as Providers. get() resolves
 * an AccountsModel, a GetAuthTokenUseCase, a GetIssuesUseCase and a GetIssueFileUseCase, in that
 * order, and passes them to newInstance, which calls the view model constructor. create wires the
 * four providers into a new factory; newInstance lets callers that already hold the dependencies
 * skip the providers.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetIssueFileUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetIssuesUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SupportListViewModel_Factory implements Factory<SupportListViewModel> {
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<GetIssuesUseCase> getIssuesUseCaseProvider;

  private final Provider<GetIssueFileUseCase> getIssueFileUseCaseProvider;

  public SupportListViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetIssuesUseCase> getIssuesUseCaseProvider,
      Provider<GetIssueFileUseCase> getIssueFileUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getIssuesUseCaseProvider = getIssuesUseCaseProvider;
    this.getIssueFileUseCaseProvider = getIssueFileUseCaseProvider;
  }

  @Override
  public SupportListViewModel get() {
    // Queries all four providers on every call and builds a new view model each time; the
    // arguments follow the constructor's parameter order, so adding or reordering a dependency
    // means changing this call, create and newInstance together.
    return newInstance(accountsModelProvider.get(), getAuthTokenUseCaseProvider.get(), getIssuesUseCaseProvider.get(), getIssueFileUseCaseProvider.get());
  }

  public static SupportListViewModel_Factory create(
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetIssuesUseCase> getIssuesUseCaseProvider,
      Provider<GetIssueFileUseCase> getIssueFileUseCaseProvider) {
    // A new factory per call, holding exactly the providers passed in.
    return new SupportListViewModel_Factory(accountsModelProvider, getAuthTokenUseCaseProvider, getIssuesUseCaseProvider, getIssueFileUseCaseProvider);
  }

  public static SupportListViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase getAuthTokenUseCase, GetIssuesUseCase getIssuesUseCase,
      GetIssueFileUseCase getIssueFileUseCase) {
    return new SupportListViewModel(accountsModel, getAuthTokenUseCase, getIssuesUseCase, getIssueFileUseCase);
  }
}
