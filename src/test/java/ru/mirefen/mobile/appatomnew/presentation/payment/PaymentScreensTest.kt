package ru.mirefen.mobile.appatomnew.presentation.payment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backendstub.BackendStub
import backendstub.Service
import backendstub.StubState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.PrepaymentData
import ru.mirefen.mobile.appatomnew.presentation.payment.history.RangeDateSelectorDialog
import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentMethodsAdapter
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.databinding.FragmentPaymentBinding
import ru.mirefen.mobile.databinding.ViewWebPayBinding

/** The payment screens in their nav graph, signed in against the local backend stub. */
// The screens' Material views read ColorStateListItem_android_lStar, which the generated androidx.core
// R does not have yet (aapt knows no android:lStar); the tests run once it does.
@Ignore("generated androidx.core R lacks ColorStateListItem_android_lStar")
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    private lateinit var stub: BackendStub
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        stub = BackendStub().start()
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        val token = runBlocking {
            createAtomApiService().auth(Credentials(StubState.SEED_LOGIN, StubState.SEED_PASSWORD))!!.asSuccess().value.data!!.token!!
        }
        PreferenceHelper.getDefaultPreferences(ApplicationProvider.getApplicationContext()).edit().putString("auth_token", token).commit()
    }

    @After
    fun tearDown() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
        PrepaymentData.currentData = null
    }

    private fun launch() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        host = NavHostFragment.create(
            R.xml.nav_payment,
            bundleOf("accountName" to "Квартира", "accountNumber" to LS, "phone" to StubState.SEED_LOGIN, "email" to "ivanov@example.ru")
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private val root get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun payTab(): FragmentPaymentBinding {
        waitFor("pay tab") { root.childFragmentManager.fragments.any { it is TabPaymentFragment && it.view != null } }
        val tab = root.childFragmentManager.fragments.filterIsInstance<TabPaymentFragment>().single()
        val binding = FragmentPaymentBinding.bind(tab.requireView())
        waitFor("payment methods") { (binding.rvPaymentMethods.adapter?.itemCount ?: 0) > 0 }
        return binding
    }

    /** Picks the method whose row shows [name] in the pay tab's methods list. */
    private fun choose(binding: FragmentPaymentBinding, name: String) {
        val list = binding.rvPaymentMethods
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val holder = (0 until list.adapter!!.itemCount)
            .map { list.findViewHolderForAdapterPosition(it) as PaymentMethodsAdapter.PaymentMethodsViewHolder }
            .first { it.binding.nameText.text.contains(name) }
        holder.binding.selectCardView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shownText(view.getChildAt(it), text) })

    @Test
    fun payByCardOpensTheBankPageAndItsSuccessSheet() {
        launch()
        val pay = payTab()
        choose(pay, "Банковская карта")
        pay.defaultPaymentFlowView.performClick()
        waitFor("web page") { host.navController.currentDestination?.id == R.id.webPayFragment }

        val link = host.navController.currentBackStackEntry!!.arguments!!.getString("paymentLink")!!
        assertTrue(link, link.startsWith("${stub.baseUrl}pay/page/"))
        // The page's pay link leads to the success address, as the bank's page would redirect.
        val success = Regex("href=\"([^\"]*pay/success[^\"]*)\"").find(URL(link).readText())!!.groupValues[1]
        URL(success).readText()

        val web = ViewWebPayBinding.bind(root.requireView())
        val client = shadowOf(web.wvPay).webViewClient
        // A query that merely names the outcome changes nothing.
        client.onPageStarted(web.wvPay, "${stub.baseUrl}pay/page/1?back=fail", null)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(web.paymentFailedBinding.componentBottomView).state)
        client.onPageStarted(web.wvPay, success, null)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(web.paymentSuccessBinding.componentBottomView).state)
        assertEquals(1, stub.state.accounts.getValue(LS).transactions.count { it.amount == 203_760L })
    }

    @Test
    fun payingNothingShowsTheMinimumAmountMessage() {
        stub.state.accounts.getValue(LS).services.forEach { it.due = 0; it.peni = 0 }
        launch()
        val pay = payTab()
        pay.defaultPaymentFlowView.performClick()
        waitFor("message") { shownText(pay.root, "Сумма к оплате должна быть не менее 0,1 рубля!") }
        assertEquals(R.id.paymentRootFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun payAppOnADeviceWithoutItShowsTheNotReadyAnswer() {
        PrepaymentData.currentData = CountersPreCalculationData(canPay = true)
        launch()
        val pay = payTab()
        choose(pay, "SberPay")
        assertEquals(View.VISIBLE, pay.sberPayFlowView.visibility)
        pay.sberPayFlowView.performClick()
        waitFor("not-ready answer") { shownText(pay.root, "Сервис оплаты недоступен на этом устройстве") }
    }

    @Test
    fun historyForADateRangeListsEachPaymentOnce() {
        launch()
        root.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitFor("history tab") { root.childFragmentManager.fragments.any { it is TabPaymentHistoryFragment && it.view != null } }
        val history = root.childFragmentManager.fragments.filterIsInstance<TabPaymentHistoryFragment>().single()
        val rows = history.requireView().findViewById<RecyclerView>(R.id.listPayments).adapter as FingerprintAdapter
        waitFor("first load") { rows.currentList.isNotEmpty() }

        val format = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        history.onDateRangeSelected(
            RangeDateSelectorDialog.Type.Default.value,
            LocalDate.now().minusYears(1).format(format),
            LocalDate.now().format(format)
        )
        waitFor("reload") { shadowOf(Looper.getMainLooper()).idle(); rows.currentList.size == 4 }
        val payments = rows.currentList.filterIsInstance<Transaction>()
        assertEquals(stub.state.accounts.getValue(LS).transactions.map { it.id.toString() }.sorted(), payments.map { it.transactionCheckId }.sorted())
        assertEquals(2, rows.currentList.count { it is TitleValue })
    }

    @Test
    fun autopayIsCreatedThenCancelled() {
        // The autopay screen serves the account's main service, billing code "100".
        stub.state.accounts.getValue(LS).services += Service("Электроснабжение (договор)", "100", 10_000)
        launch()
        val pay = payTab()
        waitFor("autopay button") { pay.recurrentPaymentFlowView.visibility == View.VISIBLE }
        pay.recurrentPaymentFlowView.performClick()
        waitFor("autopay screen") { host.navController.currentDestination?.id == R.id.recurrentPaymentFragment }
        val screen = root as ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentFragment
        val vm = androidx.lifecycle.ViewModelProvider(screen, screen.viewModelFactory)[
            ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel::class.java]

        vm.setLimitAmount("1500")
        vm.setDate("5")
        vm.getPaymentLink()
        waitFor("autopay page") { host.navController.currentDestination?.id == R.id.webPayFragment }
        val link = host.navController.currentBackStackEntry!!.arguments!!.getString("paymentLink")!!
        URL(Regex("href=\"([^\"]*pay/success[^\"]*)\"").find(URL(link).readText())!!.groupValues[1]).readText()
        val recurrent = stub.state.recurrents.values.single()
        assertEquals(true, recurrent.active)
        assertEquals(150_000L, recurrent.maxAmount)
        assertEquals(5, recurrent.dayPay)

        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        vm.checkRecurrentPayment()
        waitFor("active status") { vm.isRecurrentActive }
        vm.cancelRecurrentPayment()
        waitFor("cancelled") { !recurrent.active }
    }

    private companion object {
        const val LS = "1001234567"
    }
}
