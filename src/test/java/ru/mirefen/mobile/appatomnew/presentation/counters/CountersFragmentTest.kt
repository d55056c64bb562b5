/*
 * Exercises the counters screen inside the real main activity, signed in to the backend stub
 * through SignedInBackend, on a 360x720 dp screen. Each test opens the main screen and navigates
 * its nav host to the counters destination for the seed account. It then waits frame by frame for
 * the readings list to appear. Readings are typed into drawn rows and sent with the screen's
 * button, and afterwards the stub's account state, the dialogs and the layout positions are
 * checked. Every tap goes through SignedInBackend.tap, which dispatches real touch events at the
 * view's centre.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backendstub.Reading
import com.google.android.material.tabs.TabLayout
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tap
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenFragmentDirections

/** The counters screen opened from the main screen: its tabs draw the account's meters and their history, a typed reading is sent, the pre-calculation scrolls into sight under the meters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h720dp")
class CountersFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a freshly signed-in stub,
     * which tearDown stops.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    /** The main screen after log-in, then the counters screen of its account, as its footer's counters button opens it. */
    private fun open(): MainActivity {
        // openMain returns only once the main screen's service tiles are drawn, so the nav host is
        // ready to navigate.
        val main = backend.openMain()
        (main.supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment).navController
            .navigate(MainScreenFragmentDirections.toCounterFragment(SignedInBackend.LS))
        // the readings tab is laid out
        awaitMain { main.findViewById<RecyclerView>(R.id.counter_value_recycler_view) != null }
        return main
    }

    @Test
    fun aReadingTypedIntoADrawnRowIsSent() {
        val activity = open()
        // electricity day and night, cold water
        val meters = { activity.findViewById<RecyclerView>(R.id.counter_value_recycler_view) }
        awaitMain { (meters()?.childCount ?: 0) > 0 }
        // itemCount counts every row the adapter holds, while childCount counts only the rows that
        // are drawn.
        assertEquals(3, meters().adapter!!.itemCount)

        // setText on the first drawn row's input stands in for typing; the wait above guarantees
        // that the row exists.
        meters().getChildAt(0).findViewById<EditText>(R.id.valueInput).setText("1600")
        tap(activity.findViewById(R.id.counter_value_material_button))
        val dialog = { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it) } }
        // The latest dialog is fetched again each frame, because it appears only after the
        // background send completes.
        awaitMain { dialog()?.message == "Показания успешно переданы" }
        assertEquals("Сообщение", dialog()!!.title)
        // The value reaches the first tariff of the first meter, which shows that row 0 maps to
        // meters[0].tariffs[0].
        assertEquals(1600.0, backend.account.meters[0].tariffs[0].lastValue)
    }

    @Test
    fun afterTheReadingsThePreCalculationScrollsIntoSightUnderTheMeters() {
        val activity = open()
        val meters = activity.findViewById<RecyclerView>(R.id.counter_value_recycler_view)
        awaitMain { meters.childCount > 0 }
        meters.getChildAt(0).findViewById<EditText>(R.id.valueInput).setText("1600")
        tap(activity.findViewById(R.id.counter_value_material_button))
        // Waiting on the stub's state, rather than on the dialog, makes sure the reading is stored
        // before the second button is tapped.
        awaitMain { backend.account.meters[0].tariffs[0].lastValue == 1600.0 }
        tap(activity.findViewById(R.id.material_button2))
        val toPay = activity.findViewById<View>(R.id.details_balance)
        awaitMain { toPay.isShown }

        val title = activity.findViewById<View>(R.id.text_view1)
        val pay = activity.findViewById<View>(R.id.action_button)
        // top and bottom are measured relative to each view's parent, so this checks the vertical
        // order as laid out within the parents.
        assertTrue(meters.height > 0 && title.bottom <= toPay.top && toPay.bottom <= pay.top)
        // "К оплате" scrolled into the window, whole
        toPay.requestRectangleOnScreen(Rect(0, 0, toPay.width, toPay.height), true)
        // The condition is always true, so this runs exactly one 16 ms frame, letting the
        // requested scroll take effect.
        awaitMain { true }
        val seen = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible. An equal height
        // means none of it is clipped.
        assertTrue(toPay.getGlobalVisibleRect(seen) && seen.height() == toPay.height && toPay.height > 0)
    }

    @Test
    fun historyTabDrawsTheMetersAndTheMonthsOfTheChosenOne() {
        val now = LocalDateTime.now().withNano(0)
        // The reading is added to the stub account before the screen opens, so the history has a
        // month to show when the screen first loads.
        backend.account.readings += Reading("1001", now.minusMonths(1), mapOf(1 to 1600.0, 2 to 880.0), mapOf(1 to 1560.0, 2 to 850.0))
        val activity = open()
        // Tab index 1 is the history tab. Tapping its view sends real touch events rather than
        // selecting the tab in code.
        tap(activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)

        val meters = { activity.findViewById<RecyclerView>(R.id.counter_history_recycler_view) }
        awaitMain { meters()?.childCount == 2 }
        val history = activity.findViewById<RecyclerView>(R.id.recycler_view2)
        awaitMain { history.childCount > 0 }
        // Takes the first drawn child that has a labelTwo text, which skips rows of any other
        // type.
        val card = (0 until history.childCount).map(history::getChildAt).first { it.findViewById<TextView>(R.id.labelTwo) != null }
        assertTrue(card.findViewById<TextView>(R.id.labelTwo).text.startsWith("Расход: "))
        // a touch on the card's header opens its months
        tap(card.findViewById(R.id.historyContentLayout))
        // Exactly one month opens, the one from the reading added at the start of the test.
        awaitMain { card.findViewById<RecyclerView>(R.id.historyList).childCount == 1 }
    }
}
