package ru.mirefen.mobile.appatomnew.presentation.bindaccount

import androidx.preference.PreferenceManager
import backendstub.StubState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mirefen.mobile.appatomnew.presentation.AuthHost

/** Binding an account of the signed-in user: it is bound under the name given, not as a balance. */
@RunWith(RobolectricTestRunner::class)
class BindLsViewModelTest {

    private lateinit var host: AuthHost

    @Before
    fun setUp() {
        host = AuthHost()
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun accountIsBoundUnderItsName() {
        val user = host.stub.state.userByLogin(StubState.SEED_LOGIN)!!
        PreferenceManager.getDefaultSharedPreferences(host.app).edit()
            .putString("auth_token", host.stub.state.issueToken(user)).commit()
        val viewModel = host.viewModel(BindLsViewModel::class.java)
        val results = host.events(viewModel.getResult())
        viewModel.bindLs("1007654321", "0", "Дача")
        host.waitUntil("the bind") { results.isNotEmpty() }
        assertEquals(BindLsViewModel.UiState.Data("Лицевой счёт 1007654321 привязан"), results.single())
        assertEquals("Дача", user.bound["1007654321"])
    }
}
