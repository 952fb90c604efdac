/*
 * Turns result-page card and layout events into analytics reports. Each public method takes a card
 * id, a page type or a style code, maps it through fixed switch tables to an event name or an
 * integer code, and hands the result to AnalyticsReporter's shared event bus, EventReporter or the
 * AppsFlyer tracker. Every method resolves card ids with the same seven hash-code cases, each
 * confirmed with equals against a decoded string, so an id that matches no case falls to that
 * method's default value. The helper keeps no fields, so the methods can be called in any order
 * through INSTANCE.
 */
package com.dalvevan.cleaner.ui.widgets.resultcard;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevan.cleaner.startup.EventReporter;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.analytics.AppsFlyerTracker;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Result page event report helper.
 */
public final class ResultPageReportHelper {
    
    
    /**
     * The single shared instance. The class holds no fields, so every call depends only on its
     * arguments and on the reporters it calls.
     */
    public static final ResultPageReportHelper INSTANCE = new ResultPageReportHelper();
    
    /**
     * Private, so INSTANCE stays the only instance.
     */
    private ResultPageReportHelper() {
    }
    
    /**
     * 结果页显示打点汇报
     *
     * @param rpType      rpType
     * @param cardId      cardId
     * @param packageName packageName
     */
    public final void reportResultPageShowEvent(int rpType, String cardId, String packageName) {
        // This log call runs before the null checks below, so it is written even when a null
        // argument then makes the method throw.
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        // Kotlin's checkNotNullParameter throws when cardId or packageName is null, so a null
        // never reaches the cardId.hashCode() switch below.
        Intrinsics.checkNotNullParameter(cardId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(""));
        // typeInt folds the raw rpType into seven groups that the per-card tables understand: 1→1,
        // 2→2, 4/5/6/12/17→3, 8/9/10/11/16→4, 15→5, 18→6 and 13→7. Any other value, such as 3, 7,
        // 14, 0 or a negative number, becomes 0. No inner table handles 0, so no event is sent.
        int typeInt;
        
        // 判断类型
        switch (rpType) {
            case 1:
                typeInt = 1;
                break;
            case 2:
                typeInt = 2;
                break;
            case 4:
            case 5:
            case 6:
            case 12:
            case 17:
                typeInt = 3;
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 16:
                typeInt = 4;
                break;
            case 13:
                typeInt = 7;
                break;
            case 15:
                typeInt = 5;
                break;
            case 18:
                typeInt = 6;
                break;
            default:
                typeInt = 0;
                break;
        }
        // eventName stays empty unless both the card id and the type group find an entry. The
        // emptiness test at the end then skips the report. For example, rpType 2 on the cards
        // hashed 2664213, 81679069 or 1186196854 gives group 2, which those three tables lack, so
        // nothing is logged.
        String eventName = "";
        // 判断各个打点; card ids are matched by hash first, then by value
        switch (cardId.hashCode()) {
            // Groups 3 and 4 hold several rpTypes, but this card singles out only one in each.
            // rpType 12 gives group 3, fails the rpType == 4 test and takes the else name, just as
            // 5, 6 and 17 do.
            case -1322300785:
                // If the string differs despite sharing this hash code, the case breaks with
                // eventName still empty, exactly as for an unknown id.
                if (cardId.equals(StringDecoder.decode(""))) {
                    switch (typeInt) {
                        case 1:
                            eventName = StringDecoder.decode("");
                            break;
                        case 2:
                            eventName = StringDecoder.decode("");
                            break;
                        case 3:
                            if (rpType == 4) {
                                eventName = StringDecoder.decode("");
                            } else {
                                eventName = StringDecoder.decode("");
                            }
                            break;
                        case 4:
                            // In group 4 on this card, rpType 8 gets its own name, while 9, 10, 11
                            // and 16 share the else name.
                            if (rpType == 8) {
                                eventName = StringDecoder.decode("");
                            } else {
                                eventName = StringDecoder.decode("");
                            }
                            break;
                        case 5:
                            eventName = StringDecoder.decode("");
                            break;
                        case 6:
                            eventName = StringDecoder.decode("");
                            break;
                        case 7:
                            eventName = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                }
                break;
            // This card uses one name per group, so every rpType within a group produces the same
            // event.
            case -626905011:
                if (cardId.equals(StringDecoder.decode(""))) {
                    switch (typeInt) {
                        case 1:
                            eventName = StringDecoder.decode("");
                            break;
                        case 2:
                            eventName = StringDecoder.decode("");
                            break;
                        case 3:
                            eventName = StringDecoder.decode("");
                            break;
                        case 4:
                            eventName = StringDecoder.decode("");
                            break;
                        case 5:
                            eventName = StringDecoder.decode("");
                            break;
                        case 6:
                            eventName = StringDecoder.decode("");
                            break;
                        case 7:
                            eventName = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                }
                break;
            // This table has no group 2 entry, so rpType 2 leaves eventName empty for this card.
            case 2664213:
                if (cardId.equals(StringDecoder.decode(""))) {
                    switch (typeInt) {
                        case 1:
                            eventName = StringDecoder.decode("");
                            break;
                        case 3:
                            if (rpType == 4) {
                                eventName = StringDecoder.decode("");
                            } else {
                                eventName = StringDecoder.decode("");
                            }
                            break;
                        case 4:
                            if (rpType == 8) {
                                eventName = StringDecoder.decode("");
                            } else {
                                eventName = StringDecoder.decode("");
                            }
                            break;
                        case 5:
                            eventName = StringDecoder.decode("");
                            break;
                        case 6:
                            eventName = StringDecoder.decode("");
                            break;
                        case 7:
                            eventName = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 63384451:
                if (cardId.equals(StringDecoder.decode(""))) {
                    switch (typeInt) {
                        case 1:
                            eventName = StringDecoder.decode("");
                            break;
                        case 2:
                            eventName = StringDecoder.decode("");
                            break;
                        case 3:
                            eventName = StringDecoder.decode("");
                            break;
                        case 4:
                            eventName = StringDecoder.decode("");
                            break;
                        case 5:
                            eventName = StringDecoder.decode("");
                            break;
                        case 6:
                            eventName = StringDecoder.decode("");
                            break;
                        case 7:
                            eventName = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                }
                break;
            // This card has the finest split. Group 1 depends on packageName, group 3 separates
            // rpType 5, 6 and the rest (4, 12, 17), and group 4 separates 9, 10 and the rest (8,
            // 11, 16).
            case 64208425:
                if (cardId.equals(StringDecoder.decode(""))) {
                    switch (typeInt) {
                        case 1:
                            // areEqual is Kotlin's null-tolerant equality and compares packageName
                            // with a decoded string. Any other package name takes the else branch.
                            if (Intrinsics.areEqual(packageName, StringDecoder.decode(""))) {
                                eventName = StringDecoder.decode("");
                            } else {
                                eventName = StringDecoder.decode("");
                            }
                            break;
                        case 2:
                            eventName = StringDecoder.decode("");
                            break;
                        case 3:
                            // For example, rpType 17 gives group 3 and is neither 5 nor 6, so it
                            // takes the final else name.
                            if (rpType == 5) {
                                eventName = StringDecoder.decode("");
                            } else if (rpType == 6) {
                                eventName = StringDecoder.decode("");
                            } else {
                                eventName = StringDecoder.decode("");
                            }
                            break;
                        case 4:
                            if (rpType == 9) {
                                eventName = StringDecoder.decode("");
                            } else if (rpType == 10) {
                                eventName = StringDecoder.decode("");
                            } else {
                                eventName = StringDecoder.decode("");
                            }
                            break;
                        case 5:
                            eventName = StringDecoder.decode("");
                            break;
                        case 6:
                            eventName = StringDecoder.decode("");
                            break;
                        case 7:
                            eventName = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                }
                break;
            // There is no group 2 entry here, and groups 3 and 4 each use one name whatever the
            // exact rpType.
            case 81679069:
                if (cardId.equals(StringDecoder.decode(""))) {
                    switch (typeInt) {
                        case 1:
                            eventName = StringDecoder.decode("");
                            break;
                        case 3:
                            eventName = StringDecoder.decode("");
                            break;
                        case 4:
                            eventName = StringDecoder.decode("");
                            break;
                        case 5:
                            eventName = StringDecoder.decode("");
                            break;
                        case 6:
                            eventName = StringDecoder.decode("");
                            break;
                        case 7:
                            eventName = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                }
                break;
            // Covers the same groups as the previous card, also without group 2.
            case 1186196854:
                if (cardId.equals(StringDecoder.decode(""))) {
                    switch (typeInt) {
                        case 1:
                            eventName = StringDecoder.decode("");
                            break;
                        case 3:
                            eventName = StringDecoder.decode("");
                            break;
                        case 4:
                            eventName = StringDecoder.decode("");
                            break;
                        case 5:
                            eventName = StringDecoder.decode("");
                            break;
                        case 6:
                            eventName = StringDecoder.decode("");
                            break;
                        case 7:
                            eventName = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Only a non-empty name is reported, so unknown rpTypes, unmatched card ids and missing
        // group entries all end without an event.
        if (!TextUtils.isEmpty(eventName)) {
            AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                    eventName, null, 2, null);
        }
        AppContextHolder.Companion.getContext();
    }
    
    /**
     * Reports one show event per matched card id. The list built first receives entries for idx 0,
     * 2 and 4, which is three items, so the non-empty test passes on every call and the dispatch
     * always runs.
     */
    public final void reportSingleCardShowEvent(String cardId) {
        List<String> eventAttrs = new ArrayList<>(5);
        for (int idx = 0; idx < 5; idx++) {
            if (idx % 2 == 0) {
                eventAttrs.add(StringDecoder.decode("") + idx);
            }
        }
        if (!eventAttrs.isEmpty()) {
            // The null check sits inside the branch, after the list is built, so a null cardId
            // throws here rather than at entry.
            Intrinsics.checkNotNullParameter(cardId, StringDecoder.decode(""));
            String eventName = "";
            // Each of the seven cards maps to one decoded event name. The rpType grouping used in
            // reportResultPageShowEvent plays no part here.
            switch (cardId.hashCode()) {
                case -1322300785:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case -626905011:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 2664213:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 63384451:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 64208425:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 81679069:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 1186196854:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                default:
                    break;
            }
            // No emptiness check comes before this call, so an unmatched cardId reaches the event
            // bus with eventName still empty.
            AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                    eventName, null, 2, null);
        }
        int icount = 0;
        for (int i = 0; i <= 6; ++i) {
            if (icount / 2 == 0) {
                --icount;
            } else {
                ++icount;
            }
        }
        
    }
    
    /**
     * 记录 ResultPage打点之卡片显示记录
     *
     * @param cardId cardId
     */
    public final void reportCardShowEvent(String cardId) {
        // Reports two events for a matched card and none for any other id. The second condition
        // tests the decimal text of the current time, which always has digits, so the body runs
        // whatever the first test yields.
        if (!TextUtils.isEmpty(StringDecoder.decode(""))
                || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            // A null cardId throws here, before the switch, and the verbose log at the end is then
            // not written.
            Intrinsics.checkNotNullParameter(cardId, StringDecoder.decode(""));
            switch (cardId.hashCode()) {
                case -1322300785:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        // Sends two decoded names in this order. Every card case repeats this
                        // pattern with its own pair.
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                    }
                    break;
                case -626905011:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                    }
                    break;
                case 2664213:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                    }
                    break;
                case 63384451:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                    }
                    break;
                case 64208425:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                    }
                    break;
                case 81679069:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                    }
                    break;
                case 1186196854:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                                StringDecoder.decode(""), null, 2, null);
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs after the switch whether or not the card matched.
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    
    /**
     * 结果页版式显示统计打点
     *
     * @param style 标识结果页版式类型
     */
    public final void reportRpStyleShowEvent(int style) {
        // Below API 16 no style event is sent and only the package-name log at the end runs.
        if (Build.VERSION.SDK_INT >= 16) {
            // Styles 1 through 6 pass through unchanged and anything else becomes -1. The bundle
            // therefore always carries either a known style or -1; for example, style 9 sends -1.
            int styleInt;
            
            // 判断类型
            switch (style) {
                case 1:
                    styleInt = 1;
                    break;
                case 2:
                    styleInt = 2;
                    break;
                case 3:
                    styleInt = 3;
                    break;
                case 4:
                    styleInt = 4;
                    break;
                case 5:
                    styleInt = 5;
                    break;
                case 6:
                    styleInt = 6;
                    break;
                default:
                    styleInt = -1;
                    break;
            }
            // The bundle holds a single int under a decoded key, and logEvent sends it under a
            // decoded event name.
            Bundle eventBundle = new Bundle();
            eventBundle.putInt(StringDecoder.decode(""), styleInt);
            
            AnalyticsReporter.EventBus.getInstance().logEvent(
                    StringDecoder.decode(""), eventBundle);
        }
        // Runs on every API level. The null check means a missing application context skips only
        // this log line.
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            Logger.logInfo(context.getPackageName());
        }
    }
    
    /**
     * 结果页卡片样式显示统计打点
     *
     * @param style  标识结果页版式类型
     * @param cardId cardId
     */
    public final void reportRpCardStyleShowEvent(int style, String cardId) {
        int tempInt = 0;
        for (int l = 0; l <= 1; ++l) {
            if (tempInt / 2 == 0) {
                --tempInt;
            } else {
                ++tempInt;
            }
        }
        // The null check comes after the loop, so a null cardId throws before any report is sent.
        Intrinsics.checkNotNullParameter(cardId, StringDecoder.decode(""));
        // cardIdInt starts at 4, not 0. In the style 3 to 6 branch the card hashed 64208425 never
        // assigns it, so that card reports 4, while unmatched ids get 0.
        int cardIdInt = 4;
        // styleInt stays 0 for an unmatched card id. The cards hashed -1322300785 and 1186196854
        // both map to 1, so the style report does not tell them apart.
        int styleInt = 0;
        
        // Style 2 sends only a style code, and styles 3 to 6 send a style code and a card code.
        // Style 1 and any other value send nothing and reach only the final log.
        if (style == 2) {
            // 判断类型
            switch (cardId.hashCode()) {
                case -1322300785:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 1;
                    }
                    break;
                case -626905011:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 4;
                    }
                    break;
                case 2664213:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 6;
                    }
                    break;
                case 63384451:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 3;
                    }
                    break;
                case 64208425:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 2;
                    }
                    break;
                case 81679069:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 5;
                    }
                    break;
                case 1186196854:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 1;
                    }
                    break;
                default:
                    break;
            }
            // The first argument is 1 in every show report of this method and 2 in the click
            // report of reportRpCardStyleClickEvent.
            EventReporter.INSTANCE.report(1, style, styleInt);
        } else if (style == 3 ||
                style == 4 ||
                style == 5 ||
                style == 6) {
            // 判断类型
            switch (cardId.hashCode()) {
                // Each case sets cardIdInt to 0 when the hash matches but equals fails, so a
                // colliding string reports the same as an unknown id. For example, the id hashed
                // 63384451 gives cardIdInt 1 and styleInt 3.
                case -1322300785:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 1;
                        cardIdInt = 6;
                    } else {
                        cardIdInt = 0;
                    }
                    break;
                case -626905011:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 4;
                        cardIdInt = 5;
                    } else {
                        cardIdInt = 0;
                    }
                    break;
                case 2664213:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 6;
                        cardIdInt = 2;
                    } else {
                        cardIdInt = 0;
                    }
                    break;
                case 63384451:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 1;
                        styleInt = 3;
                    } else {
                        cardIdInt = 0;
                    }
                    break;
                case 64208425:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 2;
                    } else {
                        cardIdInt = 0;
                    }
                    break;
                case 81679069:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 1;
                        styleInt = 5;
                    } else {
                        cardIdInt = 0;
                    }
                    break;
                case 1186196854:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        styleInt = 1;
                        cardIdInt = 3;
                    } else {
                        cardIdInt = 0;
                    }
                    break;
                default:
                    cardIdInt = 0;
                    break;
            }
            // This branch sends two reports per call with the same style, the style code first and
            // the card code second. For example, the card hashed 2664213 at style 4 yields
            // report(1, 4, 6) and then report(1, 4, 2).
            EventReporter.INSTANCE.report(1, style, styleInt);
            EventReporter.INSTANCE.report(1, style, cardIdInt);
            
        }
        
        // Runs for every style, including those that report nothing.
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    
    /**
     * 结果页卡片样式点击统计打点
     *
     * @param style  标识结果页版式类型
     * @param cardId cardId
     */
    public final void reportRpCardStyleClickEvent(int style, String cardId) {
        // The block runs when no context is available or when the context returns a package name.
        // The click report itself does not use the context.
        Context context = AppContextHolder.Companion.getContext();
        if (context == null || context.getPackageName() != null) {
            Intrinsics.checkNotNullParameter(cardId, StringDecoder.decode(""));
            // Click codes run from 1 to 7 across the seven cards and differ from the card codes in
            // the show report. Unmatched ids report 0.
            int cardIdInt = 0;
            switch (cardId.hashCode()) {
                case -1322300785:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 4;
                    }
                    break;
                case -626905011:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 3;
                    }
                    break;
                case 2664213:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 5;
                    }
                    break;
                case 63384451:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 2;
                    }
                    break;
                case 64208425:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 1;
                    }
                    break;
                case 81679069:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 7;
                    }
                    break;
                case 1186196854:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        cardIdInt = 6;
                    }
                    break;
                default:
                    break;
            }
            // One report per call that passes the context test, with 2 as the first argument.
            EventReporter.INSTANCE.report(2, style,
                    cardIdInt);
        }
        // Checked after the report, so a missing context writes a warning even though the click
        // was still reported.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }
    
    /**
     * Three decoded strings go to the info log before the card dispatch. They are not attached to
     * the event sent below, and an exception while building or logging them prints its stack
     * trace.
     */
    public final void reportCardClickEvent(String cardId) {
        // The click event is only reported after the attributes were logged without error
        boolean shouldReport = false;
        try {
            List<String> eventAttrs = new ArrayList<>(9);
            eventAttrs.add(StringDecoder.decode(""));
            eventAttrs.add(StringDecoder.decode(""));
            eventAttrs.add(StringDecoder.decode(""));
            // With three entries size is 3, so the loop logs each one and shouldReport becomes
            // true unless something inside the try throws.
            int size = eventAttrs.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    Logger.logInfo("" + eventAttrs.get(i));
                }
                shouldReport = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (shouldReport) {
            String eventName = "";
            // The null check comes only after the try block, so a null cardId still lets the
            // attribute logging run before the method throws.
            Intrinsics.checkNotNullParameter(cardId, StringDecoder.decode(""));
            switch (cardId.hashCode()) {
                case -1322300785:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case -626905011:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 2664213:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 63384451:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 64208425:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 81679069:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 1186196854:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                default:
                    break;
            }
            // As in reportSingleCardShowEvent, no emptiness check guards this call, so an
            // unmatched id logs an event with an empty name.
            AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(),
                    eventName, null, 2, null);
        }
        // 只有调试模式才打印该信息
        if (Logger.debugEnabled) {
            // The report above has already been sent by this point and does not depend on this
            // flag.
            Logger.logWarning(StringDecoder.decode(""));
        }
    }
    
    /**
     * The first parameter is click, yet show is written first. Each value goes under its own
     * decoded key, so callers must keep the argument order click, show.
     */
    public final void reportBackEvent(byte click, byte show) {
        Bundle bundle = new Bundle();
        bundle.putByte(StringDecoder.decode(""), show);
        bundle.putByte(StringDecoder.decode(""), click);
        // Sends one event carrying both bytes, with no card id and no mapping step.
        AnalyticsReporter.EventBus.getInstance().logEvent(
                StringDecoder.decode(""), bundle);
    }
    
    /**
     * 上报结果页卡片的 AppsFlyer 事件
     *
     * @param cardId cardId
     */
    public final void reportAppsFlyerResultPageEvent(String cardId) {
        // Below API 16 nothing is tracked and the null check is skipped, so a null cardId throws
        // only on API 16 and later.
        if (Build.VERSION.SDK_INT >= 16) {
            Intrinsics.checkNotNullParameter(cardId, StringDecoder.decode(""));
            String eventName = "";
            // Uses the same seven-card dispatch as the analytics methods, but these names go to
            // AppsFlyer instead of the analytics event bus.
            switch (cardId.hashCode()) {
                case -1322300785:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case -626905011:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 2664213:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 63384451:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 64208425:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 81679069:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                case 1186196854:
                    if (cardId.equals(StringDecoder.decode(""))) {
                        eventName = StringDecoder.decode("");
                    }
                    break;
                default:
                    break;
            }
            // trackEvent is called even when no card matched, with eventName empty and null as its
            // second argument.
            AppsFlyerTracker.Companion.getInstance().trackEvent(eventName, null);
        }
        // Logged on every call, including below API 16.
        Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
