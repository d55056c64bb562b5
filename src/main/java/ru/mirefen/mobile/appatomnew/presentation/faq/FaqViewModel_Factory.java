/*
 * Builds FaqViewModel objects from three Providers stored at construction. get pulls one
 * AccountsModel, one GetAuthTokenUseCase and one GetFaqUseCase, then passes them in that order to
 * newInstance, which calls the FaqViewModel constructor. create is a static route to the same
 * constructor. newInstance can be called directly when the three values are already in hand.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetFaqUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  /**
   * Providers are kept rather than values, so each get call resolves its dependencies at that
   * moment instead of when the factory is built.
   */
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<GetFaqUseCase> getFaqUseCaseProvider;

  public FaqViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetFaqUseCase> getFaqUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getFaqUseCaseProvider = getFaqUseCaseProvider;
  }

  @Override
  public FaqViewModel get() {
    // The arguments must follow the FaqViewModel constructor order: accounts model, auth-token use
    // case, FAQ use case. Each get call yields a new view model.
    return newInstance(accountsModelProvider.get(), getAuthTokenUseCaseProvider.get(), getFaqUseCaseProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetFaqUseCase> getFaqUseCaseProvider) {
    return new FaqViewModel_Factory(accountsModelProvider, getAuthTokenUseCaseProvider, getFaqUseCaseProvider);
  }

  public static FaqViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase getAuthTokenUseCase, GetFaqUseCase getFaqUseCase) {
    return new FaqViewModel(accountsModel, getAuthTokenUseCase, getFaqUseCase);
  }
}
