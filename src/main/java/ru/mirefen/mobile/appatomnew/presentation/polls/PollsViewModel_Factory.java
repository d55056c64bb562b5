/*
 * Builds PollsViewModel objects for Dagger from three stored Providers, one each for an
 * AccountsModel, a GetAuthTokenUseCase and a GetPollsUseCase. The constructor and the static
 * create() only keep the providers. get() resolves them and hands the results to newInstance,
 * which is the only place here that calls the PollsViewModel constructor. Callers with ready-made
 * dependencies can call newInstance directly.
 */
package ru.mirefen.mobile.appatomnew.presentation.polls;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPollsUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PollsViewModel_Factory implements Factory<PollsViewModel> {
  private final Provider<AccountsModel> modelProvider;

  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetPollsUseCase> pollsUseCaseProvider;

  public PollsViewModel_Factory(Provider<AccountsModel> modelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetPollsUseCase> pollsUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.pollsUseCaseProvider = pollsUseCaseProvider;
  }

  /**
   * Queries all three providers once per call, in argument order because Java evaluates arguments
   * left to right, and returns a new view model every time. Whether the dependencies are shared
   * between calls depends on the providers, not on this class.
   */
  @Override
  public PollsViewModel get() {
    return newInstance(modelProvider.get(), authTokenUseCaseProvider.get(), pollsUseCaseProvider.get());
  }

  public static PollsViewModel_Factory create(Provider<AccountsModel> modelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetPollsUseCase> pollsUseCaseProvider) {
    return new PollsViewModel_Factory(modelProvider, authTokenUseCaseProvider, pollsUseCaseProvider);
  }

  public static PollsViewModel newInstance(AccountsModel model,
      GetAuthTokenUseCase authTokenUseCase, GetPollsUseCase pollsUseCase) {
    return new PollsViewModel(model, authTokenUseCase, pollsUseCase);
  }
}
