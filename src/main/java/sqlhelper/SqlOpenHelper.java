package sqlhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dbsupport.SchemaOpenHelper;
import sqldb.SqlDatabase;

/**
 * Opens the named database (version 1) through SQLiteOpenHelper and hands creation and opening
 * to the schema helper of its configuration.
 */
public class SqlOpenHelper {

    public static final class Config {
        public final Context context;
        public final String name;
        public final SchemaOpenHelper callback;

        public Config(Context context, String name, SchemaOpenHelper callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    public interface Factory {
        SqlOpenHelper create(Config config);
    }

    /**
     * Builds a helper through the constructor.
     */
    public static final Factory DEFAULT_FACTORY = SqlOpenHelper::new;

    private final SQLiteOpenHelper helper;
    private SqlDatabase database;

    public SqlOpenHelper(final Config config) {
        // The version stays 1, so SQLiteOpenHelper only calls onCreate for a new file and onOpen
        // on every open.
        helper = new SQLiteOpenHelper(config.context, config.name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Each callback gets a new wrapper around the same database.
                config.callback.onCreate(new SqlDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                // Runs on every open, after onCreate when the file is new.
                config.callback.onOpen(new SqlDatabase(db));
            }
        };
    }

    public synchronized SqlDatabase getDatabase() {
        // The first call opens, and if needed creates, the database on the calling thread; later
        // calls reuse it.
        if (database == null) database = new SqlDatabase(helper.getWritableDatabase());
        return database;
    }

    public synchronized void close() {
        // After close, the next getDatabase opens the database again.
        helper.close();
        database = null;
    }
}
