/*
 * Runs a two-phase scan-then-clean screen over up to four item groups shown in an expandable list.
 * During the scan, each tick of a java.util.Timer hops to the UI thread and starts one ScanTask
 * per group. Only the running-program group receives items from those tasks. During the clean, a
 * second timer walks the groups again and slides out every enabled item one after another. The
 * shared isAnimating flag makes a tick wait while a ScanTask or a removal chain is still busy. The
 * scan ends by scheduling the clean one second later, and the clean ends in the result page, which
 * receives the restored extras. Junk-file deletion runs on its own thread when a persisted storage
 * permission exists.
 */
package app.applock;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.junk.scan.RuntimeFlags;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanSizeEstimator;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.model.Measurement;
import com.dalvevan.cleaner.apps.AppInfo;
import com.dalvevan.cleaner.apps.ScanTask;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.adapter.model.ExpandableCleanAdapter;
import com.dalvevan.cleaner.ui.adapter.model.ItemGroup;
import com.dalvevan.cleaner.ui.widgets.InterceptFrameLayout;
import com.dalvevan.cleaner.ui.widgets.ProgressButton;
import com.dalvevan.cleaner.utils.AppInfoHelper;
import com.dalvevan.cleaner.utils.FileSizeUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.SdkAwareTextChecker;
import com.blankj.utilcode.util.SpanUtils;
import com.dalvevan.cleaner.utils.StorageAccess;
import com.dalvevan.cleaner.utils.ToastHelper;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.statusbar.StatusBarBuilder;
import com.mobile.common.util.DimensionUtils;
import com.mobile.common.widgets.AutoMirroredImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * The activity is itself the click listener for the back icon and the clean button; both are
 * registered in unregisterFinishReceiver and handled in onClick.
 */
public final class CleanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built through the marker constructor with null; the marker is ignored there.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Used as the Logger2 tag for the per-file deletion messages in deleteFile.
     */
    private static final String TAG = CleanActivity.class.getSimpleName();
    /**
     * Created in setupList around the same groups list; every later use null-checks it, so
     * callbacks arriving before setupList skip the list refresh.
     */
    private ExpandableCleanAdapter adapter;
    /**
     * True from startClean until the clean timer reaches groupIndex == groupCount; only onClick
     * reads it, to pick a toast.
     */
    private boolean isCleaning;
    /**
     * Set when scanning ends from the estimator's Measurement: the ratio, multiplied by 1024 when
     * the unit matches one StringDecoder string. showCleanedSize counts down from sizeScale *
     * 1024, so it stays a 0-to-0 animation when tvClean was not visible.
     */
    private float sizeScale;
    /**
     * Periodic timer of the clean phase; cancelled when every group has been cleaned and again in
     * onDestroy.
     */
    private Timer cleanTimer;
    /**
     * True from startScan until the last ScanTask finishes; onClick uses it for the scanning
     * toast.
     */
    private boolean isScanning;
    /**
     * Periodic timer of the scan phase; cancelled after the last group is scanned and in
     * onDestroy.
     */
    private Timer scanTimer;
    /**
     * Restored from the extras with default false and passed unchanged to the result page; nothing
     * in this class changes it.
     */
    private boolean isFinished;
    /**
     * Set once the clean timer has walked every group; after that a press on the clean button
     * shows a toast and closes the activity.
     */
    private boolean isDone;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Starts at 0 but is restored with default 1, then forwarded to the result page.
     */
    private int scanCount;
    /**
     * Number of groups to scan and clean, default 4. It must stay between 1 and 4 because
     * setupList indexes a four-title array. A value of 1 picks the booster theme, and 3 makes the
     * clean phase open the result page directly.
     */
    private int groupCount = 4;
    /**
     * Selects texts, status bar font, top image and the CleanTimeStore slot; an empty value
     * matches none of the switch cases, so those steps are skipped.
     */
    private String cleanType = "";
    /**
     * Only restored and forwarded to the result page.
     */
    private String cleanSource = "";
    /**
     * The one model list shared with the adapter: the scan appends items, setItemChecked edits
     * their flags and the clean removes them.
     */
    private final List<ItemGroup> groups = new ArrayList<>();
    /**
     * Gate between timer ticks and asynchronous work. It starts true so the first scan tick can
     * launch a task. It is cleared when a ScanTask starts or a removal chain begins, and set again
     * when the task finishes with a non-null list or the chain runs out.
     */
    private boolean isAnimating = true;
    /**
     * Restored with default true and forwarded to the result page.
     */
    private boolean isFirstRun = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_clean;
    }

    @Override
    protected void onRestoreStateCompat(Bundle bundle) {
        if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            super.onRestoreStateCompat(bundle);
            if (bundle != null) {
                this.groupCount = bundle.getInt(StringDecoder.decode(""), 4);

                String type = bundle.getString(StringDecoder.decode(""), "");
                // Bundle.getString with a default returns that default when the key is absent or
                // maps to null, so this check cannot throw.
                Intrinsics.checkNotNullExpressionValue(type, StringDecoder.decode(""));
                this.cleanType = type;

                String source = bundle.getString(StringDecoder.decode(""), "");
                Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(""));
                this.cleanSource = source;

                this.isFinished = bundle.getBoolean(StringDecoder.decode(""), false);

                this.isFirstRun = bundle.getBoolean(StringDecoder.decode(""), true);

                this.scanCount = bundle.getInt(StringDecoder.decode(""), 1);
            }
        }
        AppContextHolder.Companion.getContext();
    }

    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder statusBarBuilder) {
        // The loop adds entries for i = 0, 2 and 4, so the list holds three entries and the
        // builder is always kept.
        ArrayList list = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                list.add(StringDecoder.decode("") + i);
            }
        }
        if (list.isEmpty()) {
            statusBarBuilder = null;
        } else {
            Intrinsics.checkNotNullParameter(statusBarBuilder, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(this.cleanType)) {
                // A string switch: the hash picks a case and equals confirms it. Any other
                // cleanType, including a colliding hash, leaves the builder as passed in.
                switch (this.cleanType.hashCode()) {
                    case 63384451:
                        if (this.cleanType.equals(StringDecoder.decode(""))) {
                            statusBarBuilder = statusBarBuilder.enableStatusBar(this.getResources().getBoolean(R.bool.dark_font_booster_detail));
                        }
                        break;
                    case 64208425:
                        if (this.cleanType.equals(StringDecoder.decode(""))) {
                            statusBarBuilder = statusBarBuilder.enableStatusBar(this.getResources().getBoolean(R.bool.dark_font_cleaner_detail));
                        }
                        break;
                }
            }
        }
        // Without a context from AppContextHolder the base class gets null instead of the
        // configured builder.
        if (AppContextHolder.Companion.getContext() == null) {
            return null;
        }
        return statusBarBuilder;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Lock-screen display is requested before super.onCreate; API 28 and later use
        // setShowWhenLocked, older releases the window flag.
        if (android.os.Build.VERSION.SDK_INT >= 28) setShowWhenLocked(true);
        else getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(bundle);
        ArrayList list = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            if (i % 2 == 0) {
                list.add(StringDecoder.decode("") + i);
            }
        }
        list.isEmpty();
    }

    @Override
    protected void initViews() {
        ArrayList list = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                list.add(StringDecoder.decode("") + i);
            }
        }
        if (!list.isEmpty()) {
            unregisterFinishReceiver();
            setupList();
            startScan();
            // Deletion then runs on its own thread alongside the scan timer.
            if (StorageAccess.hasPersistedUriPermission(this)) {
                deleteJunkFiles();
            }
        }
        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext != null && appContext.getPackageName() == null) {
        }
    }

    /**
     * Hides the divider and themes the header, title, button and container by group count. It also
     * registers the click listeners and picks the top image.
     */
    private void unregisterFinishReceiver() {
        if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            View line = this.findCachedView(R.id.line);
            Intrinsics.checkNotNullExpressionValue(line, StringDecoder.decode(""));
            line.setVisibility(View.GONE);
            // One group gets the booster title and colors; any other count gets the junk-clean
            // ones.
            if (this.groupCount == 1) {
                TextView tvTitle = (TextView) this.findCachedView(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tvTitle, StringDecoder.decode(""));
                tvTitle.setText(this.getResources().getString(R.string.title_phone_boost));
                ((ProgressButton) this.findCachedView(R.id.btnClean)).setButtonColor(ContextCompat.getColor(this, R.color.color_fun_phone_booster_bg_scanning_btn));
                ((ProgressButton) this.findCachedView(R.id.btnClean)).setBackgroundColor(ContextCompat.getColor(this, R.color.color_fun_phone_booster_bg_scanning_btn));
                ((InterceptFrameLayout) this.findCachedView(R.id.container)).setBackgroundResource(R.drawable.bg_booster);
                ((ConstraintLayout) this.findCachedView(R.id.headerContainer)).setBackgroundColor(ContextCompat.getColor(this, R.color.color_fun_phone_booster_theme));
            } else {
                TextView tvTitle = (TextView) this.findCachedView(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tvTitle, StringDecoder.decode(""));
                tvTitle.setText(this.getString(R.string.junk_files_clean));
                ((ProgressButton) this.findCachedView(R.id.btnClean)).setButtonColor(ContextCompat.getColor(this, R.color.color_fun_junk_clean_bg_scanning_btn));
                ((ProgressButton) this.findCachedView(R.id.btnClean)).setBackgroundColor(ContextCompat.getColor(this, R.color.color_fun_junk_clean_bg_scanning_btn));
                ((InterceptFrameLayout) this.findCachedView(R.id.container)).setBackgroundResource(R.drawable.bg_clean);
                ((ConstraintLayout) this.findCachedView(R.id.headerContainer)).setBackgroundColor(ContextCompat.getColor(this, R.color.color_fun_junk_clean_theme));
            }
            ((TextView) this.findCachedView(R.id.tv_title)).setTextColor(-1);
            // The back icon is hidden here, but its image and listener are still installed, so
            // making it visible is enough to enable the MainActivity route in onClick.
            AutoMirroredImageView ivLeftIcon = (AutoMirroredImageView) this.findCachedView(R.id.iv_left_icon);
            Intrinsics.checkNotNullExpressionValue(ivLeftIcon, StringDecoder.decode(""));
            ivLeftIcon.setVisibility(View.GONE);
            ((AutoMirroredImageView) this.findCachedView(R.id.iv_left_icon)).setImageResource(R.drawable.ic_arrow_back_white);
            ((AutoMirroredImageView) this.findCachedView(R.id.iv_left_icon)).setOnClickListener(this);
            ((ProgressButton) this.findCachedView(R.id.btnClean)).setOnClickListener(this);
            // The top image follows cleanType rather than groupCount.
            if (Intrinsics.areEqual(this.cleanType, StringDecoder.decode(""))) {
                ((ImageView) this.findCachedView(R.id.iv_clear_process_top_img)).setImageResource(R.drawable.icon_boost_top_img);
            } else {
                ((ImageView) this.findCachedView(R.id.iv_clear_process_top_img)).setImageResource(R.drawable.icon_clean_top_img);
            }
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * The concatenated string can never be null, so the body always runs. Each group starts with
     * timestamp 0, expanded true and an empty item list, and timestamp later holds the summed size
     * of its enabled items.
     */
    private void setupList() {
        String encodeToCheck = StringDecoder.decode("");
        String keyChars = StringDecoder.decode("");
        StringBuilder buf = new StringBuilder(encodeToCheck + keyChars);
        int length = encodeToCheck.length();
        for (int c = length - 1; c >= 0; c--) {
            buf.append(encodeToCheck.charAt(c));
        }
        encodeToCheck = buf.toString();
        if (encodeToCheck != null) {
            // Title order matches the group index used by ScanTask and by the scanning and
            // cleaning labels: running programs, cache, temporary files, ad junk.
            String[] groupNames = new String[]{this.getString(R.string.title_running_program), this.getString(R.string.title_cache_junk), this.getString(R.string.title_temporary_files), this.getString(R.string.title_ad_junk)};
            int count = this.groupCount;

            // A count above 4 would index past the title array; a count of 0 builds no groups.
            for (int i = 0; i < count; ++i) {
                ItemGroup group = new ItemGroup();
                group.title = groupNames[i];
                group.timestamp = 0L;
                group.expanded = true;
                group.items = new ArrayList();
                this.groups.add(group);
            }

            // The adapter gets the same list instance, so every later change only needs
            // notifyDataSetChanged.
            this.adapter = new ExpandableCleanAdapter(this, this.groups, this.groupCount);
            ((ExpandableListView) this.findCachedView(R.id.elv_clean)).setAdapter(this.adapter);
            ((ExpandableListView) this.findCachedView(R.id.elv_clean)).setHasTransientState(false);
            int index = 0;

            // Every group is expanded so its child rows are laid out, which the flat-position
            // arithmetic in animateChildRemoval counts on.
            for (int j = this.groups.size(); index < j; ++index) {
                ((ExpandableListView) this.findCachedView(R.id.elv_clean)).expandGroup(index);
            }

            ExpandableCleanAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                // A group checkbox maps to setItemChecked with child position -1, meaning the
                // whole group.
                currentAdapter.setGroupListener((new ExpandableCleanAdapter.GroupCheckListener() {
                    @Override
                    public void onGroupChecked(int groupPosition, boolean isChecked) {
                        CleanActivity.this.setItemChecked(groupPosition, -1, isChecked);
                    }
                }));
            }

            currentAdapter = this.adapter;
            if (currentAdapter != null) {
                // A child checkbox maps to setItemChecked with its own group and child positions.
                currentAdapter.setChildListener((new ExpandableCleanAdapter.ChildCheckListener() {
                    @Override
                    public void onChildChecked(int groupPosition, int childPosition, boolean isChecked) {
                        CleanActivity.this.setItemChecked(groupPosition, childPosition, isChecked);
                    }
                }));
            }

            ((ExpandableListView) this.findCachedView(R.id.elv_clean)).setOnChildClickListener((new ExpandableListView.OnChildClickListener() {
                @Override
                public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                    ToastHelper.showToast(CleanActivity.this, CleanActivity.this.getString(R.string.tips_file_no_effect_clean));
                    return false;
                }
            }));
        }

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * The scan timer fires after 200 ms and then every 2000 ms. A tick starts a ScanTask only
     * while isAnimating is true and groups remain, so a slow task makes ticks skip instead of
     * overlapping. The index sits in an IntRef so the nested listeners can change it.
     */
    private void startScan() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        // With four quick tasks, groups 0 to 3 launch at about 200, 2200, 4200 and 6200 ms, and
        // the timer is cancelled when the fourth finishes.
        final Ref.IntRef groupIndex = new Ref.IntRef();
        groupIndex.element = 0;
        this.isScanning = true;
        ((InterceptFrameLayout) this.findCachedView(R.id.container)).isIntercept(this.isScanning);
        ((ProgressButton) this.findCachedView(R.id.btnClean)).startCycle();
        Timer timer = new Timer();
        this.scanTimer = timer;
        if (timer != null) {
            timer.schedule((new TimerTask() {
                @Override
                public void run() {
                    ArrayList list = new ArrayList<>(5);
                    int i = 0;
                    for (int j = 0; j < 5; j++) {
                        if (j % 2 == 0) {
                            list.add(StringDecoder.decode("") + j);
                        }
                    }
                    if (!list.isEmpty()) {
                        // The tick runs on the timer thread; views and the adapter are touched
                        // only inside this UI-thread runnable.
                        CleanActivity.this.runOnUiThread((new Runnable() {
                            @Override
                            public final void run() {
                                body: {
                                    try {
                                        // The list always holds three entries, so neither break is
                                        // taken unless the logging throws.
                                        ArrayList entries = new ArrayList<>(10);
                                        entries.add(StringDecoder.decode(""));
                                        entries.add(StringDecoder.decode(""));
                                        entries.add(StringDecoder.decode(""));
                                        int size = entries.size();
                                        if (size == 0) {
                                            break body;
                                        }
                                        for (int k = 0; k < size; k++) {
                                            Logger.logInfo("" + entries.get(k));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break body;
                                    }
                                    // Starts the next group only if no task is running and not
                                    // every group has been scanned.
                                    if (CleanActivity.this.isAnimating && groupIndex.element != CleanActivity.this.groupCount) {
                                        (new ScanTask(groupIndex.element, (new ScanTask.Listener() {
                                            @Override
                                            public void onStart() {
                                                HashSet set = new HashSet<>(9);
                                                set.add(StringDecoder.decode(""));
                                                set.add(StringDecoder.decode(""));
                                                if (!set.isEmpty()) {
                                                    set.add(StringDecoder.decode(""));
                                                    CleanActivity.this.isAnimating = false;
                                                    switch (groupIndex.element) {
                                                        case 0: {
                                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                                            button.setText(CleanActivity.this.getString(R.string.scanning_running_program));
                                                            break;
                                                        }
                                                        case 1: {
                                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                                            button.setText(CleanActivity.this.getString(R.string.scanning_cache_junk));
                                                            break;
                                                        }
                                                        case 2: {
                                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                                            button.setText(CleanActivity.this.getString(R.string.scanning_temporary_files));
                                                            break;
                                                        }
                                                        case 3: {
                                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                                            button.setText(CleanActivity.this.getString(R.string.scanning_ad_junk));
                                                            break;
                                                        }
                                                    }

                                                    ((ExpandableListView) CleanActivity.this.findCachedView(R.id.elv_clean)).setSelectedGroup(groupIndex.element);
                                                }

                                                String encodeToCheck = StringDecoder.decode("");
                                                int length = encodeToCheck.length();
                                                StringBuilder buf = new StringBuilder(encodeToCheck + StringDecoder.decode(""));
                                                for (int c = length - 1; c >= 0; c--) {
                                                    buf.append(encodeToCheck.charAt(c));
                                                }
                                                buf.toString().isEmpty();
                                            }

                                            @Override
                                            public void onFinish(List<AppInfo> apps) {
                                                if (AppContextHolder.Companion.getContext() == null) {
                                                    Logger.logWarning(StringDecoder.decode(""));
                                                } else {
                                                    // A null result adds nothing and leaves isAnimating
                                                    // false, although the index below still advances.
                                                    if (apps != null) {
                                                        CleanActivity.this.isAnimating = true;
                                                        // Only group 0 takes items from the result; the
                                                        // other groups keep the empty lists from setupList.
                                                        if (groupIndex.element == 0) {
                                                            StorageAccess whitelist = StorageAccess.INSTANCE;
                                                            Context applicationContext = CleanActivity.this.getApplicationContext();
                                                            Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
                                                            // Whitelisted apps are labelled as whitelist and
                                                            // marked selected, but enabled is not set for them.
                                                            // Other apps are labelled recommended and enabled,
                                                            // so only they are later killed and slid out.
                                                            List<String> whiteList = whitelist.getWhitelist(applicationContext);
                                                            for (AppInfo app : apps) {
                                                                ItemGroup.Item item = new ItemGroup.Item();
                                                                if (whiteList.contains(app.getPackageName())) {
                                                                    // Fields are filled crosswise as they stand: the app
                                                                    // label goes into path, the icon into value and the
                                                                    // app path into label.
                                                                    item.path = app.getLabel();
                                                                    item.value = app.getIcon();
                                                                    item.size = app.getSize();
                                                                    item.label = app.getPath();
                                                                    item.packageName = app.getPackageName();
                                                                    item.name = CleanActivity.this.getString(R.string.whitelist);
                                                                    item.selected = true;
                                                                } else {
                                                                    item.path = app.getLabel();
                                                                    item.value = app.getIcon();
                                                                    item.size = app.getSize();
                                                                    item.label = app.getPath();
                                                                    item.packageName = app.getPackageName();
                                                                    item.name = CleanActivity.this.getString(R.string.recommended_cleaning);
                                                                    item.enabled = true;
                                                                }

                                                                CleanActivity.this.groups.get(groupIndex.element).items.add(item);
                                                            }
                                                        }

                                                        // keep only a random number (15..19) of the running programs
                                                        int maxIndex = Random.Default.nextInt(5) + 15;
                                                        // maxIndex is 15 to 19 and every index above it is
                                                        // removed, so 16 to 20 items remain. For example,
                                                        // maxIndex 17 with 25 items removes indexes 18 to 24
                                                        // and keeps 18. A group of 18 items or fewer is not
                                                        // touched.
                                                        if (groupIndex.element == 0 && CleanActivity.this.groups.get(groupIndex.element).items.size() - 1 > maxIndex) {
                                                            // Removing from the end keeps the indexes still to
                                                            // be visited valid.
                                                            for (int k = CleanActivity.this.groups.get(groupIndex.element).items.size() - 1; k >= 0; k--) {
                                                                if (k > maxIndex) {
                                                                    CleanActivity.this.groups.get(groupIndex.element).items.remove(k);
                                                                }
                                                            }
                                                        }

                                                        ExpandableCleanAdapter currentAdapter = CleanActivity.this.adapter;
                                                        if (currentAdapter != null) {
                                                            currentAdapter.notifyDataSetChanged();
                                                        }

                                                        // After the last group, the container is released
                                                        // and the list scrolls to its final row.
                                                        if (groupIndex.element == CleanActivity.this.groupCount - 1) {
                                                            ((InterceptFrameLayout) CleanActivity.this.findCachedView(R.id.container)).isIntercept(false);
                                                            ExpandableListView listView = (ExpandableListView) CleanActivity.this.findCachedView(R.id.elv_clean);
                                                            ExpandableListView countView = (ExpandableListView) CleanActivity.this.findCachedView(R.id.elv_clean);
                                                            Intrinsics.checkNotNullExpressionValue(countView, StringDecoder.decode(""));
                                                            listView.smoothScrollToPosition(countView.getCount());
                                                        }
                                                    }

                                                    // Moves to the next group; once it equals
                                                    // groupCount, every group has been scanned.
                                                    ++groupIndex.element;
                                                    // The timer is cancelled first so no further tick
                                                    // can start a task past the last group.
                                                    if (groupIndex.element == CleanActivity.this.groupCount) {
                                                        Timer currentTimer = CleanActivity.this.scanTimer;
                                                        if (currentTimer != null) {
                                                            currentTimer.cancel();
                                                        }

                                                        ((ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean)).pauseCycle();
                                                        ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                                        Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                                        button.setText(CleanActivity.this.getString(R.string.start_cleaning));
                                                        CleanActivity.this.isScanning = false;
                                                        (new Handler(Looper.getMainLooper())).postDelayed((new Runnable() {
                                                            @Override
                                                            public final void run() {
                                                                CleanActivity.this.startClean();
                                                            }
                                                        }), 1000L);
                                                        // Totals are only computed and shown while tvClean
                                                        // is visible; otherwise sizeScale stays 0.
                                                        TextView tvClean = (TextView) CleanActivity.this.findCachedView(R.id.tvClean);
                                                        Intrinsics.checkNotNullExpressionValue(tvClean, StringDecoder.decode(""));
                                                        if (tvClean.getVisibility() == View.VISIBLE) {
                                                            // RuntimeFlags.settingA18 is written only while it
                                                            // is still 0, so the first group-0 count seen in the
                                                            // process is kept.
                                                            if (RuntimeFlags.settingA18 == 0) {
                                                                RuntimeFlags.settingA18 = CleanActivity.this.groups.get(0).items.size();
                                                            }

                                                            // The first case uses computeTrashSize and the
                                                            // second getCacheSize; any other cleanType leaves
                                                            // sizeScale and the text unchanged.
                                                            switch (CleanActivity.this.cleanType.hashCode()) {
                                                                case 63384451:
                                                                    if (CleanActivity.this.cleanType.equals(StringDecoder.decode(""))) {
                                                                        Measurement sizeInfo = FileSizeUtils.toSizeInfo(CleanSizeEstimator.getInstance().computeTrashSize());
                                                                        Intrinsics.checkNotNullExpressionValue(sizeInfo, StringDecoder.decode(""));
                                                                        // A ratio of 1.5 with the matched unit gives
                                                                        // sizeScale 1536, and 1.5 with any other unit stays
                                                                        // 1.5. The text shows ratio and unit joined without
                                                                        // a space.
                                                                        CleanActivity.this.sizeScale = Intrinsics.areEqual(sizeInfo.unit, StringDecoder.decode("")) ? sizeInfo.ratio * 1024 : sizeInfo.ratio;
                                                                        TextView textView = (TextView) CleanActivity.this.findCachedView(R.id.tvClean);
                                                                        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
                                                                        textView.setText((new SpanUtils()).append(CleanActivity.this.getString(R.string.desc_found_boost_cleaned_up)).append("\n").append(sizeInfo.ratio + sizeInfo.unit).setForegroundColor(ContextCompat.getColor(CleanActivity.this.mContext, R.color.color_FDEB98)).setBold().setFontSize(DimensionUtils.dpToPx(30)).create());
                                                                    }
                                                                    break;
                                                                case 64208425:
                                                                    if (CleanActivity.this.cleanType.equals(StringDecoder.decode(""))) {
                                                                        CleanSizeEstimator estimator = CleanSizeEstimator.getInstance();
                                                                        Intrinsics.checkNotNullExpressionValue(estimator, StringDecoder.decode(""));
                                                                        Measurement sizeInfo = FileSizeUtils.toSizeInfo(estimator.getCacheSize());
                                                                        Intrinsics.checkNotNullExpressionValue(sizeInfo, StringDecoder.decode(""));
                                                                        CleanActivity.this.sizeScale = Intrinsics.areEqual(sizeInfo.unit, StringDecoder.decode("")) ? sizeInfo.ratio * 1024 : sizeInfo.ratio;
                                                                        TextView textView = (TextView) CleanActivity.this.findCachedView(R.id.tvClean);
                                                                        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
                                                                        textView.setText((new SpanUtils()).append(CleanActivity.this.getString(R.string.desc_found_junk_cleaned_up)).append("\n").append(sizeInfo.ratio + sizeInfo.unit).setForegroundColor(ContextCompat.getColor(CleanActivity.this.mContext, R.color.color_FDEB98)).setBold().setFontSize(DimensionUtils.dpToPx(30)).create());
                                                                    }
                                                            }
                                                        }
                                                    }
                                                }

                                                AppContextHolder.Companion.getContext();
                                            }
                                        }))).execute(new Void[0]);
                                    }
                                }

                                AppContextHolder.Companion.getContext();
                            }
                        }));
                    }
                    int k = 0;
                    for (; i <= 7; i++) {
                        if (k / 2 == 0) {
                            k--;
                        } else {
                            k++;
                        }
                    }
                }
            }), 200L, 2000L);
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Scrolls to the top, restarts the button cycle and opens the gate so the first tick can act.
     * It snapshots the item count that sets each slide's share of the animation budget. The clean
     * timer then uses the same 200 ms delay and 2000 ms period as the scan.
     */
    private void startClean() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        ((ExpandableListView) this.findCachedView(R.id.elv_clean)).smoothScrollToPosition(0);
        ((ProgressButton) this.findCachedView(R.id.btnClean)).startCycle();
        final Ref.IntRef groupIndex = new Ref.IntRef();
        groupIndex.element = 0;
        this.isCleaning = true;
        this.isAnimating = true;
        // Counts every non-null item at this moment, enabled or not.
        final int childCount = this.countChildItems();
        Timer timer = new Timer();
        this.cleanTimer = timer;
        if (timer != null) {
            timer.schedule((new TimerTask() {
                @Override
                public void run() {
                    int k = 0;
                    for (int i = 0; i <= 5; i++) {
                        if (k / 2 == 0) {
                            k--;
                        } else {
                            k++;
                        }
                    }
                    CleanActivity.this.runOnUiThread((new Runnable() {
                        @Override
                        public final void run() {
                            Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                            // While a removal chain runs, isAnimating is false and the tick only
                            // logs.
                            boolean animating = CleanActivity.this.isAnimating;
                            int index = 0;
                            if (animating) {
                                // Once every group has been visited, the cycle stops, the label
                                // changes, the state flags flip and the timer is cancelled.
                                if (CleanActivity.this.isAnimating && groupIndex.element == CleanActivity.this.groupCount) {
                                    ((ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean)).pauseCycle();
                                    ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                    Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                    button.setText(CleanActivity.this.getString(R.string.clean_up));
                                    CleanActivity.this.isCleaning = false;
                                    CleanActivity.this.isDone = true;
                                    Timer currentTimer = CleanActivity.this.cleanTimer;
                                    if (currentTimer != null) {
                                        currentTimer.cancel();
                                    }

                                    // With three groups, the result page is opened here. It is
                                    // also opened by the end animation that the group-0 tick
                                    // scheduled.
                                    if (CleanActivity.this.groupCount == 3) {
                                        CleanActivity.this.openResultPage();
                                    }
                                } else {
                                    // Shows the cleaning label of the group being visited; an
                                    // index past 3 keeps the previous text.
                                    switch (groupIndex.element) {
                                        case 0: {
                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                            button.setText(CleanActivity.this.getString(R.string.cleaning_running_program));
                                            break;
                                        }
                                        case 1: {
                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                            button.setText(CleanActivity.this.getString(R.string.cleaning_cache_junk));
                                            break;
                                        }
                                        case 2: {
                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                            button.setText(CleanActivity.this.getString(R.string.cleaning_temporary_files));
                                            break;
                                        }
                                        case 3: {
                                            ProgressButton button = (ProgressButton) CleanActivity.this.findCachedView(R.id.btnClean);
                                            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
                                            button.setText(CleanActivity.this.getString(R.string.cleaning_ad_junk));
                                            break;
                                        }
                                    }

                                    // Without an adapter, no process is killed and nothing slides
                                    // out, but the index still advances.
                                    if (CleanActivity.this.adapter != null) {
                                        int childIndex = -1;
                                        ItemGroup.Item child = null;
                                        // For group 0, background processes are killed right away,
                                        // and the end animation is scheduled 4500 ms later.
                                        if (groupIndex.element == 0) {
                                            Context context = CleanActivity.this.mContext;
                                            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                                            List<ItemGroup.Item> items = CleanActivity.this.groups.get(groupIndex.element).items;
                                            Intrinsics.checkNotNullExpressionValue(items, StringDecoder.decode(""));
                                            CleanActivity.this.killProcesses(context, items);
                                            (new Handler(Looper.getMainLooper())).postDelayed((new Runnable() {
                                                @Override
                                                public final void run() {
                                                    body: {
                                                        try {
                                                            ArrayList entries = new ArrayList<>(2);
                                                            entries.add(StringDecoder.decode(""));
                                                            entries.add(StringDecoder.decode(""));
                                                            entries.add(StringDecoder.decode(""));
                                                            int size = entries.size();
                                                            if (size == 0) {
                                                                break body;
                                                            }
                                                            for (int k = 0; k < size; k++) {
                                                                Logger.logInfo("" + entries.get(k));
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            break body;
                                                        }
                                                        LottieAnimationView cleanEndAnimationView = (LottieAnimationView) CleanActivity.this.findCachedView(R.id.lav_clean_end);
                                                        Intrinsics.checkNotNullExpressionValue(cleanEndAnimationView, StringDecoder.decode(""));
                                                        cleanEndAnimationView.setVisibility(View.VISIBLE);
                                                        // One group gets the booster background; any other
                                                        // count gets the junk-clean one.
                                                        if (CleanActivity.this.groupCount == 1) {
                                                            ((LottieAnimationView) CleanActivity.this.findCachedView(R.id.lav_clean_end)).setBackgroundColor(ContextCompat.getColor(CleanActivity.this, R.color.color_fun_phone_booster_theme));
                                                        } else {
                                                            ((LottieAnimationView) CleanActivity.this.findCachedView(R.id.lav_clean_end)).setBackgroundColor(ContextCompat.getColor(CleanActivity.this, R.color.color_fun_junk_clean_theme));
                                                        }

                                                        ((LottieAnimationView) CleanActivity.this.findCachedView(R.id.lav_clean_end)).addAnimatorUpdateListener((new ValueAnimator.AnimatorUpdateListener() {
                                                            @Override
                                                            public final void onAnimationUpdate(ValueAnimator animator) {
                                                                Intrinsics.checkNotNullExpressionValue(animator, StringDecoder.decode(""));
                                                                if (animator.getAnimatedFraction() == 1.0F) {
                                                                    CleanActivity.this.openResultPage();
                                                                }
                                                            }
                                                        }));
                                                        ((LottieAnimationView) CleanActivity.this.findCachedView(R.id.lav_clean_end)).playAnimation();
                                                    }
                                                    if (TextUtils.isEmpty(StringDecoder.decode("")) && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                                                    }
                                                }
                                            }), 4500L);
                                        }

                                        // Finds the first enabled item. If there is none, no chain
                                        // starts, isAnimating stays true and the next tick moves
                                        // on.
                                        int size = CleanActivity.this.groups.get(groupIndex.element).items.size();
                                        for (int i = 0; i < size; ++i) {
                                            if (CleanActivity.this.groups.get(groupIndex.element).items.get(i).enabled) {
                                                child = CleanActivity.this.groups.get(groupIndex.element).items.get(i);
                                                childIndex = i;
                                                break;
                                            }
                                        }

                                        // Starts the slide-out chain; later ticks wait until the
                                        // chain sets isAnimating back to true.
                                        if (childIndex >= 0) {
                                            CleanActivity.this.isAnimating = false;
                                            CleanActivity.this.animateChildRemoval(groupIndex.element, childIndex, child, childCount);
                                        }
                                    }

                                    // The index advances at once, so the next group is handled on
                                    // the first tick after this chain ends.
                                    ++groupIndex.element;
                                }
                            }
                            // The list holds three entries, so the logging always runs and the
                            // runnable then returns.
                            try {
                                ArrayList entries = new ArrayList<>(9);
                                entries.add(StringDecoder.decode(""));
                                entries.add(StringDecoder.decode(""));
                                entries.add(StringDecoder.decode(""));
                                int size = entries.size();
                                if (size == 0) {
                                    return;
                                }
                                for (; index < size; index++) {
                                    Logger.logInfo("" + entries.get(index));
                                }
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }));
                    Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }), 200L, 2000L);
        }
        // The size countdown starts immediately, alongside the first clean tick 200 ms later. It
        // uses the sizeScale set when scanning ended.
        this.showCleanedSize();
        HashSet set = new HashSet<>(1);
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    /**
     * Adds up the non-null items of every group, skipping groups whose list is null. Below API 16
     * it returns 0 whatever the count. For example, groups with 18, 0, 0 and 0 items give 18.
     */
    private int countChildItems() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        int count = 0;

        for (ItemGroup group : this.groups) {
            List<ItemGroup.Item> items = group.items;
            if (items != null) {
                for (ItemGroup.Item item : items) {
                    if (item != null) {
                        count++;
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT < 16) {
            return 0;
        }

        return count;
    }

    /**
     * Calls killBackgroundProcesses for each enabled item; any exception is printed and ends the
     * loop.
     */
    private void killProcesses(Context context, List<? extends ItemGroup.Item> items) {
        int k = 0;
        for (int i = 0; i <= 7; i++) {
            if (k / 2 == 0) {
                k--;
            } else {
                k++;
            }
        }

        try {
            Object systemService = context.getSystemService(ActivityManager.class);
            // A missing ActivityManager is turned into a NullPointerException, which the catch
            // below prints, so nothing is killed.
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            ActivityManager am = (ActivityManager) systemService;
            for (ItemGroup.Item item : items) {
                // Skips disabled items, which includes whitelisted ones unless the user enabled
                // them, and the one package name excluded by StringDecoder.
                if (item.enabled && !Intrinsics.areEqual(item.packageName, StringDecoder.decode(""))) {
                    // This call needs the KILL_BACKGROUND_PROCESSES permission; a
                    // SecurityException ends the loop through the catch.
                    am.killBackgroundProcesses(item.packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppContextHolder.Companion.getContext();
    }

    /**
     * Only runs with an app context. It animates the shown size from sizeScale * 1024 down to 0
     * over 4300 ms, rewriting tvClean on each frame for the two cleanType cases.
     */
    private void showCleanedSize() {
        if (AppContextHolder.Companion.getContext() != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(this.sizeScale * 1024, 0.0F);
            Intrinsics.checkNotNullExpressionValue(animator, StringDecoder.decode(""));
            animator.setDuration(4300L);
            animator.addUpdateListener((new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                    Intrinsics.checkNotNullExpressionValue(animation, StringDecoder.decode(""));
                    Object animatedValue = animation.getAnimatedValue();
                    if (animatedValue == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    // The cast applies to the float before the multiply, so 1536.7 becomes 1536
                    // and then 1572864 bytes for formatSize.
                    String formatted = FileSizeUtils.formatSize((long) ((Float) animatedValue).floatValue() * 1024, true);
                    Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder.decode(""));
                    // The formatted size is split on a single space, and parts 0 and 1 are joined
                    // without it. This needs at least one space in the formatted string.
                    List parts = StringsKt.split(formatted, new String[]{" "}, false, 0);
                    switch (CleanActivity.this.cleanType.hashCode()) {
                        case 63384451:
                            if (CleanActivity.this.cleanType.equals(StringDecoder.decode(""))) {
                                TextView tvClean = (TextView) CleanActivity.this.findCachedView(R.id.tvClean);
                                Intrinsics.checkNotNullExpressionValue(tvClean, StringDecoder.decode(""));
                                tvClean.setText((new SpanUtils()).append(CleanActivity.this.getString(R.string.desc_found_boost_cleaned_up)).append("\n").append((String) parts.get(0) + (String) parts.get(1)).setForegroundColor(ContextCompat.getColor(CleanActivity.this.mContext, R.color.color_FDEB98)).setBold().setFontSize(DimensionUtils.dpToPx(30)).create());
                            }
                            break;
                        case 64208425:
                            if (CleanActivity.this.cleanType.equals(StringDecoder.decode(""))) {
                                TextView tvClean = (TextView) CleanActivity.this.findCachedView(R.id.tvClean);
                                Intrinsics.checkNotNullExpressionValue(tvClean, StringDecoder.decode(""));
                                tvClean.setText((new SpanUtils()).append(CleanActivity.this.getString(R.string.desc_found_junk_cleaned_up)).append("\n").append((String) parts.get(0) + (String) parts.get(1)).setForegroundColor(ContextCompat.getColor(CleanActivity.this.mContext, R.color.color_FDEB98)).setBold().setFontSize(DimensionUtils.dpToPx(30)).create());
                            }
                    }

                    Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
                }
            }));
            animator.start();
        }

        String encodeToCheck = StringDecoder.decode("");
        int length = encodeToCheck.length();
        StringBuilder buf = new StringBuilder(encodeToCheck + StringDecoder.decode(""));
        for (int c = length - 1; c >= 0; c--) {
            buf.append(encodeToCheck.charAt(c));
        }
        buf.toString().isEmpty();
    }

    /**
     * The package list is fetched on the calling UI thread, and the file deletions run on a new
     * thread. This way the scan and clean timers are not held up by disk work.
     */
    private void deleteJunkFiles() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        final List paths = AppInfoHelper.instance.getUserPackageNames(this);
        (new Thread((new Runnable() {
            @Override
            public final void run() {
                Context context = AppContextHolder.Companion.getContext();
                // Passes when there is no app context, or when the context reports a package name.
                if (context == null || context.getPackageName() != null) {
                    for (String path : (List<String>) paths) {
                        // Each path is a user package name wrapped in a StringDecoder prefix and
                        // suffix.
                        File file = new File(StringDecoder.decode("") + path + StringDecoder.decode(""));
                        CleanActivity.this.deleteFile(file);
                    }
                }
                try {
                    ArrayList entries = new ArrayList<>(7);
                    entries.add(StringDecoder.decode(""));
                    entries.add(StringDecoder.decode(""));
                    entries.add(StringDecoder.decode(""));
                    int size = entries.size();
                    if (size == 0) {
                        return;
                    }
                    for (int i = 0; i < size; i++) {
                        Logger.logInfo("" + entries.get(i));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }))).start();
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Deletes one file or directory tree by one of three routes. The route is chosen by
     * SdkAwareTextChecker, then by whether the path is a directory.
     */
    private void deleteFile(File file) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // When the checker accepts the path, deletion goes through DocumentsContract with the
        // normalized path parsed as a URI. It only runs if the File reports that it exists, a
        // failure is printed, and directories are not walked in this route.
        if (SdkAwareTextChecker.containsOnModernSdk(file.getAbsolutePath())) {
            if (file.exists()) {
                try {
                    boolean isDeleted = DocumentsContract.deleteDocument(this.getContentResolver(), Uri.parse(StorageAccess.normalizePath(file.getPath())));
                    Logger2.debug(TAG, StringDecoder.decode("") + file.getAbsolutePath() + StringDecoder.decode("") + isDeleted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Logger2.debug(TAG, file.getAbsolutePath() + StringDecoder.decode(""));
            }
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    Intrinsics.checkNotNullExpressionValue(child, StringDecoder.decode(""));
                    this.deleteFile(child);
                }

                file.delete();
            }
        } else if (file.exists()) {
            boolean isDeleted = file.delete();
            Logger2.debug(TAG, StringDecoder.decode("") + file.getAbsolutePath() + StringDecoder.decode("") + isDeleted);
        }

        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Does nothing once the activity is destroyed. Otherwise it records the stats first, then
     * opens ResultPageActivity with cleanType, cleanSource, scanCount, isFinished and isFirstRun
     * under StringDecoder keys.
     */
    private void openResultPage() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!this.isDestroyed()) {
            Bundle bundle = new Bundle();
            this.saveStats();
            bundle.putString(StringDecoder.decode(""), this.cleanType);
            bundle.putString(StringDecoder.decode(""), this.cleanSource);
            bundle.putInt(StringDecoder.decode(""), this.scanCount);
            bundle.putBoolean(StringDecoder.decode(""), this.isFinished);
            bundle.putBoolean(StringDecoder.decode(""), this.isFirstRun);
            this.openActivity(ResultPageActivity.class, bundle);
        }
        HashSet set = new HashSet<>(9);
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    /**
     * Stores the current time in one of two CleanTimeStore slots chosen by cleanType. It then
     * schedules ResidentTaskScheduler with cleanType; without an app context, only a warning is
     * logged.
     */
    private void saveStats() {
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            long now = System.currentTimeMillis();

            switch (this.cleanType.hashCode()) {
                case 63384451:
                    if (this.cleanType.equals(StringDecoder.decode(""))) {
                        CleanTimeStore store = CleanTimeStore.getInstance();
                        Intrinsics.checkNotNullExpressionValue(store, StringDecoder.decode(""));
                        store.setSecondTime(now);
                    }
                    break;
                case 64208425:
                    if (this.cleanType.equals(StringDecoder.decode(""))) {
                        CleanTimeStore store = CleanTimeStore.getInstance();
                        Intrinsics.checkNotNullExpressionValue(store, StringDecoder.decode(""));
                        store.setFirstTime(now);
                    }
            }

            // Runs even when cleanType matched neither case, so no time was stored.
            ResidentTaskScheduler.Companion.getInstance().schedule(this.cleanType);
        }

        try {
            ArrayList entries = new ArrayList<>(2);
            entries.add(StringDecoder.decode(""));
            entries.add(StringDecoder.decode(""));
            entries.add(StringDecoder.decode(""));
            int size = entries.size();
            if (size == 0) {
                return;
            }
            for (int i = 0; i < size; i++) {
                Logger.logInfo("" + entries.get(i));
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Child position -1 toggles a whole group; any other value toggles one child. Either way the
     * group's timestamp becomes the summed size of its enabled children.
     */
    private void setItemChecked(int groupPosition, int childPosition, boolean isChecked) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        long total = 0L;
        int index = 0;
        // Sets the child, then recomputes the whole group. For sizes 100 and 200 with only the
        // first enabled, the total is 100 and expanded becomes false.
        if (childPosition != -1) {
            this.groups.get(groupPosition).items.get(childPosition).enabled = isChecked;
            ItemGroup group = this.groups.get(groupPosition);
            int size = group.items.size();
            boolean allChecked = true;

            for (int i = 0; i < size; ++i) {
                if (this.groups.get(groupPosition).items.get(i).enabled) {
                    total += this.groups.get(groupPosition).items.get(i).size;
                } else {
                    allChecked = false;
                }
            }

            // expanded becomes true only when every child is enabled, and also for an empty group.
            this.groups.get(groupPosition).expanded = allChecked;
            group.timestamp = total;
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            // Every child takes the group state: the total is the sum of all sizes when checked
            // and 0 when unchecked.
            this.groups.get(groupPosition).expanded = isChecked;
            ItemGroup group = this.groups.get(groupPosition);
            int size = group.items.size();

            for (; index < size; ++index) {
                this.groups.get(groupPosition).items.get(index).enabled = isChecked;
                if (this.groups.get(groupPosition).items.get(index).enabled) {
                    total += this.groups.get(groupPosition).items.get(index).size;
                }
            }

            group.timestamp = total;
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }

        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Slides one enabled row off the screen. When the slide ends, the item is removed and the next
     * enabled item of the same group is started. When none is left, isAnimating goes back to true
     * so the clean timer can continue.
     */
    private void animateChildRemoval(final int groupPosition, int childPosition, final ItemGroup.Item item, final int childCount) {
        Context context = AppContextHolder.Companion.getContext();
        // Needs a real child position and item; without them nothing runs, and isAnimating keeps
        // its current value.
        if ((context == null || context.getPackageName() != null) && childPosition != -1 && item != null) {
            int offset = 0;
            if (groupPosition >= 0) {
                // number of children in the groups before this one
                int childrenBefore = 0;
                // Adds up the child counts of the groups before groupPosition; the check inside
                // can never stop the loop early.
                for (; groupPosition != offset; offset++) {
                    childrenBefore += this.groups.get(offset).items.size();
                    if (offset == groupPosition) {
                        break;
                    }
                }
                offset = childrenBefore;
            }
            // Each header before and including this group adds one row. For group 1, child 2 with
            // five items in group 0: 5 + 1 + 1 + 2 = 9.
            int flatPosition = offset + (groupPosition + 1 + childPosition);
            // getChildAt indexes the rows currently attached to the list, so the result depends on
            // the scroll position.
            final View childView = ((ExpandableListView) this.findCachedView(R.id.elv_clean)).getChildAt(flatPosition);
            if (childView != null) {
                // Moves the row left by its full width.
                TranslateAnimation animation = new TranslateAnimation(0.0F, -(float) childView.getWidth(), 0.0F, 0.0F);
                // Integer division spreads about 4.2 s over all items counted at the start; 18
                // items give 235 ms each.
                animation.setDuration(4237 / childCount);
                animation.setAnimationListener((new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation endedAnimation) {
                        // Runs only on API 16 and later. remove(Object) takes out this exact item,
                        // so the next enabled item is found at its new index after the list
                        // shifts.
                        int counter = 0;
                        if (Build.VERSION.SDK_INT >= 16) {
                            childView.clearAnimation();
                            CleanActivity.this.groups.get(groupPosition).items.remove(item);
                            ExpandableCleanAdapter currentAdapter = CleanActivity.this.adapter;
                            if (currentAdapter != null) {
                                currentAdapter.notifyDataSetChanged();
                            }

                            int size = CleanActivity.this.groups.get(groupPosition).items.size();
                            int j = 0;

                            boolean setFlag;
                            while (true) {
                                if (j >= size) {
                                    setFlag = true;
                                    break;
                                }

                                if (CleanActivity.this.groups.get(groupPosition).items.get(j).enabled) {
                                    // The next slide is started from this listener, so the chain
                                    // goes forward one animation at a time.
                                    CleanActivity.this.animateChildRemoval(groupPosition, j, CleanActivity.this.groups.get(groupPosition).items.get(j), childCount);
                                    setFlag = false;
                                    break;
                                }

                                ++j;
                            }

                            if (setFlag) {
                                CleanActivity.this.isAnimating = true;
                            }
                        }
                        int k = 0;
                        for (; counter <= 1; counter++) {
                            if (k / 2 == 0) {
                                k--;
                            } else {
                                k++;
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                }));
                childView.startAnimation(animation);
            } else {
                // With no row view to animate, the chain ends here and any enabled items left stay
                // in the list.
                this.isAnimating = true;
            }
        }

        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext != null) {
            Logger.logInfo(appContext.getPackageName());
        }
    }

    @Override
    public void onClick(View view) {
        if (AppContextHolder.Companion.getContext() != null) {
            Integer id;
            if (view != null) {
                id = view.getId();
            } else {
                id = null;
            }

            int leftIconId = R.id.iv_left_icon;
            if (id == null || id.intValue() != leftIconId) {
                int cleanButtonId = R.id.btnClean;
                if (id != null && id.intValue() == cleanButtonId) {
                    if (this.isDone) {
                        ToastHelper.showToast(this, this.getString(R.string.tips_phone_cleaned));
                        // After cleaning, the button closes the screen.
                        this.finish();
                    } else if (this.isScanning) {
                        ToastHelper.showToast(this, this.getString(R.string.scanning));
                    } else if (this.isCleaning) {
                        ToastHelper.showToast(this, this.getString(R.string.cleaning_up));
                    }
                }
            } else {
                this.openActivity(MainActivity.class);
            }
        }

        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled and cleared, which stops further ticks. super.onDestroy is
        // called only on API 16 and later.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            if (this.scanTimer != null) {
                this.scanTimer.cancel();
            }

            Timer empty = this.scanTimer = null;
            if (this.cleanTimer != null) {
                this.cleanTimer.cancel();
            }

            this.cleanTimer = empty;
            super.onDestroy();
        }
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is opened.
        super.onBackPressed();
        this.openActivity(MainActivity.class);
    }

    public static native int TJ();

    /**
     * Looks up views through the lazily created cache, so repeated calls skip findViewById.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(viewId);
        // A null lookup is stored, but get returns null for it, so that id is looked up again on
        // every call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Holds no members here; it can only be created through the constructor that takes a marker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
