package ru.mirefen.mobile.appatomnew.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.mirefen.mobile.appatomnew.presentation.AuthRootViewModel
import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementViewModel
import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsViewModel
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel
import ru.mirefen.mobile.appatomnew.presentation.counters.CountersViewModel
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryViewModel
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsViewModel
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptViewModel
import ru.mirefen.mobile.appatomnew.presentation.faq.FaqViewModel
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerGoogleViewModel
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerRuStoreViewModel
import ru.mirefen.mobile.appatomnew.presentation.login.LoginViewModel
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListViewModel
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel
import ru.mirefen.mobile.appatomnew.presentation.main.MainViewModel
import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapViewModel
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsViewModel
import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingViewModel
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotViewModel
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootViewModel
import ru.mirefen.mobile.appatomnew.presentation.payment.history.PaymentHistoryViewModel
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsViewModel
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsViewModel
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileViewModel
import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordViewModel
import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListViewModel
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListViewModel
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadViewModel
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel
import ru.mirefen.mobile.appatomnew.presentation.support.SupportViewModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListViewModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendViewModel

@Module
interface ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindAgreementViewModel(viewModel: AgreementViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindLoginViewModel(viewModel: LoginViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindCodeConfirmationViewModel(viewModel: CodeConfirmationViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindFaqViewModel(viewModel: FaqViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindPasswordForgotViewModel(viewModel: PasswordForgotViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindNewCredentialsViewModel(viewModel: NewCredentialsViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindSignupViewModel(viewModel: SignupViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindLsListViewModel(viewModel: LsListViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindBindLsViewModel(viewModel: BindLsViewModel) : ViewModel


    @Binds
    @IntoMap
    @ViewModelKey
    fun bindMainViewModel(viewModel: MainViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindMainScreenViewModel(viewModel: MainScreenViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindProfileViewModel(viewModel: ProfileViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindProfileExtraSettingsViewModel(viewModel: ProfileExtraSettingsViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindPaymentViewModel(viewModel: PaymentViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindPaymentHistoryViewModel(viewModel: PaymentHistoryViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindRecordFlowViewModel(viewModel: RecordFlowViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindSupportViewModel(supportViewModel: SupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindOnboardingViewModel(onboardingViewModel: OnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindSupportSendViewModel(supportViewModel: SupportSendViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindSupportListViewModel(supportViewModel: SupportListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindReceiptViewModel(receiptViewModel: ReceiptViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindBranchListViewModel(branchViewModel: BranchListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindBranchWorkloadViewModel(branchViewModel: BranchWorkloadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindPaymentRootViewModel(paymentRootViewModel: PaymentRootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindRecurrentPaymentViewModel(recurrentPaymentViewModel: RecurrentPaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindRecordBranchesListViewModel(branchesListViewModel: RecordBranchesListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindEditRecordViewModel(branchesListViewModel: EditRecordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindCounterValueViewModel(counterViewModel: CounterValueViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindCounterHistoryViewModel(counterViewModel: CounterHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindPointsMapViewModel(branchesListViewModel: PointsMapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindAuthRootViewModel(authRootViewModel: AuthRootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindDocumentsViewModel(documentsViewModel: DocumentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindCountersViewModel(countersViewModel: CountersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindPollsViewModel(countersViewModel: PollsViewModel): ViewModel

    /**
     * Both update-manager ViewModels are bound side by side. Nothing in this module chooses
     * between them, so removing either one changes what its callers can obtain from the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey
    fun bindUpdateManagerGoogleViewModel(updateViewModel: UpdateManagerGoogleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey
    fun bindUpdateManagerRuStoreViewModel(updateViewModel: UpdateManagerRuStoreViewModel): ViewModel
}
