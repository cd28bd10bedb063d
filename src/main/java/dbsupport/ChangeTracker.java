package dbsupport;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import dispatch.DispatchDatabase;

/**
 * The tables a DispatchDatabase holds.
 */
public final class ChangeTracker {
    public final DispatchDatabase database;
    public final Map shadowTables;
    public final Map viewTables;
    public final List<String> tableNames;

    public ChangeTracker(DispatchDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        // Arrays.asList gives a fixed-size list backed by the varargs array: set works, but add
        // and remove throw.
        this.tableNames = Arrays.asList(tableNames);
    }
}
