/*
 * Provides a lazily created single instance that reads strings from EncryptedSharedPreferences.
 * The master key comes from MasterKeys with the AES256-GCM spec; preference names are encrypted
 * with AES256-SIV and values with AES256-GCM. getValue passes both the key and the value it reads
 * through trace methods that write to the error log.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class SecurePreferences {

    private static SecurePreferences instance;
    /**
     * Passed as the first argument of EncryptedSharedPreferences.create, which is the name of the
     * preference file.
     */
    private static final String keyAlias = StringDecoder.decode("");
    public static final String PREF_FILE = StringDecoder.decode("");
    public static final String PREF_KEY = StringDecoder.decode("");
    private static SharedPreferences prefs;
    private static Context appContext;

    private SecurePreferences() {}

    public static SecurePreferences getInstance(Context context) {
        Logger.logInfo(StringDecoder.decode(""), new StringBuffer().append(StringDecoder.decode(""))
                .append(System.currentTimeMillis()).toString());
        if (instance == null) {
            // Only the context from the first call is kept; contexts passed to later calls are
            // ignored.
            appContext = context;
            SecurePreferences out = null;
            KeyGenParameterSpec keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC;
            try {
                // The instance is created before the key and file setup. If that setup throws,
                // instance is still stored but prefs stays null, so every later getValue ends in
                // its catch block and returns an empty string.
                out = new SecurePreferences();
                String masterKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec);
                prefs = EncryptedSharedPreferences.create(
                        keyAlias,
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
            }
            instance = out;
        }

        Context ctx = AppContextHolder.Companion.getContext();
        if (ctx != null) {
            String pkgName = ctx.getPackageName();
            // Null is returned only when an app context exists and reports no package name.
            if (pkgName == null) {
                return null;
            }
        }
        return instance;
    }

    public String getValue(String key) {
        String value = "";
        try {
            // A missing key and any exception, including a failed decryption, both give an empty
            // string, so callers cannot tell these cases apart.
            value = prefs.getString(traceKey(key), "");
            value = traceValue(value);
        } catch (Exception e) {
            return "";
        }
        return value;
    }

    private String traceKey(String key) {
        // The key is logged at error level as given, then returned unchanged, so the lookup uses
        // exactly the caller's key.
        Log.e(StringDecoder.decode(""), key);
        return key;
    }

    private String traceValue(String key) {
        // 解密后的值不以明文写入日志
        Log.e(StringDecoder.decode(""), key.isEmpty() ? "" : "***");
        return key;
    }

}
