/*
 * Describes one installed app or APK file for reporting: package name, path, size, version, MD5,
 * score, virus name and signing-certificate digest. toJson serialises the record. When the
 * certificate digest is still missing, toJson fills it on demand through readCertificates, which
 * asks PackageManager either for the installed package or for the APK archive. The digest is
 * stored on the object, so later calls reuse it. toScanResult converts back to an AppScanResult.
 */
package com.lorlebex.sdk.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import app.text.StringBuilderUtil;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.task.ApkRecordStore;
import com.lorlebex.sdk.task.ErrorLogger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageDetail {
    private String apkPath;
    private String appName;
    private String certSha1;
    private int deepScan;
    private boolean flagged;
    private String md5;
    private String packageName;
    private int score;
    private long sizeInBytes;
    private boolean systemApp;
    private String versionName;
    private String virusName;

    public PackageDetail(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Loads the signing certificates, parsing each signature as an X.509 certificate and recording
     * its issuer, validity bounds in epoch seconds and serial number in hex. The digest of each
     * encoded certificate is written to pkgDetail's certSha1, so with several signatures the last
     * one wins. Each caught failure is logged and leaves certSha1 as it was.
     */
    private void readCertificates(Context context, PackageDetail pkgDetail, boolean isStatic) {
        String pkgId = pkgDetail.getPackageName();
        List<CertInfo> allCerts = new ArrayList<>();
        try {
            CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
            PackageManager pm = context.getPackageManager();
            // 64 = PackageManager.GET_SIGNATURES
            PackageInfo packageInfo = !isStatic ? pm.getPackageInfo(pkgId, 64) : pm.getPackageArchiveInfo(pkgDetail.getApkPath(), 64);
            if (packageInfo != null) {
                for (Signature sig : packageInfo.signatures) {
                    byte[] certBuffer = sig.toByteArray();
                    InputStream input = new ByteArrayInputStream(certBuffer);
                    X509Certificate cert = (X509Certificate) cf.generateCertificate(input);
                    CertInfo pemCert = new CertInfo();
                    pemCert.setPemIssuer(cert.getIssuerDN().toString());
                    // getTime is in milliseconds; dividing by 1000 stores seconds.
                    pemCert.setPemStartDate(cert.getNotBefore().getTime() / 1000);
                    pemCert.setPemExpiredDate(cert.getNotAfter().getTime() / 1000);
                    pemCert.setPemSerialNumber(cert.getSerialNumber().toString(16));
                    allCerts.add(pemCert);
                    // A fresh digest per certificate, so one signature's bytes never mix into
                    // another's hash.
                    MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
                    digest.update(cert.getEncoded());
                    pkgDetail.setCertSha1(ApkRecordStore.bytesToHex(digest.digest()));
                    input.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (CertificateException e2) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            // Any other failure, including a null signatures array hit by the loop, is routed to
            // ErrorLogger.
            ErrorLogger.logError(e, StringBuilderUtil.asStringBuilder(StringDecoder.decode("")), StringDecoder.decode(""));
        }
    }

    /**
     * Writes the record fields into JSON and computes the certificate digest lazily. The isStatic
     * flag is only passed on to readCertificates.
     */
    public JSONObject toJson(Context context, boolean isStatic) {
        JSONObject j = new JSONObject();
        try {
            j.put(StringDecoder.decode(""), this.packageName);
            j.put(StringDecoder.decode(""), this.versionName);
            j.put(StringDecoder.decode(""), this.sizeInBytes);
            j.put(StringDecoder.decode(""), this.md5);
            j.put(StringDecoder.decode(""), this.score);
            j.put(StringDecoder.decode(""), this.virusName);
            // Reads certificates only when no digest is known and the size is at most 300 MiB. For
            // example, 209,715,200 bytes is 200.0 and is read, while 314,572,801 bytes is just
            // over 300 and gets an empty digest instead. The empty string does not stop a later
            // call from running this check again.
            if (this.certSha1 == null || "".equals(this.certSha1)) {
                float size = (this.sizeInBytes / 1024.0f) / 1024.0f;
                if (size <= 300.0f) {
                    readCertificates(context, this, isStatic);
                } else {
                    this.certSha1 = "";
                }
            }
            j.put(StringDecoder.decode(""), this.certSha1);
            // The flagged key is present only when the flag is true.
            if (this.flagged) {
                j.put(StringDecoder.decode(""), this.flagged);
            }
            j.toString();
        } catch (JSONException e) {
            StringBuilder sb = StringBuilderUtil.asStringBuilder(StringDecoder.decode(""));
            sb.append(e.getMessage());
            String errMsg = sb.toString();
            Log.e(StringDecoder.decode(""), errMsg);
        }
        return j;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isSystemApp() {
        return this.systemApp;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setDeepScan(int deepScan) {
        this.deepScan = deepScan;
    }

    public String getCertSha1() {
        return this.certSha1;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public long getSizeInBytes() {
        return this.sizeInBytes;
    }

    public String getApkPath() {
        return this.apkPath;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    /**
     * Builds an AppScanResult whose MD5 argument is this object's versionName (see
     * AppScanResult.toPkgInfo). Score and virus name are not copied, so the result starts at the
     * constructor's -1.
     */
    public AppScanResult toScanResult() {
        AppScanResult result = new AppScanResult(this.packageName, this.versionName);
        result.setApkPath(this.apkPath);
        result.setSizeInBytes(this.sizeInBytes);
        result.setSystemApp(this.systemApp);
        result.setCertSha1(this.certSha1);
        result.setAppName(this.appName);
        return result;
    }

    /**
     * Joins labelled fields, closing each quoted value with a single quote and the whole text with
     * a closing brace.
     */
    public String toString() {
        StringBuilder sb = StringBuilderUtil.asStringBuilder(StringDecoder.decode(""));
        sb.append(this.packageName);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.apkPath);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.versionName);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.sizeInBytes);
        sb.append(StringDecoder.decode(""));
        sb.append(this.md5);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.appName);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
