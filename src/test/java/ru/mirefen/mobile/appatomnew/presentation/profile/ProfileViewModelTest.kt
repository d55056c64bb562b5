/*
 * Runs the profile view model over HTTP against a BackendStub started for each test, with the
 * app's real preferences, account model, repositories and use cases. setUp starts the stub and
 * points the API base URL property at it. It then logs in with the seed credentials, stores the
 * token in preferences and seeds one account, and only then builds the view model. tearDown stops
 * the stub and clears the property. Each test calls one view model action and pumps the main
 * looper with awaitMain until the LiveData it watches changes. It then asserts on the event's
 * content and, where it matters, on the stub's state or the stored preferences.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import backendstub.StubState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.repository.AccountRepositoryImpl
import ru.mirefen.mobile.appatomnew.data.repository.AuthRepositoryImpl
import ru.mirefen.mobile.appatomnew.data.repository.LocalDataRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.usecase.*
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.profileExtraSettingsDataStore
import ru.mirefen.mobile.appatomnew.core.result.asSuccess

/** The profile view model against the local backend stub, with the app's repositories and use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {

    /**
     * The Robolectric application context. prefs is its default shared preferences, the same store
     * the local repository is built on and the tests read back afterwards.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceHelper.getDefaultPreferences(app)
    private lateinit var stub: BackendStub
    private lateinit var token: String
    private lateinit var viewModel: ProfileViewModel

    @Before
    fun setUp() = runBlocking {
        // The stub must be running before its baseUrl is read on the next line.
        stub = BackendStub().start()
        // Set before createAtomApiService is called. tearDown clears it, so no later test inherits
        // this stub's address.
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        val api = createAtomApiService()
        // A real login through the stub. Each !! makes setUp fail at once if the response, its
        // data or the token is missing.
        token = api.auth(Credentials(StubState.SEED_LOGIN, StubState.SEED_PASSWORD))!!.asSuccess().value.data!!.token!!
        // commit() writes synchronously, so the token is in preferences before any use case built
        // on them reads it.
        prefs.edit().putString("auth_token", token).commit()
        // The session and the single account, with number 1001234567, are set up before the view
        // model exists, so initData finds an account to show.
        val accounts = AccountsModel(DiskAccountCache(app))
        accounts.beginSession(token)
        accounts.replaceAccounts(listOf(AccountListItem("1", "1001234567", "Дом", "1")))
        accounts.applyAccountDetails(AccountData(accountNumber = "1001234567", ls = "1001234567"))
        val local = LocalDataRepositoryImpl(prefs, accounts)
        // The same api instance fills both service parameters of the remote repository.
        val remote = AccountRepositoryImpl(api, api, accounts)
        // Settings, token and local-profile use cases get the preference-backed repository,
        // network ones get the remote repository, and the sign-up salt code gets an auth
        // repository on the same api.
        viewModel = ProfileViewModel(
            accounts, GetProfileUseCase(remote), GetAuthTokenUseCase(local), ChangeAuthTokenUseCase(local),
            ChangeLoginUseCase(local), ChangePasswordUseCase(local), ChangeProfilePasswordUseCase(remote),
            SetUserIdUseCase(local), SetUserEmailUseCase(local), GetUserEmailUseCase(local), ChangePhoneUseCase(remote),
            ConfirmChangePhoneUseCase(remote), ChangeProfileEmailUseCase(remote), GetAccountBaseDataItemsUseCase(remote),
            GetInvoiceStatusUseCase(remote), SetInvoiceMethodUseCase(remote), DeleteUserUseCase(remote),
            GetSignupSaltCodeUseCase(AuthRepositoryImpl(api)), SetThemeColorUseCase(local), GetThemeColorUseCase(local),
            SetPushStatusUseCase(local), GetPushStatusUseCase(local), SetScreensaverStatusUseCase(local),
            GetScreensaverStatusUseCase(local), ExtraSettingsRepository(app.profileExtraSettingsDataStore),
            GetExtraSettingsUseCase(remote), SetExtraSettingsUseCase(remote), UpdateFcmUseCase(remote), DeleteFcmUseCase(remote),
        )
    }

    @After
    fun tearDown() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    /** Runs the main looper until the condition holds: the flows hop between IO and Main. */
    private fun awaitMain(condition: () -> Boolean) {
        // Ten-second deadline measured in wall-clock time.
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Throws IllegalStateException with "timed out" once the deadline passes and the
            // condition still fails.
            check(System.currentTimeMillis() < until) { "timed out" }
            // Runs every task queued on the paused Robolectric main looper, so values posted from
            // background work reach the LiveData.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the IO-side coroutines real time to progress between looper runs.
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheUsersDataAndStoresAChangedEmail() {
        viewModel.initData()
        // Both fields must be filled before asserting, since they may arrive in either order.
        awaitMain { viewModel.phoneLiveData.value != null && viewModel.emailLiveData.value != null }
        // The phone field carries the seed login. getContentIfNotHandled returns the content only
        // on its first read.
        assertEquals(StubState.SEED_LOGIN, viewModel.phoneLiveData.value!!.getContentIfNotHandled())
        // The event object is kept so that the wait below can spot a new one by identity, not by
        // value.
        val shown = viewModel.emailLiveData.value!!
        assertEquals("ivanov@example.ru", shown.getContentIfNotHandled())

        viewModel.onEmailChange("petrov@example.ru")
        // Identity comparison: passes only when a new event object has been posted, even if the
        // text were the same.
        awaitMain { viewModel.emailLiveData.value !== shown }
        assertEquals("petrov@example.ru", viewModel.emailLiveData.value!!.getContentIfNotHandled())
        // The stub's stored user proves the change reached the backend, not just the screen.
        assertEquals("petrov@example.ru", stub.state.userByLogin(StubState.SEED_LOGIN)!!.email)
    }

    @Test
    fun passwordChangeThatFailsAtTheNetworkShowsTheBaseError() {
        viewModel.initData()
        awaitMain { viewModel.phoneLiveData.value != null && viewModel.emailLiveData.value != null }
        // Loading finishes first, then the stub stops, so only the password change's request fails
        // at the network.
        stub.stop()

        viewModel.onPasswordChange(StubState.SEED_PASSWORD, "Newpass1")
        awaitMain { viewModel.messages.value != null }
        // The expected failure has code "500" and the base message, as the view model reports a
        // request that could not reach the server.
        assertEquals(
            ErrorState.Failure(
                "500",
                "На сервере возникли неполадки, но скоро мы все исправим. Пожалуйста, попробуйте позднее",
            ),
            viewModel.messages.value!!.getContentIfNotHandled(),
        )
    }

    @Test
    fun screensaverSwitchTurnedOnStaysOnWhenTheScreenStops() {
        viewModel.initData()
        // Waiting for the initial false keeps the load from overwriting the value set on the next
        // line.
        awaitMain { viewModel.screensaverStatusLiveData.value == false }
        viewModel.setScreensaverStatus(true)
        // ProfileFragment.onStop
        viewModel.applyDefaultSettings()
        // The default is false, so this passes only if true was stored and survived
        // applyDefaultSettings.
        assertTrue(prefs.getBoolean("screensaver_status", false))
    }

    @Test
    fun logoutClearsTheTokenAndAsksForTheAuthScreen() {
        // Runs without initData: logout needs only the token stored in setUp.
        viewModel.logout()
        awaitMain { viewModel.invoiceLiveData.value != null }
        // The event content true is the request for the auth screen.
        assertTrue(viewModel.invoiceLiveData.value!!.getContentIfNotHandled()!!)
        // The null default makes the assertion fail if the key were removed instead of overwritten
        // with an empty string.
        assertEquals("", prefs.getString("auth_token", null))
    }
}
