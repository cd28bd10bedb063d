package storage;

import android.content.Context;

import di.InstanceSource;

/* Used only by the two dead provider roles merged into cluster.QuadTree (nothing calls them). */
public interface ContextSource extends InstanceSource {
    /**
     * Narrows the provided instance to a Context.
     */
    @Override
    Context get();
}
