/*
 * Opens the points screen from a signed-in main screen and taps each placemark in turn. Before the
 * main screen opens, Robolectric shadows grant fine location and supply an enabled GPS provider
 * whose last known fix is 56, 44, so a location exists when the screen asks for one. The test
 * waits until the MapView has one child per stub office, then taps child i and checks the details
 * text views against offices[i].
 */
package ru.mirefen.mobile.appatomnew.presentation.map

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tap
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tile

/** The points screen from the main screen, with the map stand-in: the points come from the stub backend after the first fix. */
@RunWith(RobolectricTestRunner::class)
class PointsMapFragmentTest {

    /**
     * A new SignedInBackend per test instance, since JUnit creates the class anew for each test
     * method; tearDown stops it.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun touchingEachPointShowsItsDetails() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 56.0; longitude = 44.0 },
        )
        val main = backend.openMain()
        tap(tile(main, "Points"))

        val mapView = main.findViewById<MapView>(R.id.mapView)
        val offices = backend.stub.state.offices
        // Child i is later paired with offices[i], so the children must follow the stub's office
        // order.
        awaitMain { mapView.childCount == offices.size }
        // a touch on each placemark reaches that placemark, not the toolbar or a neighbour
        offices.forEachIndexed { i, office ->
            tap(mapView.getChildAt(i))
            awaitMain { main.findViewById<TextView>(R.id.text_phone).text == office.address }
            // The phone is built from the office id; for id 3 the expected text is "8 800
            // 100-00-03".
            assertEquals("8 800 100-00-0${office.id}", main.findViewById<TextView>(R.id.text_count).text)
        }
    }
}
