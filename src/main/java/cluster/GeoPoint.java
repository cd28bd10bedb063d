/*
 * Latitude and longitude accessors, which QuadTree.query reads from stored items.
 */
package cluster;

public interface GeoPoint {
    double getLatitude();

    double getLongitude();
}
