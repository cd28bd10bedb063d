/*
 * Supplies marker bitmaps for multi-item clusters and for single items, in both Google Maps and
 * Huawei Maps descriptor types.
 */
package cluster;

import com.google.android.gms.maps.model.BitmapDescriptor;

public interface ClusterIconProvider<T extends ClusterItem> {

    BitmapDescriptor getClusterIcon(Cluster<T> cluster);
    BitmapDescriptor getMarkerIcon(T item);
    com.huawei.hms.maps.model.BitmapDescriptor getClusterIconHuawei(Cluster<T> cluster);
    com.huawei.hms.maps.model.BitmapDescriptor getMarkerIconHuawei(T item);
}
