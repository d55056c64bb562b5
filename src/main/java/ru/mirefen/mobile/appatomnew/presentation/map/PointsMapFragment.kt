/*
 * Shows a map that takes one device location fix through MapKit, centres the camera on it and then
 * asks the view model for points to draw as placemarks. onViewCreated wires the toolbar, clicks
 * and observer, then calls requestLocation, which checks the GPS provider and then the permissions
 * before startLocationUpdates runs, either directly or from the permission callback. Tapping a
 * placemark sends its stored address to the view model and opens the detail panel, which the
 * PointData state then fills. The binding exists only between onCreateView and onDestroyView, and
 * onStart and onStop forward to MapKit and the map view.
 */
package ru.mirefen.mobile.appatomnew.presentation.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.ui_view.ViewProvider
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentPointsMapBinding

/**
 * The user-location callbacks only log and the camera callback is empty; startLocationUpdates
 * registers the fragment as a camera listener on the map.
 */
class PointsMapFragment: BaseFragment(), UserLocationObjectListener, CameraListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onCreateView and cleared in onDestroyView, so view access goes through requireBinding
     * only while the view exists.
     */
    private var binding: FragmentPointsMapBinding? = null

    // Registered once while the fragment is being created; registering later (e.g. on retry) is not allowed
    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) {
                startLocationUpdates()
            }
        }
    private var locationStarted = false

    /**
     * Both this and locationListener are replaced on every startLocationUpdates call; onStop
     * unsubscribes whichever listener is current.
     */
    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null
    /**
     * Never reset, so after the first fix later fixes neither move the camera nor reload points
     * for the life of this fragment instance.
     */
    private var locationCentered = false

    private val appComponent: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Lazy so the provider is built on first use, after onAttach has injected viewModelFactory;
     * the ViewModel is scoped to this fragment.
     */
    private val viewModel: PointsMapViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PointsMapViewModel::class.java]
    }

    private var centerPoint = Point(0.0, 0.0)

    /**
     * userData holds the address string set in observeViewModel, so the cast matches what was
     * stored; details arrive later as a PointData state. Returning true marks the tap as handled.
     */
    private var tapListener = MapObjectTapListener { mapObject, _ ->
        (mapObject as PlacemarkMapObject).userData.let {

            it as String

            viewModel.getPointInfoByAddress(it)

            with(requireBinding()){
                layoutPoint.setVisible(true)

                with(listPoints){
                    itemAnimator = null
                    adapter = this@PointsMapFragment.adapter
                }


            }

        }
        true
    }

    companion object{

    }

    /**
     * Fails when called before onCreateView or after onDestroyView, because binding is null then.
     */
    private fun requireBinding(): FragmentPointsMapBinding =
        binding!! ?: throw RuntimeException("FragmentPointsMapBinding == null")


    private fun emptyHook() { }

    /**
     * Uses the platform LocationManager, not MapKit's, and checks only the GPS provider, so a
     * device with only network location enabled takes the "off" branch.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    }

    /**
     * With GPS off the map and layoutFirst are hidden and a message is shown whose action callback
     * opens the system settings screen.
     */
    private fun requestLocation() {
        if (isGpsEnabled()) {
            requireBinding().mapView.setVisible(true)
            requireBinding().layoutFirst.setVisible(true)
            requestLocationPermission()

        } else{
            requireBinding().mapView.setVisible(false)
            requireBinding().layoutFirst.setVisible(false)
            buildMessage(
                getString(R.string.turn_on_gps),
                "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u0438\u0435 \u0433\u0435\u043e\u043f\u043e\u0437\u0438\u0446\u0438\u0438 \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 \u0438 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435.",
                true,
                getString(R.string.settings),
                "\u0412 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                true){
                // startActivity throws ActivityNotFoundException when no activity handles the
                // intent; the throwable is only printed so the fragment keeps running.
                try {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

        }

    }

    private fun requestLocationPermission() {
        // The prompt is shown only when neither permission is held; holding just coarse or just
        // fine goes straight to startLocationUpdates.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            startLocationUpdates()
        }
    }

    private fun reloadPoints(){
        viewModel.loadPoints()
    }

    /**
     * Reached from the permission callback, from requestLocationPermission, and again on every
     * buttonMap tap; each call builds a new MapKit location manager and listener.
     */
    private fun startLocationUpdates() {
        locationManager = MapKitFactory.getInstance().createLocationManager()
        locationListener = object : LocationListener {
            override fun onLocationUpdated(location: Location) {

                // Center the map only on the first received location
                if (!locationCentered) {
                    val targetPoint = Point(
                        location.position.latitude,
                        location.position.longitude
                    )
                    // Target at the fix, zoom 12, azimuth 0 and tilt 0, animated smoothly over 1
                    // second.
                    requireBinding().mapView.map.move(
                        CameraPosition(targetPoint, 12.0f, 0.0f, 0.0f),
                        Animation(Animation.Type.SMOOTH, 1f),
                        null
                    )
                    // Points are requested only after the first centring, so the Points state
                    // arrives after the camera has moved to the user.
                    reloadPoints()
                    locationCentered = true
                }

            }

            override fun onLocationStatusUpdated(locationStatus: LocationStatus) {
                // layoutFirst stays visible while location is unavailable or reset and is hidden
                // once MapKit reports it available.
                when (locationStatus) {
                    LocationStatus.AVAILABLE -> {
                        requireBinding().layoutFirst.setVisible(false)
                    }

                    LocationStatus.NOT_AVAILABLE -> {
                        requireBinding().layoutFirst.setVisible(true)
                    }
                    LocationStatus.RESET -> {
                        requireBinding().layoutFirst.setVisible(true)
                    }
                }
            }

        }
        // A failure to request the update is only printed; the camera listener is still added and
        // locationStarted is still set.
        try {
            locationManager?.requestSingleUpdate(locationListener!!)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        requireBinding().mapView.map.addCameraListener(this)
        locationStarted = true
    }

    override fun onCameraPositionChanged(
        map: com.yandex.mapkit.map.Map,
        cPos: CameraPosition,
        cUpd: CameraUpdateReason,
        finished: Boolean
    ) {
    }


    override fun setupToolbar(){
        with(requireBinding().toolbar){
            setNavigationOnClickListener {

                // The navigation icon pops the current destination off the back stack.
                this.findNavController().popBackStack()

            }
        }

    }

    override fun setupClickListeners(){

        with(requireBinding()){
            // Toggles linearInfo and swaps the marker icon to match: the "up" icon while the info
            // is open, the plain one while it is closed.
            layoutSecond.setSafeClickListener {
                if (linearInfo.visibility == View.VISIBLE) {
                    linearInfo.setVisible(false)
                    imageMarker.setImageResource(R.drawable.ic_item_location)
                } else {
                    linearInfo.setVisible(true)
                    imageMarker.setImageResource(R.drawable.ic_item_location_up)
                }
            }

            imageLocation.setSafeClickListener {
                if (listPoints.visibility == View.VISIBLE) {
                    listPoints.setVisible(false)
                } else {
                    listPoints.setVisible(true)
                }
            }

            // Re-runs the GPS and permission checks, so after enabling GPS in settings the user
            // can retry without leaving the screen.
            buttonMap.setSafeClickListener {
                requestLocation()
            }
        }



    }


    /**
     * Built on first use, either by a placemark tap or when PointData arrives; both paths reach it
     * through this property.
     */
    private val adapter: FingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(createFingerprints())
    }

    private fun createFingerprints() = listOf(
        ScheduleFingerprint()
    )


    override fun observeViewModel() {
        // A null result from getContentIfNotHandled skips the event, so only unwrapped content
        // reaches the when branches.
        viewModel.uiState.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { state ->
                when (state) {

                    is PointsMapViewModel.UiState.Points -> {
                        // A new collection is added for every Points state, so placemarks from
                        // earlier states stay on the map; an empty list leaves an empty
                        // collection.
                        val mapObjectCollection = requireBinding().mapView.map.mapObjects.addCollection()


                        // Set points on map
                        if (state.points.isNotEmpty()){

                            for (point in state.points) {

                                // Each placemark is drawn from a plain View whose background is
                                // the ic_placemarker drawable, wrapped in a ViewProvider.
                                val layout = View(context)
                                layout.background = ContextCompat.getDrawable(layout.context, R.drawable.ic_placemarker)

                                val placemark = mapObjectCollection.addPlacemark(
                                    Point(point.lat.toDouble(), point.lon.toDouble()),
                                    ViewProvider(layout)
                                )

                                // The address is stored as userData, so the tap listener casts it
                                // to String and passes it to getPointInfoByAddress.
                                placemark.userData = point.address
                                placemark.addTapListener(tapListener)
                            }

                        }


                    }

                    is PointsMapViewModel.UiState.PointData -> {

                        with(requireBinding()){
                            // textPhone receives the address, textCount the first phone entry and
                            // textHeader the email.
                            textPhone.text = state.data.address
                            textCount.text = state.data.phones[0]
                            textHeader.text = state.data.email
                        }

                        // The schedule is copied into a List for the adapter.
                        adapter.submitList(state.data.schedule.toList())

                    }

                    is PointsMapViewModel.UiState.Progress -> {
                        // layoutThird shows while loading is true and hides when it is false.
                        requireBinding().layoutThird.setVisible(state.loading)
                    }
                }
            }
        }
    }


    /**
     * Injection runs before super so viewModelFactory is set early, and MapKit is initialised here
     * so it is ready before onCreateView inflates the map view.
     */
    override fun onAttach(context: Context) {
        appComponent.injectPointsMapFragment(this)
        MapKitFactory.initialize(requireContext())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPointsMapBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onObjectAdded(userLocationView: UserLocationView) {
        Logger.log("onObjectAdded", userLocationView.toString())
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {
        Logger.log("onObjectRemoved", userLocationView.toString())
    }

    override fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent) {
        Logger.log("onObjectUpdated", userLocationView.toString())
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * MapKit and the map view both need onStart to begin rendering and location work.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        requireBinding().mapView.onStart()
        emptyHook()
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        // Copied to a local so the null check allows passing it to unsubscribe.
        val listener = locationListener
        if (listener != null) {
            locationManager?.unsubscribe(listener)
        }
        requireBinding().mapView.onStop()
        super.onStop()
    }

    /**
     * The observer is registered before requestLocation, so states produced after the location fix
     * are already observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupClickListeners()
        observeViewModel()
        requestLocation()


    }

}
