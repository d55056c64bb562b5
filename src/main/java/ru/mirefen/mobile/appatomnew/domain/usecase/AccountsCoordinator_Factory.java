/*
 * Builds an AccountsCoordinator from seven injected collaborators: the accounts model, two
 * repositories, three use cases and the extra-settings repository. The constructor and create()
 * only store one provider per dependency, and nothing is resolved until get(). get() asks each
 * provider in turn and hands the results to newInstance. newInstance calls the AccountsCoordinator
 * constructor directly, so it can also build a coordinator from ready-made objects without any
 * providers.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository;
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository;
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsCoordinator_Factory implements Factory<AccountsCoordinator> {
  /**
   * Each field holds the provider for one constructor parameter of AccountsCoordinator; the
   * factory never caches the values these providers yield.
   */
  private final Provider<AccountsModel> modelProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<SetUserEmailUseCase> setUserEmailUseCaseProvider;

  private final Provider<GetExtraSettingsUseCase> getExtraSettingsUseCaseProvider;

  private final Provider<ExtraSettingsRepository> extraSettingsRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory does not touch any
   * dependency.
   */
  public AccountsCoordinator_Factory(
      Provider<AccountsModel> modelProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<SetUserEmailUseCase> setUserEmailUseCaseProvider,
      Provider<GetExtraSettingsUseCase> getExtraSettingsUseCaseProvider,
      Provider<ExtraSettingsRepository> extraSettingsRepositoryProvider) {
    this.modelProvider = modelProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.setUserEmailUseCaseProvider = setUserEmailUseCaseProvider;
    this.getExtraSettingsUseCaseProvider = getExtraSettingsUseCaseProvider;
    this.extraSettingsRepositoryProvider = extraSettingsRepositoryProvider;
  }

  @Override
  public AccountsCoordinator get() {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order, model first and extra-settings repository last. This matters if a provider has side
    // effects or throws, since an exception from an earlier provider stops the later ones from
    // being asked.
    return newInstance(modelProvider.get(), accountRepositoryProvider.get(), localDataRepositoryProvider.get(), getProfileUseCaseProvider.get(), setUserEmailUseCaseProvider.get(), getExtraSettingsUseCaseProvider.get(), extraSettingsRepositoryProvider.get());
  }

  public static AccountsCoordinator_Factory create(Provider<AccountsModel> modelProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<SetUserEmailUseCase> setUserEmailUseCaseProvider,
      Provider<GetExtraSettingsUseCase> getExtraSettingsUseCaseProvider,
      Provider<ExtraSettingsRepository> extraSettingsRepositoryProvider) {
    return new AccountsCoordinator_Factory(modelProvider, accountRepositoryProvider, localDataRepositoryProvider, getProfileUseCaseProvider, setUserEmailUseCaseProvider, getExtraSettingsUseCaseProvider, extraSettingsRepositoryProvider);
  }

  /**
   * Argument order must match the AccountsCoordinator constructor; all seven parameter types
   * differ, so a swapped pair fails to compile rather than wiring in the wrong object.
   */
  public static AccountsCoordinator newInstance(AccountsModel model,
      AccountRepository accountRepository, LocalDataRepository localDataRepository,
      GetProfileUseCase gpuc, SetUserEmailUseCase sueuc, GetExtraSettingsUseCase gesuc,
      ExtraSettingsRepository extraSettingsRepository) {
    return new AccountsCoordinator(model, accountRepository, localDataRepository, gpuc, sueuc, gesuc, extraSettingsRepository);
  }
}
