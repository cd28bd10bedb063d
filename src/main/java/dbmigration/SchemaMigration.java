package dbmigration;

import sqldb.SqlDatabase;

/**
 * A migration of a DispatchDatabase from one version to the next.
 */
public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Takes db from startVersion to endVersion; both versions are stored exactly as given.
     */
    public abstract void migrate(SqlDatabase db);
}
