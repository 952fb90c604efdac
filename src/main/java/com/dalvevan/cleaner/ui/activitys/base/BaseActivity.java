/*
 * Base activity for the app's screens. onCreate builds the status bar from the dark_font_theme
 * flag and the home background color, lets a subclass adjust the builder through applyBarConfig,
 * and then registers a local broadcast receiver that finishes the activity. onDestroy unregisters
 * that receiver before the superclass teardown, so each registration in onCreate is paired with a
 * removal. attachBaseContext wraps the incoming context with LanguageUtils only when
 * LocaleHelper.isSystemLanguageSame() is false. The class also gives subclasses toast display and
 * activity launching, and turns off the toolbar config, edge-to-edge layout and translucent status
 * bar hooks.
 */
package com.dalvevan.cleaner.ui.activitys.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LanguageUtils;
import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.statusbar.api.Marker;
import com.dalvevan.cleaner.mvp.contract.BaseView;
import com.dalvevan.cleaner.utils.LocaleHelper;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.ToastHelper;
import com.dalvevan.main.StringDecoder;
import com.mobile.baseui.base.BaseAppCompatActivity;
import com.mobile.common.statusbar.StatusBarBuilder;

public abstract class BaseActivity extends BaseAppCompatActivity implements Marker, BaseView {

    /**
     * Listens for finish broadcasts. The filter built in registerFinishReceiver decides which
     * intents arrive here, and onReceive finishes the activity only when the action also matches
     * the decoded constant.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(StringDecoder.decode(""))) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onCreate(savedInstanceState);
        StatusBarBuilder builder = StatusBarBuilder.with(this)
                .enableStatusBar(getResources().getBoolean(R.bool.dark_font_theme))
                .withColor(R.color.home_bg_color);
        // The subclass hook runs before init, so any colors or flags it changes are applied to the
        // bar.
        applyBarConfig(builder).init();
        // Registered here and removed in onDestroy; the receiver then lives exactly as long as the
        // activity.
        registerFinishReceiver();

        // Loop without any effect on the activity
        int counter = 0;
        for (int i = 0; i <= 4; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
    }

    @Override
    public BoostApplication getApp() {
        return (BoostApplication) getApplication();
    }

    public Context getAppContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the finish receiver cannot fire on an activity that is
        // being torn down.
        unregisterFinishReceiver();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the language choice is already in place when resources and
        // layouts load.
        if (LocaleHelper.isSystemLanguageSame()) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
        }

    }

    @Override
    public void showToast(String message) {
        // Null or empty messages are dropped. The toast is raised with
        // BoostApplication.getInstance2() rather than this activity.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showToast(BoostApplication.getInstance2(), message);
        }
    }

    private void registerFinishReceiver() {
        IntentFilter finishReceiverFilter = new IntentFilter();
        finishReceiverFilter.addAction(StringDecoder.decode(""));
        finishReceiverFilter.addCategory(StringDecoder.decode(""));
        // LocalBroadcastManager delivers only in-process broadcasts, so the finish signal must
        // come from inside the app.
        BoostApplication.getLocalBroadcastManager().registerReceiver(finishReceiver, finishReceiverFilter);
    }

    private void unregisterFinishReceiver() {
        IntentFilter finishReceiverFilter = new IntentFilter();
        finishReceiverFilter.addAction(StringDecoder.decode(""));
        finishReceiverFilter.addCategory(StringDecoder.decode(""));
        // Unregistering by receiver instance removes it from every filter it was registered with.
        BoostApplication.getLocalBroadcastManager().unregisterReceiver(finishReceiver);
    }

    @Override
    protected void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Default returns the builder unchanged; subclasses override it to change the status bar
     * before init.
     */
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder builder) {
        return builder;
    }

    @Override
    @Deprecated
    protected void onRestoreStateCompat(Bundle savedInstanceState) {}

    /**
     * Null means this base class requests no toolbar setup.
     */
    @Override
    protected BaseAppCompatActivity.ToolbarConfig createToolbarConfig() {
        return null;
    }

    @Override
    protected boolean isEdgeToEdgeEnabled() {
        return false;
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }
}
