package ru.mirefen.mobile.appatomnew.presentation.counters

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain

/** The counters screen as the main graph opens it: injected through App, the readings tab lists the account's meters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CountersFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun readingsTabListsTheMetersOfTheAccount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val fragment = CountersFragment().apply { arguments = bundleOf("accountNumber" to SignedInBackend.LS) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // electricity day and night, cold water
        val meters = { activity.findViewById<RecyclerView>(R.id.counter_value_recycler_view)?.adapter?.itemCount }
        awaitMain { meters() == 3 }
        assertEquals(3, meters())
    }
}
