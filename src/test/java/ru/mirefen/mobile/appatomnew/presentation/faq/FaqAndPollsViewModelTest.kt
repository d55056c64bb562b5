/*
 * Tests the FAQ and polls view models against a freshly started stub backend, each sharing one
 * signed-in setup. The field initialisers start the stub, point the API client at it, log in,
 * store the token and fill the account session with one account and its details. Each test first
 * swaps the stored token for an invalid one to force a failed load, then restores it and loads
 * again. `next` runs a request, pumps the main looper until the LiveData holds a new event and
 * returns the event's content once.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import backendstub.StubState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.repository.CommonRepositoryImpl
import ru.mirefen.mobile.appatomnew.data.repository.LocalDataRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetFaqUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPollsUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.polls.PollsViewModel

/** FAQ and polls against the local backend stub: both load the current account's region, and a failed load can be retried. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqAndPollsViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stub = BackendStub().start()
    private val prefs = PreferenceHelper.getDefaultPreferences(app)
    private val accounts = AccountsModel(DiskAccountCache(app))
    private val tokens = GetAuthTokenUseCase(LocalDataRepositoryImpl(prefs, accounts))
    /**
     * Runs while the test instance is built, after `stub`, `prefs` and `accounts` exist, since the
     * fields are initialised in order. The base URL property is set before `createAtomApiService`
     * so the client reaches this stub. `applyAccountDetails` gives the session a current account,
     * whose data both view models read for their loads.
     */
    private val common = runBlocking {
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        val api = createAtomApiService()
        val token = api.auth(Credentials(StubState.SEED_LOGIN, StubState.SEED_PASSWORD))!!.asSuccess().value.data!!.token!!
        prefs.edit().putString("auth_token", token).commit()
        accounts.beginSession(token)
        accounts.replaceAccounts(listOf(AccountListItem("1", "1001234567", "Дом", "1")))
        accounts.applyAccountDetails(AccountData(accountNumber = "1001234567", ls = "1001234567"))
        CommonRepositoryImpl(api)
    }

    @After
    fun tearDown() {
        stub.stop()
        // Cleared so the next test's client is not pointed at a stopped stub.
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    /**
     * Identity comparison makes any newly posted event end the wait, even one equal to the last.
     * It checks every 10 ms and fails with "timed out" after 10 seconds.
     */
    private fun <T> LiveData<Event<T>>.next(request: () -> Unit): T {
        val before = value
        request()
        val until = System.currentTimeMillis() + 10_000
        while (value === before) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!.getContentIfNotHandled()!!
    }

    @Test
    fun faqLoadsAgainAfterAFailedLoad() {
        val viewModel = FaqViewModel(accounts, tokens, GetFaqUseCase(common))
        // The good token is kept so it can be put back for the second load.
        val token = prefs.getString("auth_token", "")
        // `commit()` writes synchronously, so the next request already reads the bad token.
        prefs.edit().putString("auth_token", "expired").commit()
        // A failed load still publishes `Data`, just with no FAQ groups.
        val failed = viewModel.uiState.next { viewModel.obtainFaqData() } as FaqViewModel.UiState.Data
        assertEquals(0, failed.faqs.size)

        prefs.edit().putString("auth_token", token).commit()
        val loaded = viewModel.uiState.next { viewModel.obtainFaqData() } as FaqViewModel.UiState.Data
        // Every group loaded after the retry has at least one question.
        assertEquals(true, loaded.faqs.isNotEmpty() && loaded.faqs.all { it.faqItems.isNotEmpty() })
    }

    @Test
    fun pollsOfTheRegionLoadAndAFailureHidesTheProgress() {
        val viewModel = PollsViewModel(accounts, tokens, GetPollsUseCase(common))
        val token = prefs.getString("auth_token", "")
        prefs.edit().putString("auth_token", "expired").commit()
        // Only the arrival of a state is awaited; what matters is the progress event that follows.
        viewModel.uiState.next { viewModel.obtainPolls() }
        // The failure turns the progress indicator off, instead of leaving it spinning.
        assertEquals(LoadingState.Progress(false), viewModel.progress.value!!.getContentIfNotHandled())

        prefs.edit().putString("auth_token", token).commit()
        val loaded = viewModel.uiState.next { viewModel.obtainPolls() } as PollsViewModel.UiState.Data
        // The two poll names the stub serves for the account's region, in the order the view model
        // publishes them.
        assertEquals(listOf("Качество обслуживания в офисе", "Удобство приложения"), loaded.polls.map { it.name })
    }
}
