package storage;

import di.LazyInstance;
import settings.DeliverySettings;

/* Used only by the two dead provider roles merged into cluster.QuadTree (nothing calls them). */
public final class RequestDispatcher {
    public final RequestRegistry registry;
    public final LazyInstance items;
    public final SessionState state;
    public final LazyInstance source;
    public final TaskRunner runner;
    public final DeliverySettings settings;

    /**
     * Only keeps its six dependencies. No argument is checked for null, and nothing is started
     * here.
     */
    public RequestDispatcher(RequestRegistry registry, LazyInstance items, SessionState state, LazyInstance source,
                             TaskRunner runner, DeliverySettings settings) {
        this.registry = registry;
        this.items = items;
        this.state = state;
        this.source = source;
        this.runner = runner;
        this.settings = settings;
    }
}
