package ru.mirefen.mobile.appatomnew.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import ru.mirefen.mobile.App
// pending: import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
// pending: import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.counters.CountersFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryView
// pending: import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueView
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptFragment
import ru.mirefen.mobile.appatomnew.presentation.faq.FaqFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.login.LoginFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListMainFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.main.AccountInfoFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.main.ChangeAccountBottomSheetDlgFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity
// pending: import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingHolderFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.WebPayFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentFragment
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsFragment
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.signup.LsListFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentEmail
// pending: import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentSms
// pending: import ru.mirefen.mobile.appatomnew.presentation.signup.SignupEmailFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.signup.SignupPasswordFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.support.SupportFragment
// pending: import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListView
// pending: import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendView

/**
 * Marked with ApplicationScope, so every binding with that scope in the listed modules lives as
 * long as one instance of this component. A second component built through the factory gets its
 * own copies.
 */
@ApplicationScope
@Component(
    modules = [
        DataModule::class,
        ViewModelModule::class,
        WorkerModule::class,
        ExtraSettingsModule::class
    ]
)
interface ApplicationComponent {
    /**
     * The factory is the only way to build the component. The Application passed to create is
     * bound as given, and modules receive it when they ask for Application, for the shared
     * preferences and the extra-settings data store.
     */
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application
        ): ApplicationComponent
    }

    fun injectApp(app: App)

    /**
     * Activities are injected the same way as fragments. Only the parameter type selects the
     * binding; the parameter names play no part.
     */
    // pending: fun injectAuthRootActivity(fragment: AuthRootActivity)
    // pending: fun injectOnboardingHolderFragment(authRootFragment: OnboardingHolderFragment)
    // pending: fun injectLoginFragment(loginFragment: LoginFragment)
    // pending: fun injectSignupEmailFragment(signupFragment: SignupEmailFragment)
    // pending: fun injectSignupPasswordFragment(signupFragment: SignupPasswordFragment)
    // pending: fun injectSignupCodeFragmentEmail(signupFragment: SignupCodeFragmentEmail)
    // pending: fun injectSignupCodeFragmentSms(signupFragment: SignupCodeFragmentSms)
    // pending: fun injectPasswordForgotFragment(signupFragment: PasswordForgotFragment)
    // pending: fun injectNewCredentialsFragment(signupFragment: NewCredentialsFragment)
    // pending: fun injectLsListFragment(signupFragment: LsListFragment)
    // pending: fun injectAgreementFragment(authRootFragment: AgreementFragment)
    // pending: fun injectCodeConfirmationFragment(authRootFragment: CodeConfirmationFragment)
    fun injectFaqFragment(fragment: FaqFragment)
    // pending: fun injectBindLsFragment(bindLsFragment: BindLsFragment)

    // pending: fun injectMainActivity(fragment: MainActivity)
    // pending: fun injectMainScreenFragment(mainScreenFragment: MainScreenFragment)
    // pending: fun injectChangeAccountBottomSheetDlgFragment(fragment: ChangeAccountBottomSheetDlgFragment)
    // pending: fun injectLsListMainFragment(lsListMainFragment: LsListMainFragment)
    // pending: fun injectAccountInfoFragment(accountInfoFragment: AccountInfoFragment)
    // pending: fun injectTabPaymentFragment(PaymentFragment: TabPaymentFragment)
    // pending: fun injectProfileFragment(profileFragment: ProfileFragment)
    fun injectProfileExtraSettingsFragment(profileFragment: ProfileExtraSettingsFragment)
    // pending: fun injectTabPaymentHistoryFragment(paymentHistoryFragment: TabPaymentHistoryFragment)
    // pending: fun injectRecordFlowFragment(profileFragment: RecordFlowFragment)
    // pending: fun injectSupportFragment(supportFragment: SupportFragment)
    /**
     * Custom views also need an explicit method here. They are injected only when their own code
     * calls it.
     */
    // pending: fun injectSupportSendView(supportSendView: SupportSendView)
    // pending: fun injectSupportListView(supportListView: SupportListView)
    // pending: fun injectReceiptFragment(receiptFragment: ReceiptFragment)
    // pending: fun injectBranchListFragment(fragment: BranchListFragment)
    // pending: fun injectBranchWorkloadFragment(fragment: BranchWorkloadFragment)
    // pending: fun injectPaymentRootFragment(recurrentPayment: PaymentRootFragment)
    // pending: fun injectRecurrentPaymentFragment(recurrentPayment: RecurrentPaymentFragment)
    // pending: fun injectWebPayFragment(recurrentPayment: WebPayFragment)
    // pending: fun injectRecordBranchesListFragment(recordBranchesListFragment: RecordBranchesListFragment)
    // pending: fun injectEditRecordFragment(recordBranchesListFragment: EditRecordFragment)
    // pending: fun injectCounterValueView(counterValueView: CounterValueView)
    // pending: fun injectCounterHistoryView(counterHistoryView: CounterHistoryView)

    // pending: fun injectPointsMapFragment(pointsMapFragment: PointsMapFragment)

    fun injectDocumentsFragment(documentsFragment: DocumentsFragment)

    // pending: fun injectCountersFragment(countersFragment: CountersFragment)

    fun injectPollsFragment(pollsFragment: PollsFragment)

}
