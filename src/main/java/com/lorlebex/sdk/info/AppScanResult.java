/*
 * Holds one app's scan outcome: identity (package name, MD5, APK path, certificate digest), size,
 * version, and the risk score with its derived virus name and summary. A new result starts
 * unscored at -1 and not from a static scan. setVirusNameAndSummaryByScore then sets the score and
 * the matching text together. Results are equal by package name but sort by score, highest first.
 * toJSON and toPkgInfo turn a result into a small JSON record or into a PackageDetail.
 */
package com.lorlebex.sdk.info;

import android.content.Context;
import android.util.Log;

import app.text.StringBuilderUtil;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.Constants;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppScanResult implements Serializable, Comparable<AppScanResult> {
    private String appName;
    private String apkPath;
    private String[] category;
    private String certSha1;
    private int deepScan;
    private int deepScanFinished;
    private boolean fromStatic;
    private String md5;
    private String packageName;
    private int score;
    private long sizeInBytes;
    private String source;
    private String[] summary;
    private boolean systemApp;
    private int upload;
    private String versionName;
    private int versionCode;
    private String virusName;
    /**
     * Fixed so that serialized instances keep deserializing after this class is recompiled, as
     * long as the fields stay compatible.
     */
    static final long serialVersionUID = 6639583737921199633L;

    /**
     * A score of -1 marks the result as not scored yet; setVirusNameAndSummaryByScore maps any
     * negative score to the not-scored summary.
     */
    public AppScanResult(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
        setScore(-1);
        setFromStatic(false);
    }

    /**
     * Uses an empty MD5 when only the package is known.
     */
    public AppScanResult(String packageName) {
        this(packageName, "");
    }

    /**
     * Identity is the package name alone, so two results for the same package with different MD5
     * or score are equal. packageName must be non-null, or this throws.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppScanResult)) {
            return false;
        }
        AppScanResult obj = (AppScanResult) o;
        return this.packageName.equals(obj.packageName);
    }

    @Override // java.lang.Comparable
    public int compareTo(AppScanResult another) {
        if (this == another) {
            return 0;
        }
        return another.score - this.score;
    }

    public String getApkPath() {
        return this.apkPath;
    }

    public String getAppName() {
        return this.appName;
    }

    public String[] getCategory() {
        return this.category;
    }

    public String getCertSha1() {
        return this.certSha1;
    }

    public int getDeepScan() {
        return this.deepScan;
    }

    public int getDeepScanFinished() {
        return this.deepScanFinished;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getScore() {
        return this.score;
    }

    public long getSizeInBytes() {
        return this.sizeInBytes;
    }

    public String getSource() {
        return this.source;
    }

    public String[] getSummary() {
        return this.summary;
    }

    public int getUpload() {
        return this.upload;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getVirusName() {
        return this.virusName;
    }

    public boolean isFromStatic() {
        return this.fromStatic;
    }

    public boolean isSystemApp() {
        return this.systemApp;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCategory(String[] category) {
        this.category = category;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public void setDeepScan(int deepScan) {
        this.deepScan = deepScan;
    }

    public void setDeepScanFinished(int deepScanFinished) {
        this.deepScanFinished = deepScanFinished;
    }

    public void setFromStatic(boolean isFromStatic) {
        this.fromStatic = isFromStatic;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String[] summary) {
        this.summary = summary;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    /**
     * Stores the score and picks the virus name and summary by band: 8 and up is high risk, 6 to 7
     * medium, 0 to 5 low, and below 0 (such as the initial -1) not scored. For example, 7 fails
     * the first test and passes score >= 6, so it gets the medium summary.
     */
    public void setVirusNameAndSummaryByScore(int score) {
        this.score = score;
        if (score >= 8) {
            this.virusName = StringDecoder.decode("");
            setSummary(Constants.SUMMARY_HIGH_RISK);
        } else if (score >= 6) {
            this.virusName = StringDecoder.decode("");
            setSummary(Constants.SUMMARY_MEDIUM_RISK);
        } else if (score >= 0) {
            this.virusName = StringDecoder.decode("");
            setSummary(Constants.SUMMARY_LOW_RISK);
        } else {
            this.virusName = StringDecoder.decode("");
            setSummary(Constants.SUMMARY_NOT_SCORED);
        }
    }

    /**
     * Writes package name, MD5 and size into a new JSON object. On JSONException the error is
     * logged and the object is returned with whatever keys were already put.
     */
    public JSONObject toJSON(Context context) {
        JSONObject jsonApp = new JSONObject();
        try {
            jsonApp.put(StringDecoder.decode(""), this.packageName);
            jsonApp.put(StringDecoder.decode(""), this.md5);
            long j = this.sizeInBytes;
            jsonApp.put(StringDecoder.decode(""), j);
            jsonApp.toString();
        } catch (JSONException e) {
            StringBuilder sb = StringBuilderUtil.asStringBuilder(StringDecoder.decode(""));
            sb.append(e.getMessage());
            String errMsg = sb.toString();
            Log.e(StringDecoder.decode(""), errMsg);
        }
        return jsonApp;
    }

    /**
     * Copies identity and file fields into a PackageDetail, with the MD5 going into its
     * versionName slot. PackageDetail.toScanResult passes versionName back as the MD5, so the
     * value survives a round trip. Score, virus name, summary and category are not carried over.
     */
    public PackageDetail toPkgInfo() {
        PackageDetail info = new PackageDetail(this.packageName);
        info.setVersionName(this.md5);
        info.setApkPath(this.apkPath);
        info.setSizeInBytes(this.sizeInBytes);
        info.setSystemApp(this.systemApp);
        info.setCertSha1(this.certSha1);
        info.setDeepScan(this.deepScan);
        return info;
    }
}
