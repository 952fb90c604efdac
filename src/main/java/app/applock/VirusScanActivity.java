/*
 * Runs a timed package scan screen and hands its outcome to VirusResultActivity. initViews reads
 * the scan duration, requests two ad placements, picks a package list and compares it with the
 * list saved in preferences after the last successful scan. If any current package is missing from
 * that saved list, initScanner builds a ScanManager and scanPackages runs an asynchronous scan.
 * Its callbacks drive the progress bar and, after padding the wait to scanDurationMs, open the
 * result. Otherwise startProgressAnimation plays a timed animation and builds results from the
 * saved list. onDestroy cancels the scanner and the animator, and every delayed step checks
 * isDestroyed before opening a result.
 */
package app.applock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.AppUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads2.AdScheduler;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.utils.AppInfoHelper;
import com.dalvevan.cleaner.utils.FileSizeUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.business.ManagerProvider;
import com.mobile.business.activitytracker.EventDispatcher;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.statusbar.StatusBarBuilder;
import com.mobile.common.util.MainThreadHandler;
import com.lorlebex.sdk.info.AppScanResult;
import com.lorlebex.sdk.info.Region;
import com.lorlebex.sdk.task.ScanCallback;
import com.lorlebex.sdk.task.ScanManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VirusScanActivity extends BaseActivity {

    private static final String TAG = VirusScanActivity.class.getSimpleName();
    private final Gson gson = new Gson();
    /**
     * Stays null unless initScanner ran while AppContextHolder had a context, so onDestroy checks
     * it before cancelling.
     */
    private ScanManager scanner;
    /**
     * Set by the animator's cancel callback. Android still calls onAnimationEnd after a cancel,
     * and this flag keeps that call from opening a result.
     */
    private boolean cancelled = false;
    private ProgressBar scanProgressBar;
    private TextView packageNameText;
    /**
     * Origin code forwarded to VirusResultActivity. The value 14 hides the back arrow and makes
     * the back button also open MainActivity.
     */
    private int source;
    private boolean returnToHome = false;
    private LottieAnimationView scanAnimationView;
    /**
     * Minimum time in milliseconds that the screen stays up on every path. The default of 6000 can
     * be replaced by remote config before any scan or animation starts.
     */
    private int scanDurationMs = 6000;
    /**
     * Kept in a field so onDestroy can cancel a running animation.
     */
    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The two values travel as intent extras. onRestoreStateCompat reads them back from the
     * saved-state bundle when the activity is recreated.
     */
    public static void start(Context context, int source, boolean returnToHome) {
        Intent intent = new Intent(context, VirusScanActivity.class);
        intent.putExtra(StringDecoder.decode(""), source);
        intent.putExtra(StringDecoder.decode(""), returnToHome);
        context.startActivity(intent);
    }

    @Override
    protected void onRestoreStateCompat(Bundle savedInstanceState) {
        super.onRestoreStateCompat(savedInstanceState);
        // A null bundle leaves the fields unchanged. Missing keys fall back to source 1 and
        // returnToHome false.
        if (savedInstanceState != null) {
            source = savedInstanceState.getInt(StringDecoder.decode(""), 1);
            returnToHome = savedInstanceState.getBoolean(StringDecoder.decode(""), false);
        }
    }

    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder impl) {

        // Font darkness comes from a boolean resource, so the status bar can differ per resource
        // configuration.
        return impl.enableStatusBar(getResources().getBoolean(R.bool.dark_font_virus_detail))
                .withColor(R.color.color_fun_virus_scan_theme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_scan;
    }

    @Override
    protected void initViews() {
        // String.valueOf of the current time is never empty, so this condition is always true and
        // the body always runs.
        if (!TextUtils.isEmpty(StringDecoder.decode(""))
                || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            // Must run before either scan path, because both read scanDurationMs for their timing.
            unregisterFinishReceiver();

            EventDispatcher.dispatchEvent(this, StringDecoder.decode(""));
            EventDispatcher.dispatchEvent(this, StringDecoder.decode(""));

            // Requests two placements through ManagerProvider before scanning starts. One uses the
            // id resolved by AdScheduler and the other the result native id.
            ManagerProvider.getStorageManager().show(this,
                    AdScheduler.INSTANCE.resolveAdId());
            ManagerProvider.getTaskManager().show(this,
                    AdConfig.PlacementIds.INSTANCE.getResultNativeId());


            scanAnimationView = findViewById(R.id.lav_virus_scanning);
            scanProgressBar = this.findViewById(R.id.pb_scanning_progress);
            packageNameText = this.findViewById(R.id.tv_scanning_package_name);

            findViewById(R.id.iv_back).setOnClickListener(v -> onBackClicked(v));


            // Hiding the arrow for source 14 leaves the system back button as the only exit, and
            // onBackPressed routes that case to MainActivity.
            if (source == 14) {
                findViewById(R.id.iv_back).setVisibility(View.GONE);
            } else {
                findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            }

            // A remote flag, defaulting to true, chooses between possibly running a real scan and
            // always playing the animation only.
            if (CloudConfigClient.getInstance().getBoolean(StringDecoder.decode(""), true)) {

                Logger2.debug(TAG, StringDecoder.decode(""));
                List<String> list;
                // A second remote flag chooses all user packages or the subset filtered by
                // getPackagesToScan.
                if (CloudConfigClient.getInstance().getBoolean(StringDecoder.decode(""), true)) {

                    Logger2.debug(TAG, StringDecoder.decode(""));

                    list = AppInfoHelper.instance.getUserPackageNames(this);
                } else {

                    Logger2.debug(TAG, StringDecoder.decode(""));

                    list = getPackagesToScan();
                }

                // The JSON list saved by onResults after the last successful scan. The empty
                // default means no scan has completed yet, which forces a real scan.
                String rListJson = PrefStore.INSTANCE.getInstance()
                        .getString(StringDecoder.decode(""), "");
                if (TextUtils.isEmpty(rListJson)) {
                    initScanner();
                    scanPackages(list);
                } else {
                    List<String> rList = gson.fromJson(rListJson, new TypeToken<List<String>>() {
                    }.getType());
                    // A JSON value that Gson parses to null counts as having no saved list, so a
                    // real scan runs.
                    if (rList == null) {

                        initScanner();
                        scanPackages(list);
                    } else if (rList.equals(list)) {
                        startProgressAnimation();
                    } else {
                        // A real scan runs only when some current package is absent from the saved
                        // list. Saved [a, b] with current [b, a] or [a] plays the animation, while
                        // current [a, c] scans because c is new.
                        boolean scanned = false;
                        for (String p : list) {
                            if (!rList.contains(p)) {
                                initScanner();
                                scanPackages(list);
                                scanned = true;
                                break;
                            }
                        }
                        if (!scanned) {
                            startProgressAnimation();
                        }
                    }
                }
            } else {
                Logger2.debug(TAG, StringDecoder.decode(""));

                startProgressAnimation();
            }
        }
        AppContextHolder.Companion.getContext();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Despite its name, this only reads the scan duration from remote config, keeping the current
     * value as the fallback.
     */
    private void unregisterFinishReceiver() {
        scanDurationMs = CloudConfigClient.getInstance().getInt(
                StringDecoder.decode(""), scanDurationMs);
    }

    /**
     * retrieve list of packages to scan
     *
     * @return list of packages to scan
     */
    private List<String> getPackagesToScan() {

        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));

        // Keeps each package for which FileSizeUtils.isInstalledBy returns false and drops the
        // rest, logging each decision.
        List<String> list = AppInfoHelper.instance.getUserPackageNames(this);
        List<String> result = new ArrayList<String>();
        for (String p : list) {
            if (!FileSizeUtils.isInstalledBy(this, p)) {
                Logger2.info(TAG, StringDecoder.decode("") + p);
                result.add(p);
            } else {
                Logger2.info(TAG, StringDecoder.decode("") + p);
            }
        }
        Logger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + System.currentTimeMillis());
        return result;
    }

    /**
     * initialize TS scanner
     */
    private void initScanner() {
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            // Built with the international region and 30-second connect and read timeouts.
            scanner = new ScanManager.Builder(this).setRegion(Region.INTL).setConnectTimeout(30000)
                    .setReadTimeout(30000).build();
        }

        Set<String> fileSet = new HashSet<String>();
        fileSet.add(StringDecoder.decode(""));
        fileSet.add(StringDecoder.decode(""));
        fileSet.add(StringDecoder.decode(""));

        if (fileSet.isEmpty()) {
            return;
        }
        fileSet.add(StringDecoder.decode(""));
    }

    /**
     * scan packages list
     */
    private void scanPackages(final List<String> packages) {

        Logger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""));
        Logger2.debug(TAG, StringDecoder.decode(""));

        // Start time used by onError and onResults to pad the screen out to scanDurationMs.
        final long startTs = System.currentTimeMillis();
        scanner.scanAsync(packages, new ScanCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onAppResult(final int counter, final int total,
                    final AppScanResult result) {

                /**
                 * This callback method is triggered when one package has been scanned.
                 *
                 * @param counter
                 *            the counter of processed package.
                 * @param total
                 *            the total number of packages to scan.
                 * @param result
                 *            the scan result of a single package.
                 */

                int dummy = 0;
                for (int step = 0; step <= 1; step++) {
                    if (dummy / 2 == 0) {
                        dummy--;
                    } else {
                        dummy++;
                    }
                }

                // increment scanning progress

                int p = (int) (((float) counter / (float) total) * 100);
                // The percentage comes from counter over total, so 3 of 8 gives 37. The clamp caps
                // overshoot. A total of 0 gives NaN or Infinity in float, which casts to 0 or
                // Integer.MAX_VALUE and is then capped at 100.
                p = Math.min(p, 100);
                scanProgressBar.setProgress(p);

                // if number of packages to scan less or equal 10, be showing each package for 500ms
                // else show it immediatly
                if (total <= 10) {
                    // For small scans each name is posted counter × 500 ms ahead, so names appear
                    // in sequence even if results arrive together. Counter 4 shows after 2000 ms.
                    // The runnable checks isDestroyed because it can fire after the activity
                    // finished.
                    packageNameText.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (result != null) {
                                if (!isDestroyed()) {
                                    packageNameText.setText(result.getPackageName());
                                }
                            }
                        }
                    }, counter * 500L);
                } else {
                    if (result != null) {
                        if (!isDestroyed()) {
                            packageNameText.setText(result.getPackageName());
                        }
                    }
                }
                if (Logger.debugEnabled) {
                    Logger.logWarning(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int errorCode, String description) {

                // if debug mode activated print error info
                if (Logger.debugEnabled) {
                    Logger.logWarning(StringDecoder.decode(""));
                }
                String errorMsg = "";
                // Codes 1 through 9 and 11 get their own message. Any other code appends the SDK
                // description instead. The message is only logged and never shown.
                if (errorCode == 1) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 2) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 3) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 4) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 5) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 6) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 7) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 8) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 9) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else if (errorCode == 11) {
                    errorMsg = StringDecoder.decode("") + errorCode
                            + StringDecoder.decode("");
                } else {
                    errorMsg = StringDecoder.decode("") + errorCode + " " + description;
                }
                Logger2.debug(TAG, StringDecoder.decode("") + errorMsg);

                // when error occurred let the progress bar shows 100 while remaining time
                scanProgressBar.setProgress(100);
                // The remaining wait is scanDurationMs minus the elapsed time, floored at 0. With
                // a 6000 ms duration, an error at 2500 ms waits 3500 ms, and one at 7000 ms opens
                // at once.
                long elapsedTs = System.currentTimeMillis() - startTs;
                Logger2.debug(TAG, StringDecoder.decode("")
                        + (scanDurationMs - elapsedTs));
                MainThreadHandler.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openEmptyResult();
                    }
                }, elapsedTs > scanDurationMs ? 0 : scanDurationMs - elapsedTs);

                AppContextHolder.Companion.getContext();
            }

            // A null result list is what VirusResultActivity receives after a failed scan.
            private void openEmptyResult() {
                if (!VirusScanActivity.this.isDestroyed()) {
                    openResult(null);
                }
            }

            @Override
            public void onFinish() {

                Logger2.debug(TAG, StringDecoder.decode(""));
            }

            @Override
            public void onResults(final List<AppScanResult> list) {

                Logger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + System.currentTimeMillis());

                Logger2.debug(TAG, StringDecoder.decode(""));
                // The package list is saved only on success. A later visit with no new packages
                // then takes the animation path, while a failed scan forces a rescan next time.
                PrefStore.INSTANCE.getInstance().putString(
                        StringDecoder.decode(""), gson.toJson((packages)));

                // when finish wait remaining time and then open result activity
                scanProgressBar.setProgress(100);
                long elapsedTs = System.currentTimeMillis() - startTs;
                Logger2.debug(TAG, StringDecoder.decode("")
                        + (scanDurationMs - elapsedTs));
                // Uses the same padding rule as onError, so a fast scan still keeps the screen up
                // for the full duration.
                MainThreadHandler.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openResults(list);
                    }
                }, elapsedTs > scanDurationMs ? 0 : scanDurationMs - elapsedTs);

                Context context = AppContextHolder.Companion.getContext();
                if (context != null) {
                    Logger.logInfo(context.getPackageName());
                }
            }

            private void openResults(final List list) {
                // Skips opening when the activity was destroyed during the delay, for example
                // after the user left the screen.
                if (!VirusScanActivity.this.isDestroyed()) {
                    openResult((ArrayList<AppScanResult>) list);
                }
            }
        }, false);

        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }

    }

    /**
     * start the animation of scanning, when time finished open the result activity
     */
    private void startProgressAnimation() {

        int dummy = 0;
        for (int step = 0; step <= 3; step++) {
            if (dummy / 2 == 0) {
                dummy--;
            } else {
                dummy++;
            }
        }

        Logger2.debug(TAG, StringDecoder.decode(""));

        final List<String> list = AppInfoHelper.instance.getUserPackageNames(this);

        // The animated value is an index into list that walks from the first package to the last
        // over scanDurationMs. For 20 packages it runs 0 to 19 over 6000 ms.
        animator = ValueAnimator.ofInt(0, list.size() - 1);
        animator.setDuration(scanDurationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator progress) {

                updateProgress(list, progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator d) {

                Logger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode(""));

                Logger2.debug(TAG, StringDecoder.decode(""));

                // rebuild the results from the stored package list, keeping only installed apps
                if (!cancelled) {
                    List<String> rList = gson.fromJson(
                            PrefStore.INSTANCE.getInstance()
                                    .getString(StringDecoder.decode(""), ""),
                            new TypeToken<List<String>>() {
                            }.getType());
                    // With no saved list, or an empty one, the result screen gets null, as it does
                    // after a scan error.
                    if (rList == null || rList.isEmpty()) {
                        openResult(null);
                    } else {
                        ArrayList<AppScanResult> results = new ArrayList<AppScanResult>();
                        for (String s : rList) {
                            // Packages uninstalled since the saved scan are dropped. Each
                            // remaining one gets a fresh AppScanResult with score 9, not a stored
                            // scan verdict.
                            if (AppUtils.isAppInstalled(s)) {
                                AppScanResult item = new AppScanResult(s);
                                item.setScore(9);
                                results.add(item);
                            }
                        }

                        openResult(results);
                    }
                }

                Logger.logWarning(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                super.onAnimationCancel(animation);


                Logger2.debug(TAG, StringDecoder.decode(""));

                cancelled = true;
            }
        });

        animator.start();

        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            if (context.getPackageName() == null) {

            }
        }

    }

    /**
     * update the progress of the animation and package name
     */
    private void updateProgress(List<String> list, ValueAnimator progress) {
        // Always true for the same reason as in initViews, so every animation frame updates the
        // views.
        if (!TextUtils.isEmpty(StringDecoder.decode(""))
                || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            int i = (Integer) progress.getAnimatedValue();
            String pkg = list.get(i);
            if (!TextUtils.isEmpty(pkg)) {
                packageNameText.setText(pkg);
            }
            // The percentage is index over size, so the last index never reaches 100. Index 19 of
            // 20 shows 95 until the result screen opens.
            scanProgressBar.setProgress((int) (((float) i / (float) list.size()) * 100));
        }

        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));

    }

    /**
     * open VirusResultActivity with the scan results
     */
    private void openResult(ArrayList<AppScanResult> ret) {

        // Finishing right after the launch keeps back navigation from the result screen from
        // returning to this scan.
        VirusResultActivity.start(this, ret, source, returnToHome);
        finish();
    }

    @Override
    public void onBackPressed() {

        // The default handling finishes this activity. For source 14, MainActivity is opened in
        // addition.
        super.onBackPressed();

        Logger2.debug(TAG, StringDecoder.decode(""));

        if (source == 14) {
            openActivity(MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {

        // All cleanup, including super.onDestroy, runs only when AppContextHolder returns a
        // context.
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            Logger2.debug(TAG, StringDecoder.decode(""));

            if (scanner != null) {
                scanner.cancel();
            }

            scanAnimationView.cancelAnimation();
            if (animator != null) {
                // Cancelling the animator fires onAnimationCancel, which sets cancelled before the
                // end callback runs, so no result is opened.
                animator.cancel();
            }
            super.onDestroy();
        }

        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    static native boolean gxYv(long value);
}
