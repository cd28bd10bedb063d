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
import app.listeners.ClickDispatcher
import app.listeners.DeferredBaseRunnable
import app.listeners.HmsErrorHandler
import app.listeners.HmsLocationErrorHandler
import app.listeners.HmsLocationUpdateCallback
import app.listeners.HmsSearchResultHandler
import app.listeners.HmsTabSelectedListener
import app.listeners.MultiCallbackHandler
import app.listeners2.BankIconListener
import app.map.MapRepository
import app.support.SecurePrefs
import app.util.ViewUtils
import bottomsheet.MapBottomSheetFragment
import cluster.Cluster
import cluster.ClusterManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.Marker
import com.lantefen.mobil.BuildConfig
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.network.bexdomain.MapModel
import app.push.DialogUtils
import databinding.ActivityMapMainBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.util.concurrent.TimeoutException
import org.koin.android.ext.android.inject

/**
 * The ATM and branch map on Huawei Map Kit, for devices without Google services: the same screen
 * as AMap, clustered by cluster.ClusterManager.
 */
class AMapHMS : ABase(), OnMapReadyCallback, HuaweiMap.OnCameraIdleListener, BankIconListener {
    private val repository: MapRepository by inject()
    private val areaCache: SecurePrefs by inject()
    @JvmField
    var mapMode = ZERO
    @JvmField
    var map: HuaweiMap? = null
    lateinit var binding: ActivityMapMainBinding
    var bankIcons: List<BankIcon> = arrayListOf()
    private var selectedBankId = "-99"
    private var areaId = -1
    private var mapModels: List<MapModel> = arrayListOf()
    private var clusterManager: ClusterManager<MapModel>? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: HmsLocationUpdateCallback? = null
    private val disposables = CompositeDisposable()

    companion object {
        const val ZERO = 0

        /** Connection and timeout failures get the network message, any other error the generic one. */
        @JvmStatic
        fun showError(activity: AMapHMS, e: Throwable) {
            DialogUtils.showErrorAlert(activity, when (e) {
                is ConnectException, is TimeoutException -> activity.getString(R.string.map_network_error_msg)
                else -> activity.getString(R.string.map_error_message)
            }, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapMainBinding.bind(layoutInflater.inflate(R.layout.activity_map_main_hms, null))
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.tlbr_green))
        supportActionBar?.title = getString(R.string.en_yakin_Atm_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        disposables.add(repository.getLocalBankIconList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HmsSearchResultHandler(this), HmsErrorHandler(this)))

        (supportFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment).getMapAsync(this)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        binding.mapTabLayout.addTab(binding.mapTabLayout.newTab().setText(getString(R.string.atm_label)))
        binding.mapTabLayout.addTab(binding.mapTabLayout.newTab().setText(getString(R.string.sube_label)))
        binding.mapTabLayout.addOnTabSelectedListener(HmsTabSelectedListener(this))

        // Closing the banner selects the "show all" entry (ClickDispatcher type 1)
        binding.bankCloseButton.setOnClickListener(ClickDispatcher(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_map, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_home_search) {
            ViewUtils.hide(binding.bankIconLayout)
            binding.searchToolbar.itemWidth = item.icon?.bounds?.right ?: 0
            binding.searchToolbar.toggleSearch(true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(huaweiMap: HuaweiMap) {
        map = huaweiMap
        huaweiMap.setOnCameraIdleListener(this)
        clusterManager = ClusterManager<MapModel>(this, huaweiMap)
        huaweiMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        if (!hasLocationPermission()) return
        huaweiMap.isMyLocationEnabled = true
        // The last known position, or the default one, makes the first load (MultiCallbackHandler.onSuccess)
        locationClient?.lastLocation?.addOnSuccessListener(MultiCallbackHandler(this))
    }

    override fun onResume() {
        super.onResume()
        val request = LocationRequest().apply {
            setInterval(5000)
            setFastestInterval(1000)
            setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        }
        locationCallback = HmsLocationUpdateCallback(this)
        if (hasLocationPermission()) {
            locationClient?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        }
    }

    override fun onPause() {
        super.onPause()
        locationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (binding.searchToolbar.searchOpen) binding.searchToolbar.toggleSearch(false) else super.onBackPressed()
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Loads the clusters around the visible centre for the given tab (0 = ATM, 1 = branch). */
    fun loadForCameraCenter(position: Int) {
        val center = map?.projection?.visibleRegion?.latLngBounds?.center ?: return
        loadClusterData(center.latitude, center.longitude, position)
    }

    fun loadClusterData(latitude: Double, longitude: Double, position: Int) {
        val id = repository.findMapRequestIndex(latitude, longitude)
        if (position == mapMode && id == areaId) return
        areaId = id
        mapMode = position
        val stored = if (position == 1) areaCache.getDownloadedBranchAreas() else areaCache.getDownloadedAtmAreas()
        val first = !stored.contains(id)
        if (first) showProgress()
        val source = if (position == 1) repository.getBranchList(id) else repository.getAtmList(id)
        disposables.add(source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(DeferredBaseRunnable(first, this, 1))
            .subscribe({
                mapModels = it
                refreshMarkers()
            }, HmsLocationErrorHandler(this)::invoke))
    }

    private fun refreshMarkers() {
        val manager = clusterManager ?: return
        val data = if (selectedBankId != "-99") mapModels.filter { it.bankId == selectedBankId } else mapModels
        manager.pendingAddTask?.cancel(true)
        manager.pendingAddTask = manager.AddItemsTask(data).executeOnExecutor(manager.executor)
    }

    override fun onBankIconSelected(bankIcon: BankIcon) {
        selectedBankId = bankIcon.id
        if (bankIcon.id == "-99") {
            ViewUtils.hide(binding.bankIconLayout)
        } else {
            ViewUtils.show(binding.bankIconLayout)
            Glide.with(this).load(BuildConfig.MAP_URL.trimEnd('/') + bankIcon.logoPath).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.bankIconImage)
            binding.bankIconName.text = bankIcon.name
        }
        refreshMarkers()
    }

    override fun onCameraIdle() {
        clusterManager?.onCameraIdle()
        loadForCameraCenter(mapMode)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onMarkerClick(marker: Marker): Boolean {
        val cluster = marker.tag as? Cluster<MapModel> ?: return false
        MapBottomSheetFragment.newInstance(ArrayList(bankIcons), ArrayList(cluster.clusterItemList))
            .show(supportFragmentManager, "MapBottomSheetFragment")
        return true
    }
}
