/*
 * Keeps the app's display language in line with a language code saved in PrefStore. setLanguage
 * applies a locale to a context's resources and saves its language code. The callbacks object,
 * once registered for activity lifecycle events, reapplies the saved language as each activity is
 * created if its current language differs. Comparisons use language codes only, not country or
 * variant.
 */
package com.dalvevan.cleaner.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalvevan.main.StringDecoder;
import com.dalvevan.cleaner.cache.PrefStore;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Only onActivityCreated does anything; the other lifecycle methods are empty. Applying the
     * language at creation means resources the activity reads afterwards use the saved language.
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            String language = getSavedLanguage();
            // Nothing is done when the saved value is empty or when the activity's primary locale
            // already has that language, so an unchanged setting causes no configuration update.
            if (!TextUtils.isEmpty(language) && !isSavedLanguage(activity)) {
                // Built from the bare language code, so any region of the previous locale is
                // dropped.
                Locale locale = new Locale(language);
                applyLocale(activity, locale);
            }
            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * 获取保存下来的语言
     */
    public static String getSavedLanguage() {
        // Reads the saved code under one preference key and returns a decoded default when none is
        // stored.
        return PrefStore.INSTANCE.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 切换语言
     */
    public static void setLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        applyLocale(context, locale);
        // Stores locale.getLanguage() rather than the argument, so the saved code is in the form
        // Locale reports, which is the form isSavedLanguage compares against.
        PrefStore.INSTANCE.putString(StringDecoder.decode(""), locale.getLanguage());
    }

    /**
     * 应用新语言
     */
    private static void applyLocale(Context context, Locale locale) {

        int i = 0;
        for (int k = 0; k <= 2; k++) {
            if (i / 2 == 0) {
                i = i - 1;
            } else {
                i = i + 1;
            }
        }

        Resources mResources = context.getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        Configuration config = mResources.getConfiguration();
        // setLocale and setLocales both put this single locale first in the configuration.
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        // The context returned by createConfigurationContext is not kept; the effect comes from
        // updateConfiguration changing this Resources object in place with the current display
        // metrics.
        context.createConfigurationContext(config);
        mResources.updateConfiguration(config, dm);
        if (Logger.debugEnabled){
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * 判断当前语言是否与保存的语言一致
     */
    public static boolean isSavedLanguage(Context context) {
        // Compares only the language part of the first locale in the context's configuration.
        Locale currentLocale = getCurrentLocale(context);
        return currentLocale.getLanguage().equals(getSavedLanguage());
    }

    /**
     * 获取当前语言
     */
    public static Locale getCurrentLocale(Context context) {
        // The first entry of the locale list is the primary locale; getLocales needs API 24.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * 系统语言是否一致
     */
    public static boolean isSystemLanguageSame() {
        // Compares the system language with the application context's language, ignoring region.
        String systemLanguage = LanguageUtils.getSystemLanguage().getLanguage();
        String currentLanguage = LanguageUtils.getAppContextLanguage().getLanguage();
        return StringUtils.equals(systemLanguage, currentLanguage);
    }


}
