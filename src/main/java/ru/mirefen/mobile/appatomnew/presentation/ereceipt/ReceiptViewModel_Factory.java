/*
 * Builds ReceiptViewModel instances from eight providers: an AccountsModel and seven use cases.
 * They cover the auth token, the receipt report, user email, profile, invoice status, setting the
 * invoice method and available receipts. The constructor or create stores the providers, and each
 * get() resolves them all in declared order and passes them to newInstance, which calls the view
 * model constructor. Every get() returns a new view model. The providers alone decide whether
 * dependencies are fresh or shared between calls.
 */
package ru.mirefen.mobile.appatomnew.presentation.ereceipt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAvailableReceiptsUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetInvoiceStatusUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetProfileUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportReceiptUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserEmailUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetInvoiceMethodUseCase;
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
public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  // The eight provider fields are final, set once in the constructor, and kept in the same order
  // as the newInstance parameters they feed.
  private final Provider<AccountsModel> accountsModelProvider;

  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetReportReceiptUseCase> reportReceiptUseCaseProvider;

  private final Provider<GetUserEmailUseCase> userEmailUseCaseProvider;

  private final Provider<GetProfileUseCase> profileUseCaseProvider;

  private final Provider<GetInvoiceStatusUseCase> invoiceStatusUseCaseProvider;

  // The only provider in this factory whose type is a Set use case; the others are Get use cases
  // or the AccountsModel.
  private final Provider<SetInvoiceMethodUseCase> setInvoiceMethodUseCaseProvider;

  private final Provider<GetAvailableReceiptsUseCase> availableReceiptsUseCaseProvider;

  // Providers are stored unchanged; a null provider is not rejected here and would fail only when
  // get() calls it.
  public ReceiptViewModel_Factory(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetReportReceiptUseCase> reportReceiptUseCaseProvider,
      Provider<GetUserEmailUseCase> userEmailUseCaseProvider,
      Provider<GetProfileUseCase> profileUseCaseProvider,
      Provider<GetInvoiceStatusUseCase> invoiceStatusUseCaseProvider,
      Provider<SetInvoiceMethodUseCase> setInvoiceMethodUseCaseProvider,
      Provider<GetAvailableReceiptsUseCase> availableReceiptsUseCaseProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.reportReceiptUseCaseProvider = reportReceiptUseCaseProvider;
    this.userEmailUseCaseProvider = userEmailUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.invoiceStatusUseCaseProvider = invoiceStatusUseCaseProvider;
    this.setInvoiceMethodUseCaseProvider = setInvoiceMethodUseCaseProvider;
    this.availableReceiptsUseCaseProvider = availableReceiptsUseCaseProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // Providers are invoked left to right in field order before the constructor runs. If any
    // provider throws, the remaining ones are skipped and nothing is returned.
    return newInstance(accountsModelProvider.get(), authTokenUseCaseProvider.get(), reportReceiptUseCaseProvider.get(), userEmailUseCaseProvider.get(), profileUseCaseProvider.get(), invoiceStatusUseCaseProvider.get(), setInvoiceMethodUseCaseProvider.get(), availableReceiptsUseCaseProvider.get());
  }

  // Static form of the constructor with identical parameters and order; it adds no validation or
  // caching.
  public static ReceiptViewModel_Factory create(Provider<AccountsModel> accountsModelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetReportReceiptUseCase> reportReceiptUseCaseProvider,
      Provider<GetUserEmailUseCase> userEmailUseCaseProvider,
      Provider<GetProfileUseCase> profileUseCaseProvider,
      Provider<GetInvoiceStatusUseCase> invoiceStatusUseCaseProvider,
      Provider<SetInvoiceMethodUseCase> setInvoiceMethodUseCaseProvider,
      Provider<GetAvailableReceiptsUseCase> availableReceiptsUseCaseProvider) {
    return new ReceiptViewModel_Factory(accountsModelProvider, authTokenUseCaseProvider, reportReceiptUseCaseProvider, userEmailUseCaseProvider, profileUseCaseProvider, invoiceStatusUseCaseProvider, setInvoiceMethodUseCaseProvider, availableReceiptsUseCaseProvider);
  }

  // Builds a view model from dependencies the caller already holds, with no providers involved.
  // Its argument order must stay in step with the ReceiptViewModel constructor.
  public static ReceiptViewModel newInstance(AccountsModel accountsModel,
      GetAuthTokenUseCase authTokenUseCase, GetReportReceiptUseCase reportReceiptUseCase,
      GetUserEmailUseCase userEmailUseCase, GetProfileUseCase profileUseCase,
      GetInvoiceStatusUseCase invoiceStatusUseCase, SetInvoiceMethodUseCase setInvoiceMethodUseCase,
      GetAvailableReceiptsUseCase availableReceiptsUseCase) {
    return new ReceiptViewModel(accountsModel, authTokenUseCase, reportReceiptUseCase, userEmailUseCase, profileUseCase, invoiceStatusUseCase, setInvoiceMethodUseCase, availableReceiptsUseCase);
  }
}
