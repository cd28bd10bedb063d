package cluster;

/**
 * A latitude/longitude rectangle in degrees; the quad tree treats its edges as inside.
 */
public final class QuadBounds {
    public final double north;
    public final double west;
    public final double south;
    public final double east;

    /**
     * North must be the larger latitude; ClusterTask sets south to north minus one tile.
     */
    public QuadBounds(double north, double west, double south, double east) {
        this.north = north;
        this.west = west;
        this.south = south;
        this.east = east;
    }
}
