/*
 * Builds CodeConfirmationViewModel objects from four dependencies: UserCodeConfirmUseCase,
 * UserCodeSendUseCase, GetSignupSaltCodeUseCase and ObtainResetType. One provider per dependency
 * is stored at construction. Each get() pulls a value from every provider and passes the four to
 * newInstance, which calls the view model constructor, so every call gives a new view model.
 * create is a static wrapper around the factory constructor.
 */
package ru.mirefen.mobile.appatomnew.presentation.codeconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetSignupSaltCodeUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.ObtainResetType;
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeConfirmUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeSendUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CodeConfirmationViewModel_Factory implements Factory<CodeConfirmationViewModel> {
  // The field order matches the parameter order of the constructor, create and newInstance. Keep
  // all four in step when a dependency is added or removed.
  private final Provider<UserCodeConfirmUseCase> userCodeConfirmUseCaseProvider;

  private final Provider<UserCodeSendUseCase> userCodeSendUseCaseProvider;

  private final Provider<GetSignupSaltCodeUseCase> getSignupSaltCodeUseCaseProvider;

  private final Provider<ObtainResetType> obtainResetTypeProvider;

  public CodeConfirmationViewModel_Factory(
      Provider<UserCodeConfirmUseCase> userCodeConfirmUseCaseProvider,
      Provider<UserCodeSendUseCase> userCodeSendUseCaseProvider,
      Provider<GetSignupSaltCodeUseCase> getSignupSaltCodeUseCaseProvider,
      Provider<ObtainResetType> obtainResetTypeProvider) {
    this.userCodeConfirmUseCaseProvider = userCodeConfirmUseCaseProvider;
    this.userCodeSendUseCaseProvider = userCodeSendUseCaseProvider;
    this.getSignupSaltCodeUseCaseProvider = getSignupSaltCodeUseCaseProvider;
    this.obtainResetTypeProvider = obtainResetTypeProvider;
  }

  @Override
  public CodeConfirmationViewModel get() {
    // Arguments are evaluated left to right, so the confirm provider is queried first and the
    // reset-type provider last. All four types differ, so a misordered argument fails to compile.
    return newInstance(userCodeConfirmUseCaseProvider.get(), userCodeSendUseCaseProvider.get(), getSignupSaltCodeUseCaseProvider.get(), obtainResetTypeProvider.get());
  }

  public static CodeConfirmationViewModel_Factory create(
      Provider<UserCodeConfirmUseCase> userCodeConfirmUseCaseProvider,
      Provider<UserCodeSendUseCase> userCodeSendUseCaseProvider,
      Provider<GetSignupSaltCodeUseCase> getSignupSaltCodeUseCaseProvider,
      Provider<ObtainResetType> obtainResetTypeProvider) {
    return new CodeConfirmationViewModel_Factory(userCodeConfirmUseCaseProvider, userCodeSendUseCaseProvider, getSignupSaltCodeUseCaseProvider, obtainResetTypeProvider);
  }

  public static CodeConfirmationViewModel newInstance(
      UserCodeConfirmUseCase userCodeConfirmUseCase, UserCodeSendUseCase userCodeSendUseCase,
      GetSignupSaltCodeUseCase getSignupSaltCodeUseCase, ObtainResetType obtainResetType) {
    return new CodeConfirmationViewModel(userCodeConfirmUseCase, userCodeSendUseCase, getSignupSaltCodeUseCase, obtainResetType);
  }
}
