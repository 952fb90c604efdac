/*
 * Reads text assets and computes a file digest string. fileChecksum passes a decoded algorithm
 * name to computeDigest, which streams the file through MessageDigest in buffer-sized chunks and
 * formats the hash as upper-case text.
 */
package com.lorlebex.sdk.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.task.ErrorLogger;

import app.text.StringBuilderUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class FileUtils {
    /**
     * Lines are joined with no separator because readLine strips line endings, so "a\nb" gives
     * "ab". On an IOException the error is logged and the text read so far is returned.
     */
    public static String readAssetText(Context context, String filename) {
        StringBuilder buf = new StringBuilder();
        String encoding = StringDecoder.decode("");
        AssetManager assetManager = context.getAssets();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(assetManager.open(filename), encoding));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
        } catch (IOException e) {
            ErrorLogger.logIoException(e, StringBuilderUtil.asStringBuilder(StringDecoder.decode("")), StringDecoder.decode(""));
        }
        return buf.toString();
    }

    /**
     * Returns "" if computeDigest throws, including the RuntimeException it raises on a read
     * failure. Returns null when computeDigest itself returns null for an unknown algorithm or a
     * missing file.
     */
    public static String fileChecksum(File f, int bufferSize) {
        String checksum = "";
        try {
            checksum = computeDigest(f, StringDecoder.decode(""), bufferSize);
        } catch (Exception e) {
            e.getStackTrace();
            String message = StringDecoder.decode("") + f.getAbsolutePath();
            Log.e(StringDecoder.decode(""), message);
        }
        return checksum;
    }

    private static String computeDigest(File file, String algorithm, int bufferSize) {
        MessageDigest digest;
        // Get the digest
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }

        // Open the file
        FileInputStream input;
        try {
            input = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }

        // With a bufferSize of 0, read returns 0 and the loop ends at once, giving the digest of
        // no data.
        byte[] buffer = new byte[bufferSize];
        int read;
        try {
            // To compute the digest, read the data from the file and pass
            // it into the digest object.
            while ((read = input.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            // toString(16) drops leading zero digits, so bytes 0x0A 0xFF give "aff". The decoded
            // format then shapes that text, any spaces become '0', and Locale.US keeps the
            // upper-casing independent of the device locale.
            byte[] digestBytes = digest.digest();
            BigInteger bigInt = new BigInteger(1, digestBytes);
            String checksum = bigInt.toString(16);
            String format = StringDecoder.decode("");
            return String.format(format, checksum).replace(' ', '0').toUpperCase(Locale.US);

        } catch (IOException e) {
            // A read failure becomes an unchecked exception, and the finally block still closes
            // the stream.
            throw new RuntimeException(StringDecoder.decode(""), e);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }
        }
    }

}
