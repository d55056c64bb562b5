/*
 * Builds the app-wide Dagger graph. Factory.create takes the Application, and the four listed
 * modules add data, ViewModel, worker and extra-settings bindings on top of it. Each inject method
 * then fills the @Inject members of the object passed to it. The component must exist before any
 * inject call. Every object injected from one component instance shares the same @ApplicationScope
 * instances, so screens, views and App itself all see one set of repositories and models.
 */
package ru.mirefen.mobile.appatomnew.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.agreement.AgreementFragment
import ru.mirefen.mobile.appatomnew.presentation.bindaccount.BindLsFragment
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationFragment
import ru.mirefen.mobile.appatomnew.presentation.counters.CountersFragment
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryView
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueView
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsFragment
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptFragment
import ru.mirefen.mobile.appatomnew.presentation.faq.FaqFragment
import ru.mirefen.mobile.appatomnew.presentation.login.LoginFragment
import ru.mirefen.mobile.appatomnew.presentation.lslist.LsListMainFragment
import ru.mirefen.mobile.appatomnew.presentation.main.AccountInfoFragment
import ru.mirefen.mobile.appatomnew.presentation.main.ChangeAccountBottomSheetDlgFragment
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenFragment
import ru.mirefen.mobile.appatomnew.presentation.map.PointsMapFragment
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsFragment
import ru.mirefen.mobile.appatomnew.presentation.onboarding.OnboardingHolderFragment
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentRootFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.WebPayFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentFragment
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsFragment
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileExtraSettingsFragment
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileFragment
import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordFragment
import ru.mirefen.mobile.appatomnew.presentation.record.RecordBranchesListFragment
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowFragment
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchListFragment
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadFragment
import ru.mirefen.mobile.appatomnew.presentation.signup.LsListFragment
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentEmail
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentSms
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupEmailFragment
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupPasswordFragment
import ru.mirefen.mobile.appatomnew.presentation.support.SupportFragment
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListView
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendView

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
     * This factory is the only way to build the component. The Application passed to create
     * becomes a binding in its own right, which DataModule and ExtraSettingsModule take directly
     * as a provider parameter.
     */
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application
        ): ApplicationComponent
    }

    /**
     * App's injected members are filled only during this call, so App may read them only after the
     * call returns.
     */
    fun injectApp(app: App)

    fun injectAuthRootActivity(fragment: AuthRootActivity)
    fun injectOnboardingHolderFragment(authRootFragment: OnboardingHolderFragment)
    /**
     * Dagger picks what to inject from the parameter type alone. The parameter names in this group
     * have no effect, and renaming them changes nothing.
     */
    fun injectLoginFragment(loginFragment: LoginFragment)
    fun injectSignupEmailFragment(signupFragment: SignupEmailFragment)
    fun injectSignupPasswordFragment(signupFragment: SignupPasswordFragment)
    fun injectSignupCodeFragmentEmail(signupFragment: SignupCodeFragmentEmail)
    fun injectSignupCodeFragmentSms(signupFragment: SignupCodeFragmentSms)
    fun injectPasswordForgotFragment(signupFragment: PasswordForgotFragment)
    fun injectNewCredentialsFragment(signupFragment: NewCredentialsFragment)
    fun injectLsListFragment(signupFragment: LsListFragment)
    fun injectAgreementFragment(authRootFragment: AgreementFragment)
    fun injectCodeConfirmationFragment(authRootFragment: CodeConfirmationFragment)
    fun injectFaqFragment(fragment: FaqFragment)
    fun injectBindLsFragment(bindLsFragment: BindLsFragment)

    fun injectMainActivity(fragment: MainActivity)
    fun injectMainScreenFragment(mainScreenFragment: MainScreenFragment)
    fun injectChangeAccountBottomSheetDlgFragment(fragment: ChangeAccountBottomSheetDlgFragment)
    fun injectLsListMainFragment(lsListMainFragment: LsListMainFragment)
    fun injectAccountInfoFragment(accountInfoFragment: AccountInfoFragment)
    fun injectTabPaymentFragment(PaymentFragment: TabPaymentFragment)
    fun injectProfileFragment(profileFragment: ProfileFragment)
    fun injectProfileExtraSettingsFragment(profileFragment: ProfileExtraSettingsFragment)
    fun injectTabPaymentHistoryFragment(paymentHistoryFragment: TabPaymentHistoryFragment)
    fun injectRecordFlowFragment(profileFragment: RecordFlowFragment)
    fun injectSupportFragment(supportFragment: SupportFragment)
    fun injectSupportSendView(supportSendView: SupportSendView)
    fun injectSupportListView(supportListView: SupportListView)
    fun injectReceiptFragment(receiptFragment: ReceiptFragment)
    fun injectBranchListFragment(fragment: BranchListFragment)
    fun injectBranchWorkloadFragment(fragment: BranchWorkloadFragment)
    fun injectPaymentRootFragment(recurrentPayment: PaymentRootFragment)
    fun injectRecurrentPaymentFragment(recurrentPayment: RecurrentPaymentFragment)
    fun injectWebPayFragment(recurrentPayment: WebPayFragment)
    fun injectRecordBranchesListFragment(recordBranchesListFragment: RecordBranchesListFragment)
    fun injectEditRecordFragment(recordBranchesListFragment: EditRecordFragment)
    /**
     * Custom views are injected here the same way as fragments. A view has to call its method
     * before touching any injected field, or that field is still unset.
     */
    fun injectCounterValueView(counterValueView: CounterValueView)
    fun injectCounterHistoryView(counterHistoryView: CounterHistoryView)

    fun injectPointsMapFragment(pointsMapFragment: PointsMapFragment)

    fun injectDocumentsFragment(documentsFragment: DocumentsFragment)

    fun injectCountersFragment(countersFragment: CountersFragment)

    fun injectPollsFragment(pollsFragment: PollsFragment)

}
