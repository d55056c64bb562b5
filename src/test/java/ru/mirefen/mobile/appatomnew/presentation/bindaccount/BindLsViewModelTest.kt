/*
 * Drives BindLsViewModel as the app's factory builds it, against the backend stub. A token for the
 * seed user is written into the default preferences first. A bind with the wrong debt must surface
 * exactly one failure message and leave the account unbound. A bind with the right debt must
 * report success and store the given name under the account number.
 */
package ru.mirefen.mobile.appatomnew.presentation.bindaccount

import androidx.preference.PreferenceManager
import backendstub.StubState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mirefen.mobile.appatomnew.domain.ext.rubleStringToKopecks
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.presentation.AuthHost

/** Binding an account by its debt, typed in roubles and sent in kopecks as the screen does, under the name given. */
@RunWith(RobolectricTestRunner::class)
class BindLsViewModelTest {

    private lateinit var host: AuthHost

    @Before
    fun setUp() {
        // Each test gets its own host and therefore its own stub. tearDown closes it, which also
        // clears the base URL property.
        host = AuthHost()
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun accountIsBoundByItsDebtUnderItsName() {
        val user = host.stub.state.userByLogin(StubState.SEED_LOGIN)!!
        // The token is issued by the stub directly, with no log-in step. commit writes it
        // synchronously, so it is stored before bindLs runs.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit()
            .putString("auth_token", host.stub.state.issueToken(user)).commit()
        val viewModel = host.viewModel(BindLsViewModel::class.java)
        // The listeners are attached before bindLs, so no event is missed, and each event's
        // content is taken only once.
        val results = host.events(viewModel.getResult())
        val errors = host.events(viewModel.messages)
        // the account's debt is 720 ₽
        viewModel.bindLs("1009990001", "7.20".rubleStringToKopecks(), "Дача")
        host.waitUntil("the refusal") { errors.isNotEmpty() }
        assertEquals("Сумма задолженности или фамилия не совпадает с данными счёта", (errors.single() as ErrorState.Failure).message)
        assertFalse("1009990001" in user.bound)

        // "720" becomes 72 000 kopecks, which matches the debt, so this bind goes through.
        viewModel.bindLs("1009990001", "720".rubleStringToKopecks(), "Дача")
        host.waitUntil("the bind") { results.isNotEmpty() }
        assertEquals(BindLsViewModel.UiState.Data("Лицевой счёт 1009990001 привязан"), results.single())
        assertEquals("Дача", user.bound["1009990001"])
    }
}
