/*
 * Logs in through the login view model hosted by `AuthHost` against its backend stub and checks
 * which state each attempt publishes. `setUp` gets the view model from the host and collects the
 * account-list states and the login states into lists the host keeps filling. Tests call `auth`,
 * wait on those lists through `waitUntil` and check the last entries. The host is closed after
 * each test.
 */
package ru.mirefen.mobile.appatomnew.presentation.login

import backendstub.StubState
import backendstub.User
import java.time.LocalDateTime
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mirefen.mobile.appatomnew.presentation.AuthHost
import ru.mirefen.mobile.appatomnew.presentation.login.LoginViewModel.LoginState
import ru.mirefen.mobile.appatomnew.presentation.login.LoginViewModel.UiState

/** Login against the backend stub: where good credentials lead, and the wrong-password message. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private lateinit var host: AuthHost
    private lateinit var viewModel: LoginViewModel
    /**
     * States of `loginDataState`, appended as they arrive; only a login that succeeds adds here.
     */
    private lateinit var accounts: List<UiState>
    /**
     * States of `loginState`, where a refused login shows up as `Failure`.
     */
    private lateinit var failures: List<LoginState>

    @Before
    fun setUp() {
        host = AuthHost()
        viewModel = host.viewModel(LoginViewModel::class.java)
        accounts = host.events(viewModel.loginDataState)
        failures = host.events(viewModel.loginState)
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun goodCredentialsLeadByTheBoundAccounts() {
        viewModel.auth(StubState.SEED_LOGIN, StubState.SEED_PASSWORD)
        host.waitUntil("the accounts") { accounts.isNotEmpty() }
        // The seeded user has one bound account.
        assertEquals(1, (accounts.single() as UiState.Data).accounts.size)

        // A user with no account bound is led to binding one (the screen's empty-list branch).
        host.stub.state.users += User(host.stub.state.nextId(), "79005550022", null, "secret456", LocalDateTime.now())
        viewModel.auth("79005550022", "secret456")
        // The second entry is the result of this second login, the first being the seeded user's.
        host.waitUntil("the empty list") { accounts.size == 2 }
        assertEquals(UiState.Data(emptyList()), accounts[1])
    }

    @Test
    fun wrongPasswordGivesTheServersMessage() {
        viewModel.auth(StubState.SEED_LOGIN, "wrong-password")
        host.waitUntil("the failure") { failures.isNotEmpty() }
        assertEquals("Неверный логин или пароль", (failures.single() as LoginState.Failure).message)
        // A refused login publishes nothing on the account-list side.
        assertTrue(accounts.isEmpty())
    }
}
