/*
 * Shows a full-screen consent dialog that the user cannot cancel. Its content view comes from a
 * factory looked up through ARouter, or from a default view when no factory is found. The
 * constructor forces the system locale onto the context's resources before inflating the layout,
 * so every string looked up later uses that language. onCreate first builds and attaches the
 * content view through initStyleByProductId, because the wiring after it needs that field. It then
 * routes the view's clickable controls to the caller's listener, fills their texts and ties the
 * back button's visibility to the consent checkbox, which isCheckboxChecked later reports.
 */
package com.dalvevan.cleaner.ui.widgets.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LanguageUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.WindowHelper;
import com.dalvevan.main.StringDecoder;
import com.ralrobex.base.BaseViewBuilder;
import com.ralrobex.base.splash.dialogpower.BaseSplashPowerDialogView;
import com.ralrobex.base.splash.dialogpower.DefaultSplashDialogPowerView;
import com.ralrobex.base.splash.dialogpower.DialogPowerViewFactory;

import java.util.Locale;

/**
 * Power dialog
 */
public final class PowerDialog extends Dialog {
    /**
     * Kotlin-style companion instance whose only service is exposing TAG to callers.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = PowerDialog.class.getSimpleName();
    /**
     * Click handler passed to setOnClickListener for the policy, agreement, back and next
     * controls, so it must tell them apart by the clicked view.
     */
    private final DialogListener listener;
    /**
     * The window's own attributes object, edited in place and then pushed back with setAttributes.
     */
    private final WindowManager.LayoutParams lp;
    /**
     * Stays null until initStyleByProductId runs from onCreate, which is why each use is
     * null-checked.
     */
    private BaseSplashPowerDialogView mBaseSplashPowerDialogView;

    public PowerDialog(Context context, DialogListener listener) {
        super(context, R.style.privacy_dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.listener = listener;
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Immersive mode is applied to the window before any content is set.
        WindowHelper.applyImmersiveMode(window);
        // Runs before setContentView so the inflated layout, and the strings assigned in onCreate,
        // resolve under the system locale rather than the app's current one.
        switchLanguage(LanguageUtils.getSystemLanguage());
        setContentView(R.layout.dialog_power);
        Intrinsics.checkNotNull(window);
        // Centering and MATCH_PARENT on both axes make the dialog cover the whole window; the
        // edits take effect only through the setAttributes call that follows.
        WindowManager.LayoutParams attributes = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, StringDecoder.decode(""));
        lp = attributes;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Both calls together rule out dismissal by back press or outside touch. The key listener
        // below also swallows the back key itself, so it never reaches the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Consume the back key so the dialog cannot be dismissed with it
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        String systemMessage = StringDecoder.decode("");
        Locale systemLanguage = LanguageUtils.getSystemLanguage();
        Intrinsics.checkNotNullExpressionValue(systemLanguage, StringDecoder.decode(""));
        // Each log line is a decoded prefix followed by a two-letter-style language code from
        // Locale.getLanguage, first for the system locale, then for the app context's locale.
        Logger2.info(TAG, systemMessage + systemLanguage.getLanguage());
        String appMessage = StringDecoder.decode("");
        Locale appContextLanguage = LanguageUtils.getAppContextLanguage();
        Intrinsics.checkNotNullExpressionValue(appContextLanguage, StringDecoder.decode(""));
        Logger2.info(TAG, appMessage + appContextLanguage.getLanguage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onCreate(savedInstanceState);
        // Must run before everything below. If it leaves the view null, each following block is
        // skipped silently and the dialog shows only the bare layout.
        initStyleByProductId();
        BaseSplashPowerDialogView mBaseSplashPowerDialogView = this.mBaseSplashPowerDialogView;
        if (mBaseSplashPowerDialogView != null) {
            TextView tv_dialogper_policy = mBaseSplashPowerDialogView.getTv_dialogper_policy();
            if (tv_dialogper_policy != null) {
                // The policy, agreement, back and next controls all share the same listener
                // object.
                tv_dialogper_policy.setOnClickListener(this.listener);
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView tv_dialogper_agreement = this.mBaseSplashPowerDialogView.getTv_dialogper_agreement();
            if (tv_dialogper_agreement != null) {
                tv_dialogper_agreement.setOnClickListener(this.listener);
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView btn_dialogper_back = this.mBaseSplashPowerDialogView.getBtn_dialogper_back();
            if (btn_dialogper_back != null) {
                btn_dialogper_back.setOnClickListener(this.listener);
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView btn_dialogper_next = this.mBaseSplashPowerDialogView.getBtn_dialogper_next();
            if (btn_dialogper_next != null) {
                btn_dialogper_next.setOnClickListener(this.listener);
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            CheckBox btn_dialogper_checkbox = this.mBaseSplashPowerDialogView.getBtn_dialogper_checkbox();
            if (btn_dialogper_checkbox != null) {
                // The box is checked before its change listener is attached further down. That
                // listener therefore does not fire for this initial state, and the back button
                // keeps its layout visibility until the user toggles the box.
                btn_dialogper_checkbox.setChecked(true);
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView privacy_dialog_title = this.mBaseSplashPowerDialogView.getPrivacy_dialog_title();
            if (privacy_dialog_title != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                // Texts come from resources after the constructor switched the locale, so they
                // follow the system language.
                privacy_dialog_title.setText(context.getResources().getString(R.string.privacy_dialog_title));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView privacy_dialog_sologon = this.mBaseSplashPowerDialogView.getPrivacy_dialog_sologon();
            if (privacy_dialog_sologon != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                privacy_dialog_sologon.setText(context.getResources().getString(R.string.privacy_dialog_sologon));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView agree_to = this.mBaseSplashPowerDialogView.getAgree_to();
            if (agree_to != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                agree_to.setText(context.getResources().getString(R.string.privacy_message_1));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView tv_dialogper_agreement = this.mBaseSplashPowerDialogView.getTv_dialogper_agreement();
            if (tv_dialogper_agreement != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                tv_dialogper_agreement.setText(context.getResources().getString(R.string.register_name));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView and = this.mBaseSplashPowerDialogView.getAnd();
            if (and != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                and.setText(context.getResources().getString(R.string.privacy_message_2));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView tv_dialogper_policy2 = this.mBaseSplashPowerDialogView.getTv_dialogper_policy();
            if (tv_dialogper_policy2 != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                tv_dialogper_policy2.setText(context.getResources().getString(R.string.privacy_name));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView btn_dialogper_next2 = this.mBaseSplashPowerDialogView.getBtn_dialogper_next();
            if (btn_dialogper_next2 != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                btn_dialogper_next2.setText(context.getResources().getString(R.string.privacy_dialog_agree));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            TextView btn_dialogper_back2 = this.mBaseSplashPowerDialogView.getBtn_dialogper_back();
            if (btn_dialogper_back2 != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                btn_dialogper_back2.setText(context.getResources().getString(R.string.privacy_dialog_tips));
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            CheckBox btn_dialogper_checkbox2 = this.mBaseSplashPowerDialogView.getBtn_dialogper_checkbox();
            if (btn_dialogper_checkbox2 != null) {
                // Hide the back button while the checkbox is checked, show it otherwise
                btn_dialogper_checkbox2.setOnCheckedChangeListener((button, isChecked) -> {
                    if (isChecked) {
                        BaseSplashPowerDialogView view = this.mBaseSplashPowerDialogView;
                        if (view != null) {
                            TextView btn_dialogper_back = view.getBtn_dialogper_back();
                            if (btn_dialogper_back != null) {
                                btn_dialogper_back.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        BaseSplashPowerDialogView view = this.mBaseSplashPowerDialogView;
                        if (view != null) {
                            TextView btn_dialogper_back = view.getBtn_dialogper_back();
                            if (btn_dialogper_back != null) {
                                btn_dialogper_back.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        }
        if (this.mBaseSplashPowerDialogView != null) {
            // Runs once every control has been wired and given its resource text.
            this.mBaseSplashPowerDialogView.applyTexts();
        }
        String seed = StringDecoder.decode("");
        int length = seed.length();
        StringBuilder sb = new StringBuilder(new StringBuffer().append(seed).append(StringDecoder.decode("")).toString());
        for (int i = length - 1; i >= 0; i--) {
            sb.append(seed.charAt(i));
        }
        sb.toString().isEmpty();
    }

    public final void switchLanguage(Locale locale) {
        // Changes the locale on the configuration held by the context's Resources in place instead
        // of building a localized copy. updateConfiguration then reapplies it with the current
        // display metrics.
        Resources resources = getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public final void initStyleByProductId() {
        int i = 0;
        for (int i2 = 0; i2 <= 1; i2++) {
            i = i / 2 == 0 ? i - 1 : i + 1;
        }
        if (getContext() != null) {
            // navigation by interface class returns the registered provider, or null when none is
            // registered, which selects the default view below.
            DialogPowerViewFactory dialogPowerViewFactory = ARouter.getInstance().navigation(DialogPowerViewFactory.class);
            if (dialogPowerViewFactory != null) {
                this.mBaseSplashPowerDialogView = dialogPowerViewFactory.createDialogView(getContext());
            } else {
                this.mBaseSplashPowerDialogView = new DefaultSplashDialogPowerView(getContext());
            }
            if (this.mBaseSplashPowerDialogView != null) {
                Intrinsics.checkNotNull(this.mBaseSplashPowerDialogView);
                // Takes the first child of the created view and adds it into root_view_cl. That
                // child must be a ViewGroup, or the cast throws ClassCastException.
                BaseViewBuilder.addToRoot((ViewGroup) this.mBaseSplashPowerDialogView.getChildAt(0), findViewById(R.id.root_view_cl));
            }
        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Returns the live checkbox state. If the view or its checkbox is missing it returns true, so
     * a caller that gates on this treats an absent checkbox as consent given. Example: with the
     * default view and the box still checked from onCreate, the result is true.
     */
    public final boolean isCheckboxChecked() {
        if (this.mBaseSplashPowerDialogView != null) {
            CheckBox btn_dialogper_checkbox = this.mBaseSplashPowerDialogView.getBtn_dialogper_checkbox();
            if (btn_dialogper_checkbox != null) {
                return btn_dialogper_checkbox.isChecked();
            }
        }
        return true;
    }

    /**
     * Holds no state; the constructor that takes DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gives outside code the simple class name used as this dialog's log tag.
         */
        public final String getTAG() {
            return PowerDialog.TAG;
        }
    }
}
