/*
 * Builds and posts a high-priority tip notification with a custom layout, and registers the three
 * notification channels used for posting. showTipNotification picks the title, body, button text
 * and icon by matching the notification type and action against fixed strings. It wires click and
 * dismiss PendingIntents into one RemoteViews, clears this app's shown notifications, posts the
 * tip under id 101 on the tip channel, then passes the type and action to EventDispatcher. On
 * Android 8 and later the tip only appears once createNotificationChannels has registered
 * tipChannelId. buildTipDescription and daysSince turn a stored millisecond timestamp into either
 * a plain message or a day-count message.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

/**
 * 通知辅助类
 * 使用NotificationCompat创建通知，并通过NotificationManager发送。
 */
public final class TipNotifier {

    /**
     * 默认重要性的通知频道ID及名称
     */
    public static final String generalChannelId = com.dalvevan.main.StringDecoder.decode("");
    /**
     * The channel IDs are public, while the names are used only in createNotificationChannels,
     * where Android shows them to the user as channel labels in system settings.
     */
    private static final String generalChannelName = com.dalvevan.main.StringDecoder.decode("");
    /**
     * 高重要性的通知频道ID及名称（提示通知使用）
     */
    public static final String tipChannelId = com.dalvevan.main.StringDecoder.decode("");
    /**
     * The tip channel is the one registered with IMPORTANCE_HIGH and is the only channel
     * showTipNotification posts to.
     */
    private static final String tipChannelName = com.dalvevan.main.StringDecoder.decode("");
    /**
     * 默认重要性的第三个通知频道ID及名称
     */
    public static final String statusChannelId = com.dalvevan.main.StringDecoder.decode("");
    private static final String statusChannelName = com.dalvevan.main.StringDecoder.decode("");

    /**
     * 单例实例
     */
    public static final TipNotifier instance = new TipNotifier();
    /**
     * Log输出标签
     */
    private static final String logTag = Reflection.getOrCreateKotlinClass(TipNotifier.class).getSimpleName();

    /**
     * 私有构造函数，防止外部对象实例化
     */
    private TipNotifier(){}

    /**
     * 展示通知栏提示通知
     *
     * @param context          应用上下文
     * @param notificationType 通知类型
     * @param action           操作类型
     * @param breathLight      样式，为2时使用小尺寸布局
     */
    public static final void showTipNotification(final Context context, final String notificationType, final String action, int breathLight) {
        // 日志输出失败时跳过通知展示
        show:
        {
            // If any exception is thrown while logging, break show jumps past the entire
            // notification body, but the package-name log after the labeled block still runs.
            try {
                ArrayList<String> list = new ArrayList<String>(5);
                list.add(com.dalvevan.main.StringDecoder.decode(""));
                list.add(com.dalvevan.main.StringDecoder.decode(""));
                list.add(com.dalvevan.main.StringDecoder.decode(""));
                int size = list.size();
                if(size == 0) {
                    break show;
                }
                for(int i = 0; i < size; i++)
                    Logger.logInfo((new StringBuffer()).append("").append(list.get(i)).toString());
            }
            catch(Exception e) {
                // Logging failures are printed and swallowed, so the caller never sees them; the
                // tip is simply not shown.
                e.printStackTrace();
                break show;
            }
            // These checks sit outside the try block, so a null context, type or action throws to
            // the caller before any resource lookup, and the trailing package-name log is skipped.
            Intrinsics.checkParameterIsNotNull(context, com.dalvevan.main.StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(notificationType, com.dalvevan.main.StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(action, com.dalvevan.main.StringDecoder.decode(""));
            Logger2.debug(logTag, com.dalvevan.main.StringDecoder.decode("") + notificationType + com.dalvevan.main.StringDecoder.decode("") + action);
            // breathLight picks the variant: exactly 2 selects the small layout, the small icons
            // and the later label for the second button, while any other value (for example 0 or
            // 1) selects the full-size layout, the full icons and the no label.
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), breathLight == 2 ? R.layout.notification_function_tip_small : R.layout.notification_function_tip);
            // This is the default icon; the clean branch and the unmatched-type case keep it, and
            // every other matched branch replaces it with its own icon.
            int iconId = breathLight == 2 ? R.drawable.ic_notification_clean_small : R.drawable.ic_notification_clean;
            final int btn2Res = breathLight == 2 ? R.string.later : R.string.no;
            String contentStr;
            String titleStr;
            String btnStr;
            // The type is matched in two steps: first a precomputed hashCode, then equals to
            // confirm the text, because different strings can share a hash. At most one branch can
            // match.
            int typeHash = notificationType.hashCode();
            // The battery body text depends on the action: one specific action selects the battery
            // content string, and any other action selects the save-battery string.
            if(typeHash == -1322300785 && notificationType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                titleStr = context.getString(R.string.notification_battery);
                Intrinsics.checkNotNullExpressionValue(titleStr, com.dalvevan.main.StringDecoder.decode(""));
                contentStr = action.hashCode() != 598831593 || !action.equals(com.dalvevan.main.StringDecoder.decode(""))?
                        context.getString(R.string.out_dialog_content_save_battery):
                        context.getString(R.string.out_dialog_content_battery);
                Intrinsics.checkNotNullExpressionValue(contentStr, com.dalvevan.main.StringDecoder.decode(""));
                btnStr = context.getString(R.string.optimize);
                Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                iconId = breathLight == 2? R.drawable.ic_notification_battery_small:R.drawable.ic_notification_battery;
            } else if(typeHash == -626905011 && notificationType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                titleStr = context.getString(R.string.notification_cooler);
                Intrinsics.checkNotNullExpressionValue(titleStr, com.dalvevan.main.StringDecoder.decode(""));
                contentStr = context.getString(R.string.out_dialog_content_cooler);
                Intrinsics.checkNotNullExpressionValue(contentStr, com.dalvevan.main.StringDecoder.decode(""));
                btnStr = context.getString(R.string.cool_down);
                Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                iconId = breathLight == 2? R.drawable.ic_notification_cooler_small:R.drawable.ic_notification_cooler;
            } else if(typeHash == 81679069 && notificationType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                titleStr = context.getString(R.string.notification_security);
                Intrinsics.checkNotNullExpressionValue(titleStr, com.dalvevan.main.StringDecoder.decode(""));
                CleanTimeStore timeStore = CleanTimeStore.getInstance();
                Intrinsics.checkNotNullExpressionValue(timeStore, com.dalvevan.main.StringDecoder.decode(""));
                contentStr = buildTipDescription(context, timeStore.getSixthTime(), R.string.out_dialog_content_security, R.string.out_dialog_content_security_day);
                btnStr = context.getString(R.string.check_now);
                Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                iconId = breathLight == 2? R.drawable.ic_notification_security_small:R.drawable.ic_notification_security;
            } else if(typeHash == 64208425 && notificationType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                titleStr = context.getString(R.string.notification_clean);
                Intrinsics.checkNotNullExpressionValue(titleStr, com.dalvevan.main.StringDecoder.decode(""));
                int actionHash = action.hashCode();
                if(actionHash == 800784217 && action.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    contentStr = context.getString(R.string.out_dialog_content_install);
                    Intrinsics.checkNotNullExpressionValue(contentStr, com.dalvevan.main.StringDecoder.decode(""));
                    btnStr = context.getString(R.string.clean_capital);
                    Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                } else if(actionHash == 1294729248 && action.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    contentStr = context.getString(R.string.out_dialog_content_uninstall);
                    Intrinsics.checkNotNullExpressionValue(contentStr, com.dalvevan.main.StringDecoder.decode(""));
                    btnStr = context.getString(R.string.clean_capital);
                    Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                } else {
                    CleanTimeStore timeStore = CleanTimeStore.getInstance();
                    Intrinsics.checkNotNullExpressionValue(timeStore, com.dalvevan.main.StringDecoder.decode(""));
                    contentStr = buildTipDescription(context, timeStore.getFirstTime(), R.string.out_dialog_content_clean, R.string.out_dialog_content_clean_day);
                    btnStr = context.getString(R.string.clean_capital);
                    Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                }
            } else if(typeHash == 63384451 && notificationType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                titleStr = context.getString(R.string.notification_boost);
                Intrinsics.checkNotNullExpressionValue(titleStr, com.dalvevan.main.StringDecoder.decode(""));
                CleanTimeStore timeStore = CleanTimeStore.getInstance();
                Intrinsics.checkNotNullExpressionValue(timeStore, com.dalvevan.main.StringDecoder.decode(""));
                contentStr = buildTipDescription(context, timeStore.getSecondTime(), R.string.out_dialog_content_boost, R.string.out_dialog_content_boost_day);
                btnStr = context.getString(R.string.boost);
                Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                iconId = breathLight == 2? R.drawable.ic_notification_boost_small:R.drawable.ic_notification_boost;
            } else if(typeHash == 2664213 && notificationType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                titleStr = context.getString(R.string.notification_wifi);
                Intrinsics.checkNotNullExpressionValue(titleStr, com.dalvevan.main.StringDecoder.decode(""));
                contentStr = action.hashCode() != 862734714 || !action.equals(com.dalvevan.main.StringDecoder.decode(""))?
                        context.getString(R.string.out_dialog_content_wifi):
                        context.getString(R.string.out_dialog_content_wifi_connect);
                Intrinsics.checkNotNullExpressionValue(contentStr, com.dalvevan.main.StringDecoder.decode(""));
                btnStr = context.getString(R.string.check_now);
                Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                iconId = breathLight == 2? R.drawable.ic_notification_wifi_small:R.drawable.ic_notification_wifi;
            } else if(typeHash == 1186196854 && notificationType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                titleStr = context.getString(R.string.notification_privacy);
                Intrinsics.checkNotNullExpressionValue(titleStr, com.dalvevan.main.StringDecoder.decode(""));
                contentStr = context.getString(R.string.out_dialog_content_privacy);
                Intrinsics.checkNotNullExpressionValue(contentStr, com.dalvevan.main.StringDecoder.decode(""));
                btnStr = context.getString(R.string.clean_capital);
                Intrinsics.checkNotNullExpressionValue(btnStr, com.dalvevan.main.StringDecoder.decode(""));
                iconId = breathLight == 2? R.drawable.ic_notification_privacy_small:R.drawable.ic_notification_privacy;
            } else {
                titleStr = "";
                btnStr = "";
                contentStr = "";
            }
            // iconId is applied only here, after all branches, which is why each branch assigns it
            // instead of setting the view directly.
            remoteViews.setImageViewResource(R.id.iv_tip, iconId);
            remoteViews.setTextViewText(R.id.tv_content, contentStr);
            remoteViews.setTextViewText(R.id.btn_optimize, btnStr);
            remoteViews.setTextViewText(R.id.tv_exit, context.getString(btn2Res));
            // 设置各控件点击监听器
            remoteViews.setOnClickPendingIntent(R.id.rl_root, instance.createTipIntent(context, notificationType, action));
            remoteViews.setOnClickPendingIntent(R.id.btn_optimize, instance.createTipIntent(context, notificationType, action));
            // The exit area sends a broadcast to NotificationCancelReceiver carrying 101, the same
            // id later passed to notify. Request code 102 keeps this PendingIntent separate from
            // the 101 tip intent and the 103 full-screen intent.
            Intent cancelIntent = new Intent(context, NotificationCancelReceiver.class);
            cancelIntent.putExtra(com.dalvevan.main.StringDecoder.decode(""), 101);
            PendingIntent button2CancelIntent = PendingIntent.getBroadcast(context, 102, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.fl_exit, button2CancelIntent);
            // 取消其它通知
            Object systemService = context.getSystemService(NotificationManager.class);
            // A missing manager leaves it null; then nothing is cancelled or posted, but event
            // dispatch below still runs.
            NotificationManager manager = systemService instanceof NotificationManager ? (NotificationManager)systemService : null;
            if(null != manager) {
                try {
                    // cancelAll clears every notification this app has shown, so the new tip is
                    // the only one left visible; a failure is printed and the post still goes
                    // ahead.
                    manager.cancelAll();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            // 创建Builder对象
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, tipChannelId)
                    .setSmallIcon(R.drawable.ic_notification_status_bar)
                    .setContentTitle(titleStr)
                    .setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setCustomHeadsUpContentView(remoteViews)
                    .setContentText(contentStr)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            // One RemoteViews serves as the collapsed, expanded and heads-up view. PRIORITY_HIGH
            // governs heads-up display only before Android 8; from Android 8 the IMPORTANCE_HIGH
            // tip channel decides it.
            Intrinsics.checkNotNullExpressionValue(builder, com.dalvevan.main.StringDecoder.decode(""));
            // 全屏展示Intent
            builder.setFullScreenIntent(instance.createOptimizeIntent(context, notificationType, action), true);
            // 获取Notification对象
            Notification notification = builder.build();
            // The full-screen intent, flagged high priority, opens OutScreenTipActivity under
            // request code 103 when the system chooses to launch it instead of showing a heads-up.
            Intrinsics.checkNotNullExpressionValue(notification, com.dalvevan.main.StringDecoder.decode(""));
            if(null != manager) {
                // The fixed id 101 means each new tip replaces the previous one instead of
                // stacking.
                manager.notify(101, notification);
            }

            // 特定操作类型时记录当前时间（毫秒）
            if(Intrinsics.areEqual(action, com.dalvevan.main.StringDecoder.decode(""))) {
                // Only one specific action stores the current epoch milliseconds in PrefStore;
                // other actions leave the stored value unchanged.
                PrefStore.INSTANCE.getInstance().putLong(com.dalvevan.main.StringDecoder.decode(""), System.currentTimeMillis());
            }
            // 通知事件分发
            EventDispatcher.instance.handleEvent(notificationType, action);
        }
        // This runs whether the labeled block finished normally or was left early through break
        // show.
        Context context2 = AppContextHolder.Companion.getContext();
        if(null != context2) {
            Logger.logInfo(context2.getPackageName());
        }
    }

    /**
     * 创建针对各类通知的行为事件PendingIntent
     *
     * @param context          应用上下文
     * @param notificationType 通知类型
     * @param action           事件类型
     * @return PendingIntent对象，可能为null
     */
    private final PendingIntent createTipIntent(Context context, String notificationType, String action) {
        PendingIntent window;
        // A missing application context logs a warning and yields no PendingIntent, even though
        // the passed-in context could have been used.
        if(AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(com.dalvevan.main.StringDecoder.decode(""));
            window = null;
        } else {
            // ShortcutActivity receives a fixed marker extra, the notification id 101, and the
            // type and action, so it can tell which tip was tapped.
            Intent intent = new Intent(context, ShortcutActivity.class);
            intent.putExtra(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
            intent.putExtra(com.dalvevan.main.StringDecoder.decode(""), 101);
            intent.putExtra(com.dalvevan.main.StringDecoder.decode(""), notificationType);
            intent.putExtra(com.dalvevan.main.StringDecoder.decode(""), action);
            // Every tip uses request code 101 with FLAG_UPDATE_CURRENT, so building a new tip
            // overwrites the extras of the earlier PendingIntent. A still-visible older tip would
            // then deliver the newest type and action.
            window = PendingIntent.getActivity(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Intrinsics.checkNotNullExpressionValue(window, com.dalvevan.main.StringDecoder.decode(""));
        }

        Context appContext = AppContextHolder.Companion.getContext();
        // The result is null if the application context exists but reports no package name.
        // Otherwise the intent from above is returned, which is itself null when the context was
        // missing.
        return null != appContext && null == appContext.getPackageName() ? null : window;
    }

    /**
     * 创建全屏展示用的PendingIntent
     *
     * @param context          应用上下文
     * @param notificationType 通知类型
     * @param action           事件类型
     * @return PendingIntent对象
     */
    private final PendingIntent createOptimizeIntent(Context context, String notificationType, String action) {
        // The intent comes from OutScreenTipActivity's companion. Request code 103, together with
        // FLAG_UPDATE_CURRENT, means only the latest type and action are kept for this slot.
        PendingIntent pendingOutScreenTip = PendingIntent.getActivity(
                context,
                103,
                OutScreenTipActivity.companion.createIntent(context, notificationType, action),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingOutScreenTip, com.dalvevan.main.StringDecoder.decode(""));
        return pendingOutScreenTip;
    }

    /**
     * 创建通知频道
     *
     * @param context 应用上下文
     */
    public static final void createNotificationChannels(Context context) {
        Logger.logVerbose(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(context, com.dalvevan.main.StringDecoder.decode(""));
        // 获取系统通知管理器
        Object systemService = context.getSystemService(NotificationManager.class);
        // When the system returns no NotificationManager, an exception is thrown before any
        // channel is built, so callers see a failure instead of a silent skip.
        if(null == systemService) {
            throw new NullPointerException(com.dalvevan.main.StringDecoder.decode(""));
        } else {
            NotificationManager notificationManager = (NotificationManager)systemService;
            // 创建三个通知频道
            NotificationChannel channelGeneral = new NotificationChannel(generalChannelId, generalChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            // The general and status channels use default importance; only the tip channel is
            // high, which lets its notifications appear as heads-up.
            NotificationChannel channelTip = new NotificationChannel(tipChannelId, tipChannelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel channelStatus = new NotificationChannel(statusChannelId, statusChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            String descriptionGeneral = com.dalvevan.main.StringDecoder.decode("");
            String descriptionTip = com.dalvevan.main.StringDecoder.decode("");
            String descriptionStatus = com.dalvevan.main.StringDecoder.decode("");

            // Sound, lights and vibration are turned off on every channel, and vibration also gets
            // an empty pattern. Once a channel ID exists, Android ignores later changes to these
            // settings; re-registering only updates the name and description.
            channelGeneral.setSound(null, null);
            channelGeneral.enableLights(false);
            channelGeneral.enableVibration(false);
            channelGeneral.setVibrationPattern(new long[0]);
            channelGeneral.setDescription(descriptionGeneral);
            channelTip.setSound(null, null);
            channelTip.enableLights(false);
            channelTip.enableVibration(false);
            channelTip.setVibrationPattern(new long[0]);
            channelTip.setDescription(descriptionTip);
            channelStatus.setSound(null, null);
            channelStatus.enableLights(false);
            channelStatus.enableVibration(false);
            channelStatus.setVibrationPattern(new long[0]);
            channelStatus.setDescription(descriptionStatus);

            // 向系统注册通知频道（3个）
            notificationManager.createNotificationChannel(channelGeneral);
            notificationManager.createNotificationChannel(channelTip);
            notificationManager.createNotificationChannel(channelStatus);
            // The extra warning is written only when Logger.debugEnabled is set.
            if(Logger.debugEnabled) {
                Logger.logWarning(com.dalvevan.main.StringDecoder.decode(""));
            }
        }
    }

    /**
     * 根据给定时间与当前时间动态构建描述文字
     *
     * @param context   应用上下文
     * @param time      时间
     * @param id1       提示文字1资源ID
     * @param idDynamic 提示文字2资源ID（带天数参数）
     * @return 提示文字
     */
    public static final String buildTipDescription(Context context, long time, int id1, int idDynamic) {
        Logger.logVerbose(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(context, com.dalvevan.main.StringDecoder.decode(""));

        //根据资源ID获取字符串
        String result = context.getString(id1);
        Intrinsics.checkNotNullExpressionValue(result, com.dalvevan.main.StringDecoder.decode(""));
        //获取上次时间距离现在的天数
        int daysNow = instance.daysSince(time);
        //随机选择一条描述语句
        if(daysNow >= 2) {
            if(daysNow > 7) {
                daysNow = 7;
            }

            String[] candidates = new String[2];
            candidates[0] = result;
            String dynamicStr = context.getString(idDynamic, Integer.valueOf(daysNow));
            Intrinsics.checkNotNullExpressionValue(dynamicStr, com.dalvevan.main.StringDecoder.decode(""));
            candidates[1] = dynamicStr;
            // A new Random is created on each call, so the choice is independent each time a tip
            // is built.
            result = candidates[(new Random()).nextInt(2)];
        }

        HashSet<String> set = new HashSet<String>(1);
        set.add(com.dalvevan.main.StringDecoder.decode(""));
        set.add(com.dalvevan.main.StringDecoder.decode(""));
        if(set.isEmpty()) {
            return null;
        } else {
            set.add(com.dalvevan.main.StringDecoder.decode(""));
            return result;
        }
    }

    /**
     * 根据给定时间计算距今经过的天数
     *
     * @param pastTime 给定时间（13位毫秒时间戳），否则返回0
     * @return 天数
     */
    private final int daysSince(long pastTime) {
        // Only positive values with exactly 13 decimal digits count as millisecond timestamps. A
        // 10-digit seconds value or 0 yields 0. The division truncates, so 36 hours gives 1, and a
        // future time gives a negative count, which the caller treats like fewer than 2 days.
        return ((pastTime > 0L) && (String.valueOf(pastTime).length() == 13))
               ? (int)((System.currentTimeMillis() - pastTime) / 86400000L)
               : 0;
    }
}
