package com.mobile.common.text.span;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * 文字高亮：格式化字符串中的参数部分着色
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    public static CharSequence highlight(Context context, int formatRes, String arg, int colorRes) {
        String text = context.getString(formatRes, arg);
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(arg);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                    start, start + arg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
