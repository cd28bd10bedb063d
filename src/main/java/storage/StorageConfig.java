package storage;

/* Used only by the two dead provider roles merged into cluster.QuadTree (nothing calls them). */
public interface StorageConfig {
}
