/*
 * Lays out the main screen and the screens it opens on a 360×720 dp xhdpi screen, with native
 * graphics, against a freshly started backend stub. The run goes as a user would: the auth
 * activity starts signed out, the user signs in, `MainActivity` opens and tests reach screens by
 * taps. `at` and `mainScreen` wait until the wanted fragment is on screen with its data. `settle`
 * moves the paused main-looper clock past the one-second tap debounce. Assertions check labels
 * through `texts` and touch-target sizes through `assertTappable`, then the navigation each
 * control leads to.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.domain.ext.formatRubleAmount
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.waitFor
import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment
import ru.mirefen.mobile.databinding.BottomViewChangeAccountBinding
import ru.mirefen.mobile.databinding.DDateSelectorBinding
import ru.mirefen.mobile.databinding.DInvoiceEmailBinding
import ru.mirefen.mobile.databinding.FragmentMainScreenBinding
import ru.mirefen.mobile.databinding.FragmentPaymentBinding
import ru.mirefen.mobile.databinding.FragmentPaymentHistoryBinding
import ru.mirefen.mobile.databinding.FragmentPaymentRootBinding
import ru.mirefen.mobile.databinding.FragmentReceiptBinding
import ru.mirefen.mobile.databinding.FragmentRecurrentPaymentBinding
import ru.mirefen.mobile.databinding.ItemAccountExtraFunctionalityBinding
import ru.mirefen.mobile.databinding.ItemAccountMainBinding
import ru.mirefen.mobile.databinding.ItemRecurrentMethodBinding

/**
 * The main screen, its sheets and the payment screens it opens, laid out on a phone-sized screen: reached from the
 * launcher and the signed-in host by taps, as a user does, against the local backend stub.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MainScreenLayoutTest {

    private lateinit var stub: BackendStub
    private lateinit var activity: MainActivity
    /**
     * Getters, so they always return the live instances; the nav host and the current screen
     * change as tests navigate.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment
    /**
     * The nav host's current fragment; `!!` fails if no screen is on top yet.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @Before
    fun setUp() {
        stub = BackendStub().start()
        // Set before any activity starts, so the app's API client is built against this stub.
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        // A second bound account for the first user, so the main screen's pager holds two accounts
        // and the change-account sheet lists two rows.
        stub.state.users.first().bound["1007654321"] = "Дача"
        // WorkManager is set up for tests with the app's own configuration before any activity
        // runs.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // The launcher starts the task signed out; the user logs in, and the signed-in host opens.
        Robolectric.buildActivity(AuthRootActivity::class.java).setup()
        // Sign-in happens after the auth activity has started and before `MainActivity`, which
        // expects a signed-in user.
        SignedInBackend.signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    /** Lets the clock pass the buttons' one-second tap debounce and the screen settle. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))


    /**
     * Waits until the current destination has this id and the nav host's current fragment is of
     * that destination's class and has a view. Otherwise the screen being left could still pass
     * for the new one.
     */
    private fun at(destination: Int) = waitFor("destination") {
        val current = host.navController.currentDestination as? FragmentNavigator.Destination
        current?.id == destination && screen.javaClass.name == current.className && screen.view != null
    }

    /**
     * Call again after each return: going back rebuilds the fragment's view, so an earlier binding
     * points at stale views. The pager must hold both accounts before the card is checked.
     */
    private fun mainScreen(): FragmentMainScreenBinding {
        at(R.id.nav_account)
        val main = FragmentMainScreenBinding.bind(screen.requireView())
        waitFor("accounts") { (main.secondPager.adapter?.itemCount ?: 0) == 2 }
        // The card's balance row takes taps once the account's details have arrived.
        waitFor("account details") { card(main)?.layoutBalance?.isEnabled == true && card(main)!!.subtitle.text.isNotEmpty() }
        settle()
        return main
    }

    /**
     * Child 0 of the pager is its inner `RecyclerView`; that list's first child is the card on
     * display. This is null until the card is drawn.
     */
    private fun card(main: FragmentMainScreenBinding) =
        (main.secondPager.getChildAt(0) as RecyclerView).getChildAt(0)?.let { ItemAccountMainBinding.bind(it) }

    /**
     * The pop is followed by `settle` so that the next tap is not lost to the debounce.
     */
    private fun back() {
        host.navController.popBackStack()
        settle()
    }

    /** A control a finger can hit: at least 48 dp each way. */
    private fun assertTappable(view: View) {
        // 48 dp in pixels; at xhdpi the density is 2.0, so the minimum is 96 px each way.
        val min = (48 * view.resources.displayMetrics.density).toInt()
        assertTrue("${view.resources.getResourceEntryName(view.id)} is ${view.width}x${view.height} px", view.width >= min && view.height >= min)
    }

    /**
     * Collects shown, non-empty text from a view and all its descendants in child order. Buttons
     * are `TextView`s too, so their labels count.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only rows the list has laid out as children, not every item in its adapter.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun footerAccountCardAndTilesAreLabelledAndOpenTheirScreens() {
        var main = mainScreen()
        val card = card(main)!!
        assertEquals(listOf("Баланс лицевого счёта"), texts(card.titlePrimary))
        // The balance row carries two visible texts.
        assertEquals(2, texts(card.layoutBalance).size)
        assertTappable(card.layoutBalance)
        assertTappable(card.btnAccountDetails)
        assertTappable(card.btnPay)
        card.btnPay.performClick()
        at(R.id.paymentRootFragment)
        back()

        // Each services tile shows its whole label inside the tile.
        main = mainScreen()
        val tiles = main.rvServices.rows().map { ItemAccountExtraFunctionalityBinding.bind(it) }
        assertTrue(tiles.isNotEmpty())
        tiles.forEach { tile ->
            assertTrue(tile.label.text.isNotEmpty())
            // The label is tall enough for every line it wraps to. For example, 2 lines of 20 px
            // need at least 40 px.
            assertTrue(tile.label.height >= tile.label.lineHeight * tile.label.lineCount)
            // The label's bottom edge stays inside its tile.
            assertTrue(tile.label.bottom <= (tile.label.parent as View).height)
        }

        val footer = listOf(
            Triple(R.id.footer_item1, "Оплата", R.id.paymentRootFragment),
            Triple(R.id.footer_item2, "Показания", R.id.counterFragment),
            Triple(R.id.footer_item3, "Квитанция", R.id.receiptFragment),
            Triple(R.id.footer_item4, "Обращение", R.id.supportFragment),
        )
        footer.forEach { (id, label, destination) ->
            val item = mainScreen().footer.root.findViewById<View>(id)
            assertTappable(item)
            assertEquals(listOf(label), texts(item))
            item.performClick()
            at(destination)
            back()
        }
    }

    @Test
    fun mainScreenSheetsShowTheirRowsAndLabelledButtons() {
        val main = mainScreen()
        val card = card(main)!!
        // Each sheet paired with its pay button, checked together once both sheets have been
        // opened.
        val sheets = listOf(main.balanceSheet.root to main.balanceSheet.btnPay, main.accountDetailsSheet.root to main.accountDetailsSheet.btnPay)
        card.layoutBalance.performClick()
        settle()
        // One row per service of the stub account.
        assertEquals(stub.state.accounts.getValue(LS).services.size, main.balanceSheet.rvBalanceItems.childCount)
        // the closing balance is the account's balance, not the opening one
        assertTrue(texts(main.balanceSheet.saldoNextView).contains(formatRubleAmount((stub.state.accounts.getValue(LS).balance / 100f).toString())))
        card.btnAccountDetails.performClick()
        settle()
        assertTrue(texts(main.accountDetailsSheet.root).contains(LS))
        // Both sheets stay expanded after their taps, so opening the second did not collapse the
        // first.
        sheets.forEach { (sheet, button) ->
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
            assertNotNull(sheet.background)
            assertEquals("Оплатить", button.text.toString())
            assertTappable(button)
        }
        main.accountDetailsSheet.btnPay.performClick()
        at(R.id.paymentRootFragment)
        back()

        // The change-account sheet lists both accounts; a tap on one switches the main screen to it.
        mainScreen().btnChangeAccount.performClick()
        // The view model prepares the list off the main thread before the sheet opens.
        waitFor("change-account sheet") { screen.childFragmentManager.findFragmentByTag("ChangeAccountBottomSheetDlgFragment")?.view != null }
        settle()
        // Looked up by the tag the main screen uses when it shows the sheet.
        val dialog = screen.childFragmentManager.findFragmentByTag("ChangeAccountBottomSheetDlgFragment") as DialogFragment
        val change = BottomViewChangeAccountBinding.bind(dialog.requireView())
        assertNotNull(change.root.background)
        assertEquals("Добавить лицевой счёт", change.btnAddAccount.text.toString())
        assertTappable(change.btnAddAccount)
        assertTappable(change.ivClose)
        val rows = change.accountList.rows()
        assertEquals(2, rows.size)
        rows.forEach { assertTappable(it.findViewById(R.id.tick_second_image)) }
        // The second row is the account bound in `setUp`, whose name "Дача" the main screen must
        // then show.
        rows[1].performClick()
        waitFor("the other account") { FragmentMainScreenBinding.bind(screen.requireView()).tvAccountName.text.toString() == "Дача" }
    }

    @Test
    fun eReceiptMethodChoicesAreLabelledAndTappable() {
        mainScreen().footer.layoutReceipt.performClick()
        at(R.id.receiptFragment)
        settle()
        val receipt = FragmentReceiptBinding.bind(screen.requireView())
        receipt.btnChangeMethod.performClick()
        settle()
        // The method choices are a sheet included in the receipt screen's layout.
        val methods = receipt.getReceiptSheet
        assertNotNull(methods.root.background)
        assertEquals(listOf("В приложении"), texts(methods.firstLayout))
        assertEquals(listOf("На электронную почту"), texts(methods.secondLayout))
        assertEquals("Сохранить", methods.actionButton.text.toString())
        listOf(methods.firstLayout, methods.secondLayout, methods.actionButton).forEach { assertTappable(it) }
        // Choosing e-mail and saving asks for the address.
        methods.secondLayout.performClick()
        settle()
        methods.actionButton.performClick()
        settle()
        // Saving with e-mail chosen shows this dialog in the receipt screen's child fragment
        // manager.
        val dialog = screen.childFragmentManager.findFragmentByTag("InvoiceEmailDialog") as DialogFragment
        // The dialog says what it asks; the field comes first, its two actions under it.
        val email = DInvoiceEmailBinding.bind(dialog.requireView())
        // The view's y position in the window, read from `getLocationInWindow`.
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        assertTrue(email.hintText.text.isNotBlank() && email.subtitleText.text.isNotBlank())
        assertEquals(listOf("Отмена", "ОК"), listOf(email.startLabel, email.headerText).map { it.text.toString() })
        listOf(email.startLabel, email.headerText).forEach {
            assertTappable(it)
            // The field's bottom edge lies above each action's top edge.
            assertTrue(top(email.emailLayout) + email.emailLayout.height <= top(it))
        }
    }

    @Test
    fun renameFieldIsLabelledAndOneTouchOnThePencilOpensItAgainAfterARename() {
        val main = mainScreen()
        main.ivAccountNameEdit.performClick()
        settle()
        assertTrue(main.tilAccountName.isShown)
        assertEquals("Название лицевого счёта", main.tilAccountName.hint.toString())
        main.searchInput.setText("Дом у реки")
        // The IME done action saves the name, as the keyboard's button would.
        main.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the new name") { main.tvAccountName.isShown && main.tvAccountName.text.toString() == "Дом у реки" }
        assertFalse(main.tilAccountName.isShown)
        // Lets the debounce pass, so the next single tap on the pencil must open the field again.
        settle()
        main.ivAccountNameEdit.performClick()
        settle()
        assertTrue(main.tilAccountName.isShown)
    }

    @Test
    fun systemBackLeavesTheBindAccountScreenOpenedFromTheMainScreen() {
        // Both of the phone's accounts are bound, so the plus opens the single-account binding form.
        mainScreen().addAccountView.performClick()
        at(R.id.bindLsFragment)
        settle()
        // The system back goes through the activity's dispatcher, not through the nav controller.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Back from the form leads to the main screen, not out of the app.
        assertEquals(R.id.nav_account, host.navController.currentDestination?.id)
        mainScreen()
    }

    @Test
    fun paymentHistoryRowsAndItsDateRangeDialog() {
        mainScreen().footer.layoutPayment.performClick()
        at(R.id.paymentRootFragment)
        val root = screen
        settle()
        // Tab 1 is payment history.
        FragmentPaymentRootBinding.bind(root.requireView()).tabLayout.getTabAt(1)!!.view.performClick()
        waitFor("history tab") { root.childFragmentManager.fragments.any { it is TabPaymentHistoryFragment && it.view != null } }
        val tab = root.childFragmentManager.fragments.filterIsInstance<TabPaymentHistoryFragment>().single()
        val history = FragmentPaymentHistoryBinding.bind(tab.requireView())
        waitFor("payment rows") { history.rvPayments.childCount > 0 }
        settle()

        // The date field's end icon opens the range dialog.
        history.tilDate.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        settle()
        // The dialog is shown from the history tab's own child fragment manager.
        val dialog = tab.childFragmentManager.findFragmentByTag("DateSelectorDialog") as DialogFragment
        val window = dialog.dialog!!.window!!.decorView
        val range = DDateSelectorBinding.bind(dialog.requireView())
        // The dialog's window is at least 280 dp wide; at xhdpi that is 560 px.
        assertTrue(window.width >= 280 * window.resources.displayMetrics.density)
        assertEquals(listOf("Начало периода", "Конец периода"), listOf(range.startDateLayout.hint, range.endDateLayout.hint).map { it.toString() })
        // The start field lies fully above the end field.
        assertTrue(range.startDateLayout.bottom <= range.endDateLayout.top)
        listOf(range.actionCancel, range.actionOk).forEach { assertTappable(it) }

        // A range that ends tomorrow is refused with a message in the dialog, then a valid one is applied, each at once.
        val days = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val start = LocalDate.now().minusMonths(1).format(days)
        range.edtStartDate.setText(start)
        range.edtEndDate.setText(LocalDate.now().plusDays(1).format(days))
        // Wall-clock time around each confirm; each answer has to come within 5 seconds.
        var began = System.currentTimeMillis()
        range.actionOk.performClick()
        settle()
        assertEquals("Новая дата не должна превышать текущую!", range.endDateLayout.error)
        assertTrue(System.currentTimeMillis() - began < 5_000)
        range.edtEndDate.setText(LocalDate.now().format(days))
        began = System.currentTimeMillis()
        range.actionOk.performClick()
        settle()
        assertTrue(System.currentTimeMillis() - began < 5_000)
        // A dialog that has been dismissed has no `Dialog`, and the search field shows the range
        // as "start - end".
        waitFor("the range applied") { dialog.dialog == null && history.searchInput.text.toString() == "$start - ${LocalDate.now().format(days)}" }
    }

    @Test
    fun autopayListsItsMethodsUnderALabelledLimit() {
        mainScreen().footer.layoutPayment.performClick()
        at(R.id.paymentRootFragment)
        val root = screen
        // The pay tab is a child of the payment root and draws after the root's view.
        waitFor("pay tab") { root.childFragmentManager.fragments.any { it is TabPaymentFragment && it.view != null } }
        val pay = FragmentPaymentBinding.bind(root.childFragmentManager.fragments.filterIsInstance<TabPaymentFragment>().single().requireView())
        // The autopay entry becomes visible only after the pay tab has loaded its data.
        waitFor("autopay button") { pay.recurrentPaymentFlowView.visibility == View.VISIBLE }
        settle()
        pay.recurrentPaymentFlowView.performClick()
        at(R.id.recurrentPaymentFragment)
        val autopay = FragmentRecurrentPaymentBinding.bind(screen.requireView())
        // Waits for the payment method rows to be drawn before checking them.
        waitFor("method rows") { autopay.recyclerView.childCount > 0 }
        settle()
        assertEquals("Лимит автоплатежа", autopay.inputLayout.hint.toString())
        listOf(autopay.limitInfoView, autopay.paymentDateInfoView, autopay.next).forEach { assertTappable(it) }
        autopay.recyclerView.rows().map { ItemRecurrentMethodBinding.bind(it) }.forEach { row ->
            assertTrue(row.text.text.isNotEmpty())
            assertTappable(row.selectMethodView)
        }
    }

    private companion object {
        /**
         * The stub account number used in the lookups on `stub.state.accounts`.
         */
        const val LS = SignedInBackend.LS
    }
}
