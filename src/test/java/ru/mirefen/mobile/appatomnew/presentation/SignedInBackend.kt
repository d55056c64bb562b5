package ru.mirefen.mobile.appatomnew.presentation

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import backendstub.StubState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.repository.LocalDataRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraFunctionalityModel
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity

/** The stub backend, signed in as the seed user (token in the app's preferences) with the seed account selected, and the app's API over it. */
class SignedInBackend {
    val stub = BackendStub().start()
    val account get() = stub.state.accounts.getValue(LS)
    val accountsModel: AccountsModel
    val authTokenUseCase: GetAuthTokenUseCase
    val api: AtomApiService

    init {
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        api = createAtomApiService()
        val token = signIn(api)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        accountsModel = AccountsModel(DiskAccountCache(context))
        accountsModel.beginSession(token)
        accountsModel.replaceAccounts(listOf(AccountListItem("1", LS, "Квартира", "1")))
        authTokenUseCase = GetAuthTokenUseCase(LocalDataRepositoryImpl(preferences, accountsModel))
    }

    /** The app as a user reaches its main screen: the launcher, the log-in, then the main screen once its service tiles are drawn. */
    fun openMain(): MainActivity {
        Robolectric.buildActivity(AuthRootActivity::class.java).setup()
        signIn(api)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { (main.findViewById<RecyclerView>(R.id.rvServices)?.childCount ?: 0) > 0 }
        return main
    }

    fun stop() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    companion object {
        const val LS = "1001234567"
        val OFFICE = BranchData("1", "Центральный офис", "г. Мирный, ул. Ленина, 1")

        /** Signs the seed user in through the stub and keeps the token in the app's preferences, as the log-in screen leaves it. */
        fun signIn(api: AtomApiService = createAtomApiService()): String {
            val token = runBlocking { api.auth(Credentials(StubState.SEED_LOGIN, StubState.SEED_PASSWORD))!! }
                .asSuccess().value.data!!.token!!
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>())
                .edit().putString("auth_token", token).commit()
            return token
        }

        /** The main screen's service tile [id] ("Record", "Points", "Faq", "Poll"). */
        fun tile(main: Activity, id: String): View {
            val tiles = main.findViewById<RecyclerView>(R.id.rvServices)
            return (0 until tiles.childCount).map(tiles::getChildAt)
                .first { ((tiles.getChildViewHolder(it) as BaseViewHolder<*, *>).item as ExtraFunctionalityModel).id == id }
        }

        /** A finger on the middle of [view], scrolled into sight: the touch goes through its window to whatever is drawn there. */
        fun tap(view: View) {
            // a view that is never laid out with a size, or never enabled, times out here; as a user does, the
            // tap waits for a control that the app enables from background work (the record flow's theme button)
            awaitMain { view.isShown && view.width > 0 && view.height > 0 && view.isEnabled }
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            // The app's buttons drop taps within a second of the last one (and of the clock's start).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val at = IntArray(2).also(view::getLocationInWindow)
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Runs the main looper in 100 ms steps until [condition] holds, failing after 20 s with what it waited for. */
        fun waitFor(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        /** Runs the main looper, a frame at a time (so views are laid out), until [condition] holds: the view models post their states from background work. */
        fun awaitMain(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                if (condition()) return
                if (System.currentTimeMillis() > deadline) fail("timed out")
                Thread.sleep(10)
            }
        }
    }
}
