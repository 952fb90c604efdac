/*
 * Decides whether a back-guide dialog may be shown, and if so shows it for the next page that has
 * no clean time recorded today. show checks, in order: the app context, a ten-minute gap since the
 * last showing, a daily limit, an already visible dialog, an available page and the activity's
 * state. Three values persist in PrefStore: the next-page pointer, the last-shown time and today's
 * shown count. The pointer and the count go back to zero when the last-shown time is not today.
 * Callers reach a lazily created shared instance through Companion.getInstance.
 */
package com.dalvevan.cleaner.cache;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.fragment.app.FragmentActivity;

import com.dalvevan.cleaner.ui.ProgressListener;
import com.dalvevan.cleaner.ui.dialog.BackGuideDialog;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.List;

/**
 * 根据日期和次数规划提示页的显示
 */
public final class PromptGate {

    /**showing page pointer*/
    private static final String indexKey = StringDecoder.decode("");
    /**showing history*/
    private static final String timeKey = StringDecoder.decode("");
    /**shown count*/
    private static final String countKey = StringDecoder.decode("");

    public static final Companion companion = new Companion(null);
    private static String logTag = StringDecoder.decode("");
    private static final List<String> pages = CollectionsKt.listOf(new String[]{});
    /**
     * Built on the first getValue call; SYNCHRONIZED mode makes concurrent first calls share one
     * instance instead of each building its own.
     */
    private static final Lazy lazyInstance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new PromptGate());
    /**
     * Holds the most recent dialog created by show, so IsShowingDialog can tell whether it is
     * still on screen and refuse a second one.
     */
    private BackGuideDialog dialog;

    public static final Lazy getLazyInstance$delegate() {
        return lazyInstance$delegate;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the object held by lazyInstance$delegate, so every call gets the same instance.
         */
        public final PromptGate getInstance() {
            Lazy lazy = PromptGate.getLazyInstance$delegate();
            PromptGate.Companion current = PromptGate.companion;
            return (PromptGate)lazy.getValue();
        }
    }

    /**
     * show back guide dialog page
     * @param activity 当前页面
     * @param listener 点击动作回调
     */
    public boolean show(Context activity, ProgressListener listener) {
        // Starts as true and is cleared by whichever check fails first; the caller gets true only
        // when a page was picked and the activity was still alive.
        boolean result = true;
        Context context = AppContextHolder.Companion.getContext();
        if(context == null) {
            Logger.logWarning(StringDecoder.decode(""));
            result = false;
        } else {
            //if showed just now,don't show again.
            long lastShownTime = loadLastShown();
            long now = System.currentTimeMillis();
            // 600000 ms is ten minutes: after a showing at 12:00:00, a call at 12:09:59 is refused
            // and one at 12:10:00 goes on; a stored time of 0, meaning never shown, passes.
            if(now - lastShownTime < 600000L) {
                Logger2.debug(logTag,StringDecoder.decode(""));
                result = false;
            } else {
                //over 7 times in this day,don't show again.
                int count = loadCount();
                // Allows at most seven showings per calendar day: counts 0 through 6 go on, and
                // the seventh showing stores 7, which blocks the rest of that day.
                if(count >= 7) {
                    Logger2.debug(logTag,StringDecoder.decode(""));
                    result = false;
                } else if(IsShowingDialog()) {
                    Logger2.debug(logTag,StringDecoder.decode(""));
                    result = false;
                }else {
                    // loadIndex gives the stored pointer, or 0 on a new day; pickPage then
                    // searches from there with zero pages tried.
                    int index = loadIndex();
                    String page = pickPage(index, 0);
                    // TextUtils.isEmpty also treats the null that pickPage returns without an app
                    // context as no page.
                    if(TextUtils.isEmpty(page)) {
                        Logger2.debug(logTag,StringDecoder.decode(""));
                        result = false;
                    } else {
                        // Both casts require the passed Context to be a FragmentActivity; any
                        // other Context throws ClassCastException here, after all the checks above
                        // have passed.
                        if(!((Activity)activity).isFinishing() && !((Activity)activity).isDestroyed()) {
                            Logger2.info(logTag,StringDecoder.decode("")+(listener == null?true:false)+StringDecoder.decode(""));
                            this.dialog = BackGuideDialog.Companion.newInstance(page);

                            if(this.dialog != null){
                                this.dialog.setListener(listener);
                            }

                            if(this.dialog != null) {
                                this.dialog.show(((FragmentActivity)activity).getSupportFragmentManager(), StringDecoder.decode(""));
                            }

                            // Count and time are stored only on this branch, so refused calls
                            // never use up the daily limit or restart the ten-minute gap.
                            saveCount(count + 1);
                            saveLastShown(System.currentTimeMillis());
                        } else {
                            Logger2.info(logTag,StringDecoder.decode(""));
                            result = false;
                        }
                    }
                }
            }
        }

        Logger.logVerbose(StringDecoder.decode(""),StringDecoder.decode(""));

        return result;
    }


    /**
     *  judge back guide dialog is shown
     */
    private boolean IsShowingDialog() {
        // Only a dialog object that exists and reports isShowing counts; a dismissed or
        // never-created one lets show go ahead.
        if(this.dialog != null) {
            Dialog shown = this.dialog.getDialog();
            if(shown != null && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }


    /**
     * get the next page not shown today
     */
    private String pickPage(int index, int count) {
        String finalPage = "";
        Logger.logDebug(StringDecoder.decode(""),StringDecoder.decode(""));

        //stop once every page has been tried
        if(count >= pages.size()){
            finalPage = "";
            Logger2.debug(logTag,StringDecoder.decode(""));
        } else {

            // Wraps past the end so the search continues from the first page.
            if(index >= pages.size()) {
                index = 0;
            }

            finalPage = pages.get(index);

            long time = CleanTimeStore.getInstance().getTimeFor(finalPage);
            ++index;

            //if show back guide in the day,go in once again
            if (DateUtils.isToday(time)) {
                Logger2.debug(logTag,StringDecoder.decode("")+index+StringDecoder.decode("")+(count+1));
                finalPage = pickPage(index, count + 1);
            } else {
                Logger2.debug(logTag,StringDecoder.decode("")+finalPage+StringDecoder.decode("")+index);
                // Stores the position after the chosen page so the next call starts there;
                // saveIndex wraps it to 0 past the end.
                this.saveIndex(index);
            }
        }

        Context context = AppContextHolder.Companion.getContext();
        return context == null ? null : finalPage;
    }

    /**
     *  empty return 0
     */
    private int loadIndex() {
        int index = 0;

        String tag = StringDecoder.decode("");
        int indexLen = tag.length();
        StringBuilder builder = new StringBuilder(new StringBuffer().append(tag).append(StringDecoder.decode("")));

        for(int index1 = indexLen - 1; index1 >=0; --index1) {
            builder.append(tag.charAt(index1));
        }

        String index2 = builder.toString();

        if(index2 == null) {
            return index;
        }

        // The pointer is reset to 0 when it is out of range, or when the last showing was not
        // today (including never, stored as 0), then written back so storage matches the returned
        // value.
        index = PrefStore.INSTANCE.getInstance().getInt(this.indexKey, 0);
        long lastShown = this.loadLastShown();
        if (index >= pages.size()) {
            index = 0;
        }

        if(!DateUtils.isToday(lastShown)) {
            index = 0;
        }

        this.saveIndex(index);

        Context context = AppContextHolder.Companion.getContext();
        if(context == null) {
            index = 0;
        }

        return index;

    }

    private void saveIndex(int index) {
        if(index >= pages.size()) {
            index = 0;
        }

        PrefStore.INSTANCE.getInstance().putInt(this.indexKey, index);
    }

    private int loadCount() {
        int count = 0;

        String tag1 = StringDecoder.decode("");
        int indexLen1 = tag1.length();
        StringBuilder builder1 = new StringBuilder(new StringBuffer().append(tag1).append(StringDecoder.decode("")));

        for(int index1 = indexLen1 - 1; index1 >= 0; --index1) {
            builder1.append(tag1.charAt(index1));
        }

        String count2 = builder1.toString();

        if(count2 != null) {
            long lastShown = this.loadLastShown();
            // The stored count only holds for the day of the last showing; on any other day it is
            // zeroed in storage as well as in the return value.
            count = PrefStore.INSTANCE.getInstance().getInt(this.countKey, 0);
            if (!DateUtils.isToday(lastShown)) {
                this.saveCount(0);
                count = 0;
            }
        }

        Logger.logError(StringDecoder.decode(""),StringDecoder.decode(""));

        return count;
    }

    private void saveCount(int count) {
        PrefStore.INSTANCE.getInstance().putInt(this.countKey, count);
    }

    /**
     * Returns 0 when nothing was stored, which the day checks treat as not today and the
     * ten-minute check treats as long ago.
     */
    private long loadLastShown() {
        return PrefStore.INSTANCE.getInstance().getLong(this.timeKey, 0);
    }

    private void saveLastShown(long time) {
        PrefStore.INSTANCE.getInstance().putLong(this.timeKey, time);
    }

}
