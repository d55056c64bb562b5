package ru.mirefen.mobile.appatomnew.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.mirefen.mobile.appatomnew.presentation.AuthRootViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel
import ru.mirefen.mobile.appatomnew.presentation.counters.CountersViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.faq.FaqViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerGoogleViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerRuStoreViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.login.LoginViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel
import ru.mirefen.mobile.appatomnew.presentation.main.MainViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsViewModel
import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.history.PaymentHistoryViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.polls.PollsViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadViewModel
// pending: import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel
import ru.mirefen.mobile.appatomnew.presentation.support.SupportViewModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListViewModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendViewModel

@Module
interface ViewModelModule {

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(AgreementViewModel::class)
    // pending: fun bindAgreementViewModel(viewModel: AgreementViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(LoginViewModel::class)
    // pending: fun bindLoginViewModel(viewModel: LoginViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(CodeConfirmationViewModel::class)
    // pending: fun bindCodeConfirmationViewModel(viewModel: CodeConfirmationViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(FaqViewModel::class)
    // pending: fun bindFaqViewModel(viewModel: FaqViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(PasswordForgotViewModel::class)
    // pending: fun bindPasswordForgotViewModel(viewModel: PasswordForgotViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(NewCredentialsViewModel::class)
    // pending: fun bindNewCredentialsViewModel(viewModel: NewCredentialsViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(SignupViewModel::class)
    // pending: fun bindSignupViewModel(viewModel: SignupViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(LsListViewModel::class)
    // pending: fun bindLsListViewModel(viewModel: LsListViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(BindLsViewModel::class)
    // pending: fun bindBindLsViewModel(viewModel: BindLsViewModel) : ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun bindMainViewModel(viewModel: MainViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(MainScreenViewModel::class)
    // pending: fun bindMainScreenViewModel(viewModel: MainScreenViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(ProfileViewModel::class)
    // pending: fun bindProfileViewModel(viewModel: ProfileViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(ProfileExtraSettingsViewModel::class)
    // pending: fun bindProfileExtraSettingsViewModel(viewModel: ProfileExtraSettingsViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(PaymentViewModel::class)
    // pending: fun bindPaymentViewModel(viewModel: PaymentViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(PaymentHistoryViewModel::class)
    // pending: fun bindPaymentHistoryViewModel(viewModel: PaymentHistoryViewModel) : ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(RecordFlowViewModel::class)
    // pending: fun bindRecordFlowViewModel(viewModel: RecordFlowViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupportViewModel::class)
    fun bindSupportViewModel(supportViewModel: SupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    fun bindOnboardingViewModel(onboardingViewModel: OnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupportSendViewModel::class)
    fun bindSupportSendViewModel(supportViewModel: SupportSendViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupportListViewModel::class)
    fun bindSupportListViewModel(supportViewModel: SupportListViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(ReceiptViewModel::class)
    // pending: fun bindReceiptViewModel(receiptViewModel: ReceiptViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(BranchListViewModel::class)
    // pending: fun bindBranchListViewModel(branchViewModel: BranchListViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(BranchWorkloadViewModel::class)
    // pending: fun bindBranchWorkloadViewModel(branchViewModel: BranchWorkloadViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(PaymentRootViewModel::class)
    // pending: fun bindPaymentRootViewModel(paymentRootViewModel: PaymentRootViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(RecurrentPaymentViewModel::class)
    // pending: fun bindRecurrentPaymentViewModel(recurrentPaymentViewModel: RecurrentPaymentViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(RecordBranchesListViewModel::class)
    // pending: fun bindRecordBranchesListViewModel(branchesListViewModel: RecordBranchesListViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(EditRecordViewModel::class)
    // pending: fun bindEditRecordViewModel(branchesListViewModel: EditRecordViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(CounterValueViewModel::class)
    // pending: fun bindCounterValueViewModel(counterViewModel: CounterValueViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(CounterHistoryViewModel::class)
    // pending: fun bindCounterHistoryViewModel(counterViewModel: CounterHistoryViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(PointsMapViewModel::class)
    // pending: fun bindPointsMapViewModel(branchesListViewModel: PointsMapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AuthRootViewModel::class)
    fun bindAuthRootViewModel(authRootViewModel: AuthRootViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(DocumentsViewModel::class)
    // pending: fun bindDocumentsViewModel(documentsViewModel: DocumentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CountersViewModel::class)
    fun bindCountersViewModel(countersViewModel: CountersViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(PollsViewModel::class)
    // pending: fun bindPollsViewModel(countersViewModel: PollsViewModel): ViewModel

    /**
     * Both update-manager ViewModels are bound side by side. Nothing in this module chooses
     * between them, so removing either one changes what its callers can obtain from the map.
     */
    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(UpdateManagerGoogleViewModel::class)
    // pending: fun bindUpdateManagerGoogleViewModel(updateViewModel: UpdateManagerGoogleViewModel): ViewModel

    // pending: @Binds
    // pending: @IntoMap
    // pending: @ViewModelKey(UpdateManagerRuStoreViewModel::class)
    // pending: fun bindUpdateManagerRuStoreViewModel(updateViewModel: UpdateManagerRuStoreViewModel): ViewModel
}
