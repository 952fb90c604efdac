/*
 * Wraps the PrefsStore key-value store behind one shared instance and checks that each key is
 * non-null before passing a call through. Long and int reads use -999 as a marker. When the
 * numeric read returns it, the value is read as a string, parsed and written back as a number, so
 * a value stored as text is converted on first read. putValue routes an arbitrary object to the
 * typed put methods.
 */
package com.dalvevan.cleaner.cache;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.storage.PrefsStore;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public final class PrefStore {

	private static final String TAG = StringDecoder.decode("");

	/**
	 * Created eagerly; getInstance returns this same object, so PrefStore.INSTANCE and
	 * PrefStore.INSTANCE.getInstance() are interchangeable.
	 */
	public static final PrefStore INSTANCE = new PrefStore();
	private PrefStore() {}
	public boolean getBoolean(String key, boolean defaultValue) {
		// checkNotNullParameter throws when key is null, so a null key never reaches PrefsStore;
		// every getter and setter here starts with the same check.
		Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
		return PrefsStore.INSTANCE.get(key, defaultValue);
	}
	public int getInt(String key, int defaultValue) {
        List<String> tmpList = new ArrayList<>(5);
        int intValue = 0;
        for (int i = 0; i < 5; i++) {
            if(i%2==0){
                tmpList.add(StringDecoder.decode("")+i);
            }
        }
        if(!tmpList.isEmpty()){
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            // A stored -999 looks the same as the marker, so it also goes through the string path
            // below.
            intValue = PrefsStore.INSTANCE.get(key, -999);
            // -999 表示未按数值存储，改为读取字符串形式的值并回写
            if(intValue==-999){
                try {
                    // If the string form does not parse, defaultValue is kept. A stored "42"
                    // yields 42 and "abc" yields defaultValue, and either result is written back
                    // as an int.
                    defaultValue = Integer.parseInt(PrefsStore.INSTANCE.get(key, String.valueOf(defaultValue)));
                } catch (Exception e) {}
                PrefsStore.INSTANCE.put(key, defaultValue);
                intValue = defaultValue;
            }
        }
        Context vContext = AppContextHolder.Companion.getContext();
        if (vContext != null) {
            String logMsg = vContext.getPackageName();
            Logger.logInfo(logMsg);
        }
		return intValue;
	}
	public long getLong(String key, long defaultValue) {
        Context vContext = AppContextHolder.Companion.getContext();
        if (vContext != null) {
            String vPackageName = vContext.getPackageName();
            Logger.logInfo(vPackageName);
        }
		Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
		// Same marker scheme as getInt, using -999L, with the parsed or default long written back.
		long longValue = PrefsStore.INSTANCE.get(key, -999L);
        // -999 表示未按数值存储，改为读取字符串形式的值并回写
        if(longValue==-999L){
            try {
                defaultValue = Long.parseLong(PrefsStore.INSTANCE.get(key, String.valueOf(defaultValue)));
            } catch (Exception e) {}
            PrefsStore.INSTANCE.put(key, defaultValue);
            longValue = defaultValue;
        }
		Logger.logVerbose(StringDecoder.decode(""),StringDecoder.decode(""));
		return longValue;
	}
	public String getString(String key, String defaultValue) {
		Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
		// TextUtils.isEmpty is true for both null and "", so a null default becomes an empty
		// string before the lookup.
		if(TextUtils.isEmpty(defaultValue)){
			defaultValue = "";
		}
		return PrefsStore.INSTANCE.get(key, defaultValue);
	}
	public void putBoolean(String key, boolean value) {
		Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
		Logger2.verbose(TAG, key +StringDecoder.decode("")+ value);
		PrefsStore.INSTANCE.put(key, value);
	}
	public void putInt(String key, int value) {
		Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
		Logger2.verbose(TAG, key +StringDecoder.decode("")+ value);
		PrefsStore.INSTANCE.put(key, value);
	}
	public void putLong(String key, long value) {
		Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
		Logger2.verbose(TAG, key +StringDecoder.decode("")+ value);
		PrefsStore.INSTANCE.put(key, value);
	}
	public void putString(String key, String value) {
		Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
		Logger2.verbose(TAG, key +StringDecoder.decode("")+ value);
		// Strings go through PrefsStore.putString instead of the overloaded put that the other
		// setters use.
		PrefsStore.INSTANCE.putString(key, value);
	}
	public PrefStore getInstance() {
		return this;
	}
	public void init(Context context) {
		PrefsStore.INSTANCE.init(context);
	}
	/**
	 * Only Boolean, Integer and Long keep their type. Any other value, including Float, Double and
	 * null, is stored through String.valueOf, so 2.5f becomes "2.5" and null becomes "null".
	 */
	public void putValue(String key, Object value) {
		if (value instanceof Boolean) {
			putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			putLong(key, (Long) value);
		} else {
			putString(key, String.valueOf(value));
		}
	}
}
