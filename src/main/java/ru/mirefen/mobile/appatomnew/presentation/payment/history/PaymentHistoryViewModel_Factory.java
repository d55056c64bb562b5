/*
 * Creates PaymentHistoryViewModel objects from five providers: payments and accounts models plus
 * auth-token, payments-history and transaction-link use cases. The constructor and create store
 * the providers. get() resolves all five in one pass and passes them to newInstance, which
 * forwards them to the view model constructor in the same order. Every get() queries the providers
 * afresh, so whether two view models share a PaymentsModel or AccountsModel depends on how those
 * providers are bound.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPaymentsHistoryUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetTransactionLinkUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  // No provider is resolved at construction, so a missing or failing binding shows up only when
  // get() runs.
  private final Provider<PaymentsModel> paymentsModelProvider;

  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<GetPaymentsHistoryUseCase> getPaymentsHistoryUseCaseProvider;

  private final Provider<GetTransactionLinkUseCase> getTransactionLinkUseCaseProvider;

  public PaymentHistoryViewModel_Factory(Provider<PaymentsModel> paymentsModelProvider,
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetPaymentsHistoryUseCase> getPaymentsHistoryUseCaseProvider,
      Provider<GetTransactionLinkUseCase> getTransactionLinkUseCaseProvider) {
    this.paymentsModelProvider = paymentsModelProvider;
    this.accountsModelProvider = accountsModelProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getPaymentsHistoryUseCaseProvider = getPaymentsHistoryUseCaseProvider;
    this.getTransactionLinkUseCaseProvider = getTransactionLinkUseCaseProvider;
  }

  @Override
  public PaymentHistoryViewModel get() {
    // Arguments are evaluated left to right: payments model, accounts model, then the auth-token,
    // history and transaction-link use cases. An exception from one provider stops the rest from
    // being queried, and no view model is built.
    return newInstance(paymentsModelProvider.get(), accountsModelProvider.get(), getAuthTokenUseCaseProvider.get(), getPaymentsHistoryUseCaseProvider.get(), getTransactionLinkUseCaseProvider.get());
  }

  public static PaymentHistoryViewModel_Factory create(Provider<PaymentsModel> paymentsModelProvider,
      Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetPaymentsHistoryUseCase> getPaymentsHistoryUseCaseProvider,
      Provider<GetTransactionLinkUseCase> getTransactionLinkUseCaseProvider) {
    return new PaymentHistoryViewModel_Factory(paymentsModelProvider, accountsModelProvider, getAuthTokenUseCaseProvider, getPaymentsHistoryUseCaseProvider, getTransactionLinkUseCaseProvider);
  }

  // Accepts resolved objects, so a test or another factory can build the view model without
  // providers.
  public static PaymentHistoryViewModel newInstance(PaymentsModel paymentsModel,
      AccountsModel accountsModel, GetAuthTokenUseCase getAuthTokenUseCase,
      GetPaymentsHistoryUseCase getPaymentsHistoryUseCase,
      GetTransactionLinkUseCase getTransactionLinkUseCase) {
    return new PaymentHistoryViewModel(paymentsModel, accountsModel, getAuthTokenUseCase, getPaymentsHistoryUseCase, getTransactionLinkUseCase);
  }
}
