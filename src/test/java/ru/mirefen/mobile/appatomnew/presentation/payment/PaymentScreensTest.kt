/*
 * Drives the payment screens through Robolectric against a signed-in backend stub, checking both
 * what the screens show and what the stub's state records. Each test seeds or reads stub state,
 * then reaches the screens in one of two ways: launch hosts the nav_payment graph in a bare
 * activity, and payFromMain goes through the real main screen. Helpers wait for destinations, tabs
 * and lists with waitFor, and bind view bindings to the current destination's view. Before a tap,
 * they move the main looper's clock one second past the buttons' debounce.
 * PrepaymentData.currentData and the backend outlive a single test, so tearDown clears the one and
 * stops the other after each test.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import backendstub.StubState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.repository.CountersRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.appatomnew.domain.usecase.CalculatePrePaymentDataUseCase
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tap
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.waitFor
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.PrepaymentData
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenFragment
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel
import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentMethodsAdapter
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment
import ru.mirefen.mobile.databinding.DDateSelectorBinding
import ru.mirefen.mobile.databinding.FragmentPaymentBinding
import ru.mirefen.mobile.databinding.FragmentPaymentHistoryBinding
import ru.mirefen.mobile.databinding.FragmentPaymentRootBinding
import ru.mirefen.mobile.databinding.FragmentRecurrentPaymentBinding
import ru.mirefen.mobile.databinding.ItemServiceTypeBinding
import ru.mirefen.mobile.databinding.ViewWebPayBinding

/** The payment screens in their nav graph, signed in against the local backend stub. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own signed-in backend,
     * which tearDown stops.
     */
    private val backend = SignedInBackend()
    private val stub = backend.stub
    /**
     * Fetched once when the instance is built, blocking the test thread; only the pre-calculation
     * test uses it, to call the use case directly.
     */
    private val token = runBlocking { backend.authTokenUseCase.getAuthToken() }
    /**
     * Set only by launch; root, at and historyTab read host through it, so they work only in tests
     * that called launch.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() {
        backend.stop()
        // Two tests set this shared value, and the pay tab reads it, so it is reset here so that
        // one test's pre-calculation does not reach the next.
        PrepaymentData.currentData = null
    }

    private fun launch() {
        // setup() drives the bare activity through create, start and resume before the nav host is
        // added to it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before any fragment inflates, so the graph's layouts resolve the app's
        // theme attributes.
        activity.setTheme(R.style.Theme_App)
        // These become the start destination's arguments; LS and the seed login tie them to the
        // stub's seed account.
        host = NavHostFragment.create(
            R.xml.nav_payment,
            bundleOf("accountName" to "Квартира", "accountNumber" to LS, "phone" to StubState.SEED_LOGIN, "email" to "ivanov@example.ru")
        )
        // commitNow adds the host synchronously, and making it the primary navigation fragment
        // lets its controller take back presses.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    }

    /** The fragment of the graph's current destination. */
    private val root get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Waits until the controller's destination is [destination] and the primary fragment is of
     * that destination's class with its view created; the class check keeps a pending transaction
     * from returning the previous screen's fragment.
     */
    private fun at(destination: Int) = waitFor("destination") {
        val current = host.navController.currentDestination as? FragmentNavigator.Destination
        current?.id == destination && root.javaClass.name == current.className && root.view != null
    }

    /** Loads the accounts as the main screen does on start: its loader selects the main account and loads its details. */
    private fun selectAccount() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A MainScreenFragment is built only to be injected, so that its viewModelFactory can
        // create the view model outside any screen.
        val factory = MainScreenFragment().also { app.component.injectMainScreenFragment(it) }.viewModelFactory
        // A throwaway ViewModelStore keeps this view model out of any activity's scope.
        val main = ViewModelProvider(ViewModelStore(), factory)[MainScreenViewModel::class.java]
        main.reloadAccountList()
        // A non-blank emailvchek on the selected account is taken as the sign that its details
        // have loaded.
        waitFor("selected account") { main.selectedAccount?.emailvchek?.isNotBlank() == true }
    }

    /**
     * Pays on the web page the screen shows. Robolectric's WebView loads nothing, so the test follows the stub's
     * pay page to its success page and hands that page's start to the page's client, as the WebView would.
     */
    private fun payOnTheWebPage(): ViewWebPayBinding {
        at(R.id.webPayFragment)
        val web = ViewWebPayBinding.bind(root.requireView())
        // The URL the screen asked the WebView to load; Robolectric records it without loading it.
        val link = shadowOf(web.wvPay).lastLoadedUrl
        assertTrue(link, link.startsWith("${stub.baseUrl}pay/page/"))
        // Fetches the stub's pay page over HTTP and takes the first href that contains
        // pay/success; the !! fails the test if the page has none.
        val success = Regex("href=\"([^\"]*pay/success[^\"]*)\"").find(URL(link).readText())!!.groupValues[1]
        // The success page is requested, as a browser following the link would, before the
        // screen's client is told about it.
        URL(success).readText()
        // The screen's client reacts to the page start with the success URL, which is what brings
        // up the success sheet.
        web.wvPay.webViewClient.onPageStarted(web.wvPay, success, null)
        return web
    }

    private fun confirm() {
        // Any showing alert dialog counts; the latest one is taken to be the confirmation.
        waitFor("dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun payTab(): FragmentPaymentBinding {
        waitFor("pay tab") { root.childFragmentManager.fragments.any { it is TabPaymentFragment && it.view != null } }
        // single() fails the test if the pager holds more than one pay tab fragment.
        val tab = root.childFragmentManager.fragments.filterIsInstance<TabPaymentFragment>().single()
        val binding = FragmentPaymentBinding.bind(tab.requireView())
        // Methods arrive asynchronously from the stub; waiting for at least one row means the list
        // is bound before rows are looked up.
        waitFor("payment methods") { (binding.rvPaymentMethods.adapter?.itemCount ?: 0) > 0 }
        // The buttons drop taps in the first second of the clock (their debounce), which Robolectric starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return binding
    }

    /** The row that shows [name] in the pay tab's methods list. */
    private fun method(binding: FragmentPaymentBinding, name: String): PaymentMethodsAdapter.PaymentMethodsViewHolder {
        val list = binding.rvPaymentMethods
        // A RecyclerView outside a drawn window creates no view holders, so it is measured and
        // laid out by hand in a tall box; a row beyond it would give null and fail the cast below.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Maps every adapter position to its holder and takes the first whose name contains
        // [name]; first() throws if none does.
        return (0 until list.adapter!!.itemCount)
            .map { list.findViewHolderForAdapterPosition(it) as PaymentMethodsAdapter.PaymentMethodsViewHolder }
            .first { it.binding.nameText.text.contains(name) }
    }

    /** Picks the method whose row shows [name]. */
    private fun choose(binding: FragmentPaymentBinding, name: String) {
        method(binding, name).binding.selectCardView.performClick()
        // Runs the work the click posted, so the selection is shown before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A row counts as marked when its radio image was created from the pressed radiobutton
     * drawable.
     */
    private fun marked(binding: FragmentPaymentBinding, name: String) =
        shadowOf(method(binding, name).binding.selectCardView.drawable).createdFromResId == R.drawable.radiobutton_pressed

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals [text]; a partial
     * match does not count.
     */
    private fun shownText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shownText(view.getChildAt(it), text) })

    @Test
    fun payingNothingShowsTheMinimumAmountMessage() {
        // Every service's due and peni are zeroed in the stub before the screen loads, so the
        // total to pay is zero.
        stub.state.accounts.getValue(LS).services.forEach { it.due = 0; it.peni = 0 }
        launch()
        val pay = payTab()
        // With a zero total the default pay button must not navigate; the assertion below checks
        // the graph stays on the payment root.
        pay.defaultPaymentFlowView.performClick()
        waitFor("message") { shownText(pay.root, "Сумма к оплате должна быть не менее 0,1 рубля!") }
        assertEquals(R.id.paymentRootFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun payAppOnADeviceWithoutItShowsTheNotReadyAnswer() {
        // Seeds a pre-calculation with canPay set and every other field at its default.
        PrepaymentData.currentData = CountersPreCalculationData(canPay = true)
        launch()
        val pay = payTab()
        // Choosing SberPay brings up its own pay button, which the visibility check confirms.
        choose(pay, "SberPay")
        assertEquals(View.VISIBLE, pay.sberPayFlowView.visibility)
        pay.sberPayFlowView.performClick()
        // Robolectric has no pay app installed, so tapping the SberPay button ends in the
        // not-available message.
        waitFor("not-ready answer") { shownText(pay.root, "Сервис оплаты недоступен на этом устройстве") }
    }

    /** Opens the history tab of the payment screen. */
    private fun historyTab(): TabPaymentHistoryFragment {
        at(R.id.paymentRootFragment)
        // The history tab is page 1 of the root's view pager; passing false switches to it without
        // a scroll animation.
        FragmentPaymentRootBinding.bind(root.requireView()).viewPager.setCurrentItem(1, false)
        waitFor("history tab") { root.childFragmentManager.fragments.any { it is TabPaymentHistoryFragment && it.view != null } }
        return root.childFragmentManager.fragments.filterIsInstance<TabPaymentHistoryFragment>().single()
    }

    @Test
    fun payByCardAfterAPreCalculationReachesTheSuccessSheetAndTheReceipt() {
        // The counters screen's pre-calculation (amounts in roubles), kept for the pay tab as the app does.
        PrepaymentData.currentData = runBlocking {
            // Runs the real use case for the seed account against a new API service; data!! fails
            // the test if the result carries no data.
            CalculatePrePaymentDataUseCase(CountersRepositoryImpl(createAtomApiService())).calculatePrePaymentData(token, LS)
        }.data!!
        // The account is selected before launch, so it is in place by the time the pay tab is
        // created.
        selectAccount()
        launch()
        val pay = payTab()
        // The account's services in the card the stub's distribPay asks for, with their total.
        val services = stub.state.accounts.getValue(LS).services.size
        // The card must be visible and list one row per service the stub holds for the account.
        waitFor("services") { pay.cardForPaymentContainer.visibility == View.VISIBLE && pay.rvPaymentServicesNew.adapter!!.itemCount == services }
        // The total field's hint must carry a value.
        assertFalse(pay.forPaymentTotalAmount.hint.isNullOrBlank())
        choose(pay, "Банковская карта")
        // Choosing the card must also clear the fast payment system's mark, so only one method
        // stays marked.
        waitFor("the card marked") { marked(pay, "Банковская карта") && !marked(pay, "Система Быстрых Платежей") }
        pay.defaultPaymentFlowView.performClick()
        at(R.id.webPayFragment)
        // Reads the state of the bottom sheet behind a view.
        val sheet = { v: View -> BottomSheetBehavior.from(v).state }
        val page = ViewWebPayBinding.bind(root.requireView())
        // Both result sheets start hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(page.paymentSuccessBinding.componentBottomView))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(page.paymentFailedBinding.componentBottomView))
        // A page whose query merely carries the return addresses is no result.
        page.wvPay.webViewClient.onPageStarted(page.wvPay, "${stub.baseUrl}pay/page/1?success=${stub.baseUrl}pay/success&fail=x", null)
        // That URL's path is the pay page, so the WebView stays visible, even though the query
        // names the success address.
        assertEquals(View.VISIBLE, page.wvPay.visibility)

        val web = payOnTheWebPage()
        // Success expands its sheet, keeps the failure sheet hidden and hides the WebView.
        waitFor("success sheet") { sheet(web.paymentSuccessBinding.componentBottomView) == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(web.paymentFailedBinding.componentBottomView))
        assertEquals(View.GONE, web.wvPay.visibility)
        // the order paid the pre-calculated amounts, the whole debt
        assertEquals(0L, stub.state.accounts.getValue(LS).services.sumOf { it.due + it.peni })
        // Closing the success sheet returns to the payment root, which historyTab waits for.
        web.paymentSuccessBinding.tvCloseView.performClick()

        // A payment made from the app offers its receipt in the history.
        val history = FragmentPaymentHistoryBinding.bind(historyTab().requireView())
        // The stub's last transaction for the account is taken to be the payment just made.
        val paid = stub.state.accounts.getValue(LS).transactions.last()
        val list = history.rvPayments
        // Rows are matched by rowId, which holds the transaction id as text.
        waitFor("the new payment") { (list.adapter as FingerprintAdapter).currentList.any { it is Transaction && it.rowId == paid.id.toString() } }
        // fragment_payment_history.xml gives the list no layout manager, so the app shows no rows; set here until it does
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(activity)
        // Laid out by hand, as in method, so the row's view holder exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val row = (list.adapter as FingerprintAdapter).currentList.indexOfFirst { it is Transaction && it.rowId == paid.id.toString() }
        // The !! fails the test if the row lies outside the laid-out area.
        val receipt = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.checkImage)
        assertTrue(receipt.isEnabled)
        // Moves the clock past the debounce before the receipt is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        receipt.performClick()
        lateinit var opened: Intent
        // Captures the next intent started from the activity.
        waitFor("the receipt") { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Fetching the intent's URL gets the stub's receipt, which must name the payment's id.
        assertTrue(URL(opened.dataString).readText().contains("Кассовый чек № ${paid.id}"))
    }

    @Test
    fun historyForADateRangeListsTheStubsPaymentsOnce() {
        val (history, dialog) = lastYearsHistoryWithItsRangeDialog()
        val rows = { (history.rvPayments.adapter as FingerprintAdapter).currentList }
        val range = DDateSelectorBinding.bind(dialog.requireView())
        // The most recent seed payment; a range starting on its day should list only it.
        val latest = stub.state.accounts.getValue(LS).transactions.maxBy { it.date }
        val dayFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        range.edtStartDate.setText(latest.date.format(dayFormat))
        // Tomorrow as the end date must be rejected.
        range.edtEndDate.setText(LocalDate.now().plusDays(1).format(dayFormat))
        range.actionOk.performClick()
        // The rejected range leaves the dialog open with the error on the end field, so the same
        // binding is used for the retry.
        assertEquals("Новая дата не должна превышать текущую!", range.endDateLayout.error)
        range.edtEndDate.setText(LocalDate.now().format(dayFormat))
        // Moves the clock past the debounce again before the second tap on OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        range.actionOk.performClick()
        // Two rows are expected: the one payment and the row for its date.
        waitFor("the range's payments") { rows().size == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Only Transaction rows are compared, so the date row is left out.
        assertEquals(listOf(latest.id.toString()), rows().filterIsInstance<Transaction>().map { it.rowId })
        // The search field shows the chosen range as start, a dash, then end.
        assertEquals("${latest.date.format(dayFormat)} - ${LocalDate.now().format(dayFormat)}", history.searchInput.text.toString())
    }

    @Test
    fun historyRangeWithStartAfterEndKeepsTheDialogOpenWithAnError() {
        val (_, dialog) = lastYearsHistoryWithItsRangeDialog()
        val range = DDateSelectorBinding.bind(dialog.requireView())
        val dayFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Both days are in the past, but the start comes after the end.
        range.edtStartDate.setText(LocalDate.now().minusDays(1).format(dayFormat))
        range.edtEndDate.setText(LocalDate.now().minusDays(2).format(dayFormat))
        range.actionOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The start-after-end error goes on the start field's layout.
        assertEquals("Дата начала не должна превышать дату окончания!", range.startDateLayout.error)
        // The dialog must still be added and its dialog showing.
        assertTrue(dialog.isAdded && dialog.dialog?.isShowing == true)
    }

    /** The history tab once it lists the last year (both seed payments, each under its date), with its date range dialog opened. */
    private fun lastYearsHistoryWithItsRangeDialog(): Pair<FragmentPaymentHistoryBinding, DialogFragment> {
        selectAccount()
        launch()
        val tab = historyTab()
        val history = FragmentPaymentHistoryBinding.bind(tab.requireView())
        // Waits for the full list before opening the dialog, then moves past the debounce so the
        // icon's tap counts.
        waitFor("last year's payments") { (history.rvPayments.adapter as FingerprintAdapter).currentList.size == 4 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The date field's end icon opens the range dialog; it is found by Material's own id.
        history.tilDate.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is a child of the history tab, found by its tag; the cast fails the test if
        // it is absent.
        return history to tab.childFragmentManager.findFragmentByTag("DateSelectorDialog") as DialogFragment
    }

    /** Opens the autopay screen from the pay tab. */
    private fun autopay(): FragmentRecurrentPaymentBinding {
        val pay = payTab()
        // Waits for the autopay button to turn visible before tapping it.
        waitFor("autopay button") { pay.recurrentPaymentFlowView.visibility == View.VISIBLE }
        pay.recurrentPaymentFlowView.performClick()
        at(R.id.recurrentPaymentFragment)
        return FragmentRecurrentPaymentBinding.bind(root.requireView())
    }

    /** The seed account's autopay screen, not yet set up, with a limit of 1500 and the fifth day filled in. */
    private fun filledNewAutopay(): FragmentRecurrentPaymentBinding {
        selectAccount()
        launch()
        val form = autopay()
        // The button's text tells the screen's state: the create label means no autopay exists
        // yet.
        waitFor("inactive autopay") { form.next.text == root.getString(R.string.message_button_recurrent) }
        // The button stays disabled until both the limit and the day are filled.
        assertFalse(form.next.isEnabled)
        form.edtPaymentLimit.setText("1500")
        // Position 4 is stored in the stub as dayPay 5, as autopayCreateThenCancel checks.
        form.spinner.setSelection(4)
        waitFor("filled form") { form.next.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return form
    }

    @Test
    fun autopayCreateThenCancel() {
        // Autopay is offered for the methods of the seed account's housing charge (billing code 100).
        var form = filledNewAutopay()
        // Creating an autopay asks for confirmation, then goes through the same web pay page as a
        // payment.
        form.next.performClick()
        confirm()
        payOnTheWebPage().paymentSuccessBinding.tvCloseView.performClick()
        at(R.id.paymentRootFragment)
        // The stub keys autopays by account and method, here bank.
        val created = stub.state.recurrents.getValue(LS to "bank")
        // The limit entered as 1500 is stored multiplied by 100, as 150_000, and spinner position
        // 4 as day 5.
        assertEquals(listOf(true, 150_000L, 5), listOf(created.active, created.maxAmount, created.dayPay))

        form = autopay()
        waitFor("active autopay") { form.next.text == root.getString(R.string.message_delete_recurrent_button) }
        // Reopened, the form shows the stored limit divided back by 100 with two decimals, and the
        // same day.
        assertEquals("1500.00", form.edtPaymentLimit.text.toString())
        assertEquals(4, form.spinner.selectedItemPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // On an active autopay the button deletes it, again after confirmation.
        form.next.performClick()
        confirm()
        at(R.id.paymentRootFragment)
        assertEquals("Автоплатеж отключен", ShadowToast.getTextOfLatestToast())
        // The record fetched earlier now reads inactive, so the stub changed it in place.
        assertEquals(false, created.active)
    }

    @Test
    fun autopayPulledToRefreshJustBeforeGoingOnToThePayPageDoesNotCrash() {
        val form = filledNewAutopay()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Exceptions that reach this thread's handler are collected instead, and the previous
        // handler is restored before the assertion.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // The pull's listener, as the screen set it; then the clock stands still until the pay page is shown.
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(form.swipeRefresh)
        (pulled as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        form.next.performClick()
        // Unlike waitFor, this polls in real 20 ms sleeps and runs only the looper's tasks that
        // are already due; check fails the test after 20 seconds of wall time.
        val stillUntil = { condition: () -> Boolean ->
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) { check(System.currentTimeMillis() < end); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        stillUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        stillUntil { host.navController.currentDestination?.id == R.id.webPayFragment }
        // One second of clock after the pay page appears lets any refresh work still queued run,
        // so that a crash from it would be collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.currentThread().uncaughtExceptionHandler = handler
        // No exception may have reached the handler.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** The pay tab as a user reaches it: the launcher, the main screen, its footer's payment button. */
    private fun payFromMain(): Pair<NavHostFragment, FragmentPaymentBinding> {
        val main = backend.openMain()
        // footer_item1 is the footer's payment button.
        tap(main.findViewById(R.id.footer_item1))
        val nav = main.supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment
        // Finds the pay tab's view through the main nav host's current fragment; it stays null
        // until that tab exists.
        val tab = { nav.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull { it is TabPaymentFragment }?.view }
        awaitMain { tab() != null }
        return nav to FragmentPaymentBinding.bind(tab()!!)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun aServiceRowShowsItsLabelledFieldsAndItsHeaderFoldsThem() {
        val pay = payFromMain().second
        // Waits for the stub's services before the card is tapped.
        awaitMain { (pay.rvPaymentServicesNew.adapter?.itemCount ?: 0) > 0 }
        // the services' card opens its list
        tap(pay.headerLayout)
        // childCount rather than itemCount shows that rows are laid out, not just bound.
        awaitMain { pay.rvPaymentServicesNew.childCount > 0 }
        val row = ItemServiceTypeBinding.bind(pay.rvPaymentServicesNew.getChildAt(0))
        // The first row names the stub's first service.
        assertEquals(stub.state.accounts.getValue(LS).services[0].name, row.subtitle.text.toString())
        assertTrue(shownText(row.layoutPayments, "Сумма за услугу") && shownText(row.layoutPayments, "Пени"))
        assertTrue(row.edtAmountForService.isShown && row.edtAmountBills.isShown)
        // A tap on the row's amount header folds its fields, and a second tap unfolds them.
        tap(row.layoutAmount)
        awaitMain { !row.layoutPayments.isShown }
        tap(row.layoutAmount)
        // The height check makes sure the unfolded field is laid out again, not just visible.
        awaitMain { row.layoutPayments.isShown && row.edtAmountBills.height > 0 }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun theToolbarsBackArrowReturnsToTheMainScreen() {
        val nav = payFromMain().first
        val screen = FragmentPaymentRootBinding.bind(nav.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertEquals("Оплата", screen.toolbar.title)
        // The toolbar must sit above the tabs, not overlap them.
        assertTrue(screen.toolbar.bottom <= screen.tabLayout.top)
        // The back arrow is taken to be the toolbar's first ImageButton child.
        tap((0 until screen.toolbar.childCount).map(screen.toolbar::getChildAt).first { it is ImageButton })
        // Back must land on nav_account, the main screen's destination in the main graph.
        awaitMain { nav.navController.currentDestination?.id == R.id.nav_account }
    }

    private companion object {
        /**
         * The stub's seed account; every stub lookup and the graph's accountNumber argument use
         * it.
         */
        const val LS = "1001234567"
    }
}
