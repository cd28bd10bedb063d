package clustering;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cluster.Cluster;
import cluster.ClusterIconProvider;
import cluster.ClusterItem;
import cluster.QuadBounds;
import spatial.ClusterTree;

/**
 * The Google Maps twin of cluster.ClusterManager (which works on the Huawei map): the same grid
 * clustering over the same quad tree. ClusterTask(items) loads the items and clusters them for the
 * viewport at the time it is created; each marker's tag is its cluster, for the click listener.
 */
public final class ClusterManager<T extends ClusterItem> implements GoogleMap.OnMarkerClickListener {

    public static final class ClusterOptions<T extends ClusterItem> {
        public ClusterIconProvider<T> renderer;
        public ClusterClickListener<T> listener;
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ClusterOptions<T> clusterOptions = new ClusterOptions<>();
    public final GoogleMap map;
    public final ClusterTree tree = new ClusterTree(4, 1);
    public final HashMap<Cluster<T>, Marker> markers = new HashMap<>();
    public AsyncTask currentTask;

    public ClusterManager(Context context, GoogleMap map) {
        if (context == null) throw new NullPointerException();
        this.map = map;
        map.setOnMarkerClickListener(this);
    }

    /** Removes every marker and item; the next ClusterTask starts from an empty map. */
    public void clearItems() {
        if (currentTask != null) currentTask.cancel(true);
        currentTask = null;
        for (Marker marker : markers.values()) marker.remove();
        markers.clear();
        tree.root = ClusterTree.createRoot(tree.capacity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        ClusterClickListener<T> listener = clusterOptions.listener;
        if (!(tag instanceof Cluster) || listener == null) return false;
        Cluster<T> cluster = (Cluster<T>) tag;
        if (cluster.clusterItemList.size() > 1) listener.onClusterClick(cluster);
        else listener.onClusterItemClick(cluster.clusterItemList.get(0));
        return true;
    }

    public final class ClusterTask extends AsyncTask<Void, Void, List<Cluster<T>>> {
        public final List<T> items;
        public final LatLngBounds viewport;
        public final float zoom;

        public ClusterTask(List<T> items) {
            this.items = items;
            this.viewport = map.getProjection().getVisibleRegion().latLngBounds;
            this.zoom = map.getCameraPosition().zoom;
        }

        @Override
        public List<Cluster<T>> doInBackground(Void... params) {
            ClusterTree fresh = new ClusterTree(tree.capacity, tree.type);
            for (T item : items) fresh.root.add(item);
            tree.root = fresh.root;
            List<Cluster<T>> clusters = new ArrayList<>();
            // The same world grid as cluster.ClusterManager: one cluster per non-empty tile
            long tilesPerSide = (long) (Math.pow(2.0, zoom) * 2.0);
            double tileSizeLat = 180.0 / tilesPerSide;
            double tileSizeLon = 360.0 / tilesPerSide;
            long topTile = (long) ((90.0 - viewport.northeast.latitude) / tileSizeLat);
            long bottomTile = (long) ((90.0 - viewport.southwest.latitude) / tileSizeLat) + 1;
            long leftTile = (long) ((viewport.southwest.longitude + 180.0) / tileSizeLon);
            long rightTile = (long) ((viewport.northeast.longitude + 180.0) / tileSizeLon) + 1;
            // A viewport across the 180° meridian continues past the last column and wraps to the first
            boolean crossesAntimeridian = viewport.southwest.longitude > viewport.northeast.longitude;
            if (crossesAntimeridian) rightTile = Math.min(rightTile + tilesPerSide, leftTile + tilesPerSide - 1);
            for (long lon = leftTile; lon <= rightTile && !isCancelled(); ++lon) {
                for (long lat = topTile; lat <= bottomTile; ++lat) {
                    double north = 90.0 - (lat * tileSizeLat);
                    double south = north - tileSizeLat;
                    double west = (crossesAntimeridian ? lon % tilesPerSide : lon) * tileSizeLon - 180.0;
                    double east = west + tileSizeLon;
                    ArrayList<T> found = new ArrayList<>();
                    fresh.root.query(new QuadBounds(north, west, south, east), found);
                    if (found.isEmpty()) continue;
                    double sumLat = 0.0, sumLon = 0.0;
                    for (T item : found) {
                        sumLat += item.getLatitude();
                        sumLon += item.getLongitude();
                    }
                    clusters.add(new Cluster<>(sumLat / found.size(), sumLon / found.size(), found, north, west, south, east));
                }
            }
            return clusters;
        }

        @Override
        public void onPostExecute(List<Cluster<T>> clusters) {
            // Unchanged clusters keep their marker; the others are removed or faded in
            ArrayList<Cluster<T>> removed = new ArrayList<>();
            for (Cluster<T> cluster : markers.keySet()) {
                if (!clusters.contains(cluster)) removed.add(cluster);
            }
            for (Cluster<T> cluster : removed) markers.remove(cluster).remove();
            ClusterIconProvider<T> renderer = clusterOptions.renderer;
            for (Cluster<T> cluster : clusters) {
                if (markers.containsKey(cluster)) continue;
                List<T> list = cluster.clusterItemList;
                boolean single = list.size() == 1;
                MarkerOptions options = new MarkerOptions().position(new LatLng(cluster.latitude, cluster.longitude))
                        .title(single ? list.get(0).getTitle() : null)
                        .snippet(single ? list.get(0).getSnippet() : null)
                        .alpha(0.0F).zIndex(1.0F);
                if (renderer != null) {
                    BitmapDescriptor icon = single ? renderer.getMarkerIcon(list.get(0)) : renderer.getClusterIcon(cluster);
                    options.icon(icon);
                }
                Marker marker = map.addMarker(options);
                ObjectAnimator.ofFloat(marker, "alpha", 1.0F).start();
                marker.setTag(cluster);
                markers.put(cluster, marker);
            }
            if (currentTask == this) currentTask = null;
        }
    }
}
