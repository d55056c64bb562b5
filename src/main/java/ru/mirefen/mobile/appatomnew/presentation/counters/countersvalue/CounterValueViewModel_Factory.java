/*
 * Creates CounterValueViewModel instances from eight providers: an AccountsModel plus seven use
 * cases. The constructor, or the static create wrapper, stores the providers once. Each get() call
 * pulls one value from every provider and passes all eight, in a fixed order, to newInstance,
 * which invokes the view model constructor. No view model is cached, so repeated get() calls give
 * separate instances. Whether those instances share dependencies is decided entirely by the
 * providers that were supplied.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTest;
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTestStep2;
import ru.mirefen.mobile.appatomnew.domain.usecase.CalculatePrePaymentDataUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCountersListUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.RemoveCounterValuesUseCase;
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
public final class CounterValueViewModel_Factory implements Factory<CounterValueViewModel> {
  // The eight provider fields are final and set once in the constructor. Their order mirrors both
  // the constructor and the newInstance parameter lists.
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetCountersListUseCase> countersListUseCaseProvider;

  private final Provider<AddCounterValuesUseCase> addCounterValuesUseCaseProvider;

  // Kept apart from addCounterValuesUseCaseProvider because AddCounterValuesUseCase,
  // AddCounterValuesUseCaseTest and AddCounterValuesUseCaseTestStep2 are three distinct types,
  // each resolved and passed on its own.
  private final Provider<AddCounterValuesUseCaseTest> addCounterValuesUseCaseTestProvider;

  private final Provider<AddCounterValuesUseCaseTestStep2> addCounterValuesUseCaseTestStep2Provider;

  private final Provider<RemoveCounterValuesUseCase> removeCounterValuesUseCaseProvider;

  private final Provider<CalculatePrePaymentDataUseCase> calculatePrePaymentDataUseCaseProvider;

  public CounterValueViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetCountersListUseCase> countersListUseCaseProvider,
      Provider<AddCounterValuesUseCase> addCounterValuesUseCaseProvider,
      Provider<AddCounterValuesUseCaseTest> addCounterValuesUseCaseTestProvider,
      Provider<AddCounterValuesUseCaseTestStep2> addCounterValuesUseCaseTestStep2Provider,
      Provider<RemoveCounterValuesUseCase> removeCounterValuesUseCaseProvider,
      Provider<CalculatePrePaymentDataUseCase> calculatePrePaymentDataUseCaseProvider) {
    // Assignments store the providers as given, with no null checks; a null provider only surfaces
    // as a NullPointerException when get() first calls it.
    this.accountsModelProvider = accountsModelProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.countersListUseCaseProvider = countersListUseCaseProvider;
    this.addCounterValuesUseCaseProvider = addCounterValuesUseCaseProvider;
    this.addCounterValuesUseCaseTestProvider = addCounterValuesUseCaseTestProvider;
    this.addCounterValuesUseCaseTestStep2Provider = addCounterValuesUseCaseTestStep2Provider;
    this.removeCounterValuesUseCaseProvider = removeCounterValuesUseCaseProvider;
    this.calculatePrePaymentDataUseCaseProvider = calculatePrePaymentDataUseCaseProvider;
  }

  @Override
  public CounterValueViewModel get() {
    // Every provider's get() runs before the view model is built, in field order, left to right.
    // An exception from any of them stops the chain, so no partly built view model is returned.
    return newInstance(accountsModelProvider.get(), authTokenUseCaseProvider.get(), countersListUseCaseProvider.get(), addCounterValuesUseCaseProvider.get(), addCounterValuesUseCaseTestProvider.get(), addCounterValuesUseCaseTestStep2Provider.get(), removeCounterValuesUseCaseProvider.get(), calculatePrePaymentDataUseCaseProvider.get());
  }

  // Static counterpart to the constructor with identical arguments, letting callers obtain a
  // factory without using new; it adds nothing else.
  public static CounterValueViewModel_Factory create(
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetCountersListUseCase> countersListUseCaseProvider,
      Provider<AddCounterValuesUseCase> addCounterValuesUseCaseProvider,
      Provider<AddCounterValuesUseCaseTest> addCounterValuesUseCaseTestProvider,
      Provider<AddCounterValuesUseCaseTestStep2> addCounterValuesUseCaseTestStep2Provider,
      Provider<RemoveCounterValuesUseCase> removeCounterValuesUseCaseProvider,
      Provider<CalculatePrePaymentDataUseCase> calculatePrePaymentDataUseCaseProvider) {
    return new CounterValueViewModel_Factory(accountsModelProvider, authTokenUseCaseProvider, countersListUseCaseProvider, addCounterValuesUseCaseProvider, addCounterValuesUseCaseTestProvider, addCounterValuesUseCaseTestStep2Provider, removeCounterValuesUseCaseProvider, calculatePrePaymentDataUseCaseProvider);
  }

  // Usable without providers, for example to build the view model from hand-made dependencies. Its
  // eight parameters must stay in the same order as the CounterValueViewModel constructor it
  // forwards to.
  public static CounterValueViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase authTokenUseCase, GetCountersListUseCase countersListUseCase,
      AddCounterValuesUseCase addCounterValuesUseCase,
      AddCounterValuesUseCaseTest addCounterValuesUseCaseTest,
      AddCounterValuesUseCaseTestStep2 addCounterValuesUseCaseTestStep2,
      RemoveCounterValuesUseCase removeCounterValuesUseCase,
      CalculatePrePaymentDataUseCase calculatePrePaymentDataUseCase) {
    return new CounterValueViewModel(accountsModel, authTokenUseCase, countersListUseCase, addCounterValuesUseCase, addCounterValuesUseCaseTest, addCounterValuesUseCaseTestStep2, removeCounterValuesUseCase, calculatePrePaymentDataUseCase);
  }
}
