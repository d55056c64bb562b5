/*
 * Registers 36 ViewModel classes in a Dagger multibound map keyed by class. Dagger also exposes
 * that map with Provider values, so a lookup can create a ViewModel on demand instead of all at
 * once. Each ViewModel gets its own dependencies, such as the DataModule repositories, through its
 * @Inject constructor. No scope is set on these entries, so any reuse of an instance comes from
 * the bound class's own binding or from whoever caches the result.
 */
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
    @ViewModelKey(AgreementViewModel::class)
    fun bindAgreementViewModel(viewModel: AgreementViewModel) : ViewModel

    /**
     * The key class and the parameter type should name the same class. A caller that looks up
     * LoginViewModel::class and casts the result to that type would fail if the entry held a
     * different ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun bindLoginViewModel(viewModel: LoginViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CodeConfirmationViewModel::class)
    fun bindCodeConfirmationViewModel(viewModel: CodeConfirmationViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FaqViewModel::class)
    fun bindFaqViewModel(viewModel: FaqViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PasswordForgotViewModel::class)
    fun bindPasswordForgotViewModel(viewModel: PasswordForgotViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewCredentialsViewModel::class)
    fun bindNewCredentialsViewModel(viewModel: NewCredentialsViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    fun bindSignupViewModel(viewModel: SignupViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LsListViewModel::class)
    fun bindLsListViewModel(viewModel: LsListViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BindLsViewModel::class)
    fun bindBindLsViewModel(viewModel: BindLsViewModel) : ViewModel


    /**
     * Removing an entry still compiles. Any lookup for that class then finds nothing in the map,
     * and the failure shows only at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun bindMainViewModel(viewModel: MainViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainScreenViewModel::class)
    fun bindMainScreenViewModel(viewModel: MainScreenViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    fun bindProfileViewModel(viewModel: ProfileViewModel) : ViewModel

    /**
     * If this ViewModel injects a DataStore<Preferences>, that comes from ExtraSettingsModule,
     * whose provider is unscoped and reads the extension property on each request.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileExtraSettingsViewModel::class)
    fun bindProfileExtraSettingsViewModel(viewModel: ProfileExtraSettingsViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    fun bindPaymentViewModel(viewModel: PaymentViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentHistoryViewModel::class)
    fun bindPaymentHistoryViewModel(viewModel: PaymentHistoryViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecordFlowViewModel::class)
    fun bindRecordFlowViewModel(viewModel: RecordFlowViewModel) : ViewModel

    /**
     * SupportViewModel, SupportSendViewModel and SupportListViewModel are three distinct keys.
     * Each caller therefore receives its own class, not a shared instance of one support type.
     */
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

    @Binds
    @IntoMap
    @ViewModelKey(ReceiptViewModel::class)
    fun bindReceiptViewModel(receiptViewModel: ReceiptViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BranchListViewModel::class)
    fun bindBranchListViewModel(branchViewModel: BranchListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BranchWorkloadViewModel::class)
    fun bindBranchWorkloadViewModel(branchViewModel: BranchWorkloadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentRootViewModel::class)
    fun bindPaymentRootViewModel(paymentRootViewModel: PaymentRootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecurrentPaymentViewModel::class)
    fun bindRecurrentPaymentViewModel(recurrentPaymentViewModel: RecurrentPaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecordBranchesListViewModel::class)
    fun bindRecordBranchesListViewModel(branchesListViewModel: RecordBranchesListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditRecordViewModel::class)
    fun bindEditRecordViewModel(branchesListViewModel: EditRecordViewModel): ViewModel

    /**
     * Both counter ViewModels are keyed separately, so CounterValueView and CounterHistoryView can
     * each look up their own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CounterValueViewModel::class)
    fun bindCounterValueViewModel(counterViewModel: CounterValueViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CounterHistoryViewModel::class)
    fun bindCounterHistoryViewModel(counterViewModel: CounterHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PointsMapViewModel::class)
    fun bindPointsMapViewModel(branchesListViewModel: PointsMapViewModel): ViewModel

    /**
     * AuthRootViewModel is registered here even though its activity sits in the component's auth
     * group. The map does not care which kind of screen asks for an entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthRootViewModel::class)
    fun bindAuthRootViewModel(authRootViewModel: AuthRootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumentsViewModel::class)
    fun bindDocumentsViewModel(documentsViewModel: DocumentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CountersViewModel::class)
    fun bindCountersViewModel(countersViewModel: CountersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PollsViewModel::class)
    fun bindPollsViewModel(countersViewModel: PollsViewModel): ViewModel

    /**
     * Both update-manager ViewModels are always present in the map. Which one is created depends
     * only on the class key the caller looks up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UpdateManagerGoogleViewModel::class)
    fun bindUpdateManagerGoogleViewModel(updateViewModel: UpdateManagerGoogleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdateManagerRuStoreViewModel::class)
    fun bindUpdateManagerRuStoreViewModel(updateViewModel: UpdateManagerRuStoreViewModel): ViewModel
}
