// Stand-in for Room's RoomDatabase as the invalidation tracker sees it (androidx.room keeps mDatabase protected):
// the open database and its helper.
package app.dispatch;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseHost {
    public SupportSQLiteDatabase database;
    private final SupportSQLiteOpenHelper openHelper;

    public DatabaseHost(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }
}
