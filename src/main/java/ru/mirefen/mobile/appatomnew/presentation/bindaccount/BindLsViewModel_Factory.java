/*
 * Builds BindLsViewModel objects from six dependencies: an AccountsModel, an AccountsCoordinator
 * and four use-case types. The factory stores one provider per dependency. Each get() pulls one
 * value from every provider and passes them, in constructor order, to newInstance, which calls the
 * view model constructor. create is a static shortcut for the factory constructor and takes the
 * same six providers in the same order.
 */
package ru.mirefen.mobile.appatomnew.presentation.bindaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsCoordinator;
import ru.mirefen.mobile.appatomnew.domain.usecase.BindLsUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserEmailUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetInvoiceMethodUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BindLsViewModel_Factory implements Factory<BindLsViewModel> {
  // The six provider fields match the parameters of the constructor, create and newInstance
  // one-to-one and in the same order.
  private final Provider<AccountsModel> modelProvider;

  private final Provider<AccountsCoordinator> coordinatorProvider;

  private final Provider<BindLsUseCase> bindLsUseCaseProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<SetInvoiceMethodUseCase> setInvoiceMethodUseCaseProvider;

  private final Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider;

  public BindLsViewModel_Factory(Provider<AccountsModel> modelProvider,
      Provider<AccountsCoordinator> coordinatorProvider,
      Provider<BindLsUseCase> bindLsUseCaseProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<SetInvoiceMethodUseCase> setInvoiceMethodUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.bindLsUseCaseProvider = bindLsUseCaseProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.setInvoiceMethodUseCaseProvider = setInvoiceMethodUseCaseProvider;
    this.getUserEmailUseCaseProvider = getUserEmailUseCaseProvider;
  }

  @Override
  public BindLsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried from model to
    // user email. All six types differ, so a swapped argument fails to compile. Adding a
    // dependency means updating the fields, the constructor, create, newInstance and this call
    // together.
    return newInstance(modelProvider.get(), coordinatorProvider.get(), bindLsUseCaseProvider.get(), getAuthTokenUseCaseProvider.get(), setInvoiceMethodUseCaseProvider.get(), getUserEmailUseCaseProvider.get());
  }

  public static BindLsViewModel_Factory create(Provider<AccountsModel> modelProvider,
      Provider<AccountsCoordinator> coordinatorProvider,
      Provider<BindLsUseCase> bindLsUseCaseProvider,
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<SetInvoiceMethodUseCase> setInvoiceMethodUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider) {
    return new BindLsViewModel_Factory(modelProvider, coordinatorProvider, bindLsUseCaseProvider, getAuthTokenUseCaseProvider, setInvoiceMethodUseCaseProvider, getUserEmailUseCaseProvider);
  }

  public static BindLsViewModel newInstance(AccountsModel model, AccountsCoordinator coordinator,
      BindLsUseCase bindLsUseCase, GetAuthTokenUseCase getAuthTokenUseCase,
      SetInvoiceMethodUseCase setInvoiceMethodUseCase, GetUserEmailUseCase getUserEmailUseCase) {
    return new BindLsViewModel(model, coordinator, bindLsUseCase, getAuthTokenUseCase, setInvoiceMethodUseCase, getUserEmailUseCase);
  }
}
