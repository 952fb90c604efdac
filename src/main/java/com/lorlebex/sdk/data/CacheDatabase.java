/*
 * Caches a value for each file in SQLite through LegacyDatabaseHelper, keyed by the file's path
 * and last-modified time, so a changed file no longer matches its old row. count, findDigest and
 * open fetch the writable database lazily; insertEntry and runStatements use the field directly,
 * so open should run first. After opening, open runs runStatements(1000), and on SQLException it
 * closes everything so a later open can retry. Table and column names come from
 * StringDecoder.decode.
 */
package com.lorlebex.sdk.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import java.io.File;

import app.text.StringBuilderUtil;
import com.dalvevan.main.StringDecoder;

public class CacheDatabase {
    private LegacyDatabaseHelper helper;
    /**
     * Null until the first lazy open, and reset to null in open's error path.
     */
    private SQLiteDatabase database = null;

    public CacheDatabase(Context context) {
        if (helper == null) {
            helper = new LegacyDatabaseHelper(context);
        } else {
            // close old
            helper.close();

            // re-open new
            helper = new LegacyDatabaseHelper(context);
        }
    }

    /**
     * Counts rows in the decoded table, opening the database on first use.
     */
    public long count() {
        if (database == null) {
            database = helper.getWritableDatabase();
        }

        return DatabaseUtils.queryNumEntries(database, StringDecoder.decode(""));
    }

    /**
     * Writes the path, last-modified time and signature. CONFLICT_REPLACE overwrites any row that
     * clashes on a unique constraint. Returns the new row id, or -1 if anything throws.
     */
    public long insertEntry(String path, String signature) {
        File file = new File(path);
        long date = file.lastModified();
        // Stored as decimal text so it compares equal to the string whereArgs that findDigest
        // builds the same way.
        String modifiedDate = Long.toString(date);
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), path);
        values.put(StringDecoder.decode(""), modifiedDate);
        values.put(StringDecoder.decode(""), signature);
        try {
            return database.insertWithOnConflict(StringDecoder.decode(""), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteDatabaseLockedException e) {
            Log.e(StringDecoder.decode(""), StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString());
        } catch (Exception e) {
            e.getMessage();
        }
        return -1;
    }

    /**
     * Matches on both path and current last-modified time, so after a file is edited the stored
     * time differs and the result is null. Also returns null when no row matches or any exception
     * is caught; the cursor is closed in finally on every path.
     */
    public String findDigest(String path) {
        File file = new File(path);
        long date = file.lastModified();
        String modifiedDate = Long.toString(date);
        Cursor cursor = null;
        try {
            if (database == null) {
                database = helper.getWritableDatabase();
            }
            String where = StringDecoder.decode("");
            String[] whereArgs = {path, modifiedDate};
            cursor = database.query(StringDecoder.decode(""),
                    com.lorlebex.sdk.data.LegacyDatabaseHelper.textConsts,
                    where,
                    whereArgs, null, null, null);
            // Returns on the first row, so with several matches only one value is seen.
            while (cursor.moveToNext()) {
                String digest = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                return digest;
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Runs one fixed statement, then a second built by formatting the decoded template with value
     * as text, for example "1000" from open.
     */
    public void runStatements(long value) {
        String firstSql = StringDecoder.decode("");
        database.execSQL(firstSql);

        String sql = StringDecoder.decode("");
        String[] args = {String.valueOf(value)};
        String formattedSql = String.format(sql, args);
        database.execSQL(formattedSql);
    }

    /**
     * Synchronized on this instance, so two concurrent open calls cannot both see a null field and
     * open twice.
     */
    public synchronized void open(Context context) {
        if (database == null) {
            try {
                database = helper.getWritableDatabase();
                runStatements(1000);
            } catch (SQLException e) {
                Log.e(StringDecoder.decode(""), StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString());

                // Closing and nulling the field lets the next open call or lazy getter start over
                // instead of keeping a half-set-up handle.
                if (database != null) {
                    database.close();
                    helper.close();
                    database = null;
                }
            }
        }
    }
}
