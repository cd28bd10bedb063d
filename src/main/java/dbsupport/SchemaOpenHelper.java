package dbsupport;

import sqldb.SqlDatabase;

/**
 * Creates the tables of a new database and checks the schema each time it is opened; a database
 * whose tables differ from the expected ones is refused.
 */
public final class SchemaOpenHelper {

    public interface SchemaCheck {
        void createAllTables(SqlDatabase db);

        CheckResult checkSchema(SqlDatabase db);
    }

    /**
     * ok false means the schema differs from the expected one; message is only used in the
     * exception text.
     */
    public static final class CheckResult {
        public final boolean ok;
        public final String message;

        public CheckResult(boolean ok, String message) {
            this.ok = ok;
            this.message = message;
        }
    }

    public final AppContextHolder configuration;
    public final SchemaCheck check;

    public SchemaOpenHelper(AppContextHolder configuration, SchemaCheck check) {
        this.configuration = configuration;
        this.check = check;
    }

    public void onCreate(SqlDatabase db) {
        check.createAllTables(db);
    }

    public void onOpen(SqlDatabase db) {
        // A failed check throws IllegalStateException naming the database and result.message; an
        // ok result returns with no other effect.
        CheckResult result = check.checkSchema(db);
        if (!result.ok) {
            throw new IllegalStateException("Database " + configuration.name + " has an invalid schema: " + result.message);
        }
    }
}
