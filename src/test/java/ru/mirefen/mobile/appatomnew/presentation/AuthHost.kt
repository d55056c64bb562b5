package ru.mirefen.mobile.appatomnew.presentation

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.presentation.login.LoginFragment

/**
 * The auth view models as the app builds them (its component's ViewModelFactory, injected into
 * the login screen), with the backend stub behind the `atom.api.baseUrl` setting.
 */
class AuthHost {
    val stub: BackendStub = BackendStub().start().also { System.setProperty(API_BASE_URL_PROPERTY, it.baseUrl) }
    val app: App = ApplicationProvider.getApplicationContext()
    private val factory = LoginFragment().also { app.component.injectLoginFragment(it) }.viewModelFactory

    fun <T : ViewModel> viewModel(type: Class<T>): T = factory.create(type)

    /** Events of [live] as they come, the main looper run while the requests use their threads. */
    fun <T> events(live: LiveData<Event<T>>): List<T> = mutableListOf<T>().also { list ->
        live.observeForever { event -> event?.getContentIfNotHandled()?.let { list += it } }
    }

    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /** The launcher as a user starts it, past its splash, on the login screen. */
    fun launch(): AuthRootActivity = Robolectric.buildActivity(AuthRootActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** The screen [activity] shows once its nav graph reaches [destination], with its view laid out. */
    fun screen(activity: AuthRootActivity, destination: Int): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        waitUntil("screen ${activity.resources.getResourceEntryName(destination)}") {
            host.navController.currentDestination?.id == destination && host.childFragmentManager.primaryNavigationFragment?.view?.isLaidOut == true
        }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** A user's tap: only on a view that is shown with a size a finger can hit. */
    fun tap(view: View) {
        assertTrue("$view is shown", view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun close() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }
}
