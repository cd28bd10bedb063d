/*
 * Shows ATMs or bank branches as clustered markers on a Google map, loading them by map area as
 * the camera moves. onCreate sets up the toolbar, the two tabs and the bank icon load. onMapReady
 * then builds the cluster manager and centres the camera on the last known location, which starts
 * the first loadClusters. After that, each camera stop or tab change sends the visible centre
 * through loadMapCenter to loadClusters. loadClusters either redraws or fetches the list for that
 * area, and refreshMarkers applies the bank filter before clustering. mapMode, clusterId, the two
 * loaded-area lists, mapModels and selectedBankId are shared across these paths, and location
 * updates are registered in onResume and removed in onPause.
 */
package com.lantefen.mobil.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.listeners2.BankIconListener as BankSelectionListener
import bottomsheet.MapBottomSheetFragment
import cluster.Cluster
import clustering.ClusterClickListener
import cluster.ClusterStyle as ClusterIconStyle
import clustering.ClusterManager
import com.lantefen.mobil.BuildConfig
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.network.bexdomain.MapModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import databinding.ActivityMapMainBinding
import app.push.DialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.util.concurrent.TimeoutException
import app.support.SecurePrefs as AreaCache
import app.support.ClusterRenderer as MapClusterRenderer
import app.listeners.MapErrorHandler
import app.listeners.MapLocationCallback
import app.listeners.SearchResultsHandler
import app.listeners.MapTabListener as MapTabSelectedListener
import org.koin.android.ext.android.inject
import app.map.MapRepository
import app.util.ViewUtils

/**
 * Every callback this class implements (map ready, camera idle, bank selection, cluster clicks)
 * works on the same fields, so all of them must run on the main thread.
 */
class AMap : ABase(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener, BankSelectionListener, ClusterClickListener<MapModel> {
    private val repository: MapRepository by inject()
    private val filterCache: AreaCache by inject()
    /**
     * Tab whose data was last requested: 0 is ATM and 1 is branch. Only loadClusters changes it,
     * and only when it sends a new request.
     */
    var mapMode = DEFAULT_MAP_MODE
    // "-99" stands for "all banks", i.e. no bank filter
    private var selectedBankId: String = "-99"
    /**
     * Area index of the last request. It stays -1 until the first request goes out.
     */
    private var clusterId = -1
    lateinit var binding: ActivityMapMainBinding
    private var googleMap: GoogleMap? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: MapLocationCallback? = null
    private var clusterManager: ClusterManager<MapModel>? = null
    private val disposables = CompositeDisposable()
    /**
     * Area indices whose ATM list has already been loaded. A camera stop in one of these areas
     * only redraws and does not fetch again.
     */
    private var atmBankIds: ArrayList<Int> = ArrayList()
    /**
     * Same as atmBankIds, for the branch tab.
     */
    private var branchBankIds: ArrayList<Int> = ArrayList()
    /**
     * The last fetched list, before any bank filter. refreshMarkers filters it on every redraw.
     */
    private var mapModels: List<MapModel> = arrayListOf()
    /**
     * Passed to every bottom sheet, where it is cast to ArrayList.
     */
    var bankIcons: List<BankIcon> = arrayListOf()

    companion object {
        const val DEFAULT_MAP_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapMainBinding.inflate(layoutInflater).also { b ->
            setContentView(b.root)
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.tlbr_green))
        supportActionBar?.title = getString(R.string.en_yakin_Atm_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Bank icons are loaded once per activity, given to the search toolbar's bank list and
        // passed to every bottom sheet; until they arrive the list stays empty.
        disposables.add(repository.getLocalBankIconList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                showLoadError(it)
            }
            .subscribe(SearchResultsHandler(this), MapErrorHandler(this)))

        (supportFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment).getMapAsync(this)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        // Tabs are added in this order so that their positions (0 ATM, 1 branch) match the mapMode
        // values that selectTab passes on.
        binding.mapTabLayout.addTab(
            binding.mapTabLayout.newTab().also { tab ->
                tab.setText(getString(R.string.atm_label))
            }
        )
        binding.mapTabLayout.addTab(
            binding.mapTabLayout.newTab().also { tab ->
                tab.setText(getString(R.string.sube_label))
            }
        )
        binding.mapTabLayout.addOnTabSelectedListener(MapTabSelectedListener(this))

        // Clears the bank filter and redraws from mapModels without a network request.
        binding.bankCloseButton.setOnClickListener {
            selectedBankId = "-99"
            ViewUtils.hide(binding.bankIconLayout)
            refreshMarkers()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_map, menu)
        return true
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        // Zoom is limited to 8–20. onClusterClick uses the same upper bound of 20 to decide
        // between zooming in and opening a sheet.
        map?.setMinZoomPreference(8f)
        googleMap?.setMaxZoomPreference(20f)
        googleMap?.setIndoorEnabled(false)
        googleMap?.setOnCameraIdleListener(this)

        // Built once per map. The renderer draws clusters on the bex_green background, and the
        // listener sends cluster and item taps back to this activity.
        clusterManager = ClusterManager<MapModel>(this, googleMap!!).apply {
            clusterOptions.renderer = MapClusterRenderer(this@AMap).apply {
                style = ClusterIconStyle(ClusterIconStyle.ClusterStyleBuilder(this@AMap).apply {
                    clusterBackgroundColor = ContextCompat.getColor(this@AMap, R.color.bex_green)
                })
            }
            clusterOptions.listener = this@AMap
        }

        // Stop unless at least one of fine or coarse location is granted; without permission there
        // is no my-location layer and no initial load, and the camera's stops load the markers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        googleMap?.isMyLocationEnabled = true

        // lastLocation completes asynchronously, and its success value may be null.
        locationClient?.lastLocation?.addOnSuccessListener {
            when {
                // No known location: fall back to a fixed default position
                it == null -> {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.0770955, 29.027383), 16f))
                    loadClusters(41.0770955, 29.027383, mapMode)
                }
                else -> {
                    // Zooms to 16 around the device and loads the area around it for the current
                    // tab.
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16f))
                    loadClusters(it.latitude, it.longitude, mapMode)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_home_search) {
            ViewUtils.hide(binding.bankIconLayout)
            // Falls back to 0 when the menu icon or its bounds are missing.
            binding.searchToolbar.itemWidth = item.icon?.bounds?.right ?: 0
            binding.searchToolbar.toggleSearch(true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Asks for an update every 5 s, no more often than every 1 s, at balanced power.
        val locationRequest = LocationRequest().apply {
            setInterval(5000)
            setFastestInterval(1000)
            setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        }

        // A new callback is made on each resume. onPause removes this same instance, so the two
        // methods must stay paired.
        locationCallback = MapLocationCallback(this)

        if (ContextCompat.checkSelfPermission(this@AMap, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this@AMap, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    override fun onPause() {
        super.onPause()
        // If neither permission was granted, the callback was never registered.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onDestroy() {
        // Disposed before super so pending loads no longer deliver results to this activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        when {
            // Back closes an open search first, and only otherwise leaves the screen.
            binding.searchToolbar.searchOpen -> binding.searchToolbar.toggleSearch(false)
            else -> super.onBackPressed()
        }
    }

    fun showLoadError(e: Throwable) {
        // Connection and timeout failures get the network message, and any other error gets the
        // generic map message.
        DialogUtils.showErrorAlert(this, when (e) {
            is ConnectException, is TimeoutException -> resources.getString(R.string.map_network_error_msg)
            else -> resources.getString(R.string.map_error_message)
        }, true)
    }

    /**
     * A tab change (0 = ATM, 1 = branch) reloads the visible area for that tab.
     */
    fun selectTab(position: Int) {
        loadMapCenter(position)
    }

    private fun loadMapCenter(position: Int) {
        // The centre is null until the map and its projection exist. In that case nothing is
        // loaded.
        val latitude = googleMap?.projection?.visibleRegion?.latLngBounds?.center?.latitude
        val longitude = googleMap?.projection?.visibleRegion?.latLngBounds?.center?.longitude
        if (latitude != null && longitude != null)
            loadClusters(latitude, longitude, position)
    }

    fun loadClusters(latitude: Double, longitude: Double, position: Int) {
        // Returns early with only a redraw when the tab is unchanged and the area is either the
        // last requested one or already in that tab's loaded list. For example, with mapMode 0 and
        // clusterId 5, panning within area 5 just redraws. Switching to tab 1 in area 5 fetches
        // the branch list for 5.
        val _id = repository.findMapRequestIndex(latitude, longitude)
        if (position == mapMode &&
            (_id == clusterId ||
                    (position == 0 && atmBankIds.contains(_id)) ||
                    (position == 1 && branchBankIds.contains(_id)))) {
            refreshMarkers()
            return
        }
        // Recorded before the response arrives, so a second stop in the same area while loading is
        // treated as already requested.
        clusterId = _id
        mapMode = position
        when (mapMode) {
            1 -> {
                // The spinner is shown only for areas that filterCache has not recorded as
                // downloaded. doOnTerminate hides it under the same flag, so each show is paired
                // with a hide.
                val first = !filterCache.getDownloadedBranchAreas().contains(_id)
                if (first) showProgress()
                disposables.add(repository.getBranchList(_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { showLoadError(it) }
                    .doOnTerminate { if (first) hideProgress() }
                    .subscribe({
                        mapModels = it
                        refreshMarkers()
                        // The list is seeded from filterCache the first time it is empty. After
                        // that, the area is appended only if it is not already there.
                        if (branchBankIds.isEmpty()) {
                            branchBankIds = filterCache.getDownloadedBranchAreas()
                        }
                        if (!branchBankIds.contains(_id))
                            branchBankIds.add(_id)
                    }, { showLoadError(it) }))
            }
            else -> {
                // The ATM branch mirrors the branch one: a spinner for new areas, then storing and
                // redrawing the models on success.
                val first = !filterCache.getDownloadedAtmAreas().contains(_id)
                if (first) showProgress()
                disposables.add(repository.getAtmList(_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate { if (first) hideProgress() }
                    .doOnError { showLoadError(it) }
                    .subscribe({
                        mapModels = it
                        refreshMarkers()
                        // The list is seeded from the cache once and then grows without
                        // duplicates.
                        if (atmBankIds.isEmpty()) {
                            atmBankIds = filterCache.getDownloadedAtmAreas()
                        }
                        if (!atmBankIds.contains(clusterId))
                            atmBankIds.add(clusterId)
                    }, { showLoadError(it) }))
            }
        }
    }

    private fun refreshMarkers() {
        clusterManager?.run {
            // "-99" keeps every model. Any other id keeps only models whose bankId string is equal
            // to it.
            val data = if (selectedBankId != "-99") mapModels.filter { it.bankId == selectedBankId }
            else mapModels
            // The running clustering task is cancelled before a new one starts on the manager's
            // executor, so only the latest data set is drawn.
            currentTask?.cancel(true)
            currentTask = ClusterTask(data).executeOnExecutor(executor)
        }
    }

    override fun onBankIconSelected(selectedBank: BankIcon) {
        // The id is stored before the view changes so that the closing refreshMarkers uses the new
        // filter.
        selectedBankId = selectedBank.id
        when (selectedBank.id) {
            "-99" -> {
                ViewUtils.hide(binding.bankIconLayout)
            }
            else -> {
                ViewUtils.show(binding.bankIconLayout)
                // trimEnd removes every trailing '/' from the base. A base ending in '/' and a
                // logoPath starting with '/' therefore join with exactly one slash.
                val imageUri = BuildConfig.MAP_URL.trimEnd('/') + selectedBank.logoPath
                // The logo load is skipped when the binding has no image view.
                binding.bankIconImage?.let {
                    Glide.with(it.context).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
                }
                binding.bankIconName.text = selectedBank.name
            }
        }
        refreshMarkers()
    }

    override fun onClusterItemClick(clusterItem: MapModel) {
        // A tap on a single marker opens a sheet with just that item.
        MapBottomSheetFragment.newInstance(
            bankIcons as ArrayList<BankIcon>,
            arrayListOf(clusterItem)
        ).show(supportFragmentManager, "MapBottomSheetFragment")
    }

    override fun onClusterClick(cluster: Cluster<MapModel>) {
        // Tries one zoom step closer. From 15 the camera animates to 16 centred on the cluster.
        // From 19.5 the target 20.5 is above the maximum of 20, so a sheet lists every item in the
        // cluster instead.
        val newZoom = googleMap!!.cameraPosition.zoom + 1
        when {
            newZoom > 20f -> MapBottomSheetFragment.newInstance(
                bankIcons as ArrayList<BankIcon>,
                cluster.clusterItemList as ArrayList<MapModel>
            ).show(supportFragmentManager, "MapBottomSheetFragment")
            else -> googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(
                cluster.latitude,
                cluster.longitude
            ), newZoom))
        }
    }

    /**
     * Every camera stop clears the current items and asks to load around the new center; if
     * loadClusters skips the request, it redraws the already loaded models.
     */
    override fun onCameraIdle() {
        // Markers are cleared before the load check. Whether loadClusters fetches or skips,
        // refreshMarkers then refills them.
        clusterManager?.clearItems()
        loadMapCenter(mapMode)
    }
}
