package cluster;

/**
 * A point that the cluster managers place on the map; MapModel is the app's one.
 */
public interface ClusterItem extends GeoPoint {
    /**
     * Becomes the marker title only when the item is alone in its tile.
     */
    String getTitle();

    String getSnippet();
}
