package ru.mirefen.mobile.appatomnew.presentation.payment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import backendstub.StubState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.PrepaymentData
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentMethodsAdapter
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment
import ru.mirefen.mobile.databinding.FragmentPaymentBinding

/** The payment screens in their nav graph, signed in against the local backend stub. */
// The screens' Material views read ColorStateListItem_android_lStar, which the generated androidx.core
// R does not have yet (aapt knows no android:lStar); the tests run once it does.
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
        // The buttons drop taps in the first second of the clock (their debounce), which Robolectric starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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

    private companion object {
        const val LS = "1001234567"
    }
}
