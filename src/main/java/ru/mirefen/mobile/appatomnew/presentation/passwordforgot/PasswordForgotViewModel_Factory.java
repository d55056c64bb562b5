/*
 * Creates PasswordForgotViewModel objects from three use-case providers, supplied through create
 * or the constructor. Each get() resolves all three providers and forwards the results to
 * newInstance, which calls the view model constructor in the same argument order. The static
 * newInstance also serves callers that already hold the use cases.
 */
package ru.mirefen.mobile.appatomnew.presentation.passwordforgot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeResetTypeUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSignupSaltCodeUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeSendUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordForgotViewModel_Factory implements Factory<PasswordForgotViewModel> {
  // The three providers are stored unchanged, and none is resolved until get() runs, so building
  // the factory constructs no use cases.
  private final Provider<UserCodeSendUseCase> userCodeSendUseCaseProvider;

  private final Provider<GetSignupSaltCodeUseCase> getSignupSaltCodeUseCaseProvider;

  private final Provider<ChangeResetTypeUseCase> changeResetTypeUseCaseProvider;

  public PasswordForgotViewModel_Factory(
      Provider<UserCodeSendUseCase> userCodeSendUseCaseProvider,
      Provider<GetSignupSaltCodeUseCase> getSignupSaltCodeUseCaseProvider,
      Provider<ChangeResetTypeUseCase> changeResetTypeUseCaseProvider) {
    this.userCodeSendUseCaseProvider = userCodeSendUseCaseProvider;
    this.getSignupSaltCodeUseCaseProvider = getSignupSaltCodeUseCaseProvider;
    this.changeResetTypeUseCaseProvider = changeResetTypeUseCaseProvider;
  }

  @Override
  public PasswordForgotViewModel get() {
    // Java evaluates arguments left to right, so the code-send use case is obtained first, then
    // the salt-code one, then the reset-type one. If an earlier get() throws, the later providers
    // are never asked.
    return newInstance(userCodeSendUseCaseProvider.get(), getSignupSaltCodeUseCaseProvider.get(), changeResetTypeUseCaseProvider.get());
  }

  public static PasswordForgotViewModel_Factory create(
      Provider<UserCodeSendUseCase> userCodeSendUseCaseProvider,
      Provider<GetSignupSaltCodeUseCase> getSignupSaltCodeUseCaseProvider,
      Provider<ChangeResetTypeUseCase> changeResetTypeUseCaseProvider) {
    return new PasswordForgotViewModel_Factory(userCodeSendUseCaseProvider, getSignupSaltCodeUseCaseProvider, changeResetTypeUseCaseProvider);
  }

  public static PasswordForgotViewModel newInstance(UserCodeSendUseCase userCodeSendUseCase,
      GetSignupSaltCodeUseCase getSignupSaltCodeUseCase,
      ChangeResetTypeUseCase changeResetTypeUseCase) {
    return new PasswordForgotViewModel(userCodeSendUseCase, getSignupSaltCodeUseCase, changeResetTypeUseCase);
  }
}
