/*
 * Creates a SQLiteOpenHelper fixed at schema version 1 whose onCreate runs a single SQL statement
 * and whose onUpgrade does nothing. Both constructors end in a superclass call with a null name,
 * so SQLiteOpenHelper opens an in-memory database rather than a file.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvevan.main.StringDecoder;

/**
 * Open helper for the version 1 legacy database; upgrades are ignored.
 */
public class LegacyDatabaseHelper extends SQLiteOpenHelper {


    public static final String textConst01 = StringDecoder.decode("");
    public static final String textConst02 = StringDecoder.decode("");
    public static final String textConst03 = StringDecoder.decode("");
    public static final String textConst04 = StringDecoder.decode("");
    public static final String textConst05 = StringDecoder.decode("");

    public static final String[] textConsts = new String[] {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public LegacyDatabaseHelper(Context context) {
        // The decoded name and version 1 passed here reach the four-argument constructor, which
        // discards the name.
        this(context, StringDecoder.decode(""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Whatever callers pass, the superclass receives null and 1, so a newer version can never
     * trigger onUpgrade.
     */
    public LegacyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // the given name and version are ignored
        super(context, null, factory, 1);
    }

}
