package ru.mirefen.mobile

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backendstub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity

/** The program's start: App builds its component, and the launcher opens the auth flow on the login screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsOnTheLoginScreen() {
        val stub = BackendStub().start().also { System.setProperty(API_BASE_URL_PROPERTY, it.baseUrl) }
        try {
            val activity = Robolectric.buildActivity(AuthRootActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)
        } finally {
            stub.stop()
        }
    }
}
