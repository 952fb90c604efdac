/*
 * Defines the scan database schema at version 5. onCreate runs two statements for a fresh
 * database. onUpgrade logs the version change, applies each numbered step that the old version
 * predates, and then runs two more statements on every upgrade. The null name given to
 * SQLiteOpenHelper makes the database in-memory, so each new helper creates its schema through
 * onCreate.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvevan.main.StringDecoder;

public class ScanDatabaseHelper extends SQLiteOpenHelper {

    public static final String textConst01    = StringDecoder.decode("");
    public static final String textConst02    = StringDecoder.decode("");
    public static final String textConst03    = StringDecoder.decode("");
    public static final String textConst04    = StringDecoder.decode("");
    public static final String textConst05    = StringDecoder.decode("");
    public static final String textConst06    = StringDecoder.decode("");
    public static final String textConst07    = StringDecoder.decode("");
    public static final String textConst08    = StringDecoder.decode("");
    public static final String textConst09    = StringDecoder.decode("");
    public static final String textConst10    = StringDecoder.decode("");
    public static final String textConst11    = StringDecoder.decode("");
    public static final String textConst12    = StringDecoder.decode("");
    public static final String textConst13    = StringDecoder.decode("");
    public static final String textConst14    = StringDecoder.decode("");
    public static final String textConst15    = StringDecoder.decode("");
    public static final String textConst16    = StringDecoder.decode("");
    public static final String textConst17    = StringDecoder.decode("");
    public static final String textConst18    = StringDecoder.decode("");
    public static final String textConst19    = StringDecoder.decode("");
    public static final String textConst20    = StringDecoder.decode("");
    public static final String textConst21    = StringDecoder.decode("");
    public static final String textConst22    = StringDecoder.decode("");
    public static final String textConst23    = StringDecoder.decode("");
    public static final String textConst24    = StringDecoder.decode("");
    public static final String textConst25    = StringDecoder.decode("");
    public static final String textConst26    = StringDecoder.decode("");
    public static final String textConst27    = StringDecoder.decode("");

    /**
     * onUpgrade has steps up to this version, so raising it needs a matching oldVersion check
     * there.
     */
    private static final int    dbVersion = 5;


    public ScanDatabaseHelper(Context context) {
        // A null name gives a database held only in memory; the null factory selects the default
        // cursors.
        super(context, null, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The message places the old and new version numbers between decoded text pieces and is
        // logged at error level.
        String msg = StringDecoder.decode("") + oldVersion + StringDecoder.decode("") + newVersion;
        Log.e(StringDecoder.decode(""), msg);

        // apply every schema step newer than the old version
        if (oldVersion < 2) {
            db.execSQL(StringDecoder.decode(""));
        }

        // The checks are separate ifs, not else-ifs, so steps accumulate in order: for example,
        // oldVersion 2 skips the first block and runs the blocks for 3, 4 and 5, while oldVersion
        // 1 runs all four.
        if (oldVersion < 3) {
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
        }

        if (oldVersion < 4) {
            db.execSQL(StringDecoder.decode(""));
        }

        if (oldVersion < 5) {
            db.execSQL(StringDecoder.decode(""));
        }
        // These two statements run on every upgrade regardless of oldVersion, after any numbered
        // steps.
        db.execSQL(StringDecoder.decode(""));
        db.execSQL(StringDecoder.decode(""));
    }
}
