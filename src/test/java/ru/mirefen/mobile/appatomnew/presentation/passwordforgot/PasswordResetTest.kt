package ru.mirefen.mobile.appatomnew.presentation.passwordforgot

import backendstub.StubState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mirefen.mobile.appatomnew.domain.state.AccountsState
import ru.mirefen.mobile.appatomnew.presentation.AuthHost
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationViewModel.ConfirmCodeState
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsViewModel
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotViewModel.ForgotPasswordState

/** Password reset by e-mail: the code is sent, confirmed, and the new password logs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private lateinit var host: AuthHost

    @Before
    fun setUp() {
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
        assertEquals(ForgotPasswordState.Success("Код отправлен на $EMAIL"), sent.last())

        val confirmation = host.viewModel(CodeConfirmationViewModel::class.java)
        val confirmed = host.events(confirmation.confirmState)
        val code = host.stub.state.sentCodes.getValue(EMAIL)
        confirmation.confirmCode(forgot.login, code)
        host.waitUntil("the confirmation") { confirmed.any { it is ConfirmCodeState.Success } }

        val credentials = host.viewModel(NewCredentialsViewModel::class.java)
        val loggedIn = host.events(credentials.accountsState)
        credentials.submitLoginNewPassword(confirmation.phone, confirmation.code, "newpass1", "newpass1")
        host.waitUntil("the login") { loggedIn.isNotEmpty() }
        assertTrue(loggedIn.single() is AccountsState.Success)
        assertEquals("newpass1", host.stub.state.userByLogin(StubState.SEED_LOGIN)!!.password)
    }

    private companion object {
        const val EMAIL = "ivanov@example.ru"
    }
}
