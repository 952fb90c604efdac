/*
 * Turns an AppFileInfo into a PackageDetail. It implements Callable so the work can run on an
 * executor: call runs scan, which runs buildResult. buildResult copies the stored fields and
 * computes a digest from the file when none was cached. Two static helpers round this out: one
 * tests a package's system flag, and the other hashes an encoded certificate to hex.
 */
package com.lorlebex.sdk.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.Callable;

import app.text.StringBuilderUtil;
import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.data.AppFileInfo;
import com.lorlebex.sdk.info.PackageDetail;
import com.lorlebex.sdk.util.FileUtils;

public class ScanTask implements Callable {
    protected AppFileInfo info;

    public ScanTask() {
    }

    /**
     * True when the FLAG_SYSTEM bit is set in the application's flags.
     */
    public static boolean isSystemPackage(PackageInfo packageInfo) {
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    protected AppFileInfo getInfo() {
        return this.info;
    }

    /**
     * Returns null with no info, and a detail holding only the label when the path is empty.
     * Otherwise fields map across by these names: digest to setVersionName, versionCode to
     * setScore, hash to setVirusName, packageName to setAppName.
     */
    public PackageDetail buildResult() {
        String path = this.info.getPath();
        AppFileInfo tempInfo = getInfo();
        if (tempInfo == null) {
            return null;
        }

        PackageDetail detail = new PackageDetail(tempInfo.getAppName());
        String path1 = tempInfo.getPath();
        if (path1 == null || path1.isEmpty()) {
            return detail;
        }

        File file = new File(path1);

        String digest = tempInfo.getDigest();
        // A digest cached in the info is used as is; otherwise FileUtils.fileChecksum computes one
        // from the file with 8192 as its second argument.
        if (digest == null) {
            digest = FileUtils.fileChecksum(file, 8192);
        }
        detail.setVersionName(digest);
        String signatureSHA1 = tempInfo.getSignature();

        detail.setCertSha1(signatureSHA1);
        // Read from disk now, not from the info's stored size, so it reflects the file at scan
        // time.
        detail.setSizeInBytes(file.length());
        detail.setApkPath(path1);
        detail.setScore(tempInfo.getVersionCode());
        detail.setVirusName(tempInfo.getHash());
        detail.setCertSha1(tempInfo.getSignature());
        detail.setSystemApp(tempInfo.isSystemApp());
        detail.setAppName(tempInfo.getPackageName());

        return detail;
    }

    @Override
    public Object call() throws Exception {
        return this.scan();
    }

    public ScanTask(AppFileInfo info) {
        this.info = info;
    }

    public PackageDetail scan() throws Exception {
        long me = System.currentTimeMillis();
        String name = Thread.currentThread().getName();
        String path = this.info.getPath();
        PackageDetail result1 = buildResult();
        String name1 = Thread.currentThread().getName();
        String infoPath = this.info.getPath();
        String packageName = result1.getPackageName();
        long size = new File(this.info.getPath()).length();
        // Whole megabytes by integer division: 5,500,000 bytes gives 5.
        size = size / 1024L / 1024L;

        long time = System.currentTimeMillis();
        return result1;
    }

    /**
     * Parses the bytes as a certificate of the decoded type, then digests its DER encoding with
     * the decoded algorithm and returns the result as hex through ApkRecordStore.bytesToHex.
     * Certificate errors are logged with Log.e and other errors go to ErrorLogger; either way the
     * method returns an empty string.
     */
    public static String certificateHash(byte[] transformedBytes) {
        try {
            X509Certificate CERT = (X509Certificate) CertificateFactory
                    .getInstance(StringDecoder.decode(""))
                    .generateCertificate(
                            new ByteArrayInputStream(transformedBytes));
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            md.update(CERT.getEncoded());
            byte[] cert = md.digest();
            String certHash = ApkRecordStore.bytesToHex(cert);
            return certHash;
        } catch (CertificateException e) {
            Log.e(StringDecoder.decode(""), StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString());
        } catch (Exception e) {
            ErrorLogger.logError(
                    e,
                    StringBuilderUtil.asStringBuilder(StringDecoder.decode("")),
                    StringDecoder.decode(""));
        }
        return "";
    }

}
