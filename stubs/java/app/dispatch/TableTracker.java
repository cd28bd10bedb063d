// Stand-in for Room's InvalidationTracker (androidx.room 2.2.5 keeps these members package-private): the
// observers of table changes and the per-table observer counts that decide when triggers are synced.
package app.dispatch;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import collections.ObserverMap;

public class TableTracker {
    public final Object trackerLock = new Object();
    public boolean initialized;
    public final String[] tableNames;
    public final ObservedTables observedTables;
    public SupportSQLiteStatement cleanupStatement;
    public final ObserverMap<Observer, ObserverWrapper> observers = new ObserverMap<>();
    public final DatabaseHost database;

    public TableTracker(DatabaseHost database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
        this.observedTables = new ObservedTables(tableNames.length);
    }

    public void addObserver(Observer observer) {
        int[] ids = new int[observer.tables.length];
        for (int i = 0; i < ids.length; i++) {
            // Names match only with the same case, unlike Room, which looks tables up lower-cased.
            ids[i] = Arrays.asList(tableNames).indexOf(observer.tables[i]);
            if (ids[i] < 0) {
                throw new IllegalArgumentException("There is no table with name " + observer.tables[i]);
            }
        }
        ObserverWrapper current;
        synchronized (observers) {
            current = observers.putIfAbsent(observer, new ObserverWrapper(observer, ids, observer.tables));
        }
        if (current == null && observedTables.onAdded(ids)) {
            SupportSQLiteDatabase db = database.database;
            if (db != null && db.isOpen()) {
                syncTriggers(database.getOpenHelper().getWritableDatabase());
            }
        }
    }

    /** Marks the observed-table state as applied to the database. */
    public void syncTriggers(SupportSQLiteDatabase db) {
        if (db.inTransaction()) {
            return;
        }
        // Only clears the pending flag; Room's syncTriggers also creates or drops each table's
        // triggers, so nothing here records table changes.
        observedTables.getTablesToSync();
    }

    public abstract static class Observer {
        public final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    public static class ObserverWrapper {
        public final Observer observer;
        public final int[] tableIds;
        public final String[] tableNames;

        public ObserverWrapper(Observer observer, int[] tableIds, String[] tableNames) {
            this.observer = observer;
            this.tableIds = tableIds;
            this.tableNames = tableNames;
        }

        /** Tells the observer about those of tables it watches (names compared ignoring case). */
        public void notifyByTableNames(String[] tables) {
            Set<String> invalidated = new HashSet<>();
            for (String table : tables) {
                for (String own : tableNames) {
                    if (own.equalsIgnoreCase(table)) {
                        invalidated.add(own);
                    }
                }
            }
            if (!invalidated.isEmpty()) {
                observer.onInvalidated(invalidated);
            }
        }
    }

    /** Observer counts per table id; a table's trigger must change when its count goes to or from 0. */
    public static class ObservedTables {
        final long[] counts;
        boolean needsSync;

        public ObservedTables(int tableCount) {
            counts = new long[tableCount];
        }

        public synchronized boolean onAdded(int... tableIds) {
            boolean changed = false;
            for (int id : tableIds) {
                if (counts[id]++ == 0) {
                    changed = needsSync = true;
                }
            }
            return changed;
        }

        public synchronized boolean onRemoved(int... tableIds) {
            boolean changed = false;
            for (int id : tableIds) {
                if (--counts[id] == 0) {
                    changed = needsSync = true;
                }
            }
            return changed;
        }

        public synchronized void resetTriggerState() {
            needsSync = true;
        }

        synchronized long[] getTablesToSync() {
            if (!needsSync) {
                return null;
            }
            needsSync = false;
            return counts.clone();
        }
    }
}
