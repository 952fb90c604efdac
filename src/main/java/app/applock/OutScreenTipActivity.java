/*
 * Shows a full-screen tip with an icon, a message and an action button, chosen by the type and
 * subtype strings carried in the launching Intent. Companion.createIntent packs those two strings
 * into an Intent. initViews reads them back and checks a cloud config flag. It then fills the
 * views for the matching type and reports the display to EventDispatcher. The action button passes
 * the same type and subtype on to ShortcutActivity and closes this screen, while the exit text
 * only closes it.
 */
package app.applock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.activitys.base.BaseCallback;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

public final class OutScreenTipActivity extends BaseActivity implements BaseCallback {
    /**
     * The one shared instance, created in the static initializer near the end of the class;
     * callers use it to build the launch Intent.
     */
    public static final OutScreenTipActivity.Companion companion;

    /**
     * Type and subtype start as empty strings and stay non-null, because initViews replaces a
     * missing extra with "". This keeps the hashCode and equals calls in its switch from ever
     * running on null.
     */
    private String type = "";
    private String subtype = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_screen_function_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();

        // The window is sized to the screen: width is first set to the measured screen width, then
        // setLayout(-1, -1) asks for MATCH_PARENT in both directions, and setAttributes applies
        // the params object to the window.
        int screenWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = screenWidth;

        this.getWindow().setLayout(-1, -1);

        Window window2 = this.getWindow();
        window2.setAttributes(attributes);

        // Portrait orientation (1) is requested on every API level except 26, where the
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(1);
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected void initViews() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));

        String typeExtra = this.getIntent().getStringExtra(StringDecoder.decode(""));
        this.type = typeExtra == null ? "" : typeExtra;

        String subtypeExtra = this.getIntent().getStringExtra(StringDecoder.decode(""));
        this.subtype = subtypeExtra == null ? "" : subtypeExtra;

        // The tip is closed right away when the config flag is off for this type
        if (CloudConfigClient.getInstance().getBoolean(StringDecoder.decode(""), true)
                || !this.type.equals(StringDecoder.decode(""))) {
            // The config lookup defaults to true, so a missing key lets the tip show. The clean
            // icon is the fallback: the 64208425 branch sets no icon of its own, and a type that
            // matches no case keeps this icon with empty message and button text.
            int iconRes = R.drawable.ic_notification_clean;

            String content = "";
            String button = "";

            // The switch keys on the type's hash and then confirms with equals, so a different
            // string with a colliding hash falls through with nothing set; subtypes are tested the
            // same way.
            switch (type.hashCode()) {
                case 2664213:
                    if (type.equals(StringDecoder.decode(""))) {
                        // Both outcomes use the wifi icon and the same button text; only the
                        // message depends on whether the subtype matches.
                        if (subtype.hashCode() == 862734714 && subtype.equals(StringDecoder.decode(""))) {
                            iconRes = R.drawable.ic_notification_wifi;
                            content = this.getAppContext().getString(R.string.out_dialog_content_wifi_connect);
                        } else {
                            iconRes = R.drawable.ic_notification_wifi;
                            content = this.getAppContext().getString(R.string.out_dialog_content_wifi);
                        }

                        button = this.getAppContext().getString(R.string.check_now);
                    }
                    break;
                case 63384451:
                    if (type.equals(StringDecoder.decode(""))) {
                        iconRes = R.drawable.ic_notification_boost;
                        Context ctx = this.getAppContext();
                        CleanTimeStore store = CleanTimeStore.getInstance();
                        // The message comes from TipNotifier, given the value CleanTimeStore
                        // returns from getSecondTime and two string resources, a plain one and a
                        // day variant.
                        content = TipNotifier.buildTipDescription(ctx, store.getSecondTime(), R.string.out_dialog_content_boost, R.string.out_dialog_content_boost_day);

                        button = this.getAppContext().getString(R.string.boost);
                    }
                    break;
                case 1186196854:
                    if (type.equals(StringDecoder.decode(""))) {
                        iconRes = R.drawable.ic_notification_privacy;
                        content = this.getAppContext().getString(R.string.out_dialog_content_privacy);

                        button = this.getAppContext().getString(R.string.clean_capital);
                    }
                    break;
                case -1322300785:
                    if (type.equals(StringDecoder.decode(""))) {
                        // For this type the subtype only picks the message; the icon and button
                        // are set after the branch and are the same either way.
                        if (subtype.hashCode() == 598831593 && subtype.equals(StringDecoder.decode(""))) {
                            content = this.getAppContext().getString(R.string.out_dialog_content_battery);
                        } else {
                            content = this.getAppContext().getString(R.string.out_dialog_content_save_battery);
                        }

                        iconRes = R.drawable.ic_notification_battery;
                        button = this.getAppContext().getString(R.string.optimize);
                    }
                    break;
                case -626905011:
                    if (type.equals(StringDecoder.decode(""))) {
                        iconRes = R.drawable.ic_notification_cooler;
                        content = this.getAppContext().getString(R.string.out_dialog_content_cooler);

                        button = this.getAppContext().getString(R.string.cool_down);
                    }
                    break;
                case 64208425:
                    if (type.equals(StringDecoder.decode(""))) {
                        String subtype2 = this.subtype;
                        // There are three outcomes by subtype. One hash and equals match gives the
                        // install message, another gives the uninstall message, and anything else
                        // gives the time-based clean message built from getFirstTime. The button
                        // text is the same in all three.
                        int h = subtype2.hashCode();

                        if (h != 800784217) {
                            if (h != 1294729248 || !subtype2.equals(StringDecoder.decode(""))) {
                                Context ctx = this.getAppContext();
                                CleanTimeStore store = CleanTimeStore.getInstance();
                                content = TipNotifier.buildTipDescription(ctx, store.getFirstTime(), R.string.out_dialog_content_clean, R.string.out_dialog_content_clean_day);

                                button = this.getAppContext().getString(R.string.clean_capital);
                            } else {
                                content = this.getAppContext().getString(R.string.out_dialog_content_uninstall);

                                button = this.getAppContext().getString(R.string.clean_capital);
                            }
                        } else if (subtype2.equals(StringDecoder.decode(""))) {
                            content = this.getAppContext().getString(R.string.out_dialog_content_install);

                            button = this.getAppContext().getString(R.string.clean_capital);
                        } else {
                            Context ctx = this.getAppContext();
                            CleanTimeStore store = CleanTimeStore.getInstance();
                            content = TipNotifier.buildTipDescription(ctx, store.getFirstTime(), R.string.out_dialog_content_clean, R.string.out_dialog_content_clean_day);

                            button = this.getAppContext().getString(R.string.clean_capital);
                        }
                    }
                    break;
                case 81679069:
                    if (type.equals(StringDecoder.decode(""))) {
                        iconRes = R.drawable.ic_notification_security;
                        Context ctx = this.getAppContext();
                        CleanTimeStore store = CleanTimeStore.getInstance();
                        // Same pattern as the boost case, but using getSixthTime.
                        content = TipNotifier.buildTipDescription(ctx, store.getSixthTime(), R.string.out_dialog_content_security, R.string.out_dialog_content_security_day);

                        button = this.getAppContext().getString(R.string.check_now);
                    }
                    break;
            }

            // These ids must exist in the layout from getLayoutId; otherwise findViewById returns
            // null and the setText calls below throw.
            TextView tvContent = this.findViewById(R.id.tv_content);
            ImageView ivIcon = this.findViewById(R.id.iv_tip);
            TextView btnAction = this.findViewById(R.id.btn_optimize);
            TextView tvExit = this.findViewById(R.id.tv_exit);

            tvContent.setText(content);

            ivIcon.setImageResource(iconRes);

            btnAction.setText(button);

            // The listener reads the fields at click time rather than capturing values, so it
            // sends whatever type and subtype hold at that moment.
            btnAction.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    OutScreenTipActivity.this.startNextActivity(OutScreenTipActivity.this.type, OutScreenTipActivity.this.subtype);
                }
            });

            tvExit.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    OutScreenTipActivity.this.finish();
                    // Passing zero for both animations turns off the closing transition.
                    OutScreenTipActivity.this.overridePendingTransition(0, 0);
                }
            });

            // Reached only when the tip is shown; the finish branch reports nothing.
            EventDispatcher.instance.dispatchAndCount(this.type, this.subtype);
        } else {
            // finish() does not end this method, so the warning log below still runs after the
            // activity is asked to close.
            this.finish();
        }

        StringBuffer sb = new StringBuffer();
        Logger.logWarning(StringDecoder.decode(""), sb.append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
    }

    private final void startNextActivity(String type, String subtype) {
        // If the shared context holder is empty, the method only logs and this activity stays
        // open.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logInfo(StringDecoder.decode(""));
        } else {
            Context ctx = this.getAppContext();
            // ShortcutActivity receives one fixed extra plus the type and subtype the tip was
            // opened with; this screen then finishes so it is not left behind in the back stack.
            Intent intent = new Intent(ctx, ShortcutActivity.class);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), type);
            intent.putExtra(StringDecoder.decode(""), subtype);
            this.startActivity(intent);
            this.finish();
        }

        // This check runs on both paths, whether or not the next activity was started.
        if (Logger.debugEnabled) {
            Logger.logInfo(StringDecoder.decode(""));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back (keycode 4) returns false, and every other key returns true and counts as handled.
        // super.onKeyDown is never called, so no key gets the default Activity handling here.
        return keyCode != 4;
    }

    private static native boolean EMtFh(long v0);

    static {
        companion = new OutScreenTipActivity.Companion();
    }

    public static final class Companion {
        /**
         * Stores type and subtype as extras that initViews later reads back. Null values are
         * acceptable, since initViews maps a missing string to empty.
         */
        public final Intent createIntent(Context context, String type, String subtype) {
            Intent intent = new Intent(context, OutScreenTipActivity.class);
            intent.putExtra(StringDecoder.decode(""), type);
            intent.putExtra(StringDecoder.decode(""), subtype);
            return intent;
        }

        /**
         * The private constructor leaves the static companion field as the only instance.
         */
        private Companion() {
        }
    }
}
