/*
 * Checks password reset twice: through the view models in sequence, and by touch from the
 * launcher. In the first, the code the stub recorded for the address feeds confirmation, whose
 * phone and code pass to new credentials, ending in one Success and the stored new password. The
 * touch tests reach the code screen through login, the forgot-password screen and the dialog's
 * positive button. They then drive the countdown by advancing the main looper clock. A fresh
 * AuthHost per test is closed in tearDown.
 */
package ru.mirefen.mobile.appatomnew.presentation.passwordforgot

import android.content.DialogInterface
import android.os.Looper
import android.widget.ImageButton
import androidx.core.view.children
import backendstub.StubState
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.domain.state.AccountsState
import ru.mirefen.mobile.appatomnew.presentation.AuthHost
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel.ConfirmCodeState
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsViewModel
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotViewModel.ForgotPasswordState
import ru.mirefen.mobile.databinding.FragmentConfirmationCodeBinding
import ru.mirefen.mobile.databinding.FragmentLoginBinding
import ru.mirefen.mobile.databinding.FragmentPasswordForgotBinding

/** Password reset by e-mail: the code is sent, confirmed, and the new password logs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private lateinit var host: AuthHost

    @Before
    fun setUp() {
        // Created before each test, so no view models or stub state carry over between tests.
        host = AuthHost()
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun mailedCodeSetsTheNewPassword() {
        val forgot = host.viewModel(PasswordForgotViewModel::class.java)
        val sent = host.events(forgot.state)
        forgot.sendCode(EMAIL)
        host.waitUntil("the code") { sent.any { it is ForgotPasswordState.Success } }
        // The last event must be the success carrying the confirmation message with the address.
        assertEquals(ForgotPasswordState.Success("Код отправлен на $EMAIL"), sent.last())

        val confirmation = host.viewModel(CodeConfirmationViewModel::class.java)
        val confirmed = host.events(confirmation.confirmState)
        // getValue throws if the stub recorded no code for the address.
        val code = host.stub.state.sentCodes.getValue(EMAIL)
        confirmation.confirmCode(forgot.login, code)
        host.waitUntil("the confirmation") { confirmed.any { it is ConfirmCodeState.Success } }

        val credentials = host.viewModel(NewCredentialsViewModel::class.java)
        val loggedIn = host.events(credentials.accountsState)
        // The confirmation view model's phone and code, not the test's own values, are what new
        // credentials submits.
        credentials.submitLoginNewPassword(confirmation.phone, confirmation.code, "newpass1", "newpass1")
        host.waitUntil("the login") { loggedIn.isNotEmpty() }
        assertTrue(loggedIn.single() is AccountsState.Success)
        // The seed user's password in the stub is checked directly, proving the server saved the
        // change.
        assertEquals("newpass1", host.stub.state.userByLogin(StubState.SEED_LOGIN)!!.password)
    }

    /** From the launcher by touch: the code screen names its field, counts down from 121 seconds inside its row, then offers the resend; its arrow returns. */
    @Test
    fun codeScreenCountsDownThenOffersTheResend() {
        val activity = host.launch()
        host.tap(FragmentLoginBinding.bind(host.screen(activity, R.id.loginFragment).requireView()).firstText)
        val forgot = FragmentPasswordForgotBinding.bind(host.screen(activity, R.id.passwordForgotFragment).requireView())
        forgot.etPhone.setText(EMAIL)
        host.tap(forgot.btnSendCode)
        // The send result shows as a dialog; its positive button confirms it and leads on to the
        // code screen.
        host.waitUntil("the code") { ShadowAlertDialog.getLatestAlertDialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        host.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))

        val code = FragmentConfirmationCodeBinding.bind(host.screen(activity, R.id.codeConfirmationFragment).requireView())
        assertEquals("Код подтверждения", code.textInput.hint.toString())
        host.waitUntil("the instruction") { code.textView.text.isNotEmpty() }
        // The counter text must sit inside linearLayout, so hiding that row hides the counter too.
        assertSame(code.linearLayout, code.textView2.parent)
        assertTrue(code.textView2.isShown)
        // Either form is accepted, because the first tick may or may not have fired when the text
        // is read.
        assertTrue(code.textView2.text.matches(Regex("121 секунду|120 секунд")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        // After 9 seconds, 121 becomes 112 or 120 becomes 111, hence the 11[12] pattern; the
        // resend stays hidden.
        assertTrue(code.textView2.text.matches(Regex("11[12] секунд")))
        assertFalse(code.materialButton.isShown)

        // 120 more seconds gives 129 in all, past 121, so the countdown has ended: its row is
        // hidden and the button offers the resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertFalse(code.linearLayout.isShown)
        assertEquals("Отправить код повторно", code.materialButton.text.toString())
        // The first ImageButton in the toolbar is the back arrow; it must lead back to the
        // passwordForgotFragment screen.
        host.tap(code.toolbar.children.first { it is ImageButton })
        host.screen(activity, R.id.passwordForgotFragment)
    }

    /** The code screen recreated mid-countdown, as on a configuration change: it counts down from the start again, without the resend. */
    @Test
    fun recreatedCodeScreenCountsDownAgain() {
        // Built directly so the controller stays available for recreate().
        val launcher = Robolectric.buildActivity(AuthRootActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        host.tap(FragmentLoginBinding.bind(host.screen(launcher.get(), R.id.loginFragment).requireView()).firstText)
        val forgot = FragmentPasswordForgotBinding.bind(host.screen(launcher.get(), R.id.passwordForgotFragment).requireView())
        forgot.etPhone.setText(EMAIL)
        host.tap(forgot.btnSendCode)
        host.waitUntil("the code") { ShadowAlertDialog.getLatestAlertDialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        host.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        host.screen(launcher.get(), R.id.codeConfirmationFragment)
        // The countdown is 20 seconds in, so its text would read about 101 if it carried on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        launcher.recreate()
        val code = FragmentConfirmationCodeBinding.bind(host.screen(launcher.get(), R.id.codeConfirmationFragment).requireView())
        assertTrue(code.linearLayout.isShown)
        assertFalse(code.materialButton.isShown)
        // After recreation the text is back at 121 or 120 rather than about 101, so the countdown
        // restarted.
        assertTrue(code.textView2.text.matches(Regex("121 секунду|120 секунд")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertTrue(code.textView2.text.matches(Regex("11[12] секунд")))
        assertFalse(code.materialButton.isShown)
    }

    private companion object {
        /**
         * Used both as the typed or sent login and as the key into the stub's sentCodes.
         */
        const val EMAIL = "ivanov@example.ru"
    }
}
