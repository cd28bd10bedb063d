package com.lantefen.troyhce;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The library's local data store over its SQLCipher database: a row insert (the table's own
 * insertRow), and SQL statements and queries whose parameters come from a map.
 */
abstract class LDE {
    private static final Pattern PARAMETER = Pattern.compile("[:@$]([A-Za-z_][A-Za-z0-9_]*)|\\?");

    final Context context;
    final DatabaseOpenHelper helper;
    private final SQLiteDatabase database;

    LDE(Context context, DatabaseOpenHelper helper, SQLiteDatabase database) {
        this.context = context;
        this.helper = helper;
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public abstract long insertRow(HashMap<String, String> map);

    public long insert(HashMap<String, String> map) {
        return insertRow(map);
    }

    public void execute(HashMap<String, String> map, String sql) {
        database.execSQL(sql, arguments(map, sql));
    }

    public ArrayList<HashMap<String, String>> query(HashMap<String, String> map, String sql) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, arguments(map, sql))) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The statement's parameters in order: a named one (:name, @name, $name) takes the map's value
     * under that name, and plain ? ones take the map's values in turn.
     */
    private static String[] arguments(HashMap<String, String> map, String sql) {
        ArrayList<String> args = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>(map.values());
        int next = 0;
        Matcher matcher = PARAMETER.matcher(sql);
        while (matcher.find()) {
            String name = matcher.group(1);
            if (name == null) {
                args.add(next < values.size() ? values.get(next++) : null);
            } else if (!names.contains(name)) {
                names.add(name);
                args.add(map.containsKey(name) ? map.get(name) : map.get(matcher.group()));
            }
        }
        return args.toArray(new String[0]);
    }
}
