/*
 * Creates DocumentsViewModel instances from six providers: an AccountsModel, the auth-token use
 * case, three report use cases and the available-receipts use case. Providers are stored at
 * construction. Each get() resolves all six in declared order and forwards them to newInstance,
 * which calls the DocumentsViewModel constructor. No result is cached, so repeated get() calls
 * create separate view models. Whether those view models share dependencies depends on the
 * providers.
 */
package ru.mirefen.mobile.appatomnew.presentation.documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAvailableReceiptsUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportConsumerCardUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportLsUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportReceiptUseCase;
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
public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  // Every provider field is final and assigned exactly once in the constructor; none are checked
  // for null.
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetReportConsumerCardUseCase> reportConsumerCardUseCaseProvider;

  private final Provider<GetReportLsUseCase> reportLsUseCaseProvider;

  private final Provider<GetReportReceiptUseCase> reportReceiptUseCaseProvider;

  private final Provider<GetAvailableReceiptsUseCase> availableReceiptsUseCaseProvider;

  // Parameters are stored as given; the order here is the order in which get() later queries them.
  public DocumentsViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetReportConsumerCardUseCase> reportConsumerCardUseCaseProvider,
      Provider<GetReportLsUseCase> reportLsUseCaseProvider,
      Provider<GetReportReceiptUseCase> reportReceiptUseCaseProvider,
      Provider<GetAvailableReceiptsUseCase> availableReceiptsUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.reportConsumerCardUseCaseProvider = reportConsumerCardUseCaseProvider;
    this.reportLsUseCaseProvider = reportLsUseCaseProvider;
    this.reportReceiptUseCaseProvider = reportReceiptUseCaseProvider;
    this.availableReceiptsUseCaseProvider = availableReceiptsUseCaseProvider;
  }

  @Override
  public DocumentsViewModel get() {
    // All six providers are called before the view model exists, in the written order. An
    // exception from any provider ends the call, and the providers after it are never reached.
    return newInstance(accountsModelProvider.get(), authTokenUseCaseProvider.get(), reportConsumerCardUseCaseProvider.get(), reportLsUseCaseProvider.get(), reportReceiptUseCaseProvider.get(), availableReceiptsUseCaseProvider.get());
  }

  // Static alternative to the constructor taking the same six providers in the same order; it
  // performs no extra work.
  public static DocumentsViewModel_Factory create(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetReportConsumerCardUseCase> reportConsumerCardUseCaseProvider,
      Provider<GetReportLsUseCase> reportLsUseCaseProvider,
      Provider<GetReportReceiptUseCase> reportReceiptUseCaseProvider,
      Provider<GetAvailableReceiptsUseCase> availableReceiptsUseCaseProvider) {
    return new DocumentsViewModel_Factory(accountsModelProvider, authTokenUseCaseProvider, reportConsumerCardUseCaseProvider, reportLsUseCaseProvider, reportReceiptUseCaseProvider, availableReceiptsUseCaseProvider);
  }

  // Callers that already hold resolved dependencies can use this directly. The parameter order
  // must stay aligned with the DocumentsViewModel constructor.
  public static DocumentsViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase authTokenUseCase, GetReportConsumerCardUseCase reportConsumerCardUseCase,
      GetReportLsUseCase reportLsUseCase, GetReportReceiptUseCase reportReceiptUseCase,
      GetAvailableReceiptsUseCase availableReceiptsUseCase) {
    return new DocumentsViewModel(accountsModel, authTokenUseCase, reportConsumerCardUseCase, reportLsUseCase, reportReceiptUseCase, availableReceiptsUseCase);
  }
}
