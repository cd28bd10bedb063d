package clustering;

import cluster.Cluster;
import cluster.ClusterItem;

/**
 * Marker taps on the Google map: a marker of several items reports its cluster, a single-item
 * marker its item.
 */
public interface ClusterClickListener<T extends ClusterItem> {
    void onClusterClick(Cluster<T> cluster);

    /**
     * Receives the single item of a one-item cluster, never the cluster itself.
     */
    void onClusterItemClick(T clusterItem);
}
