/*
 * Builds CounterHistoryViewModel instances from four providers: an AccountsModel and three use
 * cases. The constructor, or the static create wrapper, stores the providers. Each get() call then
 * asks every provider for a value and hands all four to newInstance, which calls the view model
 * constructor. Nothing is cached, so every get() yields a new view model. Whether its dependencies
 * are shared between calls depends only on what the providers return.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCounterRatesHistoryUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCountersListUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CounterHistoryViewModel_Factory implements Factory<CounterHistoryViewModel> {
  // Providers are kept instead of resolved values, so no dependency is obtained until get() runs;
  // building the factory itself never touches them.
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetCounterRatesHistoryUseCase> counterRatesHistoryUseCaseProvider;

  private final Provider<GetCountersListUseCase> countersListUseCaseProvider;

  public CounterHistoryViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetCounterRatesHistoryUseCase> counterRatesHistoryUseCaseProvider,
      Provider<GetCountersListUseCase> countersListUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.counterRatesHistoryUseCaseProvider = counterRatesHistoryUseCaseProvider;
    this.countersListUseCaseProvider = countersListUseCaseProvider;
  }

  @Override
  public CounterHistoryViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If one
    // throws, the providers after it are never called and no view model is returned.
    return newInstance(accountsModelProvider.get(), authTokenUseCaseProvider.get(), counterRatesHistoryUseCaseProvider.get(), countersListUseCaseProvider.get());
  }

  // Static equivalent of the constructor with the same arguments in the same order; it adds no
  // checks or caching.
  public static CounterHistoryViewModel_Factory create(
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetCounterRatesHistoryUseCase> counterRatesHistoryUseCaseProvider,
      Provider<GetCountersListUseCase> countersListUseCaseProvider) {
    return new CounterHistoryViewModel_Factory(accountsModelProvider, authTokenUseCaseProvider, counterRatesHistoryUseCaseProvider, countersListUseCaseProvider);
  }

  // Can be called without any providers when the dependencies are already in hand. Its parameter
  // order has to stay aligned with the CounterHistoryViewModel constructor it calls.
  public static CounterHistoryViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase authTokenUseCase, GetCounterRatesHistoryUseCase counterRatesHistoryUseCase,
      GetCountersListUseCase countersListUseCase) {
    return new CounterHistoryViewModel(accountsModel, authTokenUseCase, counterRatesHistoryUseCase, countersListUseCase);
  }
}
