/*
 * Small numeric helpers: byte counts shown as megabytes with a decoded format pattern (two of them
 * joined by a decoded separator for a range), a uniform random float, and half-up rounding to two
 * decimals.
 */
package com.dalvevan.cleaner.utils;

import com.dalvevan.main.StringDecoder;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Random;

public final class NumberUtils {

    public static String formatSizeRange(long startBytes, long endBytes) {
        return formatMegabytes(startBytes) + StringDecoder.decode("") + formatMegabytes(endBytes);
    }

    public static String formatMegabytes(long bytes) {
        // Divides by 1,048,576, so 5,242,880 bytes gives 5.0; Locale.ENGLISH keeps a dot as the
        // decimal separator.
        double megabytes = bytes / (1024.0 * 1024.0);
        return String.format(Locale.ENGLISH, StringDecoder.decode(""), megabytes);
    }

    public static float randomFloat(float min, float max) {
        // nextFloat is in [0, 1), so the result lies in [min, max); a new Random is made on each
        // call.
        return min + (max - min) * new Random().nextFloat();
    }

    public static float roundToTwoDecimals(double value) {
        // new BigDecimal(double) keeps the double's exact binary value, so 2.675, stored slightly
        // below that, rounds to 2.67. The float conversion then adds its own rounding.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }
}
