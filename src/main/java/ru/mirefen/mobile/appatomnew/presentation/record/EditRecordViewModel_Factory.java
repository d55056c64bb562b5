/*
 * Produces EditRecordViewModel objects from six Providers: a GetAuthTokenUseCase, use cases for
 * record themes, dates and times, and use cases to delete and to edit a record. The providers are
 * stored by the constructor or by the static create() and are only resolved when get() runs. get()
 * delegates to newInstance, the single call site of the EditRecordViewModel constructor. Any
 * change to that constructor's parameters must be carried through newInstance, get(), create() and
 * this class's constructor.
 */
package ru.mirefen.mobile.appatomnew.presentation.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteRecordUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.EditRecordUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditRecordViewModel_Factory implements Factory<EditRecordViewModel> {
  /**
   * There is one field per EditRecordViewModel constructor argument. Each is kept as a Provider so
   * that the dependency is looked up when get() runs, not when this factory is built.
   */
  private final Provider<GetAuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<GetRecordThemesUseCase> recordThemesUseCaseProvider;

  private final Provider<GetRecordDateUseCase> recordDateUseCaseProvider;

  private final Provider<GetRecordTimeUseCase> recordTimeUseCaseProvider;

  private final Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider;

  private final Provider<EditRecordUseCase> editRecordUseCaseProvider;

  public EditRecordViewModel_Factory(Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetRecordThemesUseCase> recordThemesUseCaseProvider,
      Provider<GetRecordDateUseCase> recordDateUseCaseProvider,
      Provider<GetRecordTimeUseCase> recordTimeUseCaseProvider,
      Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider,
      Provider<EditRecordUseCase> editRecordUseCaseProvider) {
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.recordThemesUseCaseProvider = recordThemesUseCaseProvider;
    this.recordDateUseCaseProvider = recordDateUseCaseProvider;
    this.recordTimeUseCaseProvider = recordTimeUseCaseProvider;
    this.deleteRecordUseCaseProvider = deleteRecordUseCaseProvider;
    this.editRecordUseCaseProvider = editRecordUseCaseProvider;
  }

  /**
   * Calls all six providers once, left to right as Java evaluates arguments, and returns a fresh
   * view model. This class caches nothing between calls.
   */
  @Override
  public EditRecordViewModel get() {
    return newInstance(authTokenUseCaseProvider.get(), recordThemesUseCaseProvider.get(), recordDateUseCaseProvider.get(), recordTimeUseCaseProvider.get(), deleteRecordUseCaseProvider.get(), editRecordUseCaseProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; no provider is queried here.
   */
  public static EditRecordViewModel_Factory create(
      Provider<GetAuthTokenUseCase> authTokenUseCaseProvider,
      Provider<GetRecordThemesUseCase> recordThemesUseCaseProvider,
      Provider<GetRecordDateUseCase> recordDateUseCaseProvider,
      Provider<GetRecordTimeUseCase> recordTimeUseCaseProvider,
      Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider,
      Provider<EditRecordUseCase> editRecordUseCaseProvider) {
    return new EditRecordViewModel_Factory(authTokenUseCaseProvider, recordThemesUseCaseProvider, recordDateUseCaseProvider, recordTimeUseCaseProvider, deleteRecordUseCaseProvider, editRecordUseCaseProvider);
  }

  /**
   * Takes the dependencies in the same order as the EditRecordViewModel constructor and forwards
   * them unchanged.
   */
  public static EditRecordViewModel newInstance(GetAuthTokenUseCase authTokenUseCase,
      GetRecordThemesUseCase recordThemesUseCase, GetRecordDateUseCase recordDateUseCase,
      GetRecordTimeUseCase recordTimeUseCase, DeleteRecordUseCase deleteRecordUseCase,
      EditRecordUseCase editRecordUseCase) {
    return new EditRecordViewModel(authTokenUseCase, recordThemesUseCase, recordDateUseCase, recordTimeUseCase, deleteRecordUseCase, editRecordUseCase);
  }
}
