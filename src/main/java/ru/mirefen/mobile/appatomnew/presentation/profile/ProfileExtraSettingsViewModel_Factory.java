/*
 * Creates ProfileExtraSettingsViewModel objects from four Providers: a GetAuthTokenUseCase, an
 * ExtraSettingsRepository, and use cases to get and to set extra settings. The constructor and the
 * static create() only store the providers. get() resolves them and passes the results to
 * newInstance, which calls the view model constructor. A change to that constructor's parameters
 * must be carried through newInstance, get(), create() and the constructor here.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetExtraSettingsUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetExtraSettingsUseCase;
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileExtraSettingsViewModel_Factory implements Factory<ProfileExtraSettingsViewModel> {
  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<ExtraSettingsRepository> repositoryProvider;

  private final Provider<GetExtraSettingsUseCase> getExtraSettingsUseCaseProvider;

  private final Provider<SetExtraSettingsUseCase> setExtraSettingsUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public ProfileExtraSettingsViewModel_Factory(
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<ExtraSettingsRepository> repositoryProvider,
      Provider<GetExtraSettingsUseCase> getExtraSettingsUseCaseProvider,
      Provider<SetExtraSettingsUseCase> setExtraSettingsUseCaseProvider) {
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.getExtraSettingsUseCaseProvider = getExtraSettingsUseCaseProvider;
    this.setExtraSettingsUseCaseProvider = setExtraSettingsUseCaseProvider;
  }

  /**
   * Resolves every provider once per call, in this order: auth token, repository, get use case,
   * then set use case. It builds a new view model each time.
   */
  @Override
  public ProfileExtraSettingsViewModel get() {
    return newInstance(authTokenUseCaseProvider.get(), repositoryProvider.get(), getExtraSettingsUseCaseProvider.get(), setExtraSettingsUseCaseProvider.get());
  }

  public static ProfileExtraSettingsViewModel_Factory create(
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<ExtraSettingsRepository> repositoryProvider,
      Provider<GetExtraSettingsUseCase> getExtraSettingsUseCaseProvider,
      Provider<SetExtraSettingsUseCase> setExtraSettingsUseCaseProvider) {
    return new ProfileExtraSettingsViewModel_Factory(authTokenUseCaseProvider, repositoryProvider, getExtraSettingsUseCaseProvider, setExtraSettingsUseCaseProvider);
  }

  /**
   * Bypasses the providers so that code holding built dependencies can construct the view model
   * itself. No argument is checked here; each one is passed on as given.
   */
  public static ProfileExtraSettingsViewModel newInstance(GetAuthTokenUseCase authTokenUseCase,
      ExtraSettingsRepository repository, GetExtraSettingsUseCase getExtraSettingsUseCase,
      SetExtraSettingsUseCase setExtraSettingsUseCase) {
    return new ProfileExtraSettingsViewModel(authTokenUseCase, repository, getExtraSettingsUseCase, setExtraSettingsUseCase);
  }
}
