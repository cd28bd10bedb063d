package dbsupport;

import android.content.Context;

import sqlhelper.SqlOpenHelper;

/**
 * How a DispatchDatabase is opened: the context, the database file name and the open-helper
 * factory.
 */
public final class AppContextHolder {
    public final Context context;
    public final String name;
    public final SqlOpenHelper.Factory helperFactory;

    public AppContextHolder(Context context, String name, SqlOpenHelper.Factory helperFactory) {
        this.context = context;
        this.name = name;
        this.helperFactory = helperFactory;
    }

    /**
     * Uses SqlOpenHelper.DEFAULT_FACTORY, so every holder built without a factory shares that one
     * factory.
     */
    public AppContextHolder(Context context, String name) {
        this(context, name, SqlOpenHelper.DEFAULT_FACTORY);
    }
}
