package storage;

import android.content.Context;

import java.io.File;

import di.LazyInstance;

/* Used only by the two dead provider roles merged into cluster.QuadTree (nothing calls them). */
public final class PackStorage {
    public final File directory;
    public final StorageConfig config;
    public final Context context;
    public final StorageIndex index;
    public final LazyInstance source;

    /**
     * Only keeps its arguments as given. Nothing is checked or created here, so directory need not
     * exist.
     */
    public PackStorage(File directory, StorageConfig config, Context context, StorageIndex index, LazyInstance source) {
        this.directory = directory;
        this.config = config;
        this.context = context;
        this.index = index;
        this.source = source;
    }
}
