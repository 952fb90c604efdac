/*
 * Holds what is known about one package file: package name, label, version code, path, hash,
 * digest, signature, system flag and size. It is a mutable holder filled either through setters or
 * through one of three constructors. Only the path constructor measures the file on disk, so the
 * two size fields are set there alone. toJson and toString render the fields for export and
 * logging, taking their keys and labels from StringDecoder.decode.
 */
package com.lorlebex.sdk.data;

import android.util.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.StringBuilderUtil;
import com.dalvevan.main.StringDecoder;

public class AppFileInfo {
    private int versionCode;
    private String packageName;
    private String appName;
    /**
     * Raw file length from File.length; it stays 0 unless the path constructor ran with a
     * non-empty path.
     */
    private long sizeBytes;
    /**
     * Derived from sizeBytes in the path constructor; it has no setter and is never recomputed
     * when setPath changes the path.
     */
    private float sizeMb;
    private String signature;
    private String path;
    private String hash;
    private String digest;
    private boolean systemApp;

    public float getSizeMb() {
        return sizeMb;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public String getAppName() {
        return appName;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDigest() {
        return digest;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSignature() {
        return signature;
    }

    public String getHash() {
        return hash;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPath() {
        return path;
    }

    /**
     * Puts eight fields, leaving out both size fields. If a put throws JSONException, the error is
     * logged and the object is still returned, holding only the keys put before the failure.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), systemApp);
            json.put(StringDecoder.decode(""), appName);
            json.put(StringDecoder.decode(""), packageName);
            json.put(StringDecoder.decode(""), digest);
            json.put(StringDecoder.decode(""), versionCode);
            json.put(StringDecoder.decode(""), hash);
            json.put(StringDecoder.decode(""), path);
            json.put(StringDecoder.decode(""), signature);
            json.toString();
        } catch (JSONException e) {
            // The log message is the decoded prefix followed by the exception message; a null
            // message is appended as the text "null".
            Log.e(StringDecoder.decode(""), StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        return json;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // The boolean and the version code are appended bare, while each string field is followed
        // by a single quote and a decoded separator. The result closes with '}', and null fields
        // print as "null".
        return StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(systemApp).append(StringDecoder.decode(""))
                .append(versionCode).append(StringDecoder.decode(""))
                .append(hash).append('\'').append(StringDecoder.decode(""))
                .append(path).append('\'').append(StringDecoder.decode(""))
                .append(packageName).append('\'').append(StringDecoder.decode(""))
                .append(appName).append('\'').append(StringDecoder.decode(""))
                .append(digest).append('\'').append(StringDecoder.decode(""))
                .append(signature).append('\'').append('}').toString();
    }

    public AppFileInfo() {

    }

    /**
     * Stores the path and measures the file at once: a 3,145,728-byte file gives sizeBytes 3145728
     * and sizeMb 3.0. File.length returns 0 for a missing file, so a bad path gives zero sizes
     * rather than an exception.
     */
    public AppFileInfo(String path) {
        this.path = path;
        if (path == null || path.isEmpty()) {
            this.sizeBytes = 0;
            this.sizeMb = 0;
        } else {
            File file = new File(path);
            sizeBytes = file.length();
            // The cast to float comes before the divisions, so sizes under one megabyte keep their
            // fraction (524,288 bytes gives 0.5) instead of truncating to 0.
            this.sizeMb = (float) sizeBytes / 1024.0f / 1024.0f;
        }
    }

    /**
     * Signature comes first here, and the other parameters follow a different order from the
     * fields. Size fields stay 0 and digest stays null, so ScanTask.buildResult computes the
     * digest later.
     */
    public AppFileInfo(String signature, boolean systemApp, int appVersionCode, String appHash, String apkPath, String apkPackageName, String appLabel) {
        this.systemApp = systemApp;
        this.versionCode = appVersionCode;
        this.hash = appHash;
        this.path = apkPath;
        this.packageName = apkPackageName;
        this.appName = appLabel;
        this.signature = signature;
    }

}
