package ru.mirefen.mobile.appatomnew.presentation.map

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain

/** The points screen in the app, with the map stand-in: the points come from the stub backend after the first fix. */
@RunWith(RobolectricTestRunner::class)
class PointsMapFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tappingAPointShowsItsDetails() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 56.0; longitude = 44.0 },
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val fragment = PointsMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val mapView = fragment.requireView().findViewById<MapView>(R.id.mapView)
        val offices = backend.stub.state.offices
        awaitMain { mapView.childCount == offices.size }
        mapView.getChildAt(1).performClick()
        val address = fragment.requireView().findViewById<TextView>(R.id.text_phone)
        awaitMain { address.text == offices[1].address }
        assertEquals("8 800 100-00-02", fragment.requireView().findViewById<TextView>(R.id.text_count).text)
    }
}
