/*
 * Builds the application's object graph from one Application and passes its parts to activities,
 * fragments, custom views and the App object when asked. factory() returns a Factory whose create
 * call constructs ApplicationComponentImpl, and that constructor runs initialize once to fill
 * every javax.inject.Provider field in dependency order. The order is the Application, preferences
 * and disk cache first, then AccountsModel and the two service providers, then six repositories,
 * then use cases, and last the view model and worker factory providers. Each public inject
 * overload then forwards to a private helper. That helper passes the target a ViewModelFactory
 * over a 36-entry view model map, two worker factories over a two-entry worker map, or
 * AccountsModel and TaskSessionManager objects read from their providers.
 */
package ru.mirefen.mobile.appatomnew.di;

import android.app.Application;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.mirefen.mobile.App;
import ru.mirefen.mobile.App_MembersInjector;
import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache_Factory;
import ru.mirefen.mobile.appatomnew.data.local.TaskSessionManager;
import ru.mirefen.mobile.appatomnew.data.local.TaskSessionManager_Factory;
import ru.mirefen.mobile.appatomnew.data.repository.AccountRepositoryImpl_Factory;
import ru.mirefen.mobile.appatomnew.data.repository.AuthRepositoryImpl_Factory;
import ru.mirefen.mobile.appatomnew.data.repository.CommonRepositoryImpl_Factory;
import ru.mirefen.mobile.appatomnew.data.repository.CountersRepositoryImpl_Factory;
import ru.mirefen.mobile.appatomnew.data.repository.LocalDataRepositoryImpl_Factory;
import ru.mirefen.mobile.appatomnew.data.repository.PaymentRepositoryImpl_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsCoordinator_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.AccountsListUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTestStep2_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTest_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.AgreementUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.AndroidAuthUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.BankListUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.BindLsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.CalculatePrePaymentDataUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAccountUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAuthTokenUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeLoginUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangePasswordUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangePhoneUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeProfileEmailUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeProfilePasswordUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeResetTypeUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.CheckNotificationStatusUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.CheckRecurrentPaymentUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ConfirmChangePhoneUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ConfirmRegistrationUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteCardUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteFcmUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteRecordUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteUserUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.EditAccountNameUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.EditRecordUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountBaseDataItemsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountDetailsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAvailableReceiptsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchListUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchWorkloadUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchesUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCRLinkUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCounterRatesHistoryUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCountersListUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetDefaultPaymentLinkUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetExtraSettingsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetFaqUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetInvoiceStatusUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetIssueFileUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetIssuesUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetLsListUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetMapPointsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPaymentDistribUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPaymentMerchantsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPaymentsHistoryUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPollsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetProfileUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPromoUrlUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPushStatusUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordsListUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportConsumerCardUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportLsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportReceiptUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSBPLinkUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSberPayLinkUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetScreensaverStatusUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSignupSaltCodeUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSupportQuestionsNoAuthUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSupportQuestionsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetThemeColorUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetTransactionLinkUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserEmailUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserLoginUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserNotificationUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserPasswordUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetWeatherUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.ObtainResetType_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.RecurrentPaymentCancellationUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.RecurrentPaymentLinkUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.RegisterRecordUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.RegisterUserUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.RemoveCounterValuesUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.RemoveLsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SendSupportFeedbackNoAuthUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SendSupportFeedbackUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetAccountBaseDataItemsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetExtraSettingsUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetInvoiceMethodUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetOnboardingStatusUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetPushStatusUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetScreensaverStatusUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetThemeColorUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetUserEmailUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.SetUserIdUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.UpdateFcmUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.UserAuthUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeConfirmUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeSendUseCase_Factory;
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeSuccessUseCase_Factory;
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity;
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.AuthRootViewModel;
import ru.mirefen.mobile.appatomnew.presentation.AuthRootViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository_Factory;
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;
import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementFragment;
import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementViewModel;
import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsFragment;
import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsViewModel;
import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationFragment;
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel;
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.counters.CountersFragment;
import ru.mirefen.mobile.appatomnew.presentation.counters.CountersFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.counters.CountersViewModel;
import ru.mirefen.mobile.appatomnew.presentation.counters.CountersViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryView;
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryViewModel;
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryView_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueView;
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel;
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueView_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsFragment;
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsViewModel;
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptFragment;
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptViewModel;
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.faq.FaqFragment;
import ru.mirefen.mobile.appatomnew.presentation.faq.FaqFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.faq.FaqViewModel;
import ru.mirefen.mobile.appatomnew.presentation.faq.FaqViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerGoogleViewModel;
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerGoogleViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerRuStoreViewModel;
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerRuStoreViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.login.LoginFragment;
import ru.mirefen.mobile.appatomnew.presentation.login.LoginFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.login.LoginViewModel;
import ru.mirefen.mobile.appatomnew.presentation.login.LoginViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListMainFragment;
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListMainFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel;
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountInfoFragment;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountInfoFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel;
import ru.mirefen.mobile.appatomnew.presentation.main.ChangeAccountBottomSheetDlgFragment;
import ru.mirefen.mobile.appatomnew.presentation.main.ChangeAccountBottomSheetDlgFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity;
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenFragment;
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel;
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.main.MainViewModel;
import ru.mirefen.mobile.appatomnew.presentation.main.MainViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.main.lsworkers.ChangeAccountFactory;
import ru.mirefen.mobile.appatomnew.presentation.main.lsworkers.ChangeAccountWorker;
import ru.mirefen.mobile.appatomnew.presentation.main.lsworkers.ChangeAccountWorker_Factory_Factory;
import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapFragment;
import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapViewModel;
import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsFragment;
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsViewModel;
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingHolderFragment;
import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingHolderFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingViewModel;
import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotFragment;
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotViewModel;
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootFragment;
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootViewModel;
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.payment.WebPayFragment;
import ru.mirefen.mobile.appatomnew.presentation.payment.WebPayFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.payment.history.PaymentHistoryViewModel;
import ru.mirefen.mobile.appatomnew.presentation.payment.history.PaymentHistoryViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment;
import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentFragment;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel;
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsFragment;
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsViewModel;
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsFragment;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsViewModel;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileFragment;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileViewModel;
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordFragment;
import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordViewModel;
import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListFragment;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListViewModel;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowFragment;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel;
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListFragment;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListViewModel;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadFragment;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadViewModel;
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.signup.LsListFragment;
import ru.mirefen.mobile.appatomnew.presentation.signup.LsListFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentEmail;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentEmail_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentSms;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentSms_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupEmailFragment;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupPasswordFragment;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupPasswordFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel;
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.support.SupportFragment;
import ru.mirefen.mobile.appatomnew.presentation.support.SupportFragment_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.support.SupportViewModel;
import ru.mirefen.mobile.appatomnew.presentation.support.SupportViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListView;
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListViewModel;
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListView_MembersInjector;
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendView;
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendViewModel;
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendViewModel_Factory;
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendView_MembersInjector;
import ru.mirefen.mobile.appatomnew.workers.ScreenSaverFactory;
import ru.mirefen.mobile.appatomnew.workers.ScreenSaverWorker;
import ru.mirefen.mobile.appatomnew.workers.ScreenSaverWorker_Factory_Factory;

/**
 * Outer holder whose only public member is the static factory() method. All graph state lives in
 * the nested ApplicationComponentImpl, so nothing here is shared between components.
 */
@DaggerGenerated
public final class DaggerApplicationComponent {
  /**
   * Private and empty, so the holder itself is never instantiated. Callers reach a component only
   * through factory() followed by create.
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Stateless implementation of ApplicationComponent.Factory. Because it keeps no fields, any
   * number of these can exist, and each create call produces an independent component with its own
   * set of provider fields.
   */
  private static final class Factory implements ApplicationComponent.Factory {
    /**
     * Takes the Application as the single external input. Every other object in the graph is
     * derived from it, or built with no inputs at all, inside initialize.
     */
    @Override
    public ApplicationComponent create(Application application) {
      // The Application is handed to Preconditions.b before any construction starts. The same
      // reference is then wrapped into applicationProvider inside initialize.
      Preconditions.b(application);
      // Construction calls initialize straight away, so the component returned here already has
      // every provider field assigned before the caller can reach any inject overload.
      return new ApplicationComponentImpl(application);
    }
  }

  /**
   * Public entry point. Calling it and then create twice yields two components whose provider
   * fields are distinct objects, so anything held behind those providers is not shared between the
   * two components.
   */
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Implements every inject overload of ApplicationComponent. All dependencies are stored as raw
   * Provider fields, so get() returns Object, which is why the inject helpers cast their results.
   * For the same reason, passing two providers in the wrong order to a factory call is not caught
   * by type checking.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponent = this;

    /**
     * Wraps the Application passed to create. Four providers read it directly: preferences, the
     * disk account cache, the extra-settings data store and TaskSessionManager.
     */
    private Provider applicationProvider;

    /**
     * Built from applicationProvider through DoubleCheck.b. Its only readers are
     * localDataRepositoryImplProvider and taskSessionManagerProvider.
     */
    private Provider preferencesProvider;

    /**
     * A plain DiskAccountCache factory over the application, not passed through DoubleCheck. Its
     * single reader is accountsModelProvider, so the cache reaches the rest of the graph only by
     * way of AccountsModel.
     */
    private Provider diskAccountCacheProvider;

    /**
     * The most widely read field, built from the disk cache through DoubleCheck.b. The local-data
     * and account repositories, the accounts coordinator, both worker factories,
     * TaskSessionManager and 20 of the 36 view model entries take it. The MainActivity and account
     * bottom sheet helpers also cast its get() result.
     */
    private Provider accountsModelProvider;

    /**
     * Built with no inputs through DoubleCheck.b. Five repository implementations take it: common,
     * account, auth, payment and counters. The local-data repository is built from preferences and
     * AccountsModel instead.
     */
    private Provider atomServiceProvider;

    /**
     * Read exactly once, to build localDataRepositoryProvider through DoubleCheck.c. Every
     * consumer takes the second field. The common, account, auth, payment and counters
     * repositories repeat this Impl-then-wrapper pairing.
     */
    private Provider localDataRepositoryImplProvider;

    /**
     * Backs 18 use cases covering the token, login, password, e-mail, user id, reset type, push,
     * theme, screensaver and onboarding values. AccountsCoordinator also reads it directly.
     */
    private Provider localDataRepositoryProvider;

    /**
     * Reads from local data. It is the most reused use case: both worker factory providers and 24
     * view model providers take it as an input.
     */
    private Provider getAuthTokenUseCaseProvider;

    private Provider commonRepositoryImplProvider;

    /**
     * Backs 15 use cases: weather, agreement, branches, map points, branch list, branch workload,
     * polls, FAQ, and all seven record-related ones.
     */
    private Provider commonRepositoryProvider;

    private Provider getWeatherUseCaseProvider;

    /**
     * Built from the token and weather use cases. It feeds no view model; workerMap places it
     * under the ScreenSaverWorker.class key.
     */
    private Provider screenSaverWorkerFactoryProvider;

    /**
     * Built with no inputs through DoubleCheck.b. Only the account repository implementation reads
     * it, together with atomServiceProvider and accountsModelProvider.
     */
    private Provider accountDetailsServiceProvider;

    private Provider accountRepositoryImplProvider;

    /**
     * The largest source of use cases: profile, account details and base data, notifications,
     * promo URL, push token, support, reports, receipts, invoice, phone and e-mail changes, and
     * extra settings. MainScreenViewModel and AccountsCoordinator also receive this field directly
     * instead of only through use cases.
     */
    private Provider accountRepositoryProvider;

    private Provider changeAccountUseCaseProvider;

    /**
     * Built from AccountsModel, the token use case and ChangeAccountUseCase. Like the screensaver
     * worker factory, it is read only by workerMap.
     */
    private Provider changeAccountWorkerFactoryProvider;

    /**
     * Built from the Application without DoubleCheck, and read only by
     * extraSettingsRepositoryProvider.
     */
    private Provider extraSettingsDataStoreProvider;

    /**
     * Not passed through DoubleCheck either. Five consumers take it: ProfileExtraSettings, Login,
     * MainScreen and Profile view models, and AccountsCoordinator.
     */
    private Provider extraSettingsRepositoryProvider;

    /**
     * Comes from the account repository, not from extraSettingsRepositoryProvider. Consumers that
     * need both the local store and the remote settings, such as LoginViewModel, receive the two
     * providers separately.
     */
    private Provider getExtraSettingsUseCaseProvider;

    /**
     * Paired with the get use case and also built from the account repository.
     * ProfileExtraSettingsViewModel and ProfileViewModel take both.
     */
    private Provider setExtraSettingsUseCaseProvider;

    private Provider profileExtraSettingsViewModelProvider;

    /**
     * Declared before the auth repository fields but assigned after authRepositoryProvider in
     * initialize. Declaration order has no effect; only assignment order inside initialize
     * matters.
     */
    private Provider userAuthUseCaseProvider;

    private Provider authRepositoryImplProvider;

    /**
     * Backs 11 use cases: user auth, registration and its confirmation, Android auth, signup salt
     * code, LS list, LS bind and remove, and the three user-code steps.
     */
    private Provider authRepositoryProvider;

    private Provider changeAuthTokenUseCaseProvider;

    private Provider changeLoginUseCaseProvider;

    private Provider changePasswordUseCaseProvider;

    private Provider getUserLoginUseCaseProvider;

    private Provider getUserPasswordUseCaseProvider;

    private Provider loginViewModelProvider;

    private Provider getProfileUseCaseProvider;

    private Provider setUserEmailUseCaseProvider;

    /**
     * Passed through DoubleCheck.b over seven inputs. Five view model providers read it: signup,
     * new credentials, LS binding, main screen and LS list.
     */
    private Provider accountsCoordinatorProvider;

    private Provider registerUserUseCaseProvider;

    private Provider confirmRegistrationUseCaseProvider;

    private Provider androidAuthUseCaseProvider;

    private Provider accountsListUseCaseProvider;

    private Provider getSignupSaltCodeUseCaseProvider;

    private Provider setAccountBaseDataItemsUseCaseProvider;

    private Provider getAccountDetailsUseCaseProvider;

    private Provider getLsListUseCaseProvider;

    private Provider bindLsUseCaseProvider;

    /**
     * Takes 16 providers, the most of any view model in the auth flow. They span the coordinator,
     * the auth use cases, the token and credential storage use cases, and the account detail use
     * cases.
     */
    private Provider signupViewModelProvider;

    private Provider userCodeConfirmUseCaseProvider;

    private Provider userCodeSendUseCaseProvider;

    /**
     * CodeConfirmationViewModel receives this obtain use case, while PasswordForgotViewModel
     * receives changeResetTypeUseCaseProvider. Both are built on the same
     * localDataRepositoryProvider.
     */
    private Provider obtainResetTypeProvider;

    private Provider codeConfirmationViewModelProvider;

    private Provider agreementUseCaseProvider;

    private Provider agreementViewModelProvider;

    private Provider changeResetTypeUseCaseProvider;

    private Provider passwordForgotViewModelProvider;

    private Provider userCodeSuccessUseCaseProvider;

    private Provider getAccountsUseCaseProvider;

    private Provider newCredentialsViewModelProvider;

    private Provider setInvoiceMethodUseCaseProvider;

    private Provider getUserEmailUseCaseProvider;

    private Provider bindLsViewModelProvider;

    private Provider editAccountNameUseCaseProvider;

    private Provider removeLsUseCaseProvider;

    private Provider getUserNotificationUseCaseProvider;

    private Provider checkNotificationStatusUseCaseProvider;

    private Provider getPromoUrlUseCaseProvider;

    private Provider setPushStatusUseCaseProvider;

    private Provider getPushStatusUseCaseProvider;

    private Provider updateFcmUseCaseProvider;

    /**
     * Takes 16 providers, among them accountRepositoryProvider and extraSettingsRepositoryProvider
     * passed directly.
     */
    private Provider mainScreenViewModelProvider;

    private Provider changeProfilePasswordUseCaseProvider;

    private Provider setUserIdUseCaseProvider;

    private Provider changePhoneUseCaseProvider;

    private Provider confirmChangePhoneUseCaseProvider;

    private Provider changeProfileEmailUseCaseProvider;

    private Provider getAccountBaseDataItemsUseCaseProvider;

    private Provider getInvoiceStatusUseCaseProvider;

    private Provider deleteUserUseCaseProvider;

    private Provider setThemeColorUseCaseProvider;

    private Provider getThemeColorUseCaseProvider;

    private Provider setScreensaverStatusUseCaseProvider;

    private Provider getScreensaverStatusUseCaseProvider;

    private Provider deleteFcmUseCaseProvider;

    /**
     * The widest constructor in the graph: 29 providers, most of them use cases over the
     * local-data and account repositories. The positional order in its factory call has to match
     * the parameter order.
     */
    private Provider profileViewModelProvider;

    /**
     * Built with no inputs through DoubleCheck.b. The Payment, PaymentHistory and RecurrentPayment
     * view model providers read it.
     */
    private Provider paymentsModelProvider;

    private Provider paymentRepositoryImplProvider;

    private Provider paymentRepositoryProvider;

    private Provider getPaymentMerchantsUseCaseProvider;

    private Provider getPaymentDistribUseCaseProvider;

    private Provider getSberPayLinkUseCaseProvider;

    private Provider getSBPLinkUseCaseProvider;

    private Provider getCRLinkUseCaseProvider;

    private Provider getDefaultPaymentLinkUseCaseProvider;

    private Provider deleteCardUseCaseProvider;

    /**
     * Built from the account repository, not from the payment one. The Payment, Receipt and
     * Documents view model providers each take it.
     */
    private Provider getAvailableReceiptsUseCaseProvider;

    private Provider bankListUseCaseProvider;

    private Provider paymentViewModelProvider;

    private Provider getPaymentsHistoryUseCaseProvider;

    private Provider getTransactionLinkUseCaseProvider;

    private Provider paymentHistoryViewModelProvider;

    /**
     * Shared by ReceiptViewModel and DocumentsViewModel, both over the account repository.
     */
    private Provider getReportReceiptUseCaseProvider;

    private Provider receiptViewModelProvider;

    /**
     * Takes only accountsModelProvider and no use cases.
     */
    private Provider countersViewModelProvider;

    private Provider getIssuesUseCaseProvider;

    private Provider getIssueFileUseCaseProvider;

    private Provider supportListViewModelProvider;

    private Provider getSupportQuestionsUseCaseProvider;

    private Provider sendSupportFeedbackUseCaseProvider;

    private Provider getSupportQuestionsNoAuthUseCaseProvider;

    private Provider sendSupportFeedbackNoAuthUseCaseProvider;

    private Provider getBranchesUseCaseProvider;

    private Provider supportSendViewModelProvider;

    /**
     * Declared before the counters repository fields but assigned right after
     * countersRepositoryProvider, because it is built from that field.
     */
    private Provider getCounterRatesHistoryUseCaseProvider;

    private Provider countersRepositoryImplProvider;

    /**
     * Backs seven use cases: rates history, counters list, three add-values variants, remove
     * values and pre-payment calculation.
     */
    private Provider countersRepositoryProvider;

    private Provider getCountersListUseCaseProvider;

    private Provider counterHistoryViewModelProvider;

    private Provider addCounterValuesUseCaseProvider;

    private Provider addCounterValuesUseCaseTestProvider;

    private Provider addCounterValuesUseCaseTestStep2Provider;

    private Provider removeCounterValuesUseCaseProvider;

    private Provider calculatePrePaymentDataUseCaseProvider;

    /**
     * Takes eight providers, including AddCounterValuesUseCase, AddCounterValuesUseCaseTest and
     * AddCounterValuesUseCaseTestStep2, all read from the same counters repository.
     */
    private Provider counterValueViewModelProvider;

    private Provider getMapPointsUseCaseProvider;

    private Provider pointsMapViewModelProvider;

    /**
     * Shared by the RecordBranchesList and BranchList view model providers, which take the same
     * three inputs in the same order.
     */
    private Provider getBranchListUseCaseProvider;

    private Provider recordBranchesListViewModelProvider;

    private Provider getRecordsListUseCaseProvider;

    private Provider getRecordThemesUseCaseProvider;

    private Provider registerRecordUseCaseProvider;

    private Provider getRecordDateUseCaseProvider;

    private Provider getRecordTimeUseCaseProvider;

    /**
     * Uses five record use cases. EditRecordViewModel reuses the themes, date and time ones and
     * adds delete and edit.
     */
    private Provider recordFlowViewModelProvider;

    private Provider deleteRecordUseCaseProvider;

    private Provider editRecordUseCaseProvider;

    private Provider editRecordViewModelProvider;

    private Provider branchListViewModelProvider;

    private Provider getBranchWorkloadUseCaseProvider;

    private Provider branchWorkloadViewModelProvider;

    private Provider getPollsUseCaseProvider;

    private Provider pollsViewModelProvider;

    private Provider getFaqUseCaseProvider;

    private Provider faqViewModelProvider;

    private Provider getReportConsumerCardUseCaseProvider;

    private Provider getReportLsUseCaseProvider;

    private Provider documentsViewModelProvider;

    private Provider setOnboardingStatusUseCaseProvider;

    private Provider onboardingViewModelProvider;

    private Provider lsListViewModelProvider;

    private Provider checkRecurrentPaymentUseCaseProvider;

    private Provider recurrentPaymentLinkUseCaseProvider;

    private Provider recurrentPaymentCancellationUseCaseProvider;

    private Provider recurrentPaymentViewModelProvider;

    /**
     * The last field assigned in initialize. It is built through DoubleCheck.b from the
     * application, the preferences and AccountsModel, and its get() result is read only by the
     * AuthRootActivity and MainActivity helpers.
     */
    private Provider taskSessionManagerProvider;

    /**
     * Does nothing but run initialize. No inject method can be reached before construction ends,
     * so every provider field is non-null whenever an inject overload runs.
     */
    private ApplicationComponentImpl(Application applicationParam) {

      initialize(applicationParam);

    }

    /**
     * Like most helpers below, it calls viewModelFactory() afresh, so every injected screen gets
     * its own ViewModelFactory object. The providers inside that object are the same component
     * fields for all screens.
     */
    private SignupCodeFragmentSms injectSignupCodeFragmentSms(SignupCodeFragmentSms instance) {
      SignupCodeFragmentSms_MembersInjector.a(instance, viewModelFactory());
      // Returns the same instance it was given. The public inject overloads ignore this value.
      return instance;
    }

    private SignupPasswordFragment injectSignupPasswordFragment(SignupPasswordFragment instance) {
      SignupPasswordFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * The factory passed here covers all 36 view model classes, not only the classes one screen
     * asks for.
     */
    private SupportFragment injectSupportFragment(SupportFragment instance) {
      SupportFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * Custom views go through the same path as fragments. A new ViewModelFactory is built over a
     * fresh view model map for each call.
     */
    private SupportListView injectSupportListView(SupportListView instance) {
      SupportListView_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private SupportSendView injectSupportSendView(SupportSendView instance) {
      SupportSendView_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private TabPaymentFragment injectTabPaymentFragment(TabPaymentFragment instance) {
      TabPaymentFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * Receives the same kind of factory as TabPaymentFragment. The payment-related view model
     * providers behind it read the same paymentsModelProvider field.
     */
    private TabPaymentHistoryFragment injectTabPaymentHistoryFragment(
        TabPaymentHistoryFragment instance) {
      TabPaymentHistoryFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * Same single-factory pattern. Building the factory here triggers the construction of one
     * 36-entry map per call.
     */
    private WebPayFragment injectWebPayFragment(WebPayFragment instance) {
      WebPayFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * Builds a new ImmutableMap on each call. Its keys are worker classes and its values are the
     * worker factory providers, not worker instances. ImmutableMap.of rejects duplicate keys, and
     * the two classes differ.
     */
    private Map workerMap() {
      // Both factories below receive a map with both entries, so ScreenSaverFactory can also see
      // the ChangeAccountWorker provider, and the reverse.
      return ImmutableMap.of(ScreenSaverWorker.class, screenSaverWorkerFactoryProvider, ChangeAccountWorker.class, changeAccountWorkerFactoryProvider);
    }

    /**
     * Called once per viewModelFactory() call. Thirty entries point at provider fields set in
     * initialize. Six (UpdateManagerRuStore, UpdateManagerGoogle, AuthRoot, Main, PaymentRoot and
     * Support) come from a static _Factory.a() call with no component inputs.
     */
    private Map viewModelMap() {
      // Counting the put calls gives 36, which matches the expected-size argument. Each key is a
      // distinct view model class, so a lookup by class reaches exactly one provider.
      return ImmutableMap.builderWithExpectedSize(36).put(ProfileExtraSettingsViewModel.class, profileExtraSettingsViewModelProvider).put(UpdateManagerRuStoreViewModel.class, UpdateManagerRuStoreViewModel_Factory.a()).put(UpdateManagerGoogleViewModel.class, UpdateManagerGoogleViewModel_Factory.a()).put(AuthRootViewModel.class, AuthRootViewModel_Factory.a()).put(LoginViewModel.class, loginViewModelProvider).put(MainViewModel.class, MainViewModel_Factory.a()).put(SignupViewModel.class, signupViewModelProvider).put(CodeConfirmationViewModel.class, codeConfirmationViewModelProvider).put(AgreementViewModel.class, agreementViewModelProvider).put(PasswordForgotViewModel.class, passwordForgotViewModelProvider).put(NewCredentialsViewModel.class, newCredentialsViewModelProvider).put(BindLsViewModel.class, bindLsViewModelProvider).put(MainScreenViewModel.class, mainScreenViewModelProvider).put(ProfileViewModel.class, profileViewModelProvider).put(PaymentRootViewModel.class, PaymentRootViewModel_Factory.a()).put(PaymentViewModel.class, paymentViewModelProvider).put(PaymentHistoryViewModel.class, paymentHistoryViewModelProvider).put(ReceiptViewModel.class, receiptViewModelProvider).put(CountersViewModel.class, countersViewModelProvider).put(SupportViewModel.class, SupportViewModel_Factory.a()).put(SupportListViewModel.class, supportListViewModelProvider).put(SupportSendViewModel.class, supportSendViewModelProvider).put(CounterHistoryViewModel.class, counterHistoryViewModelProvider).put(CounterValueViewModel.class, counterValueViewModelProvider).put(PointsMapViewModel.class, pointsMapViewModelProvider).put(RecordBranchesListViewModel.class, recordBranchesListViewModelProvider).put(RecordFlowViewModel.class, recordFlowViewModelProvider).put(EditRecordViewModel.class, editRecordViewModelProvider).put(BranchListViewModel.class, branchListViewModelProvider).put(BranchWorkloadViewModel.class, branchWorkloadViewModelProvider).put(PollsViewModel.class, pollsViewModelProvider).put(FaqViewModel.class, faqViewModelProvider).put(DocumentsViewModel.class, documentsViewModelProvider).put(OnboardingViewModel.class, onboardingViewModelProvider).put(LsListViewModel.class, lsListViewModelProvider).put(RecurrentPaymentViewModel.class, recurrentPaymentViewModelProvider).a();
    }

    /**
     * Creates a new ScreenSaverFactory over a fresh worker map each time. Only injectApp calls it.
     */
    private ScreenSaverFactory screenSaverFactory() {
      return new ScreenSaverFactory(workerMap());
    }

    /**
     * Creates a new ViewModelFactory over a fresh 36-entry map. Nearly every inject helper calls
     * it, so adding a view model means adding one put call in viewModelMap and leaving the helpers
     * unchanged.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    /**
     * Mirrors screenSaverFactory and takes the same two-entry map contents. Only injectApp calls
     * it.
     */
    private ChangeAccountFactory changeAccountFactory() {
      return new ChangeAccountFactory(workerMap());
    }

    private void initialize(final Application applicationParam) {
      this.applicationProvider = InstanceFactory.a(applicationParam);
      this.preferencesProvider = DoubleCheck.b(DataModule_Companion_ProvidePreferencesFactory.a(applicationProvider));
      // This is the only root provider that is not passed through DoubleCheck. It goes straight
      // into accountsModelProvider on the next line.
      this.diskAccountCacheProvider = DiskAccountCache_Factory.a(applicationProvider);
      this.accountsModelProvider = DoubleCheck.b(DataModule_Companion_ProvideAccountsModelFactory.a(diskAccountCacheProvider));
      this.atomServiceProvider = DoubleCheck.b(DataModule_Companion_ProvideAtomServiceFactory.a());
      this.localDataRepositoryImplProvider = LocalDataRepositoryImpl_Factory.a(preferencesProvider, accountsModelProvider);
      // Use cases below take this wrapper, never the Impl provider from the line above.
      this.localDataRepositoryProvider = DoubleCheck.c(localDataRepositoryImplProvider);
      this.getAuthTokenUseCaseProvider = GetAuthTokenUseCase_Factory.a(localDataRepositoryProvider);
      this.commonRepositoryImplProvider = CommonRepositoryImpl_Factory.a(atomServiceProvider);
      this.commonRepositoryProvider = DoubleCheck.c(commonRepositoryImplProvider);
      this.getWeatherUseCaseProvider = GetWeatherUseCase_Factory.a(commonRepositoryProvider);
      // The screensaver worker factory needs only the token and weather use cases, so it can be
      // built this early, before any account or auth repository exists.
      this.screenSaverWorkerFactoryProvider = ScreenSaverWorker_Factory_Factory.a(getAuthTokenUseCaseProvider, getWeatherUseCaseProvider);
      this.accountDetailsServiceProvider = DoubleCheck.b(DataModule_Companion_ProvideAccountDetailsServiceFactory.a());
      this.accountRepositoryImplProvider = AccountRepositoryImpl_Factory.a(atomServiceProvider, accountDetailsServiceProvider, accountsModelProvider);
      this.accountRepositoryProvider = DoubleCheck.c(accountRepositoryImplProvider);
      this.changeAccountUseCaseProvider = ChangeAccountUseCase_Factory.a(accountRepositoryProvider);
      // The account-change worker factory depends on the account repository chain, which is
      // assigned over the three lines above it.
      this.changeAccountWorkerFactoryProvider = ChangeAccountWorker_Factory_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, changeAccountUseCaseProvider);
      this.extraSettingsDataStoreProvider = ExtraSettingsModule_ProvideExtraSettingsDataStoreFactory.a(applicationProvider);
      this.extraSettingsRepositoryProvider = ExtraSettingsRepository_Factory.a(extraSettingsDataStoreProvider);
      this.getExtraSettingsUseCaseProvider = GetExtraSettingsUseCase_Factory.a(accountRepositoryProvider);
      this.setExtraSettingsUseCaseProvider = SetExtraSettingsUseCase_Factory.a(accountRepositoryProvider);
      this.profileExtraSettingsViewModelProvider = ProfileExtraSettingsViewModel_Factory.a(getAuthTokenUseCaseProvider, extraSettingsRepositoryProvider, getExtraSettingsUseCaseProvider, setExtraSettingsUseCaseProvider);
      this.authRepositoryImplProvider = AuthRepositoryImpl_Factory.a(atomServiceProvider);
      this.authRepositoryProvider = DoubleCheck.c(authRepositoryImplProvider);
      this.userAuthUseCaseProvider = UserAuthUseCase_Factory.a(authRepositoryProvider);
      this.changeAuthTokenUseCaseProvider = ChangeAuthTokenUseCase_Factory.a(localDataRepositoryProvider);
      this.changeLoginUseCaseProvider = ChangeLoginUseCase_Factory.a(localDataRepositoryProvider);
      this.changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.a(localDataRepositoryProvider);
      this.getUserLoginUseCaseProvider = GetUserLoginUseCase_Factory.a(localDataRepositoryProvider);
      this.getUserPasswordUseCaseProvider = GetUserPasswordUseCase_Factory.a(localDataRepositoryProvider);
      // Nine providers in the factory's positional order. They span the auth, token, credential
      // storage and extra-settings use cases.
      this.loginViewModelProvider = LoginViewModel_Factory.a(userAuthUseCaseProvider, getAuthTokenUseCaseProvider, changeAuthTokenUseCaseProvider, changeLoginUseCaseProvider, changePasswordUseCaseProvider, getUserLoginUseCaseProvider, getUserPasswordUseCaseProvider, extraSettingsRepositoryProvider, getExtraSettingsUseCaseProvider);
      this.getProfileUseCaseProvider = GetProfileUseCase_Factory.a(accountRepositoryProvider);
      this.setUserEmailUseCaseProvider = SetUserEmailUseCase_Factory.a(localDataRepositoryProvider);
      this.accountsCoordinatorProvider = DoubleCheck.b(AccountsCoordinator_Factory.a(accountsModelProvider, accountRepositoryProvider, localDataRepositoryProvider, getProfileUseCaseProvider, setUserEmailUseCaseProvider, getExtraSettingsUseCaseProvider, extraSettingsRepositoryProvider));
      this.registerUserUseCaseProvider = RegisterUserUseCase_Factory.a(authRepositoryProvider);
      this.confirmRegistrationUseCaseProvider = ConfirmRegistrationUseCase_Factory.a(authRepositoryProvider);
      this.androidAuthUseCaseProvider = AndroidAuthUseCase_Factory.a(authRepositoryProvider);
      this.accountsListUseCaseProvider = AccountsListUseCase_Factory.a(accountRepositoryProvider);
      this.getSignupSaltCodeUseCaseProvider = GetSignupSaltCodeUseCase_Factory.a(authRepositoryProvider);
      this.setAccountBaseDataItemsUseCaseProvider = SetAccountBaseDataItemsUseCase_Factory.a(accountRepositoryProvider);
      this.getAccountDetailsUseCaseProvider = GetAccountDetailsUseCase_Factory.a(accountRepositoryProvider);
      this.getLsListUseCaseProvider = GetLsListUseCase_Factory.a(authRepositoryProvider);
      this.bindLsUseCaseProvider = BindLsUseCase_Factory.a(authRepositoryProvider);
      // Sixteen providers in positional order. Because the fields are raw Provider types, swapping
      // two of them would still compile, so the order must be checked against the factory's
      // parameters.
      this.signupViewModelProvider = SignupViewModel_Factory.a(accountsCoordinatorProvider, registerUserUseCaseProvider, confirmRegistrationUseCaseProvider, userAuthUseCaseProvider, androidAuthUseCaseProvider, accountsListUseCaseProvider, getSignupSaltCodeUseCaseProvider, changeAuthTokenUseCaseProvider, getAuthTokenUseCaseProvider, changeLoginUseCaseProvider, changePasswordUseCaseProvider, setAccountBaseDataItemsUseCaseProvider, getAccountDetailsUseCaseProvider, getLsListUseCaseProvider, bindLsUseCaseProvider, setUserEmailUseCaseProvider);
      this.userCodeConfirmUseCaseProvider = UserCodeConfirmUseCase_Factory.a(authRepositoryProvider);
      this.userCodeSendUseCaseProvider = UserCodeSendUseCase_Factory.a(authRepositoryProvider);
      this.obtainResetTypeProvider = ObtainResetType_Factory.a(localDataRepositoryProvider);
      // Combines two user-code use cases with the salt code and reset-type readers. The salt code
      // use case is shared with signup, password reset and profile.
      this.codeConfirmationViewModelProvider = CodeConfirmationViewModel_Factory.a(userCodeConfirmUseCaseProvider, userCodeSendUseCaseProvider, getSignupSaltCodeUseCaseProvider, obtainResetTypeProvider);
      this.agreementUseCaseProvider = AgreementUseCase_Factory.a(commonRepositoryProvider);
      this.agreementViewModelProvider = AgreementViewModel_Factory.a(agreementUseCaseProvider);
      this.changeResetTypeUseCaseProvider = ChangeResetTypeUseCase_Factory.a(localDataRepositoryProvider);
      this.passwordForgotViewModelProvider = PasswordForgotViewModel_Factory.a(userCodeSendUseCaseProvider, getSignupSaltCodeUseCaseProvider, changeResetTypeUseCaseProvider);
      this.userCodeSuccessUseCaseProvider = UserCodeSuccessUseCase_Factory.a(authRepositoryProvider);
      this.getAccountsUseCaseProvider = GetAccountsUseCase_Factory.a(accountRepositoryProvider);
      // Eleven providers. This reuses the coordinator and the credential storage use cases that
      // signup also takes, plus the user-code success and accounts use cases.
      this.newCredentialsViewModelProvider = NewCredentialsViewModel_Factory.a(accountsCoordinatorProvider, userCodeSuccessUseCaseProvider, userAuthUseCaseProvider, getAccountsUseCaseProvider, getProfileUseCaseProvider, changeAuthTokenUseCaseProvider, changeLoginUseCaseProvider, changePasswordUseCaseProvider, accountsListUseCaseProvider, setAccountBaseDataItemsUseCaseProvider, getAccountDetailsUseCaseProvider);
      this.setInvoiceMethodUseCaseProvider = SetInvoiceMethodUseCase_Factory.a(accountRepositoryProvider);
      this.getUserEmailUseCaseProvider = GetUserEmailUseCase_Factory.a(localDataRepositoryProvider);
      this.bindLsViewModelProvider = BindLsViewModel_Factory.a(accountsModelProvider, accountsCoordinatorProvider, bindLsUseCaseProvider, getAuthTokenUseCaseProvider, setInvoiceMethodUseCaseProvider, getUserEmailUseCaseProvider);
      this.editAccountNameUseCaseProvider = EditAccountNameUseCase_Factory.a(accountRepositoryProvider);
      this.removeLsUseCaseProvider = RemoveLsUseCase_Factory.a(authRepositoryProvider);
      this.getUserNotificationUseCaseProvider = GetUserNotificationUseCase_Factory.a(accountRepositoryProvider);
      this.checkNotificationStatusUseCaseProvider = CheckNotificationStatusUseCase_Factory.a(accountRepositoryProvider);
      this.getPromoUrlUseCaseProvider = GetPromoUrlUseCase_Factory.a(accountRepositoryProvider);
      this.setPushStatusUseCaseProvider = SetPushStatusUseCase_Factory.a(localDataRepositoryProvider);
      this.getPushStatusUseCaseProvider = GetPushStatusUseCase_Factory.a(localDataRepositoryProvider);
      this.updateFcmUseCaseProvider = UpdateFcmUseCase_Factory.a(accountRepositoryProvider);
      // The main screen view model mixes raw repository providers (account and extra settings)
      // with 14 use case providers.
      this.mainScreenViewModelProvider = MainScreenViewModel_Factory.a(accountsModelProvider, accountsCoordinatorProvider, getAccountDetailsUseCaseProvider, getAuthTokenUseCaseProvider, editAccountNameUseCaseProvider, removeLsUseCaseProvider, accountsListUseCaseProvider, getLsListUseCaseProvider, getUserNotificationUseCaseProvider, checkNotificationStatusUseCaseProvider, getPromoUrlUseCaseProvider, accountRepositoryProvider, extraSettingsRepositoryProvider, setPushStatusUseCaseProvider, getPushStatusUseCaseProvider, updateFcmUseCaseProvider);
      this.changeProfilePasswordUseCaseProvider = ChangeProfilePasswordUseCase_Factory.a(accountRepositoryProvider);
      this.setUserIdUseCaseProvider = SetUserIdUseCase_Factory.a(localDataRepositoryProvider);
      this.changePhoneUseCaseProvider = ChangePhoneUseCase_Factory.a(accountRepositoryProvider);
      this.confirmChangePhoneUseCaseProvider = ConfirmChangePhoneUseCase_Factory.a(accountRepositoryProvider);
      this.changeProfileEmailUseCaseProvider = ChangeProfileEmailUseCase_Factory.a(accountRepositoryProvider);
      this.getAccountBaseDataItemsUseCaseProvider = GetAccountBaseDataItemsUseCase_Factory.a(accountRepositoryProvider);
      this.getInvoiceStatusUseCaseProvider = GetInvoiceStatusUseCase_Factory.a(accountRepositoryProvider);
      this.deleteUserUseCaseProvider = DeleteUserUseCase_Factory.a(accountRepositoryProvider);
      this.setThemeColorUseCaseProvider = SetThemeColorUseCase_Factory.a(localDataRepositoryProvider);
      this.getThemeColorUseCaseProvider = GetThemeColorUseCase_Factory.a(localDataRepositoryProvider);
      this.setScreensaverStatusUseCaseProvider = SetScreensaverStatusUseCase_Factory.a(localDataRepositoryProvider);
      this.getScreensaverStatusUseCaseProvider = GetScreensaverStatusUseCase_Factory.a(localDataRepositoryProvider);
      this.deleteFcmUseCaseProvider = DeleteFcmUseCase_Factory.a(accountRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.a(accountsModelProvider, getProfileUseCaseProvider, getAuthTokenUseCaseProvider, changeAuthTokenUseCaseProvider, changeLoginUseCaseProvider, changePasswordUseCaseProvider, changeProfilePasswordUseCaseProvider, setUserIdUseCaseProvider, setUserEmailUseCaseProvider, getUserEmailUseCaseProvider, changePhoneUseCaseProvider, confirmChangePhoneUseCaseProvider, changeProfileEmailUseCaseProvider, getAccountBaseDataItemsUseCaseProvider, getInvoiceStatusUseCaseProvider, setInvoiceMethodUseCaseProvider, deleteUserUseCaseProvider, getSignupSaltCodeUseCaseProvider, setThemeColorUseCaseProvider, getThemeColorUseCaseProvider, setPushStatusUseCaseProvider, getPushStatusUseCaseProvider, setScreensaverStatusUseCaseProvider, getScreensaverStatusUseCaseProvider, extraSettingsRepositoryProvider, getExtraSettingsUseCaseProvider, setExtraSettingsUseCaseProvider, updateFcmUseCaseProvider, deleteFcmUseCaseProvider);
      // paymentsModelProvider takes no inputs, so its place in the order only has to come before
      // the three view models that read it.
      this.paymentsModelProvider = DoubleCheck.b(DataModule_Companion_ProvidePaymentsModelFactory.a());
      this.paymentRepositoryImplProvider = PaymentRepositoryImpl_Factory.a(atomServiceProvider);
      this.paymentRepositoryProvider = DoubleCheck.c(paymentRepositoryImplProvider);
      this.getPaymentMerchantsUseCaseProvider = GetPaymentMerchantsUseCase_Factory.a(paymentRepositoryProvider);
      this.getPaymentDistribUseCaseProvider = GetPaymentDistribUseCase_Factory.a(paymentRepositoryProvider);
      this.getSberPayLinkUseCaseProvider = GetSberPayLinkUseCase_Factory.a(paymentRepositoryProvider);
      this.getSBPLinkUseCaseProvider = GetSBPLinkUseCase_Factory.a(paymentRepositoryProvider);
      this.getCRLinkUseCaseProvider = GetCRLinkUseCase_Factory.a(paymentRepositoryProvider);
      this.getDefaultPaymentLinkUseCaseProvider = GetDefaultPaymentLinkUseCase_Factory.a(paymentRepositoryProvider);
      this.deleteCardUseCaseProvider = DeleteCardUseCase_Factory.a(paymentRepositoryProvider);
      // This use case is built from the account repository even though it sits among the payment
      // ones. The Receipt and Documents view models reuse the same field further down.
      this.getAvailableReceiptsUseCaseProvider = GetAvailableReceiptsUseCase_Factory.a(accountRepositoryProvider);
      this.bankListUseCaseProvider = BankListUseCase_Factory.a(paymentRepositoryProvider);
      // Thirteen providers, mixing the payment model, AccountsModel, seven payment repository use
      // cases and two account ones.
      this.paymentViewModelProvider = PaymentViewModel_Factory.a(paymentsModelProvider, accountsModelProvider, getAuthTokenUseCaseProvider, getPaymentMerchantsUseCaseProvider, getPaymentDistribUseCaseProvider, getSberPayLinkUseCaseProvider, getSBPLinkUseCaseProvider, getCRLinkUseCaseProvider, getDefaultPaymentLinkUseCaseProvider, getProfileUseCaseProvider, deleteCardUseCaseProvider, getAvailableReceiptsUseCaseProvider, bankListUseCaseProvider);
      this.getPaymentsHistoryUseCaseProvider = GetPaymentsHistoryUseCase_Factory.a(paymentRepositoryProvider);
      this.getTransactionLinkUseCaseProvider = GetTransactionLinkUseCase_Factory.a(paymentRepositoryProvider);
      this.paymentHistoryViewModelProvider = PaymentHistoryViewModel_Factory.a(paymentsModelProvider, accountsModelProvider, getAuthTokenUseCaseProvider, getPaymentsHistoryUseCaseProvider, getTransactionLinkUseCaseProvider);
      this.getReportReceiptUseCaseProvider = GetReportReceiptUseCase_Factory.a(accountRepositoryProvider);
      this.receiptViewModelProvider = ReceiptViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getReportReceiptUseCaseProvider, getUserEmailUseCaseProvider, getProfileUseCaseProvider, getInvoiceStatusUseCaseProvider, setInvoiceMethodUseCaseProvider, getAvailableReceiptsUseCaseProvider);
      // The counters screen view model takes AccountsModel alone. Its counter data use cases go to
      // the CounterHistory and CounterValue view models below.
      this.countersViewModelProvider = CountersViewModel_Factory.a(accountsModelProvider);
      this.getIssuesUseCaseProvider = GetIssuesUseCase_Factory.a(accountRepositoryProvider);
      this.getIssueFileUseCaseProvider = GetIssueFileUseCase_Factory.a(accountRepositoryProvider);
      this.supportListViewModelProvider = SupportListViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getIssuesUseCaseProvider, getIssueFileUseCaseProvider);
      this.getSupportQuestionsUseCaseProvider = GetSupportQuestionsUseCase_Factory.a(accountRepositoryProvider);
      this.sendSupportFeedbackUseCaseProvider = SendSupportFeedbackUseCase_Factory.a(accountRepositoryProvider);
      this.getSupportQuestionsNoAuthUseCaseProvider = GetSupportQuestionsNoAuthUseCase_Factory.a(accountRepositoryProvider);
      this.sendSupportFeedbackNoAuthUseCaseProvider = SendSupportFeedbackNoAuthUseCase_Factory.a(accountRepositoryProvider);
      this.getBranchesUseCaseProvider = GetBranchesUseCase_Factory.a(commonRepositoryProvider);
      this.supportSendViewModelProvider = SupportSendViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getSupportQuestionsUseCaseProvider, getAccountDetailsUseCaseProvider, getProfileUseCaseProvider, sendSupportFeedbackUseCaseProvider, getSupportQuestionsNoAuthUseCaseProvider, sendSupportFeedbackNoAuthUseCaseProvider, getBranchesUseCaseProvider);
      this.countersRepositoryImplProvider = CountersRepositoryImpl_Factory.a(atomServiceProvider);
      this.countersRepositoryProvider = DoubleCheck.c(countersRepositoryImplProvider);
      this.getCounterRatesHistoryUseCaseProvider = GetCounterRatesHistoryUseCase_Factory.a(countersRepositoryProvider);
      this.getCountersListUseCaseProvider = GetCountersListUseCase_Factory.a(countersRepositoryProvider);
      this.counterHistoryViewModelProvider = CounterHistoryViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getCounterRatesHistoryUseCaseProvider, getCountersListUseCaseProvider);
      this.addCounterValuesUseCaseProvider = AddCounterValuesUseCase_Factory.a(countersRepositoryProvider);
      this.addCounterValuesUseCaseTestProvider = AddCounterValuesUseCaseTest_Factory.a(countersRepositoryProvider);
      this.addCounterValuesUseCaseTestStep2Provider = AddCounterValuesUseCaseTestStep2_Factory.a(countersRepositoryProvider);
      this.removeCounterValuesUseCaseProvider = RemoveCounterValuesUseCase_Factory.a(countersRepositoryProvider);
      this.calculatePrePaymentDataUseCaseProvider = CalculatePrePaymentDataUseCase_Factory.a(countersRepositoryProvider);
      // Eight providers. The three add-values use cases and the remove use case all read
      // countersRepositoryProvider.
      this.counterValueViewModelProvider = CounterValueViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getCountersListUseCaseProvider, addCounterValuesUseCaseProvider, addCounterValuesUseCaseTestProvider, addCounterValuesUseCaseTestStep2Provider, removeCounterValuesUseCaseProvider, calculatePrePaymentDataUseCaseProvider);
      this.getMapPointsUseCaseProvider = GetMapPointsUseCase_Factory.a(commonRepositoryProvider);
      this.pointsMapViewModelProvider = PointsMapViewModel_Factory.a(getAuthTokenUseCaseProvider, getMapPointsUseCaseProvider);
      this.getBranchListUseCaseProvider = GetBranchListUseCase_Factory.a(commonRepositoryProvider);
      this.recordBranchesListViewModelProvider = RecordBranchesListViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getBranchListUseCaseProvider);
      this.getRecordsListUseCaseProvider = GetRecordsListUseCase_Factory.a(commonRepositoryProvider);
      this.getRecordThemesUseCaseProvider = GetRecordThemesUseCase_Factory.a(commonRepositoryProvider);
      this.registerRecordUseCaseProvider = RegisterRecordUseCase_Factory.a(commonRepositoryProvider);
      this.getRecordDateUseCaseProvider = GetRecordDateUseCase_Factory.a(commonRepositoryProvider);
      this.getRecordTimeUseCaseProvider = GetRecordTimeUseCase_Factory.a(commonRepositoryProvider);
      this.recordFlowViewModelProvider = RecordFlowViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getRecordsListUseCaseProvider, getRecordThemesUseCaseProvider, registerRecordUseCaseProvider, getRecordDateUseCaseProvider, getRecordTimeUseCaseProvider);
      this.deleteRecordUseCaseProvider = DeleteRecordUseCase_Factory.a(commonRepositoryProvider);
      this.editRecordUseCaseProvider = EditRecordUseCase_Factory.a(commonRepositoryProvider);
      this.editRecordViewModelProvider = EditRecordViewModel_Factory.a(getAuthTokenUseCaseProvider, getRecordThemesUseCaseProvider, getRecordDateUseCaseProvider, getRecordTimeUseCaseProvider, deleteRecordUseCaseProvider, editRecordUseCaseProvider);
      this.branchListViewModelProvider = BranchListViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getBranchListUseCaseProvider);
      this.getBranchWorkloadUseCaseProvider = GetBranchWorkloadUseCase_Factory.a(commonRepositoryProvider);
      this.branchWorkloadViewModelProvider = BranchWorkloadViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getBranchWorkloadUseCaseProvider);
      this.getPollsUseCaseProvider = GetPollsUseCase_Factory.a(commonRepositoryProvider);
      this.pollsViewModelProvider = PollsViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getPollsUseCaseProvider);
      this.getFaqUseCaseProvider = GetFaqUseCase_Factory.a(commonRepositoryProvider);
      this.faqViewModelProvider = FaqViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getFaqUseCaseProvider);
      this.getReportConsumerCardUseCaseProvider = GetReportConsumerCardUseCase_Factory.a(accountRepositoryProvider);
      this.getReportLsUseCaseProvider = GetReportLsUseCase_Factory.a(accountRepositoryProvider);
      // Combines four report and receipt use cases, two of which are shared with ReceiptViewModel.
      this.documentsViewModelProvider = DocumentsViewModel_Factory.a(accountsModelProvider, getAuthTokenUseCaseProvider, getReportConsumerCardUseCaseProvider, getReportLsUseCaseProvider, getReportReceiptUseCaseProvider, getAvailableReceiptsUseCaseProvider);
      this.setOnboardingStatusUseCaseProvider = SetOnboardingStatusUseCase_Factory.a(localDataRepositoryProvider);
      this.onboardingViewModelProvider = OnboardingViewModel_Factory.a(setOnboardingStatusUseCaseProvider);
      // Ten providers. Most overlap with the signup and LS binding view models: the coordinator,
      // LS list and bind, account details and base data.
      this.lsListViewModelProvider = LsListViewModel_Factory.a(accountsCoordinatorProvider, accountsModelProvider, getAuthTokenUseCaseProvider, setAccountBaseDataItemsUseCaseProvider, getLsListUseCaseProvider, bindLsUseCaseProvider, accountsListUseCaseProvider, getAccountDetailsUseCaseProvider, setInvoiceMethodUseCaseProvider, getUserEmailUseCaseProvider);
      this.checkRecurrentPaymentUseCaseProvider = CheckRecurrentPaymentUseCase_Factory.a(paymentRepositoryProvider);
      this.recurrentPaymentLinkUseCaseProvider = RecurrentPaymentLinkUseCase_Factory.a(paymentRepositoryProvider);
      this.recurrentPaymentCancellationUseCaseProvider = RecurrentPaymentCancellationUseCase_Factory.a(paymentRepositoryProvider);
      // The recurrent payment view model reads both AccountsModel and the payments model, plus
      // three payment repository use cases.
      this.recurrentPaymentViewModelProvider = RecurrentPaymentViewModel_Factory.a(accountsModelProvider, paymentsModelProvider, getAuthTokenUseCaseProvider, checkRecurrentPaymentUseCaseProvider, recurrentPaymentLinkUseCaseProvider, recurrentPaymentCancellationUseCaseProvider);
      // Assigned last. It reads only root providers (application, preferences and AccountsModel),
      // so it could also run earlier.
      this.taskSessionManagerProvider = DoubleCheck.b(TaskSessionManager_Factory.a(applicationProvider, preferencesProvider, accountsModelProvider));
    }

    /**
     * Like every fragment helper below that takes a view model factory, it builds a new
     * ViewModelFactory per call.
     */
    private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
      AccountInfoFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
      AgreementFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * App receives two worker factories built over identical two-entry worker maps:
     * screenSaverFactory goes to App_MembersInjector.b and changeAccountFactory to
     * App_MembersInjector.a.
     */
    private App injectApp(App instance) {
      App_MembersInjector.b(instance, screenSaverFactory());
      App_MembersInjector.a(instance, changeAccountFactory());
      return instance;
    }

    /**
     * The only helper that passes both a ViewModelFactory and an object read from a provider
     * field. The cast is needed because taskSessionManagerProvider is a raw Provider.
     */
    private AuthRootActivity injectAuthRootActivity(AuthRootActivity instance) {
      AuthRootActivity_MembersInjector.b(instance, viewModelFactory());
      AuthRootActivity_MembersInjector.a(instance, (TaskSessionManager) taskSessionManagerProvider.get());
      return instance;
    }

    private BindLsFragment injectBindLsFragment(BindLsFragment instance) {
      BindLsFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private BranchListFragment injectBranchListFragment(BranchListFragment instance) {
      BranchListFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private BranchWorkloadFragment injectBranchWorkloadFragment(BranchWorkloadFragment instance) {
      BranchWorkloadFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * This helper passes no ViewModelFactory. It only reads accountsModelProvider and casts the
     * result to AccountsModel.
     */
    private ChangeAccountBottomSheetDlgFragment injectChangeAccountBottomSheetDlgFragment(
        ChangeAccountBottomSheetDlgFragment instance) {
      ChangeAccountBottomSheetDlgFragment_MembersInjector.a(instance, (AccountsModel) accountsModelProvider.get());
      return instance;
    }

    private CodeConfirmationFragment injectCodeConfirmationFragment(
        CodeConfirmationFragment instance) {
      CodeConfirmationFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * Custom views use the same path as fragments. The counter history and counter value views
     * each get their own new factory.
     */
    private CounterHistoryView injectCounterHistoryView(CounterHistoryView instance) {
      CounterHistoryView_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private CounterValueView injectCounterValueView(CounterValueView instance) {
      CounterValueView_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private CountersFragment injectCountersFragment(CountersFragment instance) {
      CountersFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private DocumentsFragment injectDocumentsFragment(DocumentsFragment instance) {
      DocumentsFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private EditRecordFragment injectEditRecordFragment(EditRecordFragment instance) {
      EditRecordFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private FaqFragment injectFaqFragment(FaqFragment instance) {
      FaqFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private LsListFragment injectLsListFragment(LsListFragment instance) {
      LsListFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private LsListMainFragment injectLsListMainFragment(LsListMainFragment instance) {
      LsListMainFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * MainActivity receives no ViewModelFactory. It gets AccountsModel through
     * MainActivity_MembersInjector.a and TaskSessionManager through
     * MainActivity_MembersInjector.b, both read from shared fields and cast from raw Provider
     * results.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.a(instance, (AccountsModel) accountsModelProvider.get());
      MainActivity_MembersInjector.b(instance, (TaskSessionManager) taskSessionManagerProvider.get());
      return instance;
    }

    private MainScreenFragment injectMainScreenFragment(MainScreenFragment instance) {
      MainScreenFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private NewCredentialsFragment injectNewCredentialsFragment(NewCredentialsFragment instance) {
      NewCredentialsFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * The onboarding screen's factory includes OnboardingViewModel, whose single input is the
     * onboarding status use case over local data.
     */
    private OnboardingHolderFragment injectOnboardingHolderFragment(
        OnboardingHolderFragment instance) {
      OnboardingHolderFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private PasswordForgotFragment injectPasswordForgotFragment(PasswordForgotFragment instance) {
      PasswordForgotFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private PaymentRootFragment injectPaymentRootFragment(PaymentRootFragment instance) {
      PaymentRootFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private PointsMapFragment injectPointsMapFragment(PointsMapFragment instance) {
      PointsMapFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private PollsFragment injectPollsFragment(PollsFragment instance) {
      PollsFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private ProfileExtraSettingsFragment injectProfileExtraSettingsFragment(
        ProfileExtraSettingsFragment instance) {
      ProfileExtraSettingsFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * This factory also covers ProfileViewModel, whose 29 providers are all resolved from
     * component fields.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
      ReceiptFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private RecordBranchesListFragment injectRecordBranchesListFragment(
        RecordBranchesListFragment instance) {
      RecordBranchesListFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private RecordFlowFragment injectRecordFlowFragment(RecordFlowFragment instance) {
      RecordFlowFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    private RecurrentPaymentFragment injectRecurrentPaymentFragment(
        RecurrentPaymentFragment instance) {
      RecurrentPaymentFragment_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * The e-mail code fragment is wired the same way as its SMS counterpart, with its own
     * ViewModelFactory.
     */
    private SignupCodeFragmentEmail injectSignupCodeFragmentEmail(SignupCodeFragmentEmail instance) {
      SignupCodeFragmentEmail_MembersInjector.a(instance, viewModelFactory());
      return instance;
    }

    /**
     * Each public overload below only forwards to its private helper and discards the returned
     * instance. Which overload runs is chosen by the static type of the argument.
     */
    @Override
    public void inject(ProfileExtraSettingsFragment fragment) {
      injectProfileExtraSettingsFragment(fragment);
    }

    @Override
    public void inject(FaqFragment fragment) {
      injectFaqFragment(fragment);
    }

    @Override
    public void inject(CounterHistoryView counterHistoryView) {
      injectCounterHistoryView(counterHistoryView);
    }

    @Override
    public void inject(SupportSendView supportSendView) {
      injectSupportSendView(supportSendView);
    }

    /**
     * Routes to the helper that reads the AccountsModel and TaskSessionManager providers rather
     * than building a view model factory.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SignupCodeFragmentSms signupCodeFragmentSms) {
      injectSignupCodeFragmentSms(signupCodeFragmentSms);
    }

    @Override
    public void inject(TabPaymentHistoryFragment tabPaymentHistoryFragment) {
      injectTabPaymentHistoryFragment(tabPaymentHistoryFragment);
    }

    @Override
    public void inject(PollsFragment pollsFragment) {
      injectPollsFragment(pollsFragment);
    }

    @Override
    public void inject(PointsMapFragment pointsMapFragment) {
      injectPointsMapFragment(pointsMapFragment);
    }

    @Override
    public void inject(RecordBranchesListFragment recordBranchesListFragment) {
      injectRecordBranchesListFragment(recordBranchesListFragment);
    }

    @Override
    public void inject(MainScreenFragment mainScreenFragment) {
      injectMainScreenFragment(mainScreenFragment);
    }

    @Override
    public void inject(PaymentRootFragment paymentRootFragment) {
      injectPaymentRootFragment(paymentRootFragment);
    }

    @Override
    public void inject(PasswordForgotFragment passwordForgotFragment) {
      injectPasswordForgotFragment(passwordForgotFragment);
    }

    @Override
    public void inject(EditRecordFragment editRecordFragment) {
      injectEditRecordFragment(editRecordFragment);
    }

    @Override
    public void inject(BindLsFragment bindLsFragment) {
      injectBindLsFragment(bindLsFragment);
    }

    @Override
    public void inject(OnboardingHolderFragment onboardingHolderFragment) {
      injectOnboardingHolderFragment(onboardingHolderFragment);
    }

    @Override
    public void inject(LsListFragment lsListFragment) {
      injectLsListFragment(lsListFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(SupportListView supportListView) {
      injectSupportListView(supportListView);
    }

    @Override
    public void inject(LsListMainFragment lsListMainFragment) {
      injectLsListMainFragment(lsListMainFragment);
    }

    /**
     * Routes to the helper that reads only AccountsModel.
     */
    @Override
    public void inject(ChangeAccountBottomSheetDlgFragment changeAccountBottomSheetDlgFragment) {
      injectChangeAccountBottomSheetDlgFragment(changeAccountBottomSheetDlgFragment);
    }

    @Override
    public void inject(DocumentsFragment documentsFragment) {
      injectDocumentsFragment(documentsFragment);
    }

    @Override
    public void inject(RecurrentPaymentFragment recurrentPaymentFragment) {
      injectRecurrentPaymentFragment(recurrentPaymentFragment);
    }

    @Override
    public void inject(CountersFragment countersFragment) {
      injectCountersFragment(countersFragment);
    }

    /**
     * Routes to the helper that sets both a ViewModelFactory and TaskSessionManager.
     */
    @Override
    public void inject(AuthRootActivity authRootActivity) {
      injectAuthRootActivity(authRootActivity);
    }

    @Override
    public void inject(CounterValueView counterValueView) {
      injectCounterValueView(counterValueView);
    }

    /**
     * Routes to injectApp, which builds both worker factories over the worker map.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(AccountInfoFragment accountInfoFragment) {
      injectAccountInfoFragment(accountInfoFragment);
    }

    @Override
    public void inject(TabPaymentFragment tabPaymentFragment) {
      injectTabPaymentFragment(tabPaymentFragment);
    }

    @Override
    public void inject(BranchListFragment branchListFragment) {
      injectBranchListFragment(branchListFragment);
    }

    @Override
    public void inject(CodeConfirmationFragment codeConfirmationFragment) {
      injectCodeConfirmationFragment(codeConfirmationFragment);
    }

    @Override
    public void inject(ReceiptFragment receiptFragment) {
      injectReceiptFragment(receiptFragment);
    }

    @Override
    public void inject(SupportFragment supportFragment) {
      injectSupportFragment(supportFragment);
    }

    @Override
    public void inject(SignupCodeFragmentEmail signupCodeFragmentEmail) {
      injectSignupCodeFragmentEmail(signupCodeFragmentEmail);
    }

    @Override
    public void inject(RecordFlowFragment recordFlowFragment) {
      injectRecordFlowFragment(recordFlowFragment);
    }

    @Override
    public void inject(BranchWorkloadFragment branchWorkloadFragment) {
      injectBranchWorkloadFragment(branchWorkloadFragment);
    }

    @Override
    public void inject(AgreementFragment agreementFragment) {
      injectAgreementFragment(agreementFragment);
    }

    /**
     * This overload has an empty body: unlike every other overload here, it calls no helper and
     * passes nothing to the fragment.
     */
    @Override
    public void inject(SignupEmailFragment signupEmailFragment) {
    }

    /**
     * Forwards to the helper whose factory includes the 29-input ProfileViewModel provider.
     */
    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * Forwards like the others. The password step of signup gets the same kind of ViewModelFactory
     * as the SMS and e-mail code steps.
     */
    @Override
    public void inject(SignupPasswordFragment signupPasswordFragment) {
      injectSignupPasswordFragment(signupPasswordFragment);
    }

    /**
     * Forwards to the web-pay helper, which passes only a ViewModelFactory.
     */
    @Override
    public void inject(WebPayFragment webPayFragment) {
      injectWebPayFragment(webPayFragment);
    }

    @Override
    public void inject(NewCredentialsFragment newCredentialsFragment) {
      // The last overload. It likewise ignores the helper's return value, as the method is void.
      injectNewCredentialsFragment(newCredentialsFragment);
    }
  }
}
