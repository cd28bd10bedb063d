/*
 * Supplies map icons for MapModel items in both Google Maps and HMS descriptor forms. Cluster
 * icons are made by inflating a TextView layout, styling it with an oval background from the
 * current style, measuring it at its natural size and drawing it into an ARGB bitmap. The item
 * count is first reduced to a bucket, so each bucket's descriptor is built once and then served
 * from a per-SDK SparseArray. Single-item icons are read from an app-private file named after the
 * item's bankId and scaled up by 1.3. When no file decodes, a cached descriptor of the style's
 * cluster icon resource is used instead.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cluster.Cluster
import cluster.ClusterItem
import cluster.ClusterIconProvider
import cluster.ClusterStyle
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.MapModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.io.FileInputStream

/**
 * ClusterIconProvider.getClusterIcon(Cluster) metodu uzerinden marker olarak gözükecek iconu dönüyorum.
 * Biz burada coklama baloncuklarimiza numara basmak icin bitmap e donusturmemiz gerekiyor.
 * Bu class sayesinde HER BIR CLUSTER icin sadece text degeri degistirilen tek bir bitmap donduruyorum.
 *
 * Farkli renklerde cluster bitmaplere ihtiyac varsa property burada eklenmeli.
 */
class ClusterRenderer(mContext: Context) : ClusterIconProvider<MapModel> {

    private val context = mContext

    /**
     * Public and nullable, yet every drawing path dereferences it with !!, so it must be non-null
     * whenever icons are requested. Icons already cached keep the style that was current when they
     * were drawn.
     */
    var style: ClusterStyle? = ClusterStyle.ClusterStyleBuilder(mContext).build()

    /**
     * Ascending thresholds read by bucketFor. The first value also decides whether a label gets a
     * trailing plus sign.
     */
    private val buckets = intArrayOf(10, 20, 50, 100, 500, 1000, 5000, 10000, 20000)

    /**
     * Keyed by bucket value rather than by cluster, so all clusters in one bucket share a single
     * descriptor. The HMS cache mirrors it for that SDK's descriptor type.
     */
    private val iconCache = SparseArray<BitmapDescriptor>()
    private val hmsIconCache = SparseArray<com.huawei.hms.maps.model.BitmapDescriptor>()

    override fun getClusterIcon(cluster: Cluster<MapModel>): BitmapDescriptor {
        val bucket = bucketFor(cluster)
        // On a miss the bitmap is drawn and wrapped, and the descriptor is stored under the bucket
        // before it is returned.
        return iconCache[bucket] ?: BitmapDescriptorFactory.fromBitmap(createClusterBitmap(bucket)).also { iconCache.put(bucket, it) }
    }

    override fun getClusterIconHuawei(cluster: Cluster<MapModel>): com.huawei.hms.maps.model.BitmapDescriptor {
        val bucket = bucketFor(cluster)
        return hmsIconCache[bucket] ?: com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(createClusterBitmap(bucket)).also { hmsIconCache.put(bucket, it) }
    }

    /**
     * Fallback descriptors, one per SDK, created lazily the first time an item has no decodable
     * bank icon file.
     */
    private var defaultIcon: BitmapDescriptor? = null
    private var hmsDefaultIcon: com.huawei.hms.maps.model.BitmapDescriptor? = null

    override fun getMarkerIcon(clusterItem: MapModel): BitmapDescriptor {
        val atm = clusterItem as MapModel
        val bankId = atm.bankId

        var bankIconName = "icon_$bankId"

        var bitmap: Bitmap? = null

        var fi: FileInputStream? = null

        try {
            // Opens a file in the app's private files directory. A missing file throws, and the
            // exception is swallowed, so bitmap stays null.
            fi = context.openFileInput(bankIconName)
            bitmap = BitmapFactory.decodeStream(fi)
        } catch (e: Exception) {
        } finally {
            fi?.close()
        }

        return if (bitmap != null) { // bitmap non null ise
            val markerIcon = bitmap
            // Scales each axis by 1.3 without filtering; for example, 40x30 becomes 52x39. This
            // descriptor is built fresh on every call and is not cached.
            BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(markerIcon, ((bitmap.width * 1.3).toInt()), ((bitmap.height * 1.3).toInt()), false))
        } else {
            // Created from the style's cluster icon resource on first use and reused for every
            // later item without a file.
            defaultIcon
                    ?: BitmapDescriptorFactory.fromResource(style!!.clusterIconResId).also { defaultIcon = it }
        }
    }

    /**
     * Uses the same file lookup, scaling and fallback as getMarkerIcon, but returns HMS types and
     * keeps its own fallback cache.
     */
    override fun getMarkerIconHuawei(clusterItem: MapModel): com.huawei.hms.maps.model.BitmapDescriptor {
        val atm = clusterItem as MapModel
        val bankId = atm.bankId

        var bankIconName = "icon_$bankId"

        var bitmap: Bitmap? = null

        var fi: FileInputStream? = null

        try {
            fi = context.openFileInput(bankIconName)
            bitmap = BitmapFactory.decodeStream(fi)
        } catch (e: Exception) {
        } finally {
            fi?.close()
        }

        return if (bitmap != null) { // bitmap non null ise
            val markerIcon = bitmap
            com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(markerIcon, ((bitmap.width * 1.3).toInt()), ((bitmap.height * 1.3).toInt()), false))
        } else {
            hmsDefaultIcon
                    ?: com.huawei.hms.maps.model.BitmapDescriptorFactory.fromResource(style!!.clusterIconResId).also { hmsDefaultIcon = it }
        }
    }


    /**
     * Receives the bucket value, not the raw item count, and uses it as the label number.
     */
    private fun createClusterBitmap(count: Int): Bitmap {
        val clusterView = LayoutInflater.from(context).inflate(R.layout.map_cluster_icon, null)
        (clusterView as TextView).apply {
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(style!!.clusterBackgroundColor)
                setStroke(style!!.clusterStrokeWidth, style!!.clusterStrokeColor)
            }
            background = gradientDrawable
            setTextColor(style!!.clusterTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style!!.clusterTextSize.toFloat())
            // Values below the first threshold show the exact count. Anything else is a bucket's
            // lower bound: 10 items show "10+", and 37 items, bucketed to 20, show "20+".
            text = if (count < buckets[0]) "$count" else "$count+"
        }

        // UNSPECIFIED lets the view take its natural wrap size. The following layout call sets the
        // bounds that draw uses.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        clusterView.measure(measureSpec, measureSpec)
        clusterView.layout(0, 0, clusterView.measuredWidth, clusterView.measuredHeight)

        // The bitmap is sized to the measured view, so a larger text size or stroke width gives a
        // larger icon.
        val bitmap = Bitmap.createBitmap(clusterView.measuredWidth, clusterView.measuredHeight, Bitmap.Config.ARGB_8888)
        clusterView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Returns the exact size up to the first threshold, otherwise the greatest threshold not above
     * the size. Traced: 7 gives 7, 10 gives 10, 19 gives 10, 20 gives 20, 999 gives 500 and 25000
     * gives 20000.
     */
    private fun bucketFor(cluster: Cluster<MapModel>): Int {
        val itemCount = cluster.clusterItemList.size

        if (itemCount <= buckets[0]) {
            return itemCount
        }

        // Stops one index short because it reads buckets[i + 1]. Sizes at or beyond the last
        // threshold fall through to it.
        for (i in 0 until buckets.lastIndex) {
            if (itemCount < buckets[i + 1]) {
                return buckets[i]
            }
        }

        return buckets[buckets.lastIndex]
    }
}
