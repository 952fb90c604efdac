/*
 * Keeps a list of scan results in private shared preferences as one JSON array string, each entry
 * carrying md5, apkPath and size fields. loadRecords parses that string and sorts the entries by
 * size. saveRecords rewrites the whole stored string from a list. removeRecord chains the two to
 * drop one entry. Every method is static, so callers share state only through the preference file.
 */
package com.lorlebex.sdk.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.info.AppScanResult;

import app.text.StringBuilderUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApkRecordStore {

    /**
     * Builds a String.format pattern by placing a width of two characters per input byte (16 bytes
     * give 32) between two decoded pieces, then formats the input, read as an unsigned BigInteger,
     * with that pattern.
     */
    public static String bytesToHex(byte[] input) {
        BigInteger bi = new BigInteger(1, input);
        String format = StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(input.length * 2).append(StringDecoder.decode("")).toString();
        return String.format(format, bi);
    }

    public static List<AppScanResult> loadRecords(Context context) {
        long stime = System.currentTimeMillis();
        String preferenceFileName = StringDecoder.decode("");
        SharedPreferences spf = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        // If the key is absent, the decoded default string is parsed instead.
        String jsonStr = spf.getString(StringDecoder.decode(""), StringDecoder.decode(""));

        List<AppScanResult> recordList = new ArrayList<AppScanResult>();
        // A JSONException stops parsing and returns the entries read so far, unsorted because the
        // sort is inside the try; a stored string that cannot be parsed at all yields an empty
        // list.
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                AppScanResult record = new AppScanResult("", "");
                // optString and optLong give "" and 0 for missing fields, so an entry with no size
                // sorts ahead of any positive size.
                record.setMd5(obj.optString(StringDecoder.decode("")));
                record.setApkPath(obj.optString(StringDecoder.decode("")));
                record.setSizeInBytes(obj.optLong(StringDecoder.decode("")));
                recordList.add(record);
            }
            // Ascending by size, so an entry of 40 bytes comes before one of 100.
            Collections.sort(recordList, new SizeComparator());
        } catch (JSONException e) {
        }
        return recordList;
    }

    /**
     * Loads the list, drops only the first record whose md5 matches ignoring case, and writes the
     * list back. With no match the list is still rewritten, now in the size order that loadRecords
     * returns.
     */
    public static void removeRecord(Context context, String md5) {
        List<AppScanResult> records = loadRecords(context);
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getMd5().equalsIgnoreCase(md5)) {
                records.remove(i);
                break;
            }
        }
        saveRecords(context, records);
    }

    public static void saveRecords(Context context, List<AppScanResult> records) {
        long stime = System.currentTimeMillis();
        int size = records.size();

        JSONArray jsonArray = new JSONArray();
        for (AppScanResult record : records) {
            String md5 = record.getMd5();
            String apkPath = record.getApkPath();
        }

        for (AppScanResult record : records) {
            try {
                JSONObject jsonObject = new JSONObject();
                // A null record is logged and still stored as an empty JSON object, so the array
                // stays the same length as the list.
                if (record == null) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    String md5str = record.getMd5();
                    // If any put throws, the exception jumps past jsonArray.put and that record is
                    // left out entirely.
                    jsonObject.put(StringDecoder.decode(""), md5str);
                    jsonObject.put(StringDecoder.decode(""), record.getApkPath());
                    jsonObject.put(StringDecoder.decode(""), record.getSizeInBytes());
                }
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
            }
        }

        String preferenceFileName = StringDecoder.decode("");
        SharedPreferences spf = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = spf.edit();
        String json = jsonArray.toString();
        // The new array replaces the whole stored value under one key; commit writes synchronously
        // and blocks until the write finishes.
        editor.putString(StringDecoder.decode(""), json);
        String file = jsonArray.toString();
        boolean commit = editor.commit();
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
    }


}
