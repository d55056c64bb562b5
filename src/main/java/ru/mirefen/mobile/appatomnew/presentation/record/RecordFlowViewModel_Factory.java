/*
 * Creates RecordFlowViewModel objects from seven Providers: an AccountsModel, a
 * GetAuthTokenUseCase, and use cases for the records list, record themes, registering a record,
 * record dates and record times. The constructor and the static create() store the providers
 * without calling them. get() resolves all seven and passes them to newInstance, the only place
 * here that calls the RecordFlowViewModel constructor. Because every method passes values by
 * position, the parameter order of the view model constructor must be mirrored in newInstance,
 * get(), create() and this constructor.
 */
package ru.mirefen.mobile.appatomnew.presentation.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordsListUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.RegisterRecordUseCase;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecordFlowViewModel_Factory implements Factory<RecordFlowViewModel> {
  /**
   * Each field holds the Provider for one RecordFlowViewModel constructor argument, in that
   * constructor's order. They are never reassigned after construction.
   */
  private final Provider<AccountsModel> modelProvider;

  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetRecordsListUseCase> recordsListUseCaseProvider;

  private final Provider<GetRecordThemesUseCase> recordThemesUseCaseProvider;

  private final Provider<RegisterRecordUseCase> registerRecordUseCaseProvider;

  private final Provider<GetRecordDateUseCase> recordDateUseCaseProvider;

  private final Provider<GetRecordTimeUseCase> recordTimeUseCaseProvider;

  /**
   * Only stores the seven providers, so building this factory creates none of the use cases.
   */
  public RecordFlowViewModel_Factory(Provider<AccountsModel> modelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetRecordsListUseCase> recordsListUseCaseProvider,
      Provider<GetRecordThemesUseCase> recordThemesUseCaseProvider,
      Provider<RegisterRecordUseCase> registerRecordUseCaseProvider,
      Provider<GetRecordDateUseCase> recordDateUseCaseProvider,
      Provider<GetRecordTimeUseCase> recordTimeUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.recordsListUseCaseProvider = recordsListUseCaseProvider;
    this.recordThemesUseCaseProvider = recordThemesUseCaseProvider;
    this.registerRecordUseCaseProvider = registerRecordUseCaseProvider;
    this.recordDateUseCaseProvider = recordDateUseCaseProvider;
    this.recordTimeUseCaseProvider = recordTimeUseCaseProvider;
  }

  /**
   * Each call resolves the providers in order: model, auth token, records list, themes, register,
   * date, then time. It returns a new RecordFlowViewModel. Any exception from a provider stops the
   * call before the view model is built.
   */
  @Override
  public RecordFlowViewModel get() {
    return newInstance(modelProvider.get(), authTokenUseCaseProvider.get(), recordsListUseCaseProvider.get(), recordThemesUseCaseProvider.get(), registerRecordUseCaseProvider.get(), recordDateUseCaseProvider.get(), recordTimeUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; it exists so that callers can obtain the factory through a
   * static method.
   */
  public static RecordFlowViewModel_Factory create(Provider<AccountsModel> modelProvider,
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetRecordsListUseCase> recordsListUseCaseProvider,
      Provider<GetRecordThemesUseCase> recordThemesUseCaseProvider,
      Provider<RegisterRecordUseCase> registerRecordUseCaseProvider,
      Provider<GetRecordDateUseCase> recordDateUseCaseProvider,
      Provider<GetRecordTimeUseCase> recordTimeUseCaseProvider) {
    return new RecordFlowViewModel_Factory(modelProvider, authTokenUseCaseProvider, recordsListUseCaseProvider, recordThemesUseCaseProvider, registerRecordUseCaseProvider, recordDateUseCaseProvider, recordTimeUseCaseProvider);
  }

  /**
   * Forwards the seven dependencies unchanged and in the same order to the RecordFlowViewModel
   * constructor, with no null checks.
   */
  public static RecordFlowViewModel newInstance(AccountsModel model,
      GetAuthTokenUseCase authTokenUseCase, GetRecordsListUseCase recordsListUseCase,
      GetRecordThemesUseCase recordThemesUseCase, RegisterRecordUseCase registerRecordUseCase,
      GetRecordDateUseCase recordDateUseCase, GetRecordTimeUseCase recordTimeUseCase) {
    return new RecordFlowViewModel(model, authTokenUseCase, recordsListUseCase, recordThemesUseCase, registerRecordUseCase, recordDateUseCase, recordTimeUseCase);
  }
}
