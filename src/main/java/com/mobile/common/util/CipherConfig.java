/*
 * Supplies the cipher transformation string and builds a key string from fixed pieces; a derived
 * key is also computed once from HashUtils.digest2.
 */
package com.mobile.common.util;

/**
 * 密码学配置类，用于生成加密算法的密钥和指定加密算法的转换。
 */
public class CipherConfig {

    /**
     * Keeps the characters at indices 8 to 23 of the digest2 result, 16 characters, computed at
     * class initialization.
     */
    private static final String DERIVED_KEY = HashUtils.digest2("cleaner_2021").substring(8, 24);
    /**
     * 加密算法的转换
     */
    public static String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Concatenates getPrefix, getSuffix and repeatSequence(6) in that order.
     */
    public static String buildKey() {
        int length = 6;
        String start = getPrefix();
        String suffix = getSuffix();
        StringBuilder sb = new StringBuilder(start);
        sb.append(suffix);
        String repeat = repeatSequence(length);
        sb.append(repeat);
        return sb.toString();
    }

    /**
     * Appends the numbers 1 through length in order; for example, length 3 gives "123".
     */
    private static String repeatSequence(int length) {
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < length; i++) {
            int j = i + 1;
            stringBuffer.append(j);
        }
        return stringBuffer.toString();
    }

    private static String getSuffix() {
        return "nnnnnn";
    }

    private static String getPrefix() {
        return "abcd";
    }


}
