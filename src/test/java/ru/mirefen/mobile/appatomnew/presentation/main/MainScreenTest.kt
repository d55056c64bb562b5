/*
 * Drives the main, profile and e-receipt view models, and the launcher-to-main activity flow,
 * under Robolectric against a BackendStub that is started fresh for each test. The stub's base URL
 * reaches the app through a system property. View models come from factories that App's component
 * injects into newly created fragments. Event LiveData is turned into growing lists by collected,
 * and waitFor polls those lists or the stub's state while advancing the main looper clock. setUp
 * publishes the URL and seeds the stub before signIn, then gives WorkManager App's configuration
 * so App's factories build the workers.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptFragment
import ru.mirefen.mobile.appatomnew.presentation.ereceipt.ReceiptViewModel
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.AccountNameState
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.ExtraDataState
import ru.mirefen.mobile.appatomnew.presentation.main.lsworkers.ChangeAccountWorker
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.UiState
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileFragment
import ru.mirefen.mobile.appatomnew.presentation.profile.ProfileViewModel
import ru.mirefen.mobile.databinding.FragmentMainScreenBinding
import ru.mirefen.mobile.databinding.ItemAccountMainBinding

/**
 * The main screen's and the e-receipt screen's view models after log-in, built by the factory App's
 * component injects into those screens, against the local backend stub.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Reassigned in every setUp; lateinit, so touching it before setUp throws.
     */
    private lateinit var stub: BackendStub
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        stub = BackendStub().start()
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        // Binds a second account to the first seeded user under the name "Дача", so the user holds
        // two accounts; loaded waits for exactly two.
        stub.state.users.first().bound["1007654321"] = "Дача"
        // Runs after the stub holds its extra account, so the signed-in session sees both.
        SignedInBackend.signIn()
        // WorkManager with App's own configuration (its worker factories), as App hands it over; unconstrained work runs at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun tearDown() {
        // The stub is stopped before the property naming its URL is removed.
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    /**
     * The fragment exists only to receive injection; its factory goes into a fresh ViewModelStore,
     * so each call yields a new view model that no other call shares.
     */
    private fun mainViewModel(): MainScreenViewModel {
        val factory = MainScreenFragment().also { app.component.injectMainScreenFragment(it) }.viewModelFactory
        return ViewModelProvider(ViewModelStore(), factory)[MainScreenViewModel::class.java]
    }

    /**
     * Observes forever and appends each event's content; events whose getContentIfNotHandled gives
     * null are skipped. The observer is never removed, so the list keeps growing for the rest of
     * the test.
     */
    private fun <T> LiveData<Event<T>>.collected(): List<T> =
        mutableListOf<T>().also { list -> observeForever { it.getContentIfNotHandled()?.let(list::add) } }

    /**
     * Returns the first non-null value. Each round advances the looper clock by 50 ms, and the
     * sleep gives background threads real time. With the default 10_000 ms of wall time, it fails
     * with an IllegalStateException reading "timed out".
     */
    private fun <T : Any> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Advances the looper clock too, so delayed work (the 1 s account switch) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            // The deadline is checked after value() runs, so a value that is ready at the deadline
            // is still returned and there is always at least one attempt.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The launcher gets [intent] in its new task, which starts signed out; the user logs in and the main screen's host opens. */
    private fun logInFromTheLauncher(intent: Intent = Intent()): NavHostFragment {
        // The auth activity takes the intent and goes through its whole lifecycle before the
        // session is signed in and MainActivity is built.
        Robolectric.buildActivity(AuthRootActivity::class.java, intent).setup()
        SignedInBackend.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This cast fails if the fragment at R.id.main is not a NavHostFragment.
        return main.supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment
    }

    /**
     * Only the newest state counts: if it is not Success, the result is null and waitFor keeps
     * polling.
     */
    private fun List<AccountNameState>.lastName() = (lastOrNull() as? AccountNameState.Success)?.accountName

    /** Loads the accounts as the screen does on start and waits for the selected one's details. */
    private fun loaded(vm: MainScreenViewModel, states: List<UiState>): List<ru.mirefen.mobile.appatomnew.domain.entity.AccountData> {
        // First waits for a selected account, then for the newest AccountItems holding two
        // accounts; earlier emissions of other sizes fail takeIf and are passed over.
        vm.reloadAccountList()
        waitFor { vm.selectedAccount }
        return waitFor { states.filterIsInstance<UiState.AccountItems>().lastOrNull()?.accounts?.takeIf { it.size == 2 } }
    }

    @Test
    fun afterLogInShowsStubAccountsHolderAndBalance() {
        val vm = mainViewModel()
        val states = vm.uiState.collected()
        val names = vm.accountName.collected()
        val accounts = loaded(vm, states)

        assertEquals(listOf("1001234567", "1007654321"), accounts.map { it.accountNumber })
        // the account page's balance in kopecks, the details sheet's amounts in roubles
        assertEquals(353_760, vm.selectedAccount!!.balans)
        assertEquals("Иванов Иван Иванович", vm.selectedAccount!!.fullName)
        assertEquals("Квартира", waitFor { names.lastName() })
        vm.showBalanceDetails(0)
        // Read at once, without waitFor, so showBalanceDetails must have emitted BalanceDetails by
        // the time it returns.
        val balance = (states.last() as UiState.BalanceDetails).data
        // The numbers agree: 353_760 kopecks / 100 = 3537.6 for balance and total, and accrued
        // plus penalty gives 3525.1 + 12.5 = 3537.6.
        assertEquals(listOf(3537.6f, 3537.6f, 3525.1f, 12.5f), listOf(balance.balance, balance.totalToPay, balance.accrued, balance.penalty))
        // The seed account is in debt: the sheet reads it as a debt, not as a prepayment.
        assertFalse(balance.isPrepaid)
    }

    @Test
    fun debtNoticeOffersToPayAndOpensThePayment() {
        val host = logInFromTheLauncher()
        // Waits for the newest AlertDialog that is actually showing; a dismissed one gives null.
        val notice = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        val pay = notice.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Оплатить", pay.text.toString())
        pay.performClick()
        // Pressing pay must move the main graph to paymentRootFragment.
        waitFor { host.navController.currentDestination?.takeIf { it.id == R.id.paymentRootFragment } }
        // the server marks the notice read
        waitFor { stub.state.accounts.getValue("1001234567").notifications.single().read.takeIf { it } }
    }

    @Test
    fun changeAccountSwitchesShownAccount() {
        val vm = mainViewModel()
        val states = vm.uiState.collected()
        val names = vm.accountName.collected()
        val accounts = loaded(vm, states)

        vm.onAccountChanged(accounts[1])
        // takeIf rejects the earlier "Квартира" emission, so this waits for the new account's
        // name.
        assertEquals("Дача", waitFor { names.lastName()?.takeIf { it == "Дача" } })
        assertEquals(1, vm.selectedAccountIndex)
        // ls may be blank while the switched account's details load, so blank values keep waitFor
        // polling.
        assertEquals("1007654321", waitFor { vm.selectedAccount?.ls?.takeIf { it.isNotBlank() } })

        // The main screen then enqueues the change-account work; App's factory builds the worker, which makes it the main account.
        WorkManager.getInstance(app).enqueueUniqueWork("ChangeAccountWorker", ExistingWorkPolicy.REPLACE, ChangeAccountWorker.createWorkRequest())
        // REPLACE under the unique name drops any queued copy, and the test ends once the stub's
        // mainLs equals the second account.
        waitFor { stub.state.users.first().mainLs?.takeIf { it == "1007654321" } }
    }

    @Test
    fun renameAndRemoveAccount() {
        val vm = mainViewModel()
        val states = vm.uiState.collected()
        val names = vm.accountName.collected()
        val tiles = vm.extraState.collected()
        val accounts = loaded(vm, states)
        // Waits for the newest ExtraData with at least one tile; its size is the baseline for the
        // rename check.
        val shown = waitFor { (tiles.lastOrNull() as? ExtraDataState.ExtraData)?.extraItems?.takeIf { it.isNotEmpty() } }

        // Tile emissions before this index are ignored later, so the assertion looks only at
        // states produced after the rename.
        val beforeRename = tiles.size
        vm.tryEditAccountName("Дом у реки", 0)
        // The rename must reach the stub's bound map before the name emission is awaited.
        waitFor { stub.state.users.first().bound["1001234567"]?.takeIf { it == "Дом у реки" } }
        waitFor { names.lastName()?.takeIf { it == "Дом у реки" } }
        // The renamed account keeps its tiles.
        assertEquals(shown.size, waitFor { (tiles.drop(beforeRename).lastOrNull() as? ExtraDataState.ExtraData)?.extraItems }.size)

        // Removing index 1 must leave an AccountItems with a single account and drop the binding
        // from the stub.
        vm.deleteAccount(accounts[1], 1)
        waitFor { states.filterIsInstance<UiState.AccountItems>().lastOrNull()?.takeIf { it.accounts.size == 1 } }
        assertFalse("1007654321" in stub.state.users.first().bound)
    }

    @Test
    fun swipeToTheSecondAccountShowsItsBalance() {
        val host = logInFromTheLauncher()
        // The primary navigation fragment's view is bound as the main-screen layout to reach its
        // ViewPager2.
        val pager = FragmentMainScreenBinding.bind(waitFor { host.childFragmentManager.primaryNavigationFragment?.view }).secondPager
        // ViewPager2's first child is its RecyclerView; this gives null until the holder at
        // position i is bound.
        val page = { i: Int -> (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView?.let(ItemAccountMainBinding::bind) }
        waitFor { page(0)?.takeIf { it.contentLayout.visibility == View.VISIBLE } }

        // The swipe: the new selection's list arrives while the pager still settles (its clock stands still).
        pager.setCurrentItem(1, true)
        // idle() runs due tasks without moving the clock; 20 rounds with 10 ms of real sleep let
        // background loads land before waitFor starts advancing time.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val second = waitFor { page(1)?.takeIf { it.contentLayout.visibility == View.VISIBLE } }
        assertTrue(second.subtitle.text.isNotBlank())
    }

    @Test
    fun logInAgainAfterLogoutLoadsTheAccountAsTheFirstLogInDoes() {
        val first = mainViewModel()
        loaded(first, first.uiState.collected())
        // Same injection pattern as mainViewModel, for the profile screen.
        val profile = ProfileFragment().also { app.component.injectProfileFragment(it) }.viewModelFactory
        val profileVm = ViewModelProvider(ViewModelStore(), profile)[ProfileViewModel::class.java]
        val loggedOut = profileVm.invoiceLiveData.collected()
        profileVm.logout()
        // the logout's end (its event comes after the token is cleared and the accounts are reset)
        waitFor { loggedOut.singleOrNull() }

        // After logout the session is signed in again, and a new main view model must reach the
        // same loaded state: two accounts, a non-blank ls and tiles.
        SignedInBackend.signIn()
        val vm = mainViewModel()
        val tiles = vm.extraState.collected()
        loaded(vm, vm.uiState.collected())
        waitFor { vm.selectedAccount?.ls?.takeIf { it.isNotBlank() } }
        waitFor { (tiles.lastOrNull() as? ExtraDataState.ExtraData)?.extraItems?.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun eReceiptSettingsLoadAndSave() {
        // Same injection pattern as mainViewModel, for the receipt screen.
        val factory = ReceiptFragment().also { app.component.injectReceiptFragment(it) }.viewModelFactory
        val vm = ViewModelProvider(ViewModelStore(), factory)[ReceiptViewModel::class.java]
        val reports = vm.reportState.collected()
        // The account number is set before either request, because both read it.
        vm.setAccountNumber("1001234567")

        vm.obtainInvoiceStatus()
        // Waits until the loaded invoice status equals "POST".
        waitFor { vm.invoiceStatus.status.takeIf { it == "POST" } }
        vm.getAvailableReceipts()
        val dates = waitFor { reports.filterIsInstance<ReceiptViewModel.ReportState.AvailableReceiptDatesState>().lastOrNull() }
        assertEquals(true, dates.dates.isNotEmpty())

        vm.showAppSelector()
        vm.setInvoiceMethod("")
        // After the save, the stub's receiptMethod for the account must read "ELECTRO", and the
        // view model's status must follow it.
        waitFor { stub.state.accounts.getValue("1001234567").receiptMethod.takeIf { it == "ELECTRO" } }
        waitFor { vm.invoiceStatus.status.takeIf { it == "ELECTRO" } }
    }

    @Test
    fun deepLinkToCountersOpensItsAccountAfterLogInAndTheWorkersRun() {
        // The launcher receives the link; after log-in the main screen switches to the link's account and opens counters.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("screensaver_status", true).commit()
        // The screensaver_status preference is committed synchronously just above, before any
        // activity exists; the link's ls query names the second account.
        val host = logInFromTheLauncher(Intent(Intent.ACTION_VIEW, Uri.parse("mirefen://counter?ls=1007654321")))
        // Given 20_000 ms, twice the default, because the account switch and the navigation both
        // have to finish.
        waitFor(20_000) { host.navController.currentDestination?.takeIf { it.id == R.id.counterFragment } }
        // The counters destination must carry the link's account number as its accountNumber
        // argument.
        assertEquals("1007654321", host.navController.currentBackStackEntry!!.arguments!!.getString("accountNumber"))

        // The screensaver switch is on: its worker runs, built by App's factory.
        val workManager = WorkManager.getInstance(app)
        // Exactly one WorkInfo may exist under the unique name "ScreenSaverWorker", and it must
        // reach RUNNING.
        waitFor { workManager.getWorkInfosForUniqueWork("ScreenSaverWorker").get().singleOrNull()?.state?.takeIf { it == WorkInfo.State.RUNNING } }
    }
}
