package spatial;

import cluster.QuadTree;

/**
 * Holds the root of the item quad tree, which covers the whole world.
 */
public final class ClusterTree {
    public final int capacity;
    public final int type;
    public QuadTree root;

    public ClusterTree(int capacity, int type) {
        this.capacity = capacity;
        this.type = type;
        // A new root is made with the tree's own capacity.
        this.root = createRoot(capacity);
    }

    public static QuadTree createRoot(int capacity) {
        // 90/-90 bound the latitude and -180/180 the longitude, so the root spans the whole world.
        return new QuadTree(90.0, -180.0, -90.0, 180.0, capacity);
    }
}
