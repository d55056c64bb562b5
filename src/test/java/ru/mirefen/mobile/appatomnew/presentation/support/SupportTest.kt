/*
 * Robolectric tests that drive SupportFragment inside a bare AppCompatActivity while the app talks
 * over HTTP to an in-process BackendStub, whose in-memory state the tests seed and inspect. setUp
 * starts a new stub for each test and points API_BASE_URL_PROPERTY at it. It then signs in with
 * the seeded credentials, stores the token in default shared preferences and registers PickedFiles
 * to answer the file picker. tearDown stops the stub and clears the property. Tests reach the send
 * and history pages among the fragment's child fragments and fake the picker's result. They wait
 * with waitFor, which alternates main-looper idling with real sleeps because answers from the stub
 * arrive on other threads.
 */
package ru.mirefen.mobile.appatomnew.presentation.support

import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import backendstub.StubState
import backendstub.Ticket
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListView
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendView
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendViewModel
import java.io.ByteArrayInputStream
import java.time.Duration
import java.time.LocalDateTime

/** The support screen in its host, against the backend stub. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    /**
     * The application context whose content resolver pick shadows, and through which the
     * download-complete broadcast is sent.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Replaced in every setUp, so no test sees tickets left by another.
     */
    private lateinit var stub: BackendStub
    /**
     * A real token from the stub's auth route; selectAccount reuses it to begin the accounts
     * model's session.
     */
    private lateinit var token: String

    /** Files the system picker would offer: name and size from the path, a few bytes of content. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
                .apply { addRow(arrayOf<Any>(uri.pathSegments[1], uri.pathSegments[0].toLong())) }
        /**
         * The other operations return null or 0; pick supplies the content through the shadow
         * resolver's registered stream.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which baseUrl reads back.
        stub = BackendStub().start()
        // Set before createAtomApiService is called below; tearDown clears it.
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        // Each !! turns a failed sign-in into a NullPointerException in setUp, so no test runs
        // without a token.
        token = runBlocking { createAtomApiService().auth(Credentials(StubState.SEED_LOGIN, StubState.SEED_PASSWORD)) }!!
            .asSuccess().value.data!!.token!!
        // commit writes synchronously, so the token is stored before any screen opens.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", token).commit()
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
    }

    @After
    fun tearDown() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    /** Runs what is due on the main thread, frames and short animations included. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** A tap as a user makes it: a second after the last one, past the app's double-tap guard (SafeClickListener). */
    private fun View.tap() {
        // idleFor advances the looper's simulated clock by a second and runs everything due in
        // that span, so posted work also finishes before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        performClick()
    }

    /**
     * Polls for up to 10 seconds of real time. Each round runs 50 ms of looper time and tests the
     * condition, then sleeps 20 ms so the threads talking to the stub can progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            // Tested after idle, so results posted to the main thread are applied first. The
            // deadline is checked afterwards, so a condition met in the last round still passes.
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The screen as the main screen opens it: logged in, with its account's number. */
    private fun openSupport(): SupportFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes in before setup() runs onCreate, so views inflated later resolve the
        // app's theme attributes.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val fragment = SupportFragment().apply { arguments = bundleOf("auth" to "", "bannerAccountNumber" to LS) }
        // commitNow adds the fragment synchronously, so its view exists when openSupport returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private inline fun <reified F : Fragment> SupportFragment.page(): F {
        // Pages appear in the child fragment manager only as the pager creates them, so this waits
        // for one of type F with a view. single() then fails if there are two.
        waitFor { childFragmentManager.fragments.any { it is F && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * The cast to T is unchecked, so a wrong type surfaces as ClassCastException where the result
     * is used.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** Picks a file through the attach button and the system picker's answer. */
    private fun SupportSendView.pick(name: String, size: Long = BYTES.size.toLong()) {
        val uri = Uri.parse("content://picked/$size/$name")
        // Whatever size the path claims, the content read is always the 13 bytes of BYTES.
        shadowOf(this@SupportTest.context.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(BYTES) }
        find<View>(R.id.attach_button).tap()
        val activity = shadowOf(requireActivity())
        // This is the intent that the attach tap started for a result; if none was started it is
        // null and the next line throws.
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        activity.receiveResult(picker.intent, AppCompatActivity.RESULT_OK, Intent().setData(uri))
    }

    private fun SupportSendView.attachedCount() = find<RecyclerView>(R.id.attachments_list).adapter!!.itemCount

    /** The app's one AccountsModel, with the account chosen as on the main screen. */
    private fun selectAccount(send: SupportSendView) {
        // With the page as owner and its own factory, ViewModelProvider returns the instance
        // already in the page's ViewModelStore, so the changes below reach the screen.
        val viewModel = androidx.lifecycle.ViewModelProvider(send, send.viewModelFactory)[SupportSendViewModel::class.java]
        // Reads the private accountsModel field by reflection; renaming that field makes this
        // throw NoSuchFieldException.
        val accounts = SupportSendViewModel::class.java.getDeclaredField("accountsModel")
            .apply { isAccessible = true }.get(viewModel) as AccountsModel
        accounts.beginSession(token)
        accounts.replaceAccounts(listOf(AccountListItem("1", LS, "Квартира", "1")))
        accounts.selectAccount(LS)
    }

    @Test
    fun appealWithAttachmentIsRefusedWithoutTextThenSentAndListedInHistory() {
        val support = openSupport()
        val send = support.page<SupportSendView>()
        // The name field must come to show LS, the number passed as bannerAccountNumber.
        waitFor { send.find<TextView>(R.id.name_input).text.toString() == LS }
        send.find<android.widget.Spinner>(R.id.category_spinner).setSelection(1)
        send.pick("scan.pdf")
        waitFor { send.attachedCount() == 1 }
        send.find<TextView>(R.id.subject_input).text = "9001234567"

        // Without a message the send is refused on the device: one idle is enough, and the stub
        // has received no ticket.
        send.find<View>(R.id.send_button).tap()
        idle()
        assertEquals("Введите текст обращения", send.find<com.google.android.material.textfield.TextInputLayout>(R.id.message_layout).error)
        assertTrue(stub.state.tickets.isEmpty())

        send.find<TextView>(R.id.message_input).text = "Не пришёл счёт"
        send.find<View>(R.id.send_button).tap()
        // The alert dialog marks the end of the send. By then the stub holds exactly one ticket,
        // or single() throws.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val ticket = stub.state.tickets.single()
        assertEquals("Не пришёл счёт", ticket.message)
        assertEquals(listOf("scan.pdf"), ticket.files.map { it.name })
        // The bytes read through the content resolver reached the stub unchanged.
        assertEquals(BYTES.toList(), ticket.files.single().bytes.toList())

        selectAccount(send)
        support.find<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        val history = support.page<SupportListView>()
        val issues = history.find<RecyclerView>(R.id.recyclerView)
        waitFor { issues.adapter!!.itemCount == 2 }
    }

    @Test
    fun attachmentsKeepToTheListedTypesAndTheSizeLimitAndTogglePerName() {
        val send = openSupport().page<SupportSendView>()
        // 9L * 1024 * 1024 = 9437184 bytes, above the 8 Mb limit that the toast names.
        send.pick("big.pdf", size = 9L * 1024 * 1024)
        waitFor { ShadowToast.getTextOfLatestToast() == "Файл не должен быть больше 8 Мб!" }
        send.pick("tool.exe")
        waitFor { ShadowToast.getTextOfLatestToast() == "файл имеет недопустимый формат или тип" }
        assertEquals(0, send.attachedCount())

        send.pick("photo.JPG")
        waitFor { send.attachedCount() == 1 }
        // Picking the same name again removes it, so the count goes back to 0.
        send.pick("photo.JPG")
        waitFor { send.attachedCount() == 0 }
    }

    @Test
    fun replyFileTapEnqueuesItsDownloadAndTheReceiverReportsTheEnd() {
        // The stub keeps the bytes; fileUrl later turns the returned record into the download
        // address checked below.
        val reply = stub.state.storeFile("ответ на обращение.pdf", "application/pdf", BYTES)
        stub.state.tickets += Ticket(stub.state.nextId(), "2026-1", 1, LS, LocalDateTime.now(), "Другое", "Текст", emptyList())
            .apply { answer = "Ответ"; answerFiles += reply }
        val support = openSupport()
        // The type argument of page is inferred from selectAccount's parameter, so this waits for
        // the send page.
        selectAccount(support.page())
        support.find<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        val issues = support.page<SupportListView>().find<RecyclerView>(R.id.recyclerView)
        waitFor { issues.adapter!!.itemCount == 2 }

        // The item at position 1 is taken as the seeded ticket; tapping its icon shows its reply
        // files.
        val issue = issues.findViewHolderForAdapterPosition(1)!!.itemView
        issue.findViewById<View>(R.id.iconImage).tap()
        idle()
        val replyFiles = issue.findViewById<RecyclerView>(R.id.attachmentList)
        waitFor { replyFiles.findViewHolderForAdapterPosition(0) != null }
        replyFiles.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitFor { downloads.requestCount == 1 }
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(stub.state.fileUrl(reply), request.uri.toString())
        // saved under the file's own name, which the app takes from the address
        assertEquals("ответ на обращение.pdf", request.title.toString())

        // Marks the recorded request as finished, so a status query on it reports success.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // Id 0 is the id of the one request, the same one getRequest(0) looked up; setPackage
        // limits the broadcast to the app's own receivers.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(context.packageName)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        idle()
        assertEquals("Файл сохранён в «Загрузки»", ShadowToast.getTextOfLatestToast())
    }

    private companion object {
        /**
         * The account number used as the fragment argument, the selected account and the seeded
         * ticket's account.
         */
        const val LS = "1001234567"
        /**
         * Thirteen bytes, checked byte for byte on the stub and also served as the reply file.
         */
        val BYTES = "%PDF-1.4 test".toByteArray()
    }
}
