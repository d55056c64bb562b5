package ru.mirefen.mobile.appatomnew.presentation

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.App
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

    fun close() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }
}
