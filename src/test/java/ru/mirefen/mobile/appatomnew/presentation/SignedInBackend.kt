package ru.mirefen.mobile.appatomnew.presentation

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import backendstub.StubState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.repository.LocalDataRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

/** The stub backend, signed in as the seed user (token in the app's preferences) with the seed account selected, and the app's API over it. */
class SignedInBackend {
    val stub = BackendStub().start()
    val account get() = stub.state.accounts.getValue(LS)
    val accountsModel: AccountsModel
    val authTokenUseCase: GetAuthTokenUseCase
    val api: AtomApiService

    init {
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        api = createAtomApiService()
        val token = signIn(api)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        accountsModel = AccountsModel(DiskAccountCache(context))
        accountsModel.beginSession(token)
        accountsModel.replaceAccounts(listOf(AccountListItem("1", LS, "Квартира", "1")))
        authTokenUseCase = GetAuthTokenUseCase(LocalDataRepositoryImpl(preferences, accountsModel))
    }

    fun stop() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    companion object {
        const val LS = "1001234567"
        val OFFICE = BranchData("1", "Центральный офис", "г. Мирный, ул. Ленина, 1")

        /** Signs the seed user in through the stub and keeps the token in the app's preferences, as the log-in screen leaves it. */
        fun signIn(api: AtomApiService = createAtomApiService()): String {
            val token = runBlocking { api.auth(Credentials(StubState.SEED_LOGIN, StubState.SEED_PASSWORD))!! }
                .asSuccess().value.data!!.token!!
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>())
                .edit().putString("auth_token", token).commit()
            return token
        }

        /** Runs the main looper until [condition] holds: the view models post their states from background work. */
        fun awaitMain(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                if (System.currentTimeMillis() > deadline) fail("timed out")
                Thread.sleep(10)
            }
        }
    }
}
