/*
 * Runs sign-up at the view model level, with AuthHost providing view models, event capture, waits
 * and the stub. A first SignupViewModel registers the phone, e-mail and password. A second
 * confirms the e-mail code and a third the SMS code, each given the phone, e-mail and password
 * first, as its screen would give them. The codes are read from what the stub recorded as sent.
 * The last event lists the phone's accounts.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.appatomnew.presentation.AuthHost
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel.ConfirmCodeState
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel.ConfirmationThroughEmail
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel.SignupPasswordState

/** Sign-up as the password, e-mail code and SMS code screens drive it, to the phone's accounts. */
@RunWith(RobolectricTestRunner::class)
class SignupViewModelTest {

    private lateinit var host: AuthHost

    @Before
    fun setUp() {
        host = AuthHost()
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun passwordThenBothCodesGiveTheAccountsOfThePhone() {
        val password = host.viewModel(SignupViewModel::class.java)
        // Events are captured before any action, so none posted by the calls below is missed.
        val registered = host.events(password.signupEventsLive)
        password.setNewPhoneAndEmail(PHONE, EMAIL)
        // setNewPhoneAndEmail applies asynchronously, so the login is awaited before the password
        // is set.
        host.waitUntil("the phone") { password.login == PHONE }
        password.setNewPassword("secret456")
        host.waitUntil("the registration") { registered.isNotEmpty() }
        // Exactly one event, and it is a success.
        assertTrue(registered.single() is SignupPasswordState.Success)

        // Each code screen has its own view model, given the phone, e-mail and password as arguments.
        val mail = host.viewModel(SignupViewModel::class.java)
        val mailConfirmed = host.events(mail.confirmEventsLive)
        mail.setNewPhoneAndEmail(PHONE, EMAIL)
        // The password is set before the code is sent.
        mail.setSignupConfirmEmail("secret456")
        host.waitUntil("the phone") { mail.login == PHONE }
        mail.sendConfirmationEmailCode(host.stub.state.sentCodes.getValue(EMAIL))
        host.waitUntil("the e-mail confirmation") { mailConfirmed.isNotEmpty() }
        // Exactly one confirmation event, and it is a success.
        assertEquals(ConfirmationThroughEmail.Success, mailConfirmed.single())

        val sms = host.viewModel(SignupViewModel::class.java)
        val accounts = host.events(sms.confirmCodeEventsLive)
        sms.setNewPhoneAndEmail(PHONE, EMAIL)
        sms.setSignupConfirmEmail("secret456")
        host.waitUntil("the phone") { sms.login == PHONE }
        sms.sendConfirmationSmsCode(host.stub.state.sentCodes.getValue(PHONE))
        host.waitUntil("the accounts") { accounts.isNotEmpty() }
        val items = (accounts.single() as ConfirmCodeState.Success).lsItems
        // The SMS step returns the one account, 1009990001, offered for this phone.
        assertEquals(listOf("1009990001"), items.map { (it as LsListItem).lsNumber })
    }

    private companion object {
        const val PHONE = "79005550011"
        const val EMAIL = "petrova@example.ru"
    }
}
