package cluster;

import java.util.List;

/**
 * The items of one grid tile, placed at their mean position. Equal clusters keep their marker
 * across reclustering, so equality is by value.
 */
public final class Cluster<T extends ClusterItem> {
    public final double latitude;
    public final double longitude;
    public final List<T> clusterItemList;
    public final double northWestLatitude;
    public final double northWestLongitude;
    public final double southEastLatitude;
    public final double southEastLongitude;

    /**
     * Takes the tile edges as north, west, south, east and stores them as two corners.
     */
    public Cluster(double latitude, double longitude, List<T> clusterItemList,
                   double north, double west, double south, double east) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.clusterItemList = clusterItemList;
        this.northWestLatitude = north;
        this.northWestLongitude = west;
        this.southEastLatitude = south;
        this.southEastLongitude = east;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Cluster)) return false;
        Cluster<?> c = (Cluster<?>) o;
        // Double.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode.
        return Double.compare(c.latitude, latitude) == 0 && Double.compare(c.longitude, longitude) == 0
                && Double.compare(c.northWestLatitude, northWestLatitude) == 0
                && Double.compare(c.northWestLongitude, northWestLongitude) == 0
                && Double.compare(c.southEastLatitude, southEastLatitude) == 0
                && Double.compare(c.southEastLongitude, southEastLongitude) == 0
                && clusterItemList.equals(c.clusterItemList);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares, so equal clusters still get equal hashes.
        int h = Double.hashCode(latitude);
        h = 31 * h + Double.hashCode(longitude);
        h = 31 * h + Double.hashCode(northWestLatitude);
        h = 31 * h + Double.hashCode(northWestLongitude);
        return 31 * h + clusterItemList.hashCode();
    }
}
