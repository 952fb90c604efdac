/*
 * Writes per-app scan results into the database from ScanDatabaseHelper. ResultStoreManager calls
 * openDatabase right after construction, but both insert methods also open the handle if it is
 * still null. Each insert compiles one decoded statement and loops over the list inside a single
 * transaction. It skips entries whose MD5 BaseScanner.isFiltered reports and commits only if every
 * row executes. Any exception is logged and the transaction is ended, which rolls it back.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.BaseScanner;
import com.lorlebex.sdk.info.AppScanResult;

import java.util.List;

import app.text.StringBuilderUtil;

/**
 * A basic ScanResult database wrapper
 */
public class ScanResultStore {
    /**
     * Cached writable handle; it stays null until openDatabase or an insert method obtains it.
     */
    private SQLiteDatabase database = null;

    private String[] primaryTexts = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    private String[] secondaryTexts = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    private ScanDatabaseHelper dbHelper;


    /**
     * Only creates the helper; no database is opened until openDatabase or an insert runs.
     */
    public ScanResultStore(Context context) {
        if (dbHelper == null) {
            dbHelper = new ScanDatabaseHelper(context);
        } else {
            dbHelper.close();
            dbHelper = new ScanDatabaseHelper(context);
        }
    }

    /**
     * Null is skipped for the case where getWritableDatabase threw. Any exception from
     * endTransaction, such as no pending transaction because beginTransaction was never reached,
     * is swallowed so the finally block cannot throw.
     */
    private synchronized void endTransactionQuietly(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Exception e){
                e.getLocalizedMessage();
            }
        }
    }


    /**
     * Does nothing when a handle is already cached. A SQLException is logged with its message and
     * leaves the handle null, so the insert methods retry the open.
     */
    public synchronized void openDatabase(Context context) {
        if (database == null) {
            try {
                database = dbHelper.getWritableDatabase();
            } catch (SQLException sqle) {
                String msg = StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(sqle.getMessage()).toString();
                Log.e(StringDecoder.decode(""),msg);
                if (database != null) {
                    database.close();
                    dbHelper.close();// if error occurred, make sure we don't leave the instance references
                    database = null;
                }
            }
        }
    }

    /**
     * Batch inserts the records within a single transaction.
     */
    public void insertRecords(List<AppScanResult> appResList) {

        try {
            if (database == null)
                database = dbHelper.getWritableDatabase();


            String insertQuery = StringDecoder.decode("");

            // If setTransactionSuccessful is not reached, endTransaction in finally rolls back, so
            // one failing row discards the whole batch.
            database.beginTransaction();
            SQLiteStatement stmt = database.compileStatement(insertQuery);
            // Each row is executed and its bindings cleared before the next; parameters are score,
            // virus name, upload flag, deep-scan flag, then MD5.
            for (AppScanResult appInfo : appResList) {
                if (!BaseScanner.isFiltered(appInfo.getMd5())) {
                    stmt.bindLong(1, appInfo.getScore());
                    // A null virus name is stored as an empty string because bindString rejects
                    // null.
                    stmt.bindString(2, appInfo.getVirusName() != null ? appInfo.getVirusName() : "");
                    stmt.bindLong(3, appInfo.getUpload());
                    stmt.bindLong(4, appInfo.getDeepScan());
                    stmt.bindString(5, appInfo.getMd5());
                    stmt.execute();
                    stmt.clearBindings();
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The failure is only logged; callers get no signal that the batch was rolled back.
            Log.e(StringDecoder.decode(""),StringDecoder.decode("") + e.getMessage());

        } finally {
            endTransactionQuietly(database);
        }
    }

    /**
     * Uses the same transaction pattern as insertRecords, but binds only the upload flag and then
     * the MD5 to a separate decoded statement.
     */
    public void insertUploadFlags(List<AppScanResult> appResList) {

        try {
            if (database == null)
                database = dbHelper.getWritableDatabase();


            String insertQuery = StringDecoder.decode("");

            database.beginTransaction();
            SQLiteStatement stmt = database.compileStatement(insertQuery);
            for (AppScanResult appInfo : appResList) {
                if (!BaseScanner.isFiltered(appInfo.getMd5())) {
                    stmt.bindLong(1, appInfo.getUpload());
                    stmt.bindString(2, appInfo.getMd5());
                    stmt.execute();
                    stmt.clearBindings();
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());

        } finally {
            endTransactionQuietly(database);
        }
    }

}
