// Stand-in for Room's MultiInstanceInvalidationClient (package-private in androidx.room 2.2.5): the link between a
// database's invalidation tracker and the invalidation service shared by the app's processes.
package app.dispatch;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

public class TrackerClient {
    public final String name;
    public final TableTracker tracker;
    public TableTracker.Observer observer;
    public IMultiInstanceInvalidationService service;
    public IMultiInstanceInvalidationCallback callback;
    public int clientId;

    public TrackerClient(String name, TableTracker tracker) {
        this.name = name;
        this.tracker = tracker;
    }

    /** An observer that forwards local invalidations to the other processes; it is skipped when they notify. */
    public abstract static class RemoteObserver extends TableTracker.Observer {
        protected RemoteObserver(String... tables) {
            super(tables);
        }
    }
}
