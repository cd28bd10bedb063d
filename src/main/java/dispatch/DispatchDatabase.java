package dispatch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbsupport.AppContextHolder;
import dbsupport.ChangeTracker;
import sqlhelper.SqlOpenHelper;

/**
 * Base of the map database: init opens it through the open helper its subclass creates.
 */
public abstract class DispatchDatabase {
    private SqlOpenHelper openHelper;
    private ChangeTracker invalidationTracker;

    /**
     * The open helper is assigned before createInvalidationTracker runs, so that method can
     * already use getOpenHelper(). Both getters return null until init has run.
     */
    public void init(AppContextHolder configuration) {
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
    }

    public SqlOpenHelper getOpenHelper() {
        return openHelper;
    }

    public ChangeTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public abstract ChangeTracker createInvalidationTracker();

    public abstract SqlOpenHelper createOpenHelper(AppContextHolder configuration);

    public abstract List getAutoMigrations(LinkedHashMap specs);

    public abstract Set<Class<Object>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();
}
