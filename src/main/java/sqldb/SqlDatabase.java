package sqldb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The open database as the map DB layer sees it: a thin wrapper over android.database.sqlite.
 * Every statement takes its values as bound arguments.
 */
public final class SqlDatabase {
    public final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * For statements without arguments.
     */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    /**
     * rawQuery binds every argument as a string.
     */
    public Cursor query(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    /**
     * Pair with endTransaction in a finally block.
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    /**
     * Without this call, endTransaction rolls the transaction back.
     */
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
