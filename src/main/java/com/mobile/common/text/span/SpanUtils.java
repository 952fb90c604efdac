package com.mobile.common.text.span;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Text with one highlighted value: the string resource formatted with the value, the value in the
 * given colour.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    public static CharSequence highlight(Context context, int strRes, String value, int colorRes) {
        String text = context.getString(strRes, value);
        SpannableString spannable = new SpannableString(text);
        int start = value == null || value.isEmpty() ? -1 : text.indexOf(value);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                    start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
