/*
 * Defines a database with three tables, mapAtm, mapBranch and bankIcon, through the overridden
 * hooks. These hooks create the tables, check on open that each stored table has the expected
 * columns, name the tables for change tracking, and report no auto-migrations or converters. The
 * map data access object is built lazily under a lock, so every caller of getMapDao shares one
 * instance.
 */
package com.lantefen.mobil.core.persistence;

import android.content.Context;

import dbmigration.SchemaMigration;

import dbschema.TableSchema;

import dbsupport.AppContextHolder;
import dbsupport.ChangeTracker;
import dbsupport.SchemaOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.map.LocalMapService;
import localmap.LocalMapServiceImpl;

import sqldb.SqlDatabase;

import sqlhelper.SqlOpenHelper;

public final class MapDB_Impl extends MapDB {
    /**
     * Volatile so the unlocked read in getMapDao sees a fully built instance that another thread
     * created.
     */
    public volatile LocalMapServiceImpl mapDaoImpl;

    @Override
    public final ChangeTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Names the same three tables that createAllTables creates; both maps passed here are
        // empty.
        return new ChangeTracker(this, hashMap, hashMap2, "mapAtm", "mapBranch", "bankIcon");
    }

    @Override 
    public final SqlOpenHelper createOpenHelper(AppContextHolder appContextHolder) {
        // The callback pairs table creation with a schema check, so the CREATE statements and the
        // expected columns below must describe the same tables.
        final SchemaOpenHelper openHelper = new SchemaOpenHelper(appContextHolder, new SchemaOpenHelper.SchemaCheck() { 
            @Override
            public final void createAllTables(SqlDatabase db) {
                // IF NOT EXISTS lets this run against a database that already has the table. The
                // key spans the bank and both coordinates, stored as text, so one bank may have
                // many rows but two rows with the same bank, longitude and latitude share one key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mapAtm` (`bankId` TEXT NOT NULL, `city` TEXT, `district` TEXT, `address` TEXT, `longitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`bankId`, `longitude`, `latitude`))");
                // Same columns and key as mapAtm.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mapBranch` (`bankId` TEXT NOT NULL, `city` TEXT, `district` TEXT, `address` TEXT, `longitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`bankId`, `longitude`, `latitude`))");
                // Icons are keyed by id alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bankIcon` (`id` TEXT NOT NULL, `name` TEXT, `iconPath` TEXT, `logoPath` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public final SchemaOpenHelper.CheckResult checkSchema(SqlDatabase db) {
                HashMap map = new HashMap(7);
                // Column arguments mirror the CREATE statement: the boolean matches NOT NULL and
                // the number is the position in the primary key, so bankId is 1, longitude 2,
                // latitude 3 and every non-key column 0.
                map.put("bankId", new TableSchema.Column("bankId", "TEXT", true, 1, null, 1));
                map.put("city", new TableSchema.Column("city", "TEXT", false, 0, null, 1));
                map.put("district", new TableSchema.Column("district", "TEXT", false, 0, null, 1));
                map.put("address", new TableSchema.Column("address", "TEXT", false, 0, null, 1));
                map.put("longitude", new TableSchema.Column("longitude", "TEXT", true, 2, null, 1));
                map.put("latitude", new TableSchema.Column("latitude", "TEXT", true, 3, null, 1));
                map.put("type", new TableSchema.Column("type", "TEXT", false, 0, null, 1));
                TableSchema expectedAtm = new TableSchema("mapAtm", map, new HashSet(0), new HashSet(0));
                // The expected layout is compared with what TableSchema.read finds in the open
                // database; the first table that differs ends the check with a message holding
                // both descriptions.
                TableSchema foundAtm = TableSchema.read(db, "mapAtm");
                if (!expectedAtm.equals(foundAtm)) {
                    return new SchemaOpenHelper.CheckResult(false, "mapAtm(com.lantefen.mobil.core.persistence.AtmModel).\n Expected:\n" + expectedAtm + "\n Found:\n" + foundAtm);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("bankId", new TableSchema.Column("bankId", "TEXT", true, 1, null, 1));
                hashMap2.put("city", new TableSchema.Column("city", "TEXT", false, 0, null, 1));
                hashMap2.put("district", new TableSchema.Column("district", "TEXT", false, 0, null, 1));
                hashMap2.put("address", new TableSchema.Column("address", "TEXT", false, 0, null, 1));
                hashMap2.put("longitude", new TableSchema.Column("longitude", "TEXT", true, 2, null, 1));
                hashMap2.put("latitude", new TableSchema.Column("latitude", "TEXT", true, 3, null, 1));
                hashMap2.put("type", new TableSchema.Column("type", "TEXT", false, 0, null, 1));
                TableSchema expectedBranch = new TableSchema("mapBranch", hashMap2, new HashSet(0), new HashSet(0));
                TableSchema foundBranch = TableSchema.read(db, "mapBranch");
                if (!expectedBranch.equals(foundBranch)) {
                    return new SchemaOpenHelper.CheckResult(false, "mapBranch(com.lantefen.mobil.core.persistence.BranchModel).\n Expected:\n" + expectedBranch + "\n Found:\n" + foundBranch);
                }
                HashMap hashMap3 = new HashMap(4);
                // bankIcon has a single-column key, so only id carries key position 1.
                hashMap3.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("name", new TableSchema.Column("name", "TEXT", false, 0, null, 1));
                hashMap3.put("iconPath", new TableSchema.Column("iconPath", "TEXT", false, 0, null, 1));
                hashMap3.put("logoPath", new TableSchema.Column("logoPath", "TEXT", false, 0, null, 1));
                TableSchema expectedIcon = new TableSchema("bankIcon", hashMap3, new HashSet(0), new HashSet(0));
                TableSchema foundIcon = TableSchema.read(db, "bankIcon");
                // Success is reported only after all three tables matched, with a null message.
                return !expectedIcon.equals(foundIcon) ? new SchemaOpenHelper.CheckResult(false, "bankIcon(com.lantefen.mobil.core.network.bexdomain.BankIcon).\n Expected:\n" + expectedIcon + "\n Found:\n" + foundIcon) : new SchemaOpenHelper.CheckResult(true, null);
            }
        });
        // The config takes the holder's context, name and the callback above, and the holder's
        // factory builds the actual helper from it.
        Context context = appContextHolder.context;
        SqlOpenHelper.Config config = new SqlOpenHelper.Config(context, appContextHolder.name, openHelper);
        return appContextHolder.helperFactory.create(config);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations are supplied, so the list is empty.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO interface is registered with an empty list of type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(LocalMapService.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final LocalMapService getMapDao() {
        LocalMapServiceImpl dao;
        // Fast path without locking once the DAO exists.
        if (this.mapDaoImpl != null) {
            return this.mapDaoImpl;
        }
        synchronized (this) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            if (this.mapDaoImpl == null) {
                this.mapDaoImpl = new LocalMapServiceImpl(this);
            }
            dao = this.mapDaoImpl;
        }
        return dao;
    }
}
