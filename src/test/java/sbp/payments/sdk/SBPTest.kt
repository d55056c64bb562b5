package sbp.payments.sdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import di.ContextHolder
import di.NetworkModule
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sbp.payments.sdk.exception.InvalidUrlStringException
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException
import sbp.payments.sdk.presentation.BankListFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SBPTest {

    @Test
    fun qrLinkListsServedBanksAndTapOpensBankAppAndPutsItFirst() {
        SBP.init(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var opened = false
        activity.supportFragmentManager.setFragmentResultListener("sbp.payments.sdk.request.key", activity) { _, result ->
            opened = result.getBoolean("sbp.payments.sdk.opened")
        }

        var sheet = openSheet(activity)
        assertEquals(listOf("Альфа", "Бета Банк", "Гамма банк"), names(sheet))

        sheet.requireView().findViewById<EditText>(R.id.sbp_search)!!.setText("БАНК")
        assertEquals(listOf("Бета Банк", "Гамма банк"), waitFor { names(sheet).takeIf { it.size == 2 } })
        sheet.requireView().findViewById<EditText>(R.id.sbp_search)!!.setText("")
        waitFor { names(sheet).takeIf { it.size == 3 } }

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sbp_bank_list)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("beta://qr.nspk.ru/AD100042", intent.dataString)
        assertTrue(opened)

        sheet.dismissNow()
        val notModified = members.notModified.get()
        sheet = openSheet(activity)
        assertEquals(listOf("Бета Банк", "Альфа", "Гамма банк"), names(sheet))
        // The second open sends the stored ETag and keeps the cached list on 304.
        assertEquals(notModified + 1, waitFor { members.notModified.get().takeIf { it > notModified } })
    }

    @Test
    fun showRejectsUninitializedLibraryAndInvalidLinks() {
        val fragmentManager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        ContextHolder.koinApplication = null
        assertThrows(SbpLibraryNotInitializedException::class.java) {
            SBP.showBankSelectorBottomSheetDialog(fragmentManager, "https://qr.nspk.ru/AD100042")
        }
        SBP.init(ApplicationProvider.getApplicationContext())
        for (link in listOf("https://pay.example.ru/AD100042", "https://qr.nspk.ru/", "http://qr.nspk.ru/AD100042")) {
            assertThrows(link, InvalidUrlStringException::class.java) {
                SBP.showBankSelectorBottomSheetDialog(fragmentManager, link)
            }
        }
    }

    private fun openSheet(activity: FragmentActivity): BankListFragment {
        SBP.showBankSelectorBottomSheetDialog(activity.supportFragmentManager, "https://qr.nspk.ru/AD100042")
        return waitFor {
            (activity.supportFragmentManager.findFragmentByTag(BankListFragment.TAG) as BankListFragment?)
                ?.takeIf { it.adapter.itemCount == 3 }
        }
    }

    private fun names(sheet: BankListFragment) = sheet.adapter.currentList.map { it.bankName }

    /** The list is synced on a worker thread and diffed on another: runs the main looper until [value] answers. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The bank list server: the qr dictionary with an ETag, 304 when the client sends it back. */
    class Members {
        val notModified = AtomicInteger()
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}/"

        init {
            server.createContext("/qr/proxyapp/c2bmembers.json") { exchange ->
                if (exchange.requestHeaders.getFirst("If-None-Match") == ETAG) {
                    notModified.incrementAndGet()
                    exchange.sendResponseHeaders(304, -1)
                } else {
                    val banks = listOf("alfa" to "Альфа", "beta" to "Бета Банк", "gamma" to "Гамма банк")
                        .joinToString(",") { (schema, name) ->
                            """{"schema":"$schema","package_name":"ru.$schema","bankName":"$name","logoURL":"${baseUrl}logo/$schema.png"}"""
                        }
                    val body = """{"version":"1","dictionary":[$banks]}""".toByteArray()
                    exchange.responseHeaders.add("ETag", ETAG)
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.write(body)
                }
                exchange.close()
            }
            server.start()
        }

        private companion object {
            const val ETAG = "\"v1\""
        }
    }

    private companion object {
        /** One server per class loader: the Koin Retrofit single keeps the base URL it was built with. */
        val members by lazy { Members().also { System.setProperty(NetworkModule.BASE_URL_PROPERTY, it.baseUrl) } }
    }

    init {
        members
    }
}
