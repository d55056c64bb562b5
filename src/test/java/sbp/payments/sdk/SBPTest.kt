/*
 * Robolectric tests of the SBP bank-selector library. SBP.init sets it up,
 * showBankSelectorBottomSheetDialog opens BankListFragment for a payment link, and tapping a bank
 * starts that bank's app and reports back through a fragment result. The link comes from the app's
 * payment repository, served by a BackendStub. The library's bank lists come through Members, a
 * relay that counts 304 answers, so a test can tell a list kept by its ETag from one sent again in
 * full. The constructor's init creates Members before any test body runs, and that also sets
 * NetworkModule.BASE_URL_PROPERTY.
 */
package sbp.payments.sdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.sources.CacheDataRepository
import app.sources.RemoteDataSource
import bank.info.model.CacheKey
import com.sun.net.httpserver.HttpServer
import di.ContextHolder
import di.NetworkModule
import backendstub.BackendStub
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.data.repository.PaymentRepositoryImpl
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import sbp.payments.sdk.exception.InvalidUrlStringException
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException
import sbp.payments.sdk.presentation.BankListFragment

/**
 * With application = Application::class, Robolectric starts a plain Application instead of the
 * manifest's, so each test that needs the library calls SBP.init itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SBPTest {

    /** The SBP link of a payment, as the pay tab gets it from the backend through the app's repository. */
    private fun sbpLink(): String {
        // Set only while the service is built and used; the finally block clears it even when
        // sign-in throws.
        System.setProperty(API_BASE_URL_PROPERTY, members.stub.baseUrl)
        try {
            val api = createAtomApiService()
            val request = Payment.SBPRequest("1001234567", "", "", "sbp", "", listOf(Payment.UslsDto("", "EL", 154_300, 0)), payPeriod = null)
            return runBlocking { PaymentRepositoryImpl(api).getSBPLink(SignedInBackend.signIn(api), request) }.data!!.paymentLink
        } finally {
            System.clearProperty(API_BASE_URL_PROPERTY)
        }
    }

    @Test
    fun paymentsSbpLinkListsServedBanksWithLogosAndTapOpensBankAppAndPutsItFirst() {
        SBP.init(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var opened = false
        // The tap's result arrives under this key, and opened keeps its "sbp.payments.sdk.opened"
        // flag.
        activity.supportFragmentManager.setFragmentResultListener("sbp.payments.sdk.request.key", activity) { _, result ->
            opened = result.getBoolean("sbp.payments.sdk.opened")
        }

        val link = sbpLink()
        var sheet = openSheet(activity, link)
        // Before any bank is chosen, the three banks come in the dictionary's order.
        assertEquals(listOf("Первый банк", "Второй банк", "Третий банк"), names(sheet))
        // each bank's logo is an image
        sheet.adapter.currentList.forEach { assertNotNull(it.logoURL, ImageIO.read(URL(it.logoURL))) }

        sheet.requireView().findViewById<EditText>(R.id.sbp_search)!!.setText("ВТОР")
        // Upper-case "ВТОР" matches "Второй банк". Filtering finishes asynchronously, so waitFor
        // polls until one name remains.
        assertEquals(listOf("Второй банк"), waitFor { names(sheet).takeIf { it.size == 1 } })
        sheet.requireView().findViewById<EditText>(R.id.sbp_search)!!.setText("")
        waitFor { names(sheet).takeIf { it.size == 3 } }

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sbp_bank_list)!!
        // Measuring and laying out the list makes it bind view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("bank100000000002:" + link.substringAfter(':'), intent.dataString)
        assertTrue(opened)

        sheet.dismissNow()
        // The count of 304 answers before the second open, so only what that open causes is
        // compared.
        val notModified = members.notModified.get()
        sheet = openSheet(activity, link)
        // The tapped bank now comes first, and the others keep their order.
        assertEquals(listOf("Второй банк", "Первый банк", "Третий банк"), names(sheet))
        // The second open sends the stored ETag and keeps the cached list on 304.
        assertEquals(notModified + 1, waitFor { members.notModified.get().takeIf { it > notModified } })
    }

    @Test
    fun bankListThatCouldNotBeStoredIsFetchedAgainOnTheNextSync() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SBP.init(context)
        // Set by SBP.init; the !! fails the test if init left it null.
        val koin = ContextHolder.koinApplication!!.koin
        val sync = koin.get<RemoteDataSource>()
        // A folder where the list's file goes: writing the list fails, as on a full disk.
        val list = File(context.filesDir, "sbp_sdk/" + CacheKey.QR_BANKS.fileName).apply { mkdirs() }
        // The first sync reports false because the list could not be written.
        assertFalse(runBlocking { sync.syncQrData() })
        // File.delete removes the folder here because mkdirs left it empty.
        list.delete()
        val notModified = members.notModified.get()
        assertTrue(runBlocking { sync.syncQrData() })
        // The list came again in full, not as a 304 for an ETag stored without it.
        assertEquals(notModified, members.notModified.get())
        assertTrue(koin.get<CacheDataRepository>().hasCache(CacheKey.QR_BANKS))
    }

    @Test
    fun showRejectsUninitializedLibraryAndInvalidLinks() {
        val fragmentManager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // Clearing the Koin application returns the library to its uninitialized state for this
        // test.
        ContextHolder.koinApplication = null
        assertThrows(SbpLibraryNotInitializedException::class.java) {
            SBP.showBankSelectorBottomSheetDialog(fragmentManager, "https://qr.nspk.ru/AD100042")
        }
        SBP.init(ApplicationProvider.getApplicationContext())
        // A link on another host, one with nothing after the host, and an http link must each be
        // refused. Each link is the failure message.
        for (link in listOf("https://pay.example.ru/AD100042", "https://qr.nspk.ru/", "http://qr.nspk.ru/AD100042")) {
            assertThrows(link, InvalidUrlStringException::class.java) {
                SBP.showBankSelectorBottomSheetDialog(fragmentManager, link)
            }
        }
    }

    private fun openSheet(activity: FragmentActivity, link: String): BankListFragment {
        SBP.showBankSelectorBottomSheetDialog(activity.supportFragmentManager, link)
        // Waits until the sheet is added under BankListFragment.TAG and its adapter holds all
        // three banks.
        return waitFor {
            (activity.supportFragmentManager.findFragmentByTag(BankListFragment.TAG) as BankListFragment?)
                ?.takeIf { it.adapter.itemCount == 3 }
        }
    }

    private fun names(sheet: BankListFragment) = sheet.adapter.currentList.map { it.bankName }

    /** The list is synced on a worker thread and diffed on another: runs the main looper until [value] answers. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Up to 200 rounds of looper idling and 25 ms real sleeps, about five seconds. The return
        // inside let leaves waitFor at once, since repeat is inline.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The bank lists' server: the backend stub, behind a relay that counts its 304 answers (the list kept by its ETag). */
    class Members {
        val stub = BackendStub().start()
        val notModified = AtomicInteger()
        /**
         * Loopback only; port 0 lets the system choose, and backlog 0 takes the system default.
         */
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}/"

        init {
            // Forwards the path and query, plus any If-None-Match header, to the stub; drop(1)
            // removes the leading slash because stub.baseUrl already ends in one. The method is
            // HttpURLConnection's default GET, and no request body is sent.
            server.createContext("/") { exchange ->
                val relay = URL(stub.baseUrl + exchange.requestURI.toString().drop(1)).openConnection() as HttpURLConnection
                exchange.requestHeaders.getFirst("If-None-Match")?.let { relay.setRequestProperty("If-None-Match", it) }
                // Reading responseCode sends the request.
                val code = relay.responseCode
                if (code == 304) notModified.incrementAndGet()
                relay.getHeaderField("ETag")?.let { exchange.responseHeaders.add("ETag", it) }
                // Only a 200 carries a body; for codes of 400 and above, inputStream would throw.
                val body = if (code == 200) relay.inputStream.readBytes() else null
                // -1 tells HttpServer that no body follows.
                exchange.sendResponseHeaders(code, body?.size?.toLong() ?: -1)
                body?.let { exchange.responseBody.write(it) }
                exchange.close()
            }
            // No executor is set, so exchanges run on the server's own dispatcher thread.
            server.start()
        }
    }

    private companion object {
        /** One server per class loader: the Koin Retrofit single keeps the base URL it was built with. */
        val members by lazy { Members().also { System.setProperty(NetworkModule.BASE_URL_PROPERTY, it.baseUrl) } }
    }

    init {
        // Touching members runs its lazy initializer when the first test instance is built, before
        // any test body.
        members
    }
}
