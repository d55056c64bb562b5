/*
 * Builds RecordBranchesListViewModel objects from Providers of an AccountsModel, a
 * GetAuthTokenUseCase and a GetBranchListUseCase. The providers are stored at construction by the
 * constructor or create() and are read only in get(). get() passes the resolved values to
 * newInstance, which calls the view model constructor in the same argument order.
 */
package ru.mirefen.mobile.appatomnew.presentation.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchListUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecordBranchesListViewModel_Factory implements Factory<RecordBranchesListViewModel> {
  private final Provider<AccountsModel> modelProvider;

  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetBranchListUseCase> branchListUseCaseProvider;

  public RecordBranchesListViewModel_Factory(Provider<AccountsModel> modelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetBranchListUseCase> branchListUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.branchListUseCaseProvider = branchListUseCaseProvider;
  }

  /**
   * Resolves the model first, then the auth token use case, then the branch list use case, and
   * returns a new view model on each call.
   */
  @Override
  public RecordBranchesListViewModel get() {
    return newInstance(modelProvider.get(), authTokenUseCaseProvider.get(), branchListUseCaseProvider.get());
  }

  public static RecordBranchesListViewModel_Factory create(Provider<AccountsModel> modelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetBranchListUseCase> branchListUseCaseProvider) {
    return new RecordBranchesListViewModel_Factory(modelProvider, authTokenUseCaseProvider, branchListUseCaseProvider);
  }

  /**
   * Lets callers build the view model with dependencies they already hold, skipping the providers
   * entirely. Arguments are forwarded without checks.
   */
  public static RecordBranchesListViewModel newInstance(AccountsModel model,
      GetAuthTokenUseCase authTokenUseCase, GetBranchListUseCase branchListUseCase) {
    return new RecordBranchesListViewModel(model, authTokenUseCase, branchListUseCase);
  }
}
