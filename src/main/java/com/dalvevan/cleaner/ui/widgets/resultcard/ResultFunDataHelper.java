/*
 * Builds the display data for a feature's result screen: a header with a bold styled title, an
 * optional subtitle and a theme color, plus recommendation cards holding icon, title, subtitle and
 * button resource ids. The feature type fixed at construction picks the header branch, the card
 * button color and the old-card button background, while the tag passed to each card method picks
 * that card's content. The two size-based result headers read sizes from the shared
 * CleanSizeEstimator singleton. For the cache-clean result, every call to createHeaderData also
 * passes that size to addCleanedBytes again.
 */
package com.dalvevan.cleaner.ui.widgets.resultcard;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dalvevan.cleaner.model.Measurement;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanSizeEstimator;
import com.dalvevan.cleaner.utils.Logger;
import com.blankj.utilcode.util.SpanUtils;
import com.dalvevan.cleaner.utils.FileSizeUtils;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;

/**
 *
 * Description: 提供card 上展示的 header info and 普通card info and old card info
 *
 **/
public final class ResultFunDataHelper {

    /**
     * Used only for resource lookups in getString; the constructor's null check guarantees it is
     * set.
     */
    private final Context context;
    /**
     * Feature type key, fixed for the helper's life; compared against decoded constants in
     * createHeaderData and getCurFuncThemeColor, and passed as the tag to
     * getCurOldCardBtnDrawable.
     */
    private final String mIncreaseType;

    public ResultFunDataHelper(Context context, String increaseType) {
        // Intrinsics.checkNotNull throws on a null argument, so later mIncreaseType.equals calls
        // can run without their own null checks.
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkNotNull(increaseType, StringDecoder.decode(""));
        this.context = context;
        this.mIncreaseType = increaseType;
    }

    /**
     * Falls back to an empty string when the context or its resources are null, so header text
     * ends up blank instead of the lookup throwing.
     */
    private final String getString(int resId) {
        if (context == null || context.getResources() == null) {
            return "";
        }
        String result = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    /**
     * @param isResult 是否为结果页面头数据提供service
     */
    public final ResultHeaderBean createHeaderData(boolean isResult) {

        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        // subStr starts empty, so branches that set no subtitle (the wifi, virus and clipboard
        // ones, and several non-result cases) produce a header with an empty subtitle; colorId is
        // assigned in every branch, as Java's definite-assignment rule requires.
        SpannableStringBuilder spannableStringBuilder;
        String subStr = "";
        int colorId;
        // In the battery-saver branch, isResult chooses between the pre-result "rest" title with
        // no subtitle and the result-page title plus a completion subtitle.
        if (mIncreaseType.equals(StringDecoder.decode(""))) {
            if (!isResult) {
                spannableStringBuilder = new SpanUtils()
                        .append(getString(com.dalvevan.cleaner.R.string.battery_saver_rest))
                        .setBold()
                        .create();
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
            } else {
                spannableStringBuilder = new SpanUtils()
                        .append(getString(R.string.extend_stand_by_time))
                        .setBold()
                        .create();
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
                subStr = getString(com.dalvevan.cleaner.R.string.battery_optimization_complete);
            }
            colorId = R.color.color_fun_battery_saver_theme;
        } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
            // Same shape as the battery branch, using the CPU cooler strings and theme color.
            if (!isResult) {
                spannableStringBuilder = new SpanUtils()
                        .append(getString(com.dalvevan.cleaner.R.string.cpu_cooler_rest))
                        .setBold()
                        .create();
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
            } else {
                spannableStringBuilder = new SpanUtils()
                        .append(getString(com.dalvevan.cleaner.R.string.cpu_cooler_result_page_title))
                        .setBold()
                        .create();
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
                subStr = getString(com.dalvevan.cleaner.R.string.cpu_cooler_result_page_subtitle);
            }
            colorId = com.dalvevan.cleaner.R.color.color_fun_cpu_cooler_theme;
        } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
            // Wifi header ignores isResult: the same bold title either way and never a subtitle.
            spannableStringBuilder = new SpanUtils()
                    .append(getString(com.dalvevan.cleaner.R.string.wifi_result_page_title))
                    .setBold()
                    .create();
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));

            colorId = com.dalvevan.cleaner.R.color.color_fun_wifi_security_theme;
        } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
            // Phone-booster branch; only the result page shows a measured size, the other page
            // shows fixed text.
            if (!isResult) {
                spannableStringBuilder = new SpanUtils()
                        .append(getString(com.dalvevan.cleaner.R.string.speed_increased_rest))
                        .setBold()
                        .create();
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
            } else {
                // Size comes from getTrashSize on the singleton and is turned into a ratio and
                // unit by FileSizeUtils, which are joined with no space between them; for example
                // a ratio of 12.5 and a unit of MB start the bold text as "12.5MB", followed by a
                // space and the boosted string.
                CleanSizeEstimator estimator = CleanSizeEstimator.getInstance();
                Intrinsics.checkNotNullExpressionValue(estimator, StringDecoder.decode(""));
                long size = estimator.getTrashSize();
                Measurement measurement = FileSizeUtils.toSizeInfo(size);
                Intrinsics.checkNotNullExpressionValue(measurement, StringDecoder.decode(""));
                spannableStringBuilder = new SpanUtils()
                        .append(measurement.ratio + measurement.unit)
                        .setBold()
                        .append(" " + getString(com.dalvevan.cleaner.R.string.boosted))
                        .setBold()
                        .create();
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
                subStr = getString(com.dalvevan.cleaner.R.string.boost_completed);
            }

            colorId = com.dalvevan.cleaner.R.color.color_fun_phone_booster_theme;
        } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
            // Junk-clean branch; unlike the boost branch, its non-result page also fills a
            // subtitle.
            if (!isResult) {
                spannableStringBuilder = new SpanUtils()
                        .append(getString(com.dalvevan.cleaner.R.string.clean_rest))
                        .setBold()
                        .create();
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
                subStr = getString(com.dalvevan.cleaner.R.string.clean_subtitle_rest);
            } else {
                CleanSizeEstimator estimator = CleanSizeEstimator.getInstance();
                Intrinsics.checkNotNullExpressionValue(estimator, StringDecoder.decode(""));
                // The cache size is both shown and reported to addCleanedBytes, so creating this
                // result header twice reports the same bytes twice.
                long size = estimator.getCacheSize();
                CleanSizeEstimator.getInstance().addCleanedBytes(size);
                Measurement measurement = FileSizeUtils.toSizeInfo(size);
                Intrinsics.checkNotNullExpressionValue(measurement, StringDecoder.decode(""));
                // The space is appended as its own segment and setBold is not called after it,
                // whereas in the boost branch the space sits inside the bold label text.
                spannableStringBuilder = new SpanUtils()
                        .append(measurement.ratio + measurement.unit)
                        .setBold()
                        .append(" ")
                        .append(getString(com.dalvevan.cleaner.R.string.cleaned))
                        .setBold()
                        .create();

                Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
                subStr = getString(com.dalvevan.cleaner.R.string.clean_completed);
            }

            colorId = com.dalvevan.cleaner.R.color.color_fun_junk_clean_theme;
        } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
            // Virus and clipboard headers, like wifi, ignore isResult and set no subtitle.
            spannableStringBuilder = new SpanUtils()
                    .append(getString(com.dalvevan.cleaner.R.string.virus_result_page_title))
                    .setBold()
                    .create();
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));

            colorId = com.dalvevan.cleaner.R.color.color_fun_virus_scan_theme;
        } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
            spannableStringBuilder = new SpanUtils()
                    .append(getString(com.dalvevan.cleaner.R.string.clipboard_result_page_title))
                    .setBold()
                    .create();
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));

            colorId = com.dalvevan.cleaner.R.color.color_fun_privacy_clean_theme;
        } else {
            // Any feature type that matches no branch gets a decoded fallback text with no bold,
            // no subtitle and a fixed color, rather than an error.
            spannableStringBuilder = new SpanUtils()
                    .append(StringDecoder.decode(""))
                    .create();
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder.decode(""));
            colorId = R.color.color_528EF4;

        }

        // Packs the styled title, subtitle and color resource id into the bean the header view
        // consumes.
        ResultHeaderBean bean = new ResultHeaderBean(spannableStringBuilder, subStr, colorId);
        Logger.logInfo(StringDecoder.decode(""), new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
        return bean;
    }

    /**
     * 创建card 上展示的数据
     */
    public final ResultCardBean createCardData(String tag, int type) {
        // The tag chooses the card's icon, title and subtitle, but the button color always follows
        // the helper's own feature type through getCurFuncThemeColor; there is no virus branch,
        // and an unmatched tag leaves the bean with whatever defaults ResultCardBean has.
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        Intrinsics.checkNotNull(tag, StringDecoder.decode(""));
        // Created before the tag is checked, so an unmatched tag still yields a non-null bean with
        // no resource ids set.
        ResultCardBean bean = new ResultCardBean();
        if (tag.equals(StringDecoder.decode(""))) {
            bean.setIconResId(R.drawable.ic_main_battery_saver);
            bean.setTitleStringResId(R.string.battery_saver_subtitle);
            bean.setSubTitleStringResId(R.string.out_dialog_content_save_battery);
            bean.setBtnShapeColorId(getCurFuncThemeColor());
            bean.setBtnStringResId(R.string.deal_now);

        } else if (tag.equals(StringDecoder.decode(""))) {
            bean.setIconResId(R.drawable.ic_main_cpu_cooler);
            bean.setTitleStringResId(R.string.cpu_cooler_subtitle);
            bean.setSubTitleStringResId(R.string.out_dialog_content_cooler);
            bean.setBtnShapeColorId(getCurFuncThemeColor());
            // type selects the button label: type 2 gives deal_now, any other value gives the
            // feature's own action text (clean_now here).
            bean.setBtnStringResId(type == 2 ? R.string.deal_now : R.string.clean_now);

        } else if (tag.equals(StringDecoder.decode(""))) {
            bean.setIconResId(R.drawable.ic_main_wifi_security);
            bean.setTitleStringResId(R.string.wifi_security_subtitle);
            bean.setSubTitleStringResId(R.string.out_dialog_content_wifi);
            bean.setBtnShapeColorId(getCurFuncThemeColor());
            bean.setBtnStringResId(type == 2 ? R.string.deal_now : R.string.check_now);

        } else if (tag.equals(StringDecoder.decode(""))) {
            bean.setIconResId(R.drawable.ic_main_phone_booster);
            bean.setTitleStringResId(R.string.phone_booster_subtitle);
            bean.setSubTitleStringResId(R.string.out_dialog_content_boost);
            bean.setBtnShapeColorId(getCurFuncThemeColor());
            bean.setBtnStringResId(type == 2 ? R.string.deal_now : R.string.phone_booster_btn);

        } else if (tag.equals(StringDecoder.decode(""))) {
            bean.setIconResId(R.drawable.ic_main_junk_clean);
            bean.setTitleStringResId(R.string.junk_clean_subtitle);
            bean.setSubTitleStringResId(R.string.out_dialog_content_clean);
            bean.setBtnShapeColorId(getCurFuncThemeColor());
            // The junk-clean and battery cards use deal_now whatever the type, unlike the other
            // branches.
            bean.setBtnStringResId(R.string.deal_now);

        } else if (tag.equals(StringDecoder.decode(""))) {
            bean.setIconResId(R.drawable.ic_main_clipboard_privacy);
            bean.setTitleStringResId(R.string.privacy_clean_subtitle);
            bean.setSubTitleStringResId(R.string.out_dialog_content_privacy);
            bean.setBtnShapeColorId(getCurFuncThemeColor());
            bean.setBtnStringResId(type == 2 ? R.string.deal_now : R.string.clean_now);
        }
        if (TextUtils.isEmpty(StringDecoder.decode("")) && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            return null;
        }
        return bean;
    }


    /**
     * 创建card 上展示的数据
     */
    public final ResultCardBean createOldCardData(String tag) throws Throwable {

        // Unlike createCardData, this covers a virus-scan tag as well, sets no subtitle or button
        // text, and throws for an unknown tag instead of returning a bean.
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        Intrinsics.checkNotNull(tag, StringDecoder.decode(""));
        // Zero defaults are overwritten by every branch that does not throw, so the bean below
        // never gets them.
        int iconRes = 0, titleRes = 0;


        ResultCardBean bean = null;
        if (tag.equals(StringDecoder.decode(""))) {
            iconRes = R.drawable.ic_main_battery_saver;
            titleRes = R.string.battery_saver_subtitle;

        } else if (tag.equals(StringDecoder.decode(""))) {
            iconRes = R.drawable.ic_main_cpu_cooler;
            titleRes = R.string.cpu_cooler_subtitle;

        } else if (tag.equals(StringDecoder.decode(""))) {
            iconRes = R.drawable.ic_main_wifi_security;
            titleRes = R.string.wifi_security_subtitle;

        } else if (tag.equals(StringDecoder.decode(""))) {
            iconRes = R.drawable.ic_main_phone_booster;
            titleRes = R.string.phone_booster_subtitle;

        } else if (tag.equals(StringDecoder.decode(""))) {
            iconRes = R.drawable.ic_main_junk_clean;
            titleRes = R.string.junk_clean_subtitle;

        } else if (tag.equals(StringDecoder.decode(""))) {
            iconRes = R.drawable.ic_main_virus_scan;
            titleRes = R.string.virus_scan_subtitle;

        } else if (tag.equals(StringDecoder.decode(""))) {
            iconRes = R.drawable.ic_main_clipboard_privacy;
            titleRes = R.string.privacy_clean_subtitle;
        } else {
            // The exception message is the rejected tag followed by a decoded suffix.
            throw new IllegalArgumentException(tag + StringDecoder.decode(""));
        }
        bean = new ResultCardBean();
        bean.setIconResId(iconRes);
        bean.setTitleStringResId(titleRes);
        // The button shape gets a rounded background drawable chosen by the helper's own feature
        // type, not by the card's tag.
        bean.setBtnShapeColorId(getCurOldCardBtnDrawable(mIncreaseType));
        for (int i = 0, count = 0; i <= 6; i++) {
            if (count / 2 == 0) {
                count--;
            } else {
                count++;
            }
        }
        return bean;
    }

    /**
     * Returns a rounded background drawable id for the given feature tag, or 0 when the tag
     * matches nothing or when AppContextHolder has no context.
     */
    private final int getCurOldCardBtnDrawable(String tag) {
        int bgResId = 0;
        // the drawable is only looked up when the list was logged without error
        boolean listLogged = false;
        try {
            // The capacity of 5 is only an initial sizing hint; the list holds the three decoded
            // entries added below.
            ArrayList<String> arrays = new ArrayList<>(5);
            arrays.add(StringDecoder.decode(""));
            arrays.add(StringDecoder.decode(""));
            arrays.add(StringDecoder.decode(""));
            int size = arrays.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    // Each entry is logged on its own; listLogged becomes true only after the
                    // whole loop finishes.
                    Logger.logInfo(new StringBuffer().append("").append(arrays.get(i)).toString());
                }
                listLogged = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listLogged) {
            if (tag.equals(StringDecoder.decode(""))) {
                bgResId = R.drawable.shape_color_func_battery_save_theme_r5;

            } else if (tag.equals(StringDecoder.decode(""))) {
                bgResId = R.drawable.shape_color_func_cpu_cooler_theme_r5;

            } else if (tag.equals(StringDecoder.decode(""))) {
                bgResId = R.drawable.shape_color_func_wifi_security_theme_r5;

            } else if (tag.equals(StringDecoder.decode(""))) {
                bgResId = R.drawable.shape_color_func_phone_booster_theme_r5;

            } else if (tag.equals(StringDecoder.decode(""))) {
                bgResId = R.drawable.shape_color_func_junk_clean_theme_r5;

            } else if (tag.equals(StringDecoder.decode(""))) {
                bgResId = R.drawable.shape_color_func_virus_scan_theme_r5;

            } else if (tag.equals(StringDecoder.decode(""))) {
                bgResId = R.drawable.shape_color_func_privacy_clean_theme_r5;
            }
        }
        // This check runs after the lookup and overrides it: with no application context, the
        // result is 0 even when a drawable was found.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return 0;
        } else {
            return bgResId;
        }

    }


    /**
     * Returns the theme color id for the helper's feature type, or 0 when no branch matches; the
     * ids are the same ones createHeaderData uses, but its fallback color is replaced here by 0.
     */
    private final int getCurFuncThemeColor() {
        int colorId = 0;
        // the color is only looked up when the list was logged without error
        boolean listLogged = false;
        try {
            // As in getCurOldCardBtnDrawable, the capacity is only an initial hint and the list
            // ends up holding three decoded entries.
            ArrayList<String> arrays = new ArrayList<String>(6);
            arrays.add(StringDecoder.decode(""));
            arrays.add(StringDecoder.decode(""));
            arrays.add(StringDecoder.decode(""));
            int size = arrays.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    Logger.logInfo(new StringBuffer().append("").append(arrays.get(i)).toString());
                }
                listLogged = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // With the list logged, mIncreaseType is matched in the same order as in
        // getCurOldCardBtnDrawable, picking a color here instead of a drawable.
        if (listLogged) {
            if (mIncreaseType.equals(StringDecoder.decode(""))) {
                colorId = R.color.color_fun_battery_saver_theme;

            } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
                colorId = R.color.color_fun_cpu_cooler_theme;

            } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
                colorId = R.color.color_fun_wifi_security_theme;

            } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
                colorId = R.color.color_fun_phone_booster_theme;

            } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
                colorId = R.color.color_fun_junk_clean_theme;

            } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
                colorId = R.color.color_fun_virus_scan_theme;

            } else if (mIncreaseType.equals(StringDecoder.decode(""))) {
                colorId = R.color.color_fun_privacy_clean_theme;
            }
        }
        // Logged on every return path, whether or not a color matched.
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return colorId;
    }
}
