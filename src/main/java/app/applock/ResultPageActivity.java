/*
 * Shows the result screen after a scan: it builds result cards and a native ad slot, shows a
 * full-screen ad first when one is available, and then reports events and loads the native ad.
 * initViews runs the setup in a fixed order: prepareCardInfo sets cardStyle, inflateContentView
 * uses that style to build the cards and fill adContainer and tickView, and requestCardAd decides
 * when refreshContent runs. pendingRefresh is shared by the full-screen ad listener, onResume and
 * refreshContent, so that the content refresh runs once after the ad closes. pageType chooses the
 * status bar font, theme colour, report code, navigation target and clean-size action through
 * matching switches on its hash.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.junk.scan.RuntimeFlags;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads2.AdScheduler;
import com.dalvevan.cleaner.ads.frequency.AdFrequency;
import com.dalvevan.cleaner.cache.CleanSizeEstimator;
import com.dalvevan.cleaner.scan.settings.CleanerSettings;
import com.dalvevan.cleaner.startup.ReportEvents;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.widgets.DrawHookView;
import com.dalvevan.cleaner.ui.widgets.resultcard.ResultJumpListener;
import com.dalvevan.cleaner.ui.widgets.resultcard.ResultPageReportHelper;
import com.dalvevan.cleaner.ui.widgets.resultcard.ResultPageViewFactory;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.TimeUtils3;
import com.dalvevan.library.image.DisplayUtils;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ManagerProvider;
import com.mobile.business.activitytracker.EventDispatcher;
import com.mobile.business.nativead.StyleNativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.prefs.PrefsFlags;
import com.mobile.common.statusbar.StatusBarBuilder;
import com.mobile.common.widgets.AutoMirroredImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 结果页面 Activity：展示扫描完成后的结果卡片与广告
 */
public final class ResultPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag passed to every Logger2.debug call in this class.
     */
    private final String logTag = StringDecoder.decode("");

    // 成员变量
    private String pageType = StringDecoder.decode("");
    /**
     * Extra value restored from the saved state and passed unchanged to reportResultPageShowEvent
     * in refreshContent.
     */
    private String extraData = "";
    /**
     * Page style restored from state with a default of 1; the value 14 dispatches one extra event
     * in initViews, and the value is also passed to reportResultPageShowEvent.
     */
    private int pageStyle = 1;
    /**
     * Chooses which of two event names each EventDispatcher call sends, and whether ad reports use
     * the third or the fourth ReportEvents type; the restored default is true even though the
     * field starts as false.
     */
    private boolean darkStyle;
    /**
     * Set to false when loadAd starts and to true once showProductAd binds an ad; while it is
     * true, StateHandler ignores late native ad results so that a second ad is not bound.
     */
    private boolean adRequested;
    /**
     * True while a full-screen ad is showing; whichever of onResume or the ad's onStop sees it
     * first runs refreshContent, which clears it so the refresh runs only once.
     */
    private boolean pendingRefresh;
    /**
     * Card layout style, overwritten in prepareCardInfo from cloud config before
     * inflateContentView passes it to the view factory; registerFinishReceiver reports style 2 and
     * styles 3 to 6 differently.
     */
    private int cardStyle = 2;
    /**
     * Ad slot supplied by ResultPageViewFactory; set to null in onDestroy, so every use checks it
     * for null first.
     */
    private FrameLayout adContainer;
    /**
     * Check-mark view from the view factory, started in refreshContent when it is not null.
     */
    private DrawHookView tickView;
    /**
     * Restored from state with a default of false; it turns the back report's style code from 1
     * into 2.
     */
    private boolean isSpecialStyle;
    /**
     * Cache created on first use, mapping a boxed view id to its found View.
     */
    private HashMap viewCache;

    /**
     * Lets the ad request callback bind a result through the private showProductAd.
     */
    public static final void setAdResult(ResultPageActivity activity, ProductStatus ad) {
        activity.showProductAd(ad);
    }

    /**
     * Entry point for the card click listener into the private navigateToPage.
     */
    public static final void openPageFromCard(ResultPageActivity activity, String type) {
        activity.navigateToPage(type);
    }

    public static final void setPendingRefresh(ResultPageActivity activity, boolean value) {
        activity.pendingRefresh = value;
    }

    public static final boolean isAdRequested(ResultPageActivity activity) {
        return activity.adRequested;
    }

    public static final boolean isPendingRefresh(ResultPageActivity activity) {
        return activity.pendingRefresh;
    }

    public static final boolean isDarkStyle(ResultPageActivity activity) {
        return activity.darkStyle;
    }

    /**
     * Lets the full-screen ad listener run the private refreshContent.
     */
    public static final void triggerRefresh(ResultPageActivity activity) {
        activity.refreshContent();
    }

    /**
     * Read by the card click listener so that click reports carry the current card style.
     */
    public static final int getCardStyle(ResultPageActivity activity) {
        return activity.cardStyle;
    }

    /**
     * 恢复界面状态
     */
    @Override
    protected void onRestoreStateCompat(Bundle bundle) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        super.onRestoreStateCompat(bundle);
        // Restores the fields only when a bundle is given; otherwise the field initial values
        // stay.
        if (bundle != null) {
            String s = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(s, StringDecoder.decode(""));
            pageType = s;
            String s1 = bundle.getString(StringDecoder.decode(""), "");
            Intrinsics.checkNotNullExpressionValue(s1, StringDecoder.decode(""));
            extraData = s1;
            // Missing keys fall back to pageStyle 1, darkStyle true and isSpecialStyle false.
            pageStyle = bundle.getInt(StringDecoder.decode(""), 1);
            darkStyle = bundle.getBoolean(StringDecoder.decode(""), true);
            isSpecialStyle = bundle.getBoolean(StringDecoder.decode(""), false);
            Logger2.debug(logTag, StringDecoder.decode("") + pageType);
            Logger2.debug(logTag, StringDecoder.decode("") + pageStyle);
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 仅在应用上下文可用时创建页面，并允许在锁屏上显示
     */
    @Override
    protected void onCreate(Bundle bundle) {
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            // On API 28 and above the window is marked to show over the lock screen with
            // setShowWhenLocked; older versions add the matching window flag before super.onCreate
            // builds the page.
            if (Build.VERSION.SDK_INT >= 28) {
                setShowWhenLocked(true);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            }
            // The base onCreate is called only when the app context holder has a context.
            super.onCreate(bundle);
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
    }

    /**
     * 重写状态栏配置方法
     */
    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder status) {
        ArrayList<String> arraylist = new ArrayList<>(10);
        for (int idx = 0; idx < 10; idx++) {
            if (idx % 2 == 0) {
                arraylist.add(StringDecoder.decode("") + idx);
            }
        }
        if (arraylist.isEmpty()) {
            status = null;
        } else {
            Intrinsics.checkNotNullParameter(status, StringDecoder.decode(""));
            // An empty pageType skips the switch and returns status unchanged.
            if (!TextUtils.isEmpty(pageType)) {
                String type = pageType;
                // Each case compares pageType with a decoded constant after its hash matches, then
                // sets the status bar from that screen's dark-font boolean resource; a hash match
                // with a different string, or any other hash, leaves status as it was.
                switch (type.hashCode()) {
                    case -1322300785:
                        if (type.equals(StringDecoder.decode(""))) {
                            status = status.enableStatusBar(getResources().getBoolean(R.bool.dark_font_saver_detail));
                        }
                        break;
                    case -626905011:
                        if (type.equals(StringDecoder.decode(""))) {
                            status = status.enableStatusBar(getResources().getBoolean(R.bool.dark_font_cpu_detail));
                        }
                        break;
                    case 2664213:
                        if (type.equals(StringDecoder.decode(""))) {
                            status = status.enableStatusBar(getResources().getBoolean(R.bool.dark_font_wifi_detail));
                        }
                        break;
                    case 63384451:
                        if (type.equals(StringDecoder.decode(""))) {
                            status = status.enableStatusBar(getResources().getBoolean(R.bool.dark_font_booster_detail));
                        }
                        break;
                    case 64208425:
                        if (type.equals(StringDecoder.decode(""))) {
                            status = status.enableStatusBar(getResources().getBoolean(R.bool.dark_font_cleaner_detail));
                        }
                        break;
                    case 81679069:
                        if (type.equals(StringDecoder.decode(""))) {
                            status = status.enableStatusBar(getResources().getBoolean(R.bool.dark_font_virus_detail));
                        }
                        break;
                    case 1186196854:
                        if (type.equals(StringDecoder.decode(""))) {
                            status = status.enableStatusBar(getResources().getBoolean(R.bool.dark_font_privacy_detail));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_page;
    }

    @Override
    protected void initViews() {
        HashSet<String> keys = new HashSet<>(8);
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        if (!keys.isEmpty()) {
            keys.add(StringDecoder.decode(""));
            // Must run before inflateContentView, because cardStyle is read when the cards are
            // built.
            prepareCardInfo();
            // Fills adContainer and tickView, which requestCardAd and refreshContent use later.
            inflateContentView();
            EventDispatcher.dispatchEvent(getAppContext(),
                    StringDecoder.decode(darkStyle ? "" : ""));
            // Style 14 sends one extra event on top of the dark or light event.
            if (pageStyle == 14) {
                EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(""));
            }
            // Binds the back button and runs the clean-size or timestamp action for pageType.
            setupViews();
            // Last step: either shows a full-screen ad, which delays refreshContent until the ad
            // ends, or calls refreshContent at once.
            requestCardAd();
        }
        AppContextHolder.Companion.getContext();
    }

    /**
     * 上报卡片与页面样式的展示事件
     * 使用 ResultPageReportHelper 处理所有上报
     */
    private final void registerFinishReceiver() {
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        // Both style reports run for every cardStyle; only the per-card report below depends on
        // the value.
        ResultPageReportHelper.INSTANCE.reportRpCardStyleShowEvent(cardStyle, pageType);
        ResultPageReportHelper.INSTANCE.reportRpStyleShowEvent(cardStyle);
        // Style 2 reports a single card, styles 3 to 6 report a card show, and any other value,
        // such as the cloud default 1, sends only the two reports above.
        switch (cardStyle) {
            case 2:
                ResultPageReportHelper.INSTANCE.reportSingleCardShowEvent(pageType);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                ResultPageReportHelper.INSTANCE.reportCardShowEvent(pageType);
                break;
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 返回上报用的样式类型：特殊样式为 2，否则为 1
     */
    private final byte unregisterFinishReceiver() {
        // Passed as the first argument of reportBackEvent in goBack.
        return (byte) (!isSpecialStyle ? 1 : 2);
    }

    // ================ 初始化和配置 ================

    /**
     * 设置所有View
     */
    private final void setupViews() {
        // Called from initViews after the content views exist, because bindBackButton looks up the
        // icon by id.
        bindBackButton();
        runTypeAction();
    }

    /**
     * 加载结果页原生广告，主广告位没有缓存时使用备用广告位
     */
    private final void loadAd() {
        // Callback for the primary native placement; it shows a result only when no ad has been
        // bound yet, so an ad already shown by showProductAd is not replaced.
        final class StateHandler implements ResultHandler {

            /**
             * 处理广告请求结果
             */
            @Override
            public void onResult(ProductStatus result) {
                // A null result, or one arriving after showProductAd has set adRequested, is
                // dropped without any event.
                if (!adRequested && result != null) {
                    EventDispatcher.dispatchEvent(getAppContext(),
                            StringDecoder.decode(darkStyle ? "" : ""));
                    setAdResult(ResultPageActivity.this, result);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        }

        Context context = AppContextHolder.Companion.getContext();
        if (context == null || context.getPackageName() != null) {
            // Reset before each request so that a result from this round can still be bound by
            // StateHandler.
            adRequested = false;
            EventDispatcher.dispatchEvent(getAppContext(),
                    StringDecoder.decode(darkStyle ? "" : ""));
            // When the frequency check refuses, the ad slot is hidden and no request is made.
            if (!AdFrequency.shouldShowAd(StringDecoder.decode(""))) {
                EventDispatcher.dispatchEvent(getAppContext(),
                        StringDecoder.decode(darkStyle ? "" : ""));
                FrameLayout container = adContainer;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            } else {
                FrameLayout container = adContainer;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                EventDispatcher.dispatchEvent(getAppContext(),
                        StringDecoder.decode(darkStyle ? "" : ""));
                // Requests the primary result placement; a non-null return is shown at once.
                ProductStatus latest = ManagerProvider.getTaskManager().requestAd(getAppContext(),
                        AdConfig.PlacementIds.INSTANCE.getResultNativeId(), new StateHandler());
                // With a non-null return, showProductAd sets adRequested, so StateHandler ignores
                // any later result for this request.
                if (latest != null) {
                    EventDispatcher.dispatchEvent(getAppContext(),
                            StringDecoder.decode(darkStyle ? "" : ""));
                    showProductAd(latest);
                } else {
                    // Only when the primary request returns null is the backup placement tried,
                    // with no callback, so a null backup simply leaves the slot empty.
                    ProductStatus backup = ManagerProvider.getTaskManager().requestAd(getAppContext(),
                            AdConfig.PlacementIds.INSTANCE.getBackupNativeId(), null);
                    if (backup != null) {
                        EventDispatcher.dispatchEvent(getAppContext(),
                                StringDecoder.decode(darkStyle ? "" : ""));
                        showProductAd(backup);
                    }
                }
            }
        }
        HashSet<String> keys = new HashSet<>();
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        if (keys.isEmpty()) {
            return;
        }
        keys.add(StringDecoder.decode(""));
    }

    /**
     * 准备卡片信息
     */
    private final void prepareCardInfo() {
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        // The prefs flag selects both the cloud config key and the default: 1 when it is enabled,
        // 2 when it is not.
        boolean activeMode = PrefsFlags.INSTANCE.isEnabled();

        int _prefManager;
        if (activeMode) {
            _prefManager = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 1);
        } else {
            _prefManager = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 2);
        }
        // For example, with the flag off and no cloud value, cardStyle becomes 2, which leads to
        // the single-card report in registerFinishReceiver.
        cardStyle = _prefManager;

        Logger2.debug(logTag, StringDecoder.decode("") + activeMode + StringDecoder.decode("") + StringDecoder.decode("") + pageType + StringDecoder.decode("") + StringDecoder.decode("") + cardStyle);
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            Logger.logInfo(context.getPackageName());
        }
    }

    /**
     * 显示产品广告
     */
    private final void showProductAd(ProductStatus ad) {
        HashSet<String> keys = new HashSet<>(4);
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        if (!keys.isEmpty()) {
            keys.add(StringDecoder.decode(""));
            // Set before binding so that StateHandler drops any later native ad result.
            adRequested = true;
            EventDispatcher.dispatchEvent(getAppContext(),
                    StringDecoder.decode(darkStyle ? "" : ""));

            // One flag per showProductAd call, so the second-type report in onReset is sent at
            // most once for this ad view.
            final Ref.BooleanRef reported = new Ref.BooleanRef();
            reported.element = false;
            // The channel chooses the binder style, the card background colour, and the value
            // carried in both ReportEvents reports.
            final int channel = this.selectAdChannel();
            Logger2.debug(logTag, StringDecoder.decode("") + channel);
            StyleNativeAdBinder adBinder = new StyleNativeAdBinder(channel);
            // The background may be null when the app context holder has no context.
            adBinder.setBackground2(createCardBackground(channel));

            // Builds the ad view through the task manager; the listener reports a display in
            // onStart and records it against the frequency cap checked in loadAd.
            View adView = ManagerProvider.getTaskManager().loadView(this, ad, adBinder, new StateListener() {
                @Override
                public void onStart() {
                    EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(darkStyle ? "" : ""));
                    AdFrequency.recordAdShown(StringDecoder.decode(""));
                    new ReportEvents().report(new ReportEvents().getFirstType(), channel,
                            darkStyle ? new ReportEvents().getThirdType() : new ReportEvents().getFourthType());
                }

                @Override
                public void onReset() {
                    Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                    EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(darkStyle ? "" : ""));
                    // Later onReset calls still dispatch the event above, but the report inside
                    // this block runs only the first time.
                    if (!reported.element) {
                        reported.element = true;
                        EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(darkStyle ? "" : ""));
                        new ReportEvents().report(new ReportEvents().getSecondType(), channel,
                                darkStyle ? new ReportEvents().getThirdType() : new ReportEvents().getFourthType());
                    }
                    int counter = 0;
                    for (int step = 0; step <= 9; step++) {
                        if (counter / 2 == 0) {
                            counter--;
                        } else {
                            counter++;
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    Intrinsics.checkNotNullParameter(errorMsg, StringDecoder.decode(""));
                }

                @Override
                public void onStop() {
                }
            });

            // A null view or a destroyed activity (adContainer set to null) leaves the slot
            // untouched; otherwise any earlier ad view is removed so that only one ad is shown.
            if (adView != null) {
                FrameLayout widget = adContainer;
                if (widget != null) {
                    widget.removeAllViews();
                    widget.addView(adView);
                    EventDispatcher.dispatchEvent(widget.getContext(), StringDecoder.decode(darkStyle ? "" : ""));
                }
            }
        }

        HashSet<String> keys2 = new HashSet<>();
        keys2.add(StringDecoder.decode(""));
        keys2.add(StringDecoder.decode(""));
        keys2.add(StringDecoder.decode(""));
        if (keys2.isEmpty()) {
            return;
        }
        keys2.add(StringDecoder.decode(""));
    }

    /**
     * 选择广告渠道
     */
    private final int selectAdChannel() {
        // Stays 0 only if building or logging the list throws; otherwise cloud config sets it.
        int adChannel = 0;
        selection:
        {
            try {
                ArrayList<String> arraylist = new ArrayList<>(10);
                arraylist.add(StringDecoder.decode(""));
                arraylist.add(StringDecoder.decode(""));
                arraylist.add(StringDecoder.decode(""));
                int size = arraylist.size();
                if (size == 0) {
                    break selection;
                }
                for (int i = 0; i < size; i++) {
                    Logger.logInfo(new StringBuffer().append("")
                            .append(arraylist.get(i)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break selection;
            }
            // Default channel is 1 when the prefs flag is enabled and 3 when it is not, unless
            // cloud config supplies a value.
            if (PrefsFlags.INSTANCE.isEnabled()) {
                adChannel = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 1);
            } else {
                adChannel = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 3);
            }
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return adChannel;
    }

    /**
     * 创建卡片背景
     */
    private final Drawable createCardBackground(int adChannel) {
        GradientDrawable drawable;
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            // A null background is passed to setBackground2 when there is no app context.
            drawable = null;
        } else {
            drawable = new GradientDrawable();
            // Channel 8 uses the fixed colour color_FF8C19; every other channel uses the page
            // type's theme colour.
            if (adChannel == 8) {
                drawable.setColor(ContextCompat.getColor(getAppContext(), R.color.color_FF8C19));
            } else {
                drawable.setColor(ContextCompat.getColor(getAppContext(), getThemeColorRes()));
            }
            // A 6 dp corner radius is converted to pixels for the current display.
            drawable.setCornerRadius(DisplayUtils.dpToPx(getAppContext(), 6.0F));
        }
        int counter = 0;
        for (int step = 0; step <= 10; step++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
        return drawable;
    }

    /**
     * 请求卡片广告，没有可用广告时直接刷新内容
     */
    private final void requestCardAd() {
        // Without an app context this method only logs, so refreshContent is not reached from
        // here.
        Context context = AppContextHolder.Companion.getContext();
        if (context == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else if (!AdFrequency.shouldShowAd(StringDecoder.decode(""))) {
            EventDispatcher.dispatchEvent(getAppContext(),
                    StringDecoder.decode(darkStyle ? "" : ""));
            refreshContent();
        } else {
            EventDispatcher.dispatchEvent(getAppContext(),
                    StringDecoder.decode(darkStyle ? "" : ""));

            // Held in a Ref so that the anonymous listener below can read the chosen product's
            // name.
            final Ref.ObjectRef<ProductStatus> productRef = new Ref.ObjectRef<>();
            // The scheduler picks the first placement id; if it yields nothing, the splash
            // interstitial placement is tried next.
            productRef.element = ManagerProvider.getStorageManager().requestAd(getAppContext(), AdScheduler.INSTANCE.resolveAdId(), null);

            if (productRef.element == null) {
                productRef.element = ManagerProvider.getStorageManager().requestAd(getAppContext(), AdConfig.PlacementIds.INSTANCE.getSplashInterstitialId(), null);
                if (productRef.element != null) {
                    EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(darkStyle ? "" : ""));
                }
            } else {
                EventDispatcher.dispatchEvent(getAppContext(),
                        StringDecoder.decode(darkStyle ? "" : ""));
            }

            // With no ad from either placement, the content refreshes at once instead of waiting
            // for an ad to close.
            if (productRef.element == null) {
                refreshContent();
            } else {
                // Cleared before loading so that only this ad's onStart can arm the deferred
                // refresh.
                pendingRefresh = false;
                // Lets the event in onReset fire once until onStop clears the flag again.
                final Ref.BooleanRef handled = new Ref.BooleanRef();
                handled.element = false;
                EventDispatcher.dispatchEvent(getAppContext(),
                        StringDecoder.decode(darkStyle ? "" : ""));
                com.mobile.business.support.Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + productRef.element.getProductName());
                ManagerProvider.getStorageManager().load(this, productRef.element,
                        new StateListener() {
                            @Override
                            public void onStart() {
                                // Arms the deferred refresh; if the user returns, onResume runs
                                // refreshContent and clears the flag, so the check in onStop then
                                // does nothing, and the reverse order works the same way.
                                pendingRefresh = true;
                                EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(darkStyle ? "" : ""));
                                AdFrequency.recordAdShown(StringDecoder.decode(""));
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                // A failed load refreshes right away so that the result content is
                                // still shown.
                                triggerRefresh(ResultPageActivity.this);
                            }

                            @Override
                            public void onStop() {
                                // Refreshes only if onResume has not already done it.
                                if (isPendingRefresh(ResultPageActivity.this)) {
                                    triggerRefresh(ResultPageActivity.this);
                                }
                                handled.element = false;
                            }

                            @Override
                            public void onReset() {
                                Logger.logInfo(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                );
                                EventDispatcher.dispatchEvent(
                                        getAppContext(),
                                        StringDecoder.decode(darkStyle ? "" : "")
                                );
                                if (!handled.element) {
                                    EventDispatcher.dispatchEvent(
                                            getAppContext(),
                                            StringDecoder.decode(darkStyle ? "" : "")
                                    );
                                    handled.element = true;
                                }
                                com.mobile.business.support.Logger.debug(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("") + productRef.element.getProductName()
                                );
                                // Only a product whose name equals the decoded constant is counted
                                // by AdScheduler.recordShow.
                                if (Intrinsics.areEqual(productRef.element.getProductName(), StringDecoder.decode(""))) {
                                    AdScheduler.INSTANCE.recordShow();
                                }
                                if (TextUtils.isEmpty(StringDecoder.decode(""))
                                        && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                                }
                            }
                        });
            }
        }
        int counter = 0;
        for (int step = 0; step <= 5; step++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
    }

    /**
     * 填充内容视图
     * 使用 ResultPageViewFactory 简化代码
     */
    private final void inflateContentView() {
        Context context = AppContextHolder.Companion.getContext();
        if (context == null || context.getPackageName() != null) {
            // The layout must contain result_page_content as a LinearLayout; the cast fails for
            // any other type.
            View resultPageContent = findViewById(R.id.result_page_content);
            Intrinsics.checkNotNullExpressionValue(resultPageContent, StringDecoder.decode(""));
            LinearLayout contentLayout = (LinearLayout) resultPageContent;

            Context appContext = getAppContext();
            Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
            ResultPageViewFactory viewFactory = new ResultPageViewFactory(appContext);
            // Cards are built for pageType, cardStyle and darkStyle; a card click reports with the
            // current cardStyle and the clicked type, then opens that type's screen.
            viewFactory.loadContentView(pageType, cardStyle, contentLayout, darkStyle, new ResultJumpListener() {
                @Override
                public void click(View view, String pageType) {
                    Intrinsics.checkNotNullParameter(pageType, StringDecoder.decode(""));
                    ResultPageReportHelper.INSTANCE.reportRpCardStyleClickEvent(ResultPageActivity.getCardStyle(ResultPageActivity.this), pageType);
                    ResultPageReportHelper.INSTANCE.reportCardClickEvent(pageType);
                    openPageFromCard(ResultPageActivity.this, pageType);
                }
            });
            // Read after loadContentView, which is the call that creates these views.
            adContainer = viewFactory.getAdLayout();
            tickView = viewFactory.getTickView();
        }
        int counter = 0;
        for (int step = 0; step <= 3; step++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
    }

    // ================ 生命周期和上报 ================

    @Override
    protected void onResume() {

        super.onResume();
        // Covers the case where the user comes back from the full-screen ad before its onStop
        // callback.
        if (this.pendingRefresh) {
            refreshContent();
        }
    }

    /**
     * 刷新内容
     * 使用 ResultPageReportHelper 简化上报代码
     */
    private final void refreshContent() {
        Context context = AppContextHolder.Companion.getContext();
        if (context != null)
            Logger.logInfo(context.getPackageName());
        // Cleared first, so a later onResume or ad onStop does not refresh a second time.
        pendingRefresh = false;
        if (this.tickView != null) {
            this.tickView.start();
        }
        ResultPageReportHelper.INSTANCE.reportAppsFlyerResultPageEvent(pageType);
        ResultPageReportHelper.INSTANCE.reportResultPageShowEvent(pageStyle, pageType, extraData);
        // The native ad is loaded only here, after the full-screen ad step has finished or been
        // skipped.
        loadAd();
        // Reports the card show events for the cardStyle chosen in prepareCardInfo.
        registerFinishReceiver();
        context = AppContextHolder.Companion.getContext();
        if (context != null && context.getPackageName() == null) {
        }
    }

    // ================ UI事件处理 ================

    /**
     * 绑定返回按钮
     */
    private final void bindBackButton() {
        // Looked up through the view cache; a missing id would return null here.
        AutoMirroredImageView viewLeftIcon = (AutoMirroredImageView) findCachedView(R.id.iv_left_icon);
        viewLeftIcon.setOnClickListener(this);
    }

    // ================ 工具方法 ================

    /**
     * 获取主题颜色资源
     */
    private final int getThemeColorRes() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        String str = pageType;
        int opt;
        // Each hash is checked against a decoded constant to pick a theme colour; a matching hash
        // with a different string returns 0, while any other hash returns color_528EF4.
        switch (str.hashCode()) {
            case -1322300785:
                if (str.equals(StringDecoder.decode(""))) {
                    opt = R.color.color_fun_battery_saver_theme;
                    break;
                }
                opt = 0;
                break;
            case -626905011:
                if (str.equals(StringDecoder.decode(""))) {
                    opt = R.color.color_fun_cpu_cooler_theme;
                    break;
                }
                opt = 0;
                break;
            case 2664213:
                if (str.equals(StringDecoder.decode(""))) {
                    opt = R.color.color_fun_wifi_security_theme;
                    break;
                }
                opt = 0;
                break;
            case 63384451:
                if (str.equals(StringDecoder.decode(""))) {
                    opt = R.color.color_fun_phone_booster_theme;
                    break;
                }
                opt = 0;
                break;
            case 64208425:
                if (str.equals(StringDecoder.decode(""))) {
                    opt = R.color.color_fun_junk_clean_theme;
                    break;
                }
                opt = 0;
                break;
            case 81679069:
                if (str.equals(StringDecoder.decode(""))) {
                    opt = R.color.color_fun_virus_scan_theme;
                    break;
                }
                opt = 0;
                break;
            case 1186196854:
                if (str.equals(StringDecoder.decode(""))) {
                    opt = R.color.color_fun_privacy_clean_theme;
                    break;
                }
                opt = 0;
                break;
            default:
                opt = R.color.color_528EF4;
                break;
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return opt;
    }

    /**
     * 返回上报用的页面类型编号，未知类型为 0
     */
    private final byte getPageTypeCode() {
        Context context = AppContextHolder.Companion.getContext();

        // Stays 0 for an unknown type or when there is no app context.
        int opt = 0;
        if (context != null) {
            String str = pageType;
            // Codes 1 to 7 are assigned per page type; for example the case for hash 64208425
            // gives 1 and the case for hash 1186196854 gives 7.
            switch (str.hashCode()) {
                case -1322300785:
                    if (str.equals(StringDecoder.decode(""))) {
                        opt = 3;
                    }
                    break;
                case -626905011:
                    if (str.equals(StringDecoder.decode(""))) {
                        opt = 4;
                    }
                    break;
                case 2664213:
                    if (str.equals(StringDecoder.decode(""))) {
                        opt = 6;
                    }
                    break;
                case 63384451:
                    if (str.equals(StringDecoder.decode(""))) {
                        opt = 2;
                    }
                    break;
                case 64208425:
                    if (str.equals(StringDecoder.decode(""))) {
                        opt = 1;
                    }
                    break;
                case 81679069:
                    if (str.equals(StringDecoder.decode(""))) {
                        opt = 5;
                    }
                    break;
                case 1186196854:
                    if (str.equals(StringDecoder.decode(""))) {
                        opt = 7;
                    }
                    break;
                default:
                    break;
            }
        } else {
            Logger.logWarning(StringDecoder.decode(""));
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        // Codes fit in a byte because the largest value is 7.
        return (byte) opt;
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so nothing happens.
        Integer id = v != null ? v.getId() : null;
        int resId = R.id.iv_left_icon;
        if (id != null && id.intValue() == resId)
            goBack();
    }

    /**
     * 跳转到对应页面
     */
    private final void navigateToPage(String pageType) {
        ArrayList<String> arraylist = new ArrayList<>(9);
        for (int index = 0; index < 9; index++) {
            if (index % 2 == 0) {
                arraylist.add(StringDecoder.decode("") + index);
            }
        }
        if (!arraylist.isEmpty()) {
            Bundle bundle = new Bundle();
            // Every target screen gets the integer 18 under the same decoded key.
            bundle.putInt(StringDecoder.decode(""), 18);
            // Four types open BoostProgressActivity with pageType stored in the bundle; the wifi,
            // virus and privacy types open their own screens without it; a hash collision or an
            // unknown type stores a fixed decoded string and opens BoostProgressActivity.
            switch (pageType.hashCode()) {
                case -1322300785:
                    if (pageType.equals(StringDecoder.decode(""))) {
                        bundle.putString(StringDecoder.decode(""), pageType);
                        openActivity(BoostProgressActivity.class, bundle);
                    } else {
                        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        openActivity(BoostProgressActivity.class, bundle);
                    }
                    break;

                case -626905011:
                    if (pageType.equals(StringDecoder.decode(""))) {
                        bundle.putString(StringDecoder.decode(""), pageType);
                        openActivity(BoostProgressActivity.class, bundle);
                    } else {
                        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        openActivity(BoostProgressActivity.class, bundle);
                    }
                    break;

                case 63384451:
                    if (pageType.equals(StringDecoder.decode(""))) {
                        bundle.putString(StringDecoder.decode(""), pageType);
                        openActivity(BoostProgressActivity.class, bundle);
                    } else {
                        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        openActivity(BoostProgressActivity.class, bundle);
                    }
                    break;

                case 64208425:
                    if (pageType.equals(StringDecoder.decode(""))) {
                        bundle.putString(StringDecoder.decode(""), pageType);
                        openActivity(BoostProgressActivity.class, bundle);
                    } else {
                        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        openActivity(BoostProgressActivity.class, bundle);
                    }
                    break;

                // A hash that matches the wifi case with a different string falls back to
                // BoostProgressActivity, as in the default case.
                case 2664213:
                    if (pageType.equals(StringDecoder.decode(""))) {
                        openActivity(WifiScanningActivity.class, bundle);
                    } else {
                        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        openActivity(BoostProgressActivity.class, bundle);
                    }
                    break;

                case 81679069:
                    if (pageType.equals(StringDecoder.decode(""))) {
                        openActivity(VirusScanActivity.class, bundle);
                    } else {
                        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        openActivity(BoostProgressActivity.class, bundle);
                    }
                    break;

                case 1186196854:
                    if (pageType.equals(StringDecoder.decode(""))) {
                        openActivity(PrivacyCleanActivity.class, bundle);
                    } else {
                        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        openActivity(BoostProgressActivity.class, bundle);
                    }
                    break;

                default:
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    openActivity(BoostProgressActivity.class, bundle);
                    break;
            }
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 返回操作
     * 使用 ResultPageReportHelper 简化上报代码
     */
    private final void goBack() {
        // Reports the style code (1 or 2) and the page type code (0 to 7), then opens
        // MainActivity.
        ResultPageReportHelper.INSTANCE.reportBackEvent(unregisterFinishReceiver(), getPageTypeCode());
        openActivity(MainActivity.class);
    }

    /**
     * 处理返回按键
     */
    @Override
    public void onBackPressed() {
        // The base handling runs first, then the same report and navigation as the back icon.
        super.onBackPressed();
        goBack();
    }

    /**
     * Activity销毁
     */
    @Override
    protected void onDestroy() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        // All three runtime flags are true after this activity is destroyed, whatever their
        // earlier values.
        if (!RuntimeFlags.settingA11) {
            RuntimeFlags.settingA11 = true;
        }
        if (!RuntimeFlags.settingA01) {
            RuntimeFlags.settingA01 = true;
        }
        if (!RuntimeFlags.settingA06) {
            RuntimeFlags.settingA06 = true;
        }
        FrameLayout container = adContainer;
        if (container != null) {
            container.removeAllViews();
        }
        // Set to null so that any later ad callback finds no container and skips adding views.
        adContainer = null;
        super.onDestroy();
        AppContextHolder.Companion.getContext();
    }

    // ================ 类型特定操作 ================

    /**
     * 根据页面类型执行特定操作
     */
    private final void runTypeAction() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        String str = pageType;
        int hashCode = str.hashCode();
        // Nested hash checks pick one of three actions: refresh the cache estimate, refresh the
        // trash estimate, or, when the last clean time is stale under TimeUtils3.isStaleTimestamp
        // with the argument 3, store the current time as the last clean time.
        if (hashCode != -1322300785) {
            if (hashCode != 63384451) {
                if (hashCode == 64208425 && str.equals(StringDecoder.decode(""))) {
                    CleanSizeEstimator.getInstance().updateCacheRandomFactor();
                    CleanSizeEstimator.getInstance().resetCache();
                }
            } else if (str.equals(StringDecoder.decode(""))) {
                CleanSizeEstimator.getInstance().updateTrashRandomFactor();
                CleanSizeEstimator.getInstance().resetTrash();
            }
        } else if (str.equals(StringDecoder.decode(""))
                && TimeUtils3.isStaleTimestamp(CleanerSettings.instance.getLastCleanTime(), 3)) {
            CleanerSettings.instance.setLastCleanTime(System.currentTimeMillis());
        }

        String text = StringDecoder.decode("");
        int length = text.length();
        StringBuilder builder = new StringBuilder(new StringBuffer().append(text)
                .append(StringDecoder.decode("")).toString());
        for (int index = length - 1; index >= 0; index--) {
            builder.append(text.charAt(index));
        }
        builder.toString().isEmpty();
    }

    // ================ Native方法 ================

    native long nlRUM(boolean isEnabled);

    /**
     * Public lookup that calls findViewById at most once per id while it keeps returning a view.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but get returns null for it, so the next call looks the id
        // up again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
