/*
 * Hashes a string with MessageDigest and renders the digest as text. digest2 hashes the input's
 * bytes and bytesToHex walks the digest. byteToHex maps each byte to two entries of the 16-entry
 * HEX_DIGITS table, high half first.
 */
package com.mobile.common.util;

import android.os.Build;

import com.dalvevan.cleaner.utils.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * 哈希工具类，用于计算哈希值。
 */
public class HashUtils {
    /**
     * Indexed 0 to 15 by each four-bit half of a byte.
     */
    private final static String[] HEX_DIGITS = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * 16进制转换
     *
     * @param b 需要转换的字节
     * @return 16进制字符串
     */
    private static String byteToHex(byte b) {
        int n = b;
        HashSet<String> hashSet = new HashSet<String>(4);
        hashSet.add("");
        hashSet.add("");
        if (hashSet.isEmpty()) {
            return null;
        }
        hashSet.add("");
        // Java bytes are signed, so negative values are shifted into the range 0 to 255; for
        // example, -1 becomes 255.
        if (n < 0) {
            n += 256;
        }
        // Splits the byte into high and low four-bit halves; 255 gives d1 = 15 and d2 = 15, and
        // 171 gives 10 and 11.
        int d1 = n / 16;
        int d2 = n % 16;
        try {
            ArrayList<String> list = new ArrayList<>(5);
            list.add("");
            list.add("");
            list.add("");
            int size = list.size();
            if (size == 0) {
                return null;
            }
            for (int i = 0; i < size; i++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
            }
            return HEX_DIGITS[d1] + HEX_DIGITS[d2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 16进制转换
     *
     * @param b 字节数组
     * @return 16进制字符串
     */
    private static String bytesToHex(byte[] b) {
        // The output is the per-byte strings concatenated in digest order; an empty array yields
        // an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buffer.append(byteToHex(b[i]));
        }
        return buffer.toString();
    }




    /**
     * Android 4.1+ 使用
     *
     * @param strTobeEncoded 字符串
     * @return 哈希字符串
     */
    public static String digest2(String strTobeEncoded) {
        // Below API 16 the result is null.
        String hashedStr = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            hashedStr = null;
        }else{
            // Starts as a copy of the input, so when the algorithm lookup throws
            // NoSuchAlgorithmException the input string itself is returned unhashed.
            hashedStr=new String(strTobeEncoded);
            try {
                MessageDigest digest = MessageDigest.getInstance("");
                // getBytes uses the platform default charset, so for non-ASCII input the digest
                // depends on that encoding.
                byte[] hashedBytes = digest.digest(strTobeEncoded.getBytes());
                hashedStr = bytesToHex(hashedBytes);

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        try {
            ArrayList<String> list = new ArrayList<>(2);
            list.add("");
            list.add("");
            list.add("");
            int size = list.size();
            if (size == 0) {
                return null;
            }
            for (int i = 0; i < size; i++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
            }
            return hashedStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;


    }


}
