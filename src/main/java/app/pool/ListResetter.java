/*
 * Resetter that empties a released list so it is blank when pooled.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements Pools.Resetter {
    @Override
    public final void reset(final Object o) {
        ((List)o).clear();
    }
}
