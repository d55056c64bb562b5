/*
 * Builds RecurrentPaymentViewModel objects from six providers: accounts and payments models, an
 * auth-token use case and three recurrent-payment use cases. The constructor and create only store
 * the providers. Each get() resolves all six and passes them to newInstance, which hands them to
 * the view model constructor in the same order. Providers are queried on every get(), so the
 * bindings, not this factory, decide whether separate view models share the two models.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.CheckRecurrentPaymentUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.RecurrentPaymentCancellationUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.RecurrentPaymentLinkUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecurrentPaymentViewModel_Factory implements Factory<RecurrentPaymentViewModel> {
  // The six providers keep one order across the constructor, create, get and newInstance.
  // AccountsModel comes first here, unlike PaymentHistoryViewModel_Factory, where PaymentsModel
  // leads.
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<PaymentsModel> paymentsModelProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<CheckRecurrentPaymentUseCase> checkRecurrentPaymentUseCaseProvider;

  private final Provider<RecurrentPaymentLinkUseCase> recurrentPaymentLinkUseCaseProvider;

  private final Provider<RecurrentPaymentCancellationUseCase> recurrentPaymentCancellationUseCaseProvider;

  public RecurrentPaymentViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<PaymentsModel> paymentsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<CheckRecurrentPaymentUseCase> checkRecurrentPaymentUseCaseProvider,
      Provider<RecurrentPaymentLinkUseCase> recurrentPaymentLinkUseCaseProvider,
      Provider<RecurrentPaymentCancellationUseCase> recurrentPaymentCancellationUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.paymentsModelProvider = paymentsModelProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.checkRecurrentPaymentUseCaseProvider = checkRecurrentPaymentUseCaseProvider;
    this.recurrentPaymentLinkUseCaseProvider = recurrentPaymentLinkUseCaseProvider;
    this.recurrentPaymentCancellationUseCaseProvider = recurrentPaymentCancellationUseCaseProvider;
  }

  @Override
  public RecurrentPaymentViewModel get() {
    // Evaluated left to right: accounts model, payments model, auth token, then the check, link
    // and cancellation use cases. If, say, the fourth provider throws, the first three objects are
    // already built, but the last two providers are never asked and no view model is created.
    return newInstance(accountsModelProvider.get(), paymentsModelProvider.get(), getAuthTokenUseCaseProvider.get(), checkRecurrentPaymentUseCaseProvider.get(), recurrentPaymentLinkUseCaseProvider.get(), recurrentPaymentCancellationUseCaseProvider.get());
  }

  // Static entry that stores the providers without touching them; calling it twice yields two
  // independent factories.
  public static RecurrentPaymentViewModel_Factory create(
      Provider<AccountsModel> accountsModelProvider,
      Provider<PaymentsModel> paymentsModelProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<CheckRecurrentPaymentUseCase> checkRecurrentPaymentUseCaseProvider,
      Provider<RecurrentPaymentLinkUseCase> recurrentPaymentLinkUseCaseProvider,
      Provider<RecurrentPaymentCancellationUseCase> recurrentPaymentCancellationUseCaseProvider) {
    return new RecurrentPaymentViewModel_Factory(accountsModelProvider, paymentsModelProvider, getAuthTokenUseCaseProvider, checkRecurrentPaymentUseCaseProvider, recurrentPaymentLinkUseCaseProvider, recurrentPaymentCancellationUseCaseProvider);
  }

  // Takes already resolved dependencies, so callers can construct the view model without any
  // providers.
  public static RecurrentPaymentViewModel newInstance(AccountsModel accountsModel,
      PaymentsModel paymentsModel, GetAuthTokenUseCase getAuthTokenUseCase,
      CheckRecurrentPaymentUseCase checkRecurrentPaymentUseCase,
      RecurrentPaymentLinkUseCase recurrentPaymentLinkUseCase,
      RecurrentPaymentCancellationUseCase recurrentPaymentCancellationUseCase) {
    return new RecurrentPaymentViewModel(accountsModel, paymentsModel, getAuthTokenUseCase, checkRecurrentPaymentUseCase, recurrentPaymentLinkUseCase, recurrentPaymentCancellationUseCase);
  }
}
