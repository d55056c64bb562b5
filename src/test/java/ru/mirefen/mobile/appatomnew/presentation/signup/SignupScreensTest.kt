/*
 * Drives sign-up through AuthRootActivity's screens by touch. AuthHost supplies the launched
 * activity, the stub backend, screen lookup by destination id, taps and waits.
 * signUpToTheAccountList goes from login through the registration form, password, the confirmation
 * dialog, the e-mail code and the SMS code to the account list, checking labels along the way. It
 * reads the codes the stub recorded as sent. Both tests start from that list and differ only in
 * whether an account is ticked. Native graphics and fixed qualifiers give views real sizes, which
 * the waits on heights and layout need.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.content.DialogInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.AuthHost
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity
import ru.mirefen.mobile.databinding.FormSelectAddressBinding
import ru.mirefen.mobile.databinding.FragmentBindLsBinding
import ru.mirefen.mobile.databinding.FragmentLoginBinding
import ru.mirefen.mobile.databinding.FragmentPasswordBinding
import ru.mirefen.mobile.databinding.FragmentSignupCodeEmailBinding
import ru.mirefen.mobile.databinding.FragmentSignupCodeSmsBinding
import ru.mirefen.mobile.databinding.FragmentSignupEmailBinding
import ru.mirefen.mobile.databinding.ItemLsListBinding

/** Sign-up as a new user does it from the launcher, by touch, to the accounts offered for the phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class SignupScreensTest {

    private lateinit var host: AuthHost

    @Before
    fun setUp() {
        // A fresh host, and so a fresh stub, for each test. tearDown closes it.
        host = AuthHost()
    }

    @After
    fun tearDown() = host.close()

    /** Each screen's fields say what they are for; the list screen is reached with the phone's accounts drawn as rows. */
    private fun signUpToTheAccountList(activity: AuthRootActivity): FormSelectAddressBinding {
        // The login screen's second text leads to registration.
        host.tap(FragmentLoginBinding.bind(host.screen(activity, R.id.loginFragment).requireView()).secondText)

        val form = FragmentSignupEmailBinding.bind(host.screen(activity, R.id.registrationFragment).requireView())
        assertEquals(listOf("Номер телефона", "Электронная почта"), listOf(form.secondLayout.hint, form.emailLayout.hint).map(Any?::toString))
        // Submit stays disabled until the form is filled and the box ticked.
        assertFalse(form.submitButton.isEnabled)
        // Typed as ten digits; the stub's user and codes are later looked up by PHONE, which has a
        // leading 7.
        form.secondInput.setText("9005550011")
        form.emailInput.setText(EMAIL)
        host.tap(form.checkBox)
        host.tap(form.submitButton)

        val password = FragmentPasswordBinding.bind(host.screen(activity, R.id.signupPasswordFragment).requireView())
        password.edtFirstPassword.setText("secret456")
        password.edtSecondPassword.setText("secret456")
        host.tap(password.btnNext)
        // The registration request runs in the background, so the wait is for the dialog's neutral
        // button to be shown.
        host.waitUntil("the registration") { ShadowAlertDialog.getLatestAlertDialog()?.getButton(DialogInterface.BUTTON_NEUTRAL)?.isShown == true }
        host.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL))

        val mail = FragmentSignupCodeEmailBinding.bind(host.screen(activity, R.id.signupCodeEmailFragment).requireView())
        assertEquals("Код из письма", mail.codeInput.hint.toString())
        assertEquals("Введите код из письма, отправленного на ваш e-mail", mail.textFirst.text.toString())
        // The countdown text is empty until the timer posts its first value.
        host.waitUntil("the countdown") { mail.contentLayout.isShown && mail.textSecond.text.isNotEmpty() }
        // The resend countdown starts at about a minute, in whole seconds.
        assertTrue(mail.textSecond.text.toString().toInt() in 55..61)
        // Only text is entered, with no tap; the next line expects the SMS screen to follow.
        mail.codeInput.setText(host.stub.state.sentCodes.getValue(EMAIL))

        val sms = FragmentSignupCodeSmsBinding.bind(host.screen(activity, R.id.signupCodeSmsFragment).requireView())
        assertEquals("Код из СМС", sms.codeInput.hint.toString())
        sms.codeInput.setText(host.stub.state.sentCodes.getValue(PHONE))

        val list = FormSelectAddressBinding.bind(host.screen(activity, R.id.lsListFragment).requireView())
        // A row of non-zero height is drawn, not just attached, so it can take taps.
        host.waitUntil("the rows") { list.addressList.childCount == 1 && list.addressList.getChildAt(0).height > 0 }
        return list
    }

    @Test
    fun newUserTicksAnOfferedAccountAndBindsIt() {
        val activity = host.launch()
        val list = signUpToTheAccountList(activity)
        val row = ItemLsListBinding.bind(list.addressList.getChildAt(0))
        // The one account the stub offers for this phone, shown by its address.
        assertEquals("г. Мирный, ул. Садовая, д. 3, кв. 1", row.nameText.text.toString())
        host.tap(row.selectCheckBox)
        assertTrue(row.selectCheckBox.isChecked)
        host.tap(list.submitButton)
        // Binding reaches the stub: the user's bound list gains the ticked account.
        host.waitUntil("the binding") { "1009990001" in host.stub.state.userByLogin(PHONE)!!.bound }
        // Checks the next started activity's intent, so MainActivity need not actually run.
        host.waitUntil("the main screen") { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun nextWithNoAccountTickedOpensTheLabelledBindForm() {
        val activity = host.launch()
        // Submit with no row ticked.
        host.tap(signUpToTheAccountList(activity).submitButton)
        val form = FragmentBindLsBinding.bind(host.screen(activity, R.id.bindLsFragment).requireView())
        assertEquals("Номер лицевого счёта", form.textInputLayout2.hint.toString())
        // The debt field stays hidden until an account number is typed.
        assertFalse(form.textInputLayout3.isShown)
        // The debt field appears once an account number is typed.
        form.textInput2.setText("123")
        assertTrue(form.textInputLayout3.isShown)
        assertEquals(listOf("Сумма задолженности, руб.", "Название счёта (необязательно)"),
            listOf(form.textInputLayout3.hint, form.textInputLayout4.hint).map(Any?::toString))
        // Waits for layout so that the tap lands on a measured button.
        host.waitUntil("the layout") { form.materialButton.isLaidOut }
        host.tap(form.materialButton)
        // Three digits fall below the minimum of five, so the account field shows this error.
        assertEquals("Номер счёта не короче 5 цифр", form.textInputLayout2.error.toString())
    }

    private companion object {
        const val PHONE = "79005550011"
        const val EMAIL = "petrova@example.ru"
    }
}
