/*
 * Shows the outcome of an app scan: flagged apps with an uninstall button each, or an animated
 * all-clear screen when none qualify. initViews keeps results scoring 8 or more, stores their
 * package names as JSON in PrefStore, and picks the screen. Uninstall clicks add names to
 * receiverPackages, which PackageChangeReceiver shares by reference; when it hears of one of those
 * packages, it shrinks the adapter, the count and the stored JSON. The Pass button, the end of the
 * all-clear animation or an emptied list all lead to unregisterFinishReceiver, which records a
 * timestamp and opens ResultPageActivity.
 */
package app.applock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.AppUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.common.statusbar.StatusBarBuilder;
import com.mobile.common.app.AppContextHolder;
import com.lorlebex.sdk.info.AppScanResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class VirusResultActivity extends BaseActivity {

    public static native byte VK();

    /**
     * Holds the same list object that showDangerList receives, so its removals also change what is
     * saved back to PrefStore.
     */
    private DangerAppAdapter dangerAdapter;
    private ArrayList<AppScanResult> dangerList;
    private TextView countText;
    /**
     * Mirrors the number in countText; the receiver decrements it once per removed package.
     */
    private int dangerCount = 0;

    /**
     * Filled only by uninstall clicks and handed by reference to PackageChangeReceiver, so the
     * receiver reacts only to packages the user tried to remove here.
     */
    private final List<String> receiverPackages = new ArrayList<>();
    private PackageChangeReceiver packageReceiver;
    /**
     * Guards onDestroy, because unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    private boolean receiverRegistered = false;
    /**
     * Set only when the all-clear stub inflates; stays null on the danger-list path.
     */
    private LottieAnimationView lottieView;

    private final Gson gson = new Gson();
    private int scanMode;
    private boolean fromNotification;

    /**
     * The list travels as a Serializable extra, which is why initViews reads it back with
     * getSerializableExtra and casts it to ArrayList.
     */
    public static void start(Context context, ArrayList<AppScanResult> dangerList, int mode, boolean fromNotification) {
        Intent intent = new Intent(context, VirusResultActivity.class);
        intent.putExtra(StringDecoder.decode(""), mode);
        intent.putExtra(StringDecoder.decode(""), fromNotification);
        intent.putExtra(StringDecoder.decode(""), dangerList);
        context.startActivity(intent);
    }

    @Override
    protected void onRestoreStateCompat(Bundle savedInstanceState) {
        super.onRestoreStateCompat(savedInstanceState);

        if (savedInstanceState != null) {
            // Falls back to mode 1 and not-from-notification when the saved bundle lacks these
            // keys.
            scanMode = savedInstanceState.getInt(StringDecoder.decode(""), 1);
            fromNotification = savedInstanceState.getBoolean(StringDecoder.decode(""), false);
        }
    }

    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder configFactory) {
        // Whether the status bar uses dark icons comes from a resource boolean, so it can differ
        // per configuration.
        return configFactory.enableStatusBar(getResources().getBoolean(R.bool.dark_font_virus_detail)).withColor(R.color.color_fun_virus_scan_theme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_result;
    }

    @Override
    protected void initViews() {
        // Without an app context, nothing is registered and neither stub is inflated, leaving only
        // the base layout.
        if (AppContextHolder.Companion.getContext() != null) {
            registerUninstallReceiver();

            // A missing extra yields null, which is handled like a clean scan and shows the
            // all-clear screen.
            dangerList = (ArrayList<AppScanResult>) getIntent().getSerializableExtra(StringDecoder.decode(""));

            if (dangerList == null) {
                registerFinishReceiver();
            } else {
                List<String> packageNames = new ArrayList<>();
                for (AppScanResult result : dangerList) {
                    // Scores below 8 are dropped; for example, results scoring 9, 8 and 5 keep two
                    // names, so the screen reports two threats.
                    if (result.getScore() >= 8) {
                        packageNames.add(result.getPackageName());
                    }
                }

                // Written even when the list is empty, so the stored value always reflects the
                // latest scan.
                PrefStore.INSTANCE.getInstance().putString(StringDecoder.decode(""), gson.toJson(packageNames));
                if (packageNames.size() == 0) {
                    registerFinishReceiver();
                } else {
                    ((ViewStub) findViewById(R.id.vs_danger)).inflate();
                    showDangerList(packageNames);
                }
            }
        }

        String junk = StringDecoder.decode("");
        int length = junk.length();
        StringBuilder builder = new StringBuilder(new StringBuffer().append(junk)
                .append(StringDecoder.decode("")).toString());
        for (int i = length - 1; i >= 0; i--) {
            builder.append(junk.charAt(i));
        }
        builder.toString().isEmpty();
    }

    /**
     * Despite its name, this shows the all-clear screen, and when the animation finishes it moves
     * on to the result page.
     */
    private void registerFinishReceiver() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        ViewStub safetyStub = findViewById(R.id.vs_safety);
        try {
            // ViewStub.inflate throws if the stub has no parent, for instance when it was already
            // inflated; the catch then only makes the stub visible, lottieView is not set, and no
            // listener is attached, so the page will not move on by itself.
            View inflated = safetyStub.inflate();
            lottieView = inflated.findViewById(R.id.lav_icon);
        } catch (Exception e) {
            e.printStackTrace();
            safetyStub.setVisibility(View.VISIBLE);
        }
        if (lottieView != null) {
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Detaching first means the navigation below runs at most once for this
                    // listener.
                    lottieView.removeAllAnimatorListeners();
                    Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    unregisterFinishReceiver();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling, as done on back press or destroy, only logs here and does not
                    // open the result page.
                    super.onAnimationCancel(animation);
                    Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        }

        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * The count and the list are shown only when an app context exists; otherwise a warning is
     * logged and the inflated stub stays unfilled.
     */
    private void showDangerList(List<String> packageNames) {

        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            countText = findViewById(R.id.tv_count_danger_app);
            RecyclerView dangerRecycler = findViewById(R.id.rv_list_danger_app);
            findViewById(R.id.tv_pass).setOnClickListener(this::onPassClicked);

            dangerCount = packageNames.size();
            // With two flagged packages, for example, the string is formatted with 2.
            countText.setText(String.format(getString(R.string.threats_detected_count), dangerCount));

            // The adapter keeps the caller's list object rather than a copy, which the receiver
            // and removePackage both depend on.
            dangerRecycler.setAdapter(dangerAdapter = new DangerAppAdapter(this, packageNames));
        }

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Skipping uninstalls goes straight to the result page, the same path as an emptied list.
     */
    private void onPassClicked(View v) {
        unregisterFinishReceiver();
    }

    /**
     * Despite its name, this unregisters nothing: it saves the current time through setSixthTime,
     * records an entry with ResidentTaskScheduler, and opens ResultPageActivity with scanMode and
     * fromNotification in the bundle.
     */
    private void unregisterFinishReceiver() {
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }

        final Long threatDetectedTime = System.currentTimeMillis();
        CleanTimeStore.getInstance().setSixthTime(threatDetectedTime);

        ResidentTaskScheduler.Companion.getInstance().saveToList(StringDecoder.decode(""));

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putInt(StringDecoder.decode(""), scanMode);
        bundle.putBoolean(StringDecoder.decode(""), fromNotification);
        openActivity(ResultPageActivity.class, bundle);

        if (TextUtils.isEmpty(StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }
    }

    /**
     * Registered on the activity for every visit, before the screen is chosen, and unregistered in
     * onDestroy.
     */
    private void registerUninstallReceiver() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        // receiverPackages is passed by reference, so names added later by UninstallClickListener
        // are visible to the receiver without registering it again.
        packageReceiver = new PackageChangeReceiver(this, receiverPackages);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addDataScheme(StringDecoder.decode(""));

        registerReceiver(packageReceiver, filter);
        receiverRegistered = true;

        HashSet<String> markers = new HashSet<>();
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));
        if (markers.isEmpty()) {
            return;
        }
        markers.add(StringDecoder.decode(""));
    }

    private void unregisterUninstallReceiver() {
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Stops a running all-clear animation before leaving; its cancel callback only logs.
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();

        }

        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        HashSet<String> markers = new HashSet<>();
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));

        if (!markers.isEmpty()) {
            markers.add(StringDecoder.decode(""));
            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            // The base class is destroyed before the receiver and animation are cleaned up; both
            // steps below use only fields of this activity.
            super.onDestroy();

            if (receiverRegistered) {
                unregisterUninstallReceiver();
            }

            if (lottieView != null && lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }

        List<String> data1 = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                data1.add(new StringBuffer().append(StringDecoder.decode("")).append(i).toString());
            }
        }
        data1.isEmpty();
    }

    /**
     * Static so the system can instantiate it; with the no-argument constructor activityContext
     * stays null, and onReceive then only logs.
     */
    public static final class PackageChangeReceiver extends BroadcastReceiver {

        private Context activityContext;
        private List<String> packageNames;
        private Gson gson = new Gson();

        public PackageChangeReceiver() {
        }

        public PackageChangeReceiver(Context context, List<String> packageNames) {
            activityContext = context;
            this.packageNames = packageNames;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppContextHolder.Companion.getContext() != null) {
                // The data string still carries its URI scheme, so the check below trims it before
                // comparing names.
                String packageName = intent.getDataString();
                if (packageName.contains(StringDecoder.decode(""))) {
                    // Drops a fixed eight-character prefix so the rest can be matched against the
                    // bare package names in the list.
                    packageName = packageName.substring(8);
                }

                if (activityContext != null) {
                    if (packageNames == null) {
                        // Keeps the contains check below from failing when the receiver was built
                        // with a null list.
                        packageNames = new ArrayList<>();
                    }

                    if (packageNames.contains(packageName)) {
                        // The cast assumes the receiver was built with the activity as its
                        // context; dangerAdapter is non-null here because names only enter the
                        // list through its uninstall buttons.
                        VirusResultActivity activity = ((VirusResultActivity) activityContext);
                        activity.dangerAdapter.removePackage(packageName);

                        // The pre-decrement updates the field before formatting; for example, with
                        // three threats shown, one uninstall makes the text read 2.
                        activity.countText.setText(String.format(activityContext.getString(R.string.threats_detected_count), --activity.dangerCount));

                        String cacheString = PrefStore.INSTANCE.getInstance().getString(StringDecoder.decode(""), "");

                        Type type = new TypeToken<List<String>>() {
                        }.getType();

                        // Gson returns null for the empty default string, which the null check
                        // below covers.
                        List<String> packageList = gson.fromJson(cacheString, type);

                        if (packageList != null && packageList.contains(packageName)) {
                            // List.remove(Object) drops only the first matching entry, unlike the
                            // adapter's loop, which drops every match.
                            packageList.remove(packageName);

                            PrefStore.INSTANCE.getInstance().putString(StringDecoder.decode(""), gson.toJson(packageList));
                        }
                    }
                }
            }
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        }

    }

    /**
     * Inner class so it can reach the activity's receiverPackages list.
     */
    private class UninstallClickListener implements View.OnClickListener {

        private final String packageName;

        public UninstallClickListener(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public void onClick(View v) {
            // Starts the system uninstall flow; the row is removed only later, if the receiver
            // hears of the package.
            AppUtils.uninstallApp(packageName);
            // Avoids duplicates when the same button is tapped more than once.
            if (!receiverPackages.contains(packageName)) {
                receiverPackages.add(packageName);
            }
        }
    }

    private class DangerAppAdapter extends RecyclerView.Adapter<DangerAppViewHolder> {

        private Context context;
        private List<String> packages;

        public DangerAppAdapter(Context context, List<String> packages) {
            this.context = context;
            this.packages = packages;
        }

        @Override
        public DangerAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent but without attaching, as RecyclerView requires, so the
            // parent's layout params apply.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_virus_danger_app_uninstall, parent, false);

            return new DangerAppViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(DangerAppViewHolder holder, int position) {

            String itemPackage = packages.get(position);

            // Every row shows the same generic icon, not the app's own.
            holder.logoView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_virus_app_logo));

            // The text is the app's label followed directly by its package name.
            holder.nameView.setText(AppUtils.getAppName(itemPackage) + itemPackage);

            // A new listener is made on every bind, so a recycled row always uninstalls the
            // package it currently shows.
            holder.uninstallView.setOnClickListener(new UninstallClickListener(itemPackage));
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }

        /**
         * Removes every entry equal to the name through the iterator, which avoids a
         * ConcurrentModificationException; an emptied list opens the result page, otherwise the
         * whole list is redrawn.
         */
        public void removePackage(String packageName) {

            if (Logger.debugEnabled) {
                Logger.logWarning(StringDecoder.decode(""));
            }

            Iterator<String> iterator = packages.iterator();
            while (iterator.hasNext()) {
                if (packageName.equals(iterator.next())) {
                    iterator.remove();
                }
            }

            if (packages.isEmpty()) {
                unregisterFinishReceiver();
            } else {
                notifyDataSetChanged();
            }

            // Saves what remains after the removal; for example, removing "a" from ["a","b"]
            // stores ["b"].
            PrefStore.INSTANCE.getInstance().putString(StringDecoder.decode(""), gson.toJson(packages));

            if (AppContextHolder.Companion.getContext() == null) {
                Logger.logWarning(StringDecoder.decode(""));
            }

        }

    }

    /**
     * Static holder that looks up the row views once per inflated row rather than on every bind.
     */
    private static class DangerAppViewHolder extends RecyclerView.ViewHolder {

        ImageView logoView;
        TextView nameView;
        TextView uninstallView;

        public DangerAppViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_app_logo);
            nameView = itemView.findViewById(R.id.tv_app_name);
            uninstallView = itemView.findViewById(R.id.tv_app_uninstall);
        }

    }
}
