/*
 * Keeps map markers in step with clustered items on a Huawei map. When the camera comes to rest,
 * recluster() snapshots the visible bounds and zoom and starts a ClusterTask on one background
 * thread. The task cuts the view into a zoom-dependent tile grid, queries the shared tree once per
 * tile and returns one cluster per occupied tile. Back on the UI thread the result is diffed
 * against the renderer's marker map. Markers of vanished clusters slide into the cluster that now
 * covers them or are removed, while new clusters grow out of the old cluster that covered them or
 * fade in. AddItemsTask rebuilds the tree and then reclusters.
 */
package cluster;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.AsyncTask;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import spatial.ClusterTree;

public final class ClusterManager<T extends ClusterItem> implements HuaweiMap.OnCameraIdleListener {

    /**
     * One worker thread, so clustering passes started through executeOnExecutor never overlap and
     * run in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final HuaweiMap map;

    public final ClusterRenderer<T> renderer;

    public final ClusterTree tree;
    /**
     * Tiles holding at least this many items become one cluster at their mean position, and
     * smaller tiles yield one cluster per item. At 1, every occupied tile collapses into a single
     * cluster.
     */
    public final int minClusterSize = 1;

    /**
     * The pass now running, or null once its result is drawn; it is kept so that a newer camera
     * position can cancel it.
     */
    public AsyncTask clusterTask;

    public AsyncTask pendingAddTask;

    public ClusterManager(Context context, HuaweiMap map) {
        if (context == null) throw new NullPointerException();
        this.map = map;
        renderer = new ClusterRenderer<>(context, this.map);
        tree = new ClusterTree(4, 1);
    }

    public void recluster() {
        // A cancelled AsyncTask does not get onPostExecute, so a superseded pass never touches the
        // markers and only the newest result is drawn.
        if (clusterTask != null) clusterTask.cancel(true);
        // Bounds and zoom are read here and passed in, so the background pass never reads the map
        // itself.
        clusterTask = new ClusterTask(map.getProjection().getVisibleRegion().latLngBounds, map.getCameraPosition().zoom).executeOnExecutor(executor);
    }

    @Override
    public void onCameraIdle() {
        recluster();
    }

    public final class AddItemsTask extends AsyncTask<Void, Void, Void> {

        public final List<T> items;

        public AddItemsTask(List<T> items) {
            this.items = items;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Start from a fresh root so the tree holds exactly the given items
            tree.root = ClusterTree.createRoot(tree.capacity);

            // An item outside the root's bounds makes add return false and is left out.
            for (T item : items) ((QuadTree) tree.root).add(item);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread after the rebuild, so the new pass queries the refilled tree.
            recluster();
            pendingAddTask = null;
        }
    }

    public final class ClusterTask extends AsyncTask<Void, Void, List<Cluster<T>>> {
        public final LatLngBounds viewport;
        public final float zoom;

        public ClusterTask(LatLngBounds viewport, float zoom) {
            this.viewport = viewport;
            this.zoom = zoom;
        }

        @Override
        public List<Cluster<T>> doInBackground(Void... params) {
            List<Cluster<T>> clusters = new ArrayList<Cluster<T>>();
            // The world is split into a grid of tiles whose count grows with the zoom level
            long tilesPerSide = (long) (Math.pow(2.0, zoom) * 2.0);
            // Rows split 180 degrees and columns 360 with the same count, so tiles are twice as
            // wide as tall. Zoom 3 gives 2^3*2 = 16, that is 11.25° by 22.5°. Zoom 3.5 gives 22.6,
            // truncated to 22.
            double tileSizeLat = 180.0 / tilesPerSide;
            double tileSizeLon = 360.0 / tilesPerSide;

            // Rows count down from the north pole and columns east from -180. With 16 tiles, a
            // view from latitude 40 to 50 gives top (90-50)/11.25 = 3.55→3 and bottom
            // (90-40)/11.25 = 4.44→4, plus 1, so rows 3 to 5 are scanned.
            long topTile = (long) ((90.0 - viewport.northeast.latitude) / tileSizeLat);
            long bottomTile = (long) ((90.0 - viewport.southwest.latitude) / tileSizeLat) + 1;
            long leftTile = (long) ((viewport.southwest.longitude + 180.0) / tileSizeLon);
            long rightTile = (long) ((viewport.northeast.longitude + 180.0) / tileSizeLon) + 1;
            // A viewport across the 180° meridian continues past the last column and wraps to the first
            boolean crossesAntimeridian = viewport.southwest.longitude > viewport.northeast.longitude;
            // With 16 columns, sw longitude 170 and ne -170 give left 350/22.5→15 and right
            // 10/22.5→0, plus 1 = 1. The cap gives min(1+16, 15+16-1) = 17, so columns 15 to 17
            // are visited, and no column is visited twice.
            if (crossesAntimeridian) rightTile = Math.min(rightTile + tilesPerSide, leftTile + tilesPerSide - 1);

            for (long lon = leftTile; lon <= rightTile; ++lon) {
                for (long lat = topTile; lat <= bottomTile; ++lat) {
                    double north = 90.0 - (lat * tileSizeLat);
                    double south = north - tileSizeLat;
                    // Only wrapped views take the modulo, so column 16 becomes 0 and its west edge
                    // is 0*22.5-180 = -180.
                    double west = (crossesAntimeridian ? lon % tilesPerSide : lon) * tileSizeLon - 180.0;
                    double east = west + tileSizeLon;

                    // A fresh list for each tile, since query appends and never clears.
                    ArrayList<T> items = new ArrayList<>();
                    ((QuadTree) tree.root).query(new QuadBounds(north, west, south, east), items);
                    // Empty tiles make no cluster, so each cluster holds at least one item, which
                    // the items.get(0) calls below depend on.
                    if (items.size() > 0) {
                        double lat_ = 0.0, lon_ = 0.0;
                        if (items.size() >= minClusterSize) {
                            for (T item : items) {
                                lat_ = lat_ + item.getLatitude();
                                lon_ = lon_ + item.getLongitude();
                            }
                            // The position is the plain mean of the coordinates, so (10,20) and
                            // (12,24) give (11,22). The tile edges go along for the containment
                            // tests in onPostExecute.
                            Cluster<T> cluster = new Cluster<T>(lat_ / items.size(), lon_ / items.size(), items,
                                    north, west, south, east);
                            clusters.add(cluster);
                        } else {
                            for (T item : items) {
                                Cluster<T> cluster = new Cluster<T>(item.getLatitude(), item.getLongitude(),
                                        Collections.singletonList(item), north, west, south, east);

                                clusters.add(cluster);
                            }
                        }
                    }
                }
            }
            return clusters;
        }

        @Override
        public void onPostExecute(List<Cluster<T>> clusters) {
            ArrayList<Cluster<T>> added = new ArrayList<>();
            ArrayList<Cluster<T>> removed = new ArrayList<>();
            HashMap markers = renderer.markers;
            // Lookups in the marker map and in the result list use Cluster's equals and hashCode,
            // so a cluster unchanged between passes keeps its marker.
            for (Cluster<T> cluster : clusters) {
                if (!markers.containsKey(cluster)) {
                    added.add(cluster);
                }
            }
            // Removals are gathered into a list first, because removing from markers while
            // iterating its key set would throw ConcurrentModificationException.
            for (Cluster<T> cluster : (Set<Cluster<T>>) markers.keySet()) {
                if (!clusters.contains(cluster)) {
                    removed.add(cluster);
                }
            }
            ArrayList visibleClusters = renderer.clusters;
            // Updated before the loops, so a removed marker searches for its target only among
            // kept and newly added clusters.
            visibleClusters.addAll(added);
            visibleClusters.removeAll(removed);

            // A removed cluster moves into the visible cluster that now covers it, or disappears
            for (Cluster<T> cluster : removed) {
                Marker marker = (Marker) markers.get(cluster);
                // Dropping the old marker to z-index 0 lets the new markers, added at 1, draw over
                // it as it moves.
                marker.setZIndex(0.0F);
                Cluster<T> target = null;
                for (Cluster<T> candidate : (ArrayList<Cluster<T>>) visibleClusters) {
                    // Inclusive point-in-tile test against the candidate's stored edges; the first
                    // match wins.
                    if (cluster.longitude >= candidate.northWestLongitude && cluster.longitude <= candidate.southEastLongitude
                            && cluster.latitude <= candidate.northWestLatitude && cluster.latitude >= candidate.southEastLatitude) {
                        target = candidate;
                        break;
                    }
                }
                if (target != null) {
                    // When zooming out, tiles grow, and several old clusters can fall inside one
                    // new tile; each of their markers slides toward it.
                    ClusterRenderer.animateMarker(marker, new LatLng(target.latitude, target.longitude), true);
                } else {
                    // No visible cluster covers this position, for example after a pan, so its
                    // marker is dropped.
                    marker.remove();
                }
                markers.remove(cluster);
            }

            // A new cluster grows out of the removed cluster that covered it, or fades in
            for (Cluster<T> cluster : added) {
                List<T> items = cluster.clusterItemList;
                BitmapDescriptor descriptor;
                // A multi-item cluster gets the cluster icon and no info-window text. A single
                // item shows its own icon, title and snippet.
                if (items.size() > 1) {
                    descriptor = renderer.iconProvider.getClusterIconHuawei(cluster);
                } else {
                    descriptor = renderer.iconProvider.getMarkerIconHuawei(items.get(0));
                }
                String title;
                if (items.size() > 1) {
                    title = null;
                } else {
                    title = items.get(0).getTitle();
                }
                String snippet;
                if (items.size() > 1) {
                    snippet = null;
                } else {
                    snippet = items.get(0).getSnippet();
                }
                Cluster<T> source = null;
                // When zooming in, a new smaller cluster can lie within a removed larger one; its
                // marker then starts at that old position and moves out.
                for (Cluster<T> candidate : removed) {
                    if (cluster.longitude >= candidate.northWestLongitude && cluster.longitude <= candidate.southEastLongitude
                            && cluster.latitude <= candidate.northWestLatitude && cluster.latitude >= candidate.southEastLatitude) {
                        source = candidate;
                        break;
                    }
                }
                Marker marker;
                if (source != null) {
                    marker = renderer.map.addMarker(new MarkerOptions().position(new LatLng(source.latitude, source.longitude))
                            .icon(descriptor).title(title).snippet(snippet).zIndex(1.0F));
                    ClusterRenderer.animateMarker(marker, new LatLng(cluster.latitude, cluster.longitude), false);
                } else {
                    // With no source, the marker starts fully transparent and ObjectAnimator
                    // drives its alpha property up to 1.
                    marker = renderer.map.addMarker(new MarkerOptions().position(new LatLng(cluster.latitude, cluster.longitude))
                            .icon(descriptor).title(title).snippet(snippet).alpha(0.0F).zIndex(1.0F));
                    ObjectAnimator.ofFloat(marker, "alpha", 1.0F).start();
                }
                // The tag maps the marker back to its cluster, and the map entry is what the next
                // pass diffs against.
                marker.setTag(cluster);
                markers.put(cluster, marker);
            }
            clusterTask = null;
        }
    }
}
