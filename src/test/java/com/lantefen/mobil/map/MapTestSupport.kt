package com.lantefen.mobil.map

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import android.Manifest
import app.map.MapRepository
import com.lantefen.mobil.activities.AMap
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.get
import android.app.Activity
import android.content.Intent
import com.lantefen.mobil.TestSupport.server
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Opens a map screen as the others menu's nearest-ATM entry does, with location granted (unless
 * [located] is false) and the stub server up; [before] runs first on the fresh server.
 */
fun <T : Activity> openMap(screen: Class<T>, located: Boolean = true, before: () -> Unit = {}): T {
    server.reset()
    before()
    val context = RuntimeEnvironment.getApplication()
    if (located) shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    return Robolectric.buildActivity(screen, Intent(context, screen)).setup().get()
}

/** Opens the Google map screen with the bank list stored first, as the splash's refresh job does. */
fun openMapWithBanks(located: Boolean = true): AMap = openMap(AMap::class.java, located) {
    get<MapRepository>(MapRepository::class.java).getBankIconList().subscribeOn(Schedulers.io()).blockingSubscribe()
}

/**
 * The Google map host for tests: the maps SDK draws through Google Play services, which the JVM
 * lacks, so this stands in for its map delegate. It keeps the camera and the markers; a camera
 * move ends at once with the idle callback, as a finished animation does.
 */
class FakeGoogleMap {
    var target = LatLng(0.0, 0.0)
    var zoom = 2f
    val markers = mutableListOf<FakeMarker>()
    private var idleListener: Any? = null
    private var markerClickListener: Any? = null

    class FakeMarker(val options: MarkerOptions) {
        var tag: IObjectWrapper? = null
        var removed = false
        lateinit var delegate: zzt
    }

    val map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { m, args ->
        when (m.name) {
            "setOnCameraIdleListener" -> idleListener = args[0]
            "setOnMarkerClickListener" -> markerClickListener = args[0]
            "getCameraPosition" -> return@proxy CameraPosition(target, zoom, 0f, 0f)
            "getProjection" -> return@proxy proxy(IProjectionDelegate::class.java) { p, _ ->
                if (p.name == "getVisibleRegion") visibleRegion() else default(p)
            }
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                val update = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as List<*>
                target = update[0] as LatLng
                if (update.size > 1) zoom = update[1] as Float
                idle()
            }
            "addMarker" -> return@proxy marker(args[0] as MarkerOptions)
        }
        default(m)
    })

    /** Ends a camera move: the map's idle listener runs. */
    fun idle() {
        idleListener?.let { l -> l.javaClass.getMethod("onCameraIdle").apply { isAccessible = true }.invoke(l) }
    }

    /** A tap on a marker, as the map hands it to its click listener. */
    fun click(marker: FakeMarker) {
        val l = markerClickListener!!
        l.javaClass.methods.first { it.parameterTypes.size == 1 && it.parameterTypes[0] == zzt::class.java }
            .apply { isAccessible = true }.invoke(l, marker.delegate)
    }

    val shown get() = markers.filter { !it.removed }

    private fun visibleRegion(): VisibleRegion {
        val span = 360.0 / Math.pow(2.0, zoom.toDouble())
        val bounds = LatLngBounds(
            LatLng(target.latitude - span / 2, target.longitude - span / 2),
            LatLng(target.latitude + span / 2, target.longitude + span / 2))
        return VisibleRegion(bounds.southwest, LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
            LatLng(bounds.northeast.latitude, bounds.southwest.longitude), bounds.northeast, bounds)
    }

    private fun marker(options: MarkerOptions): zzt {
        val marker = FakeMarker(options)
        marker.delegate = proxy(zzt::class.java) { m, args ->
            when {
                m.name == "remove" -> marker.removed = true
                m.name == "zze" -> marker.tag = args[0] as IObjectWrapper
                m.name == "zzk" -> return@proxy marker.tag
                m.name == "getPosition" -> return@proxy options.position
                m.name == "getTitle" -> return@proxy options.title
                m.name == "getId" -> return@proxy "m" + markers.indexOf(marker)
                m.name == "zzj" && args.isEmpty() -> return@proxy System.identityHashCode(marker)
                m.name == "zzj" -> return@proxy args[0] === marker.delegate
            }
            default(m)
        }
        markers.add(marker)
        return marker.delegate
    }

    companion object {
        init {
            // Camera updates and bitmap descriptors wrap what they were made from
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { _, args -> ObjectWrapper.wrap(args.toList()) })
            BitmapDescriptorFactory.zza(proxy(zze::class.java) { _, args -> ObjectWrapper.wrap(args.toList()) })
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>, handle: (Method, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
                when (m.name) {
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args!![0]
                    "toString" -> type.simpleName
                    "asBinder" -> null
                    else -> handle(m, args ?: emptyArray())
                }
            } as T

        fun default(m: Method): Any? = when (m.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            else -> null
        }
    }
}
