/*
 * One class with two roles, chosen by its constructor. The two constructors that take
 * InstanceSource values make a provider whose get() assembles a RequestDispatcher (type 0) or a
 * PackStorage (type 1) from six sources held in the bounds, items and child fields. The numeric
 * constructor makes a node of a point quadtree, where type is the node's capacity, items is its
 * own list and the child fields hold sub-nodes. ClusterManager fills the tree with add and reads
 * it per tile with query.
 */
package cluster;

import android.content.Context;

import di.Binding;
import di.InstanceSource;
import di.LazyInstance;
import di.LazyInstances;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import settings.DeliverySettings;
import storage.ContextSource;
import storage.PackStorage;
import storage.RequestDispatcher;
import storage.RequestRegistry;
import storage.SessionState;
import storage.StorageConfig;
import storage.StorageIndex;
import storage.TaskRunner;

public final class QuadTree implements InstanceSource {
    public final Object bounds;
    public final Object items;
    /**
     * In provider mode it is 0 or 1 and selects what get() builds; in quadtree mode it is the node
     * capacity.
     */
    public final int type;
    public InstanceSource northWest;
    public InstanceSource northEast;
    public InstanceSource southWest;
    public InstanceSource southEast;

    public QuadTree(InstanceSource bounds, Binding items, InstanceSource northWest, InstanceSource northEast,
                    InstanceSource southWest, InstanceSource southEast) {
        this.type = 0;
        this.bounds = bounds;
        this.items = items;
        this.northWest = northWest;
        this.northEast = northEast;
        this.southWest = southWest;
        this.southEast = southEast;
    }

    @Override
    public Object get() {
        int type = this.type;
        Object items = this.items;
        Object bounds = this.bounds;
        // Any nonzero type takes this branch. The second provider constructor sets 1 and types
        // northEast as ContextSource, which the cast below needs.
        if (type != 0) {
            String directoryName = (String) this.southEast.get();
            Object config = ((InstanceSource) items).get();
            Object runner = this.southWest.get();
            Context context = ((ContextSource) this.northEast).get();
            Object index = this.northWest.get();
            // The bounds source is wrapped with LazyInstances.of rather than resolved here like
            // the others.
            LazyInstance lazyBounds = LazyInstances.of((InstanceSource) bounds);
            StorageConfig storageConfig = (StorageConfig) config;
            TaskRunner taskRunner = (TaskRunner) runner;
            StorageIndex storageIndex = (StorageIndex) index;
            File file;
            // A name places the storage in a subdirectory of the app's external files directory;
            // without one, that directory itself is used.
            if (directoryName != null) {
                File externalFilesDir = context.getExternalFilesDir(null);
                file = new File(externalFilesDir, directoryName);
            } else {
                file = context.getExternalFilesDir(null);
            }

            return new PackStorage(file, storageConfig, context, storageIndex, lazyBounds);
        } else {
            // Registry, state, runner and settings are resolved now. The items source and
            // northEast are wrapped with LazyInstances.of instead.
            Object registry = ((InstanceSource) bounds).get();
            LazyInstance lazyItems = LazyInstances.of((InstanceSource) items);
            Object state = this.northWest.get();
            LazyInstance lazyNorthEast = LazyInstances.of(this.northEast);
            Object runner = this.southWest.get();
            DeliverySettings settings = (DeliverySettings) this.southEast.get();
            RequestRegistry requestRegistry = (RequestRegistry) registry;
            SessionState sessionState = (SessionState) state;
            TaskRunner taskRunner = (TaskRunner) runner;
            return new RequestDispatcher(requestRegistry, lazyItems, sessionState, lazyNorthEast, taskRunner, settings);
        }
    }

    public boolean add(ClusterItem item) {
        QuadBounds bounds = (QuadBounds) this.bounds;
        double latitude = item.getLatitude();
        double longitude = item.getLongitude();

        // Edges are inclusive, so a point on a shared boundary fits several nodes and goes to the
        // first one tried.
        if (!(longitude >= bounds.west && longitude <= bounds.east && latitude <= bounds.north && latitude >= bounds.south))
            return false;

        List<ClusterItem> items = (List<ClusterItem>) this.items;
        // With capacity 4, the first four items stay here and the fifth causes a split. Items
        // already stored are not moved down.
        if (items.size() < this.type) {
            items.add(item);
            return true;
        }

        // A full node splits into four quadrants the first time it overflows
        if (this.northWest == null) {
            // For a node spanning 90 to -90 and -180 to 180, the midpoints are 0 and 0, so the
            // north-west child spans 90,-180 down to 0,0.
            double northWestLatitude = bounds.north - (bounds.north - bounds.south) / 2;
            double northWestLongitude = bounds.east - (bounds.east - bounds.west) / 2;
            // Children take this node's capacity, and all four are created together.
            this.northWest = new QuadTree(bounds.north, bounds.west, northWestLatitude, northWestLongitude, this.type);
            this.northEast = new QuadTree(bounds.north, northWestLongitude, northWestLatitude, bounds.east, this.type);
            this.southWest = new QuadTree(northWestLatitude, bounds.west, bounds.south, northWestLongitude, this.type);
            this.southEast = new QuadTree(northWestLatitude, northWestLongitude, bounds.south, bounds.east, this.type);
        }

        // Tried in NW, NE, SW, SE order, stopping at the first child that accepts the item.
        if (((QuadTree) this.northWest).add(item)) return true;
        if (((QuadTree) this.northEast).add(item)) return true;
        if (((QuadTree) this.southWest).add(item)) return true;
        if (((QuadTree) this.southEast).add(item)) return true;

        return false;
    }

    public void query(QuadBounds range, ArrayList foundItems) {
        QuadBounds bounds = (QuadBounds) this.bounds;

        // Skips any subtree that does not overlap the range; touching edges count as overlap.
        if (!(bounds.west <= range.east && bounds.east >= range.west && bounds.north >= range.south && bounds.south <= range.north)) {
            return;
        }

        // Every node's own list is scanned, not only the leaves, because items stay in the node
        // that held them before it split.
        for (GeoPoint item : (List<GeoPoint>) this.items) {
            double latitude = item.getLatitude();
            double longitude = item.getLongitude();

            if (longitude >= range.west && longitude <= range.east && latitude <= range.north && latitude >= range.south) {
                foundItems.add(item);
            }
        }

        QuadTree northWest = (QuadTree) this.northWest;
        // Because all four children are created together, a null north-west child means the node
        // never split.
        if (northWest == null) {
            return;
        }

        northWest.query(range, foundItems);
        ((QuadTree) this.northEast).query(range, foundItems);
        ((QuadTree) this.southWest).query(range, foundItems);
        ((QuadTree) this.southEast).query(range, foundItems);
    }

    public QuadTree(InstanceSource southEast, Binding items, InstanceSource southWest, ContextSource northEast,
                    InstanceSource northWest, InstanceSource bounds) {
        this.type = 1;
        this.southEast = southEast;
        this.items = items;
        this.southWest = southWest;
        this.northEast = northEast;
        this.northWest = northWest;
        this.bounds = bounds;
    }

    /**
     * Children stay null until the first overflow. The capacity sizes the item list and is stored
     * in type.
     */
    public QuadTree(double northWestLatitude, double northWestLongitude, double southEastLatitude, double southEastLongitude, int capacity) {
        this.bounds = new QuadBounds(northWestLatitude, northWestLongitude, southEastLatitude, southEastLongitude);
        this.items = new ArrayList(capacity);
        this.type = capacity;
    }
}
