/*
 * Runs the documents view model against a freshly started stub backend: it lists the months that
 * have receipts, then fetches a receipt and an account statement whose URLs really serve
 * documents. `viewModel()` logs in over the real API client, stores the token where the token use
 * case reads it and opens an account session with one account. `next` runs one request and pumps
 * the main looper until the view model's state LiveData holds a new event, then returns that
 * event's content. Assertions download each URL from the stub and look for text in the document.
 */
package ru.mirefen.mobile.appatomnew.presentation.documents

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import backendstub.StubState
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.repository.AccountRepositoryImpl
import ru.mirefen.mobile.appatomnew.data.repository.LocalDataRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAvailableReceiptsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportConsumerCardUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportLsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetReportReceiptUseCase
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsViewModel.ReportState
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

/** The documents view model against the local backend stub: receipt months, a receipt and a statement to download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentsViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new test instance per test, so each test gets its own running stub.
     */
    private val stub = BackendStub().start()

    @After
    fun tearDown() {
        stub.stop()
        // Cleared so that the base URL does not leak into tests that build the API client without
        // it.
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    /**
     * `runBlocking` lets the suspending login run here. The base URL property is set before
     * `createAtomApiService`, so that client talks to this stub. The token is stored with
     * `commit()`, which writes synchronously, so it is in place before the view model asks for it.
     * The session and the account list go into the same `AccountsModel` the repository and view
     * model get.
     */
    private fun viewModel(): DocumentsViewModel = runBlocking {
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        val api = createAtomApiService()
        // Any failed step of the login (null result, data or token) throws here and fails the test
        // at setup.
        val token = api.auth(Credentials(StubState.SEED_LOGIN, StubState.SEED_PASSWORD))!!.asSuccess().value.data!!.token!!
        val prefs = PreferenceHelper.getDefaultPreferences(app)
        prefs.edit().putString("auth_token", token).commit()
        val accounts = AccountsModel(DiskAccountCache(app))
        accounts.beginSession(token)
        accounts.replaceAccounts(listOf(AccountListItem("1", "1001234567", "Дом", "1")))
        val remote = AccountRepositoryImpl(api, api, accounts)
        DocumentsViewModel(
            accounts, GetAuthTokenUseCase(LocalDataRepositoryImpl(prefs, accounts)), GetReportConsumerCardUseCase(remote),
            GetReportLsUseCase(remote), GetReportReceiptUseCase(remote), GetAvailableReceiptsUseCase(remote),
        )
    }

    /**
     * Compares by identity, so a new event counts even when it equals the previous one. The loop
     * checks every 10 ms and throws "timed out" after 10 seconds. The returned content is taken
     * once, so the screen's own observers would not see it again.
     */
    private fun DocumentsViewModel.next(request: DocumentsViewModel.() -> Unit): ReportState {
        val before = getState().value
        request()
        val until = System.currentTimeMillis() + 10_000
        while (getState().value === before) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return getState().value!!.getContentIfNotHandled()!!
    }

    @Test
    fun listsReceiptMonthsAndGivesDownloadableReports() {
        val viewModel = viewModel()
        val months = viewModel.next { getAvailableReceipts() } as ReportState.AvailableReceiptDatesState
        // The stub offers twelve receipt months for the seeded account.
        assertEquals(12, months.dates.size)

        // Index 0 picks the first month from the list just loaded, so this call depends on the
        // previous one.
        val receipt = viewModel.next { getReportReceiptByIndex(0) } as ReportState.ReportReceipt
        assertTrue(URL(receipt.url).readText().contains("Квитанция за"))
        val statement = viewModel.next { getReportLs() } as ReportState.ReportLs
        // The statement names the account number opened in the session.
        assertTrue(URL(statement.url).readText().contains("Выписка по лицевому счёту 1001234567"))
    }
}
