/*
 * Shows a centered guide dialog that cannot be cancelled, then either launches a matching activity
 * or closes. A type string passed through the fragment arguments picks the dialog's text, icon and
 * action. Companion.newInstance puts the type into the arguments, and onAttach keeps the context.
 * onCreateView styles the window, reads the type back and, if it is non-empty, inflates the
 * layout, binds views and reports a display event through reportChoice. The optimize button
 * reports again, calls launchByType, passes 1 to the optional ProgressListener and dismisses; the
 * exit button passes 2 and dismisses. The three type switches in bindViews, reportChoice and
 * launchByType use the same seven hash values.
 */
package com.dalvevan.cleaner.ui.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.junk.scan.RuntimeFlags;
import app.applock.BoostProgressActivity;
import app.applock.PrivacyCleanActivity;
import app.applock.VirusScanActivity;
import app.applock.WifiScanningActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanSizeEstimator;
import com.dalvevan.cleaner.model.Measurement;
import com.dalvevan.cleaner.ui.ProgressListener;
import com.dalvevan.cleaner.utils.DimenUtils;
import com.dalvevan.cleaner.utils.FileSizeUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.text.span.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A support-library DialogFragment meant to be created through Companion.newInstance so the type
 * argument is present; onCreateView dismisses at once when the type is empty.
 */
public final class BackGuideDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Single holder for the factory method, reached from Java as
     * BackGuideDialog.Companion.newInstance(type).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set only in onCreateView from the arguments and never null afterwards, since an absent
     * argument becomes the empty string; every read before that throws
     * UninitializedPropertyAccessException through the null checks below.
     */
    private String type;
    /**
     * Captured in onAttach before the view is built. It is used for dp conversion, the highlighted
     * size text, the optimize label and starting activities, and each use throws if it is still
     * null.
     */
    private Context context;
    /**
     * Optional callback. When set, the exit button reads exit instead of later, and both buttons
     * pass their code to onProgress before dismissing.
     */
    private com.dalvevan.cleaner.ui.ProgressListener listener;
    private HashMap viewCache;
    /**
     * Choice codes passed to reportChoice: 1 is reported when the dialog view is created, 2 when
     * the optimize button is tapped. The listener codes 1 and 2 in the click handlers are literals
     * and do not read these fields.
     */
    private final int laterChoice = 0x1;
    private final int exitChoice = 0x2;

    /**
     * Static accessors that let the anonymous click listeners in bindViews read private fields and
     * call launchByType.
     */
    public static final int access$getExitChoice$p(BackGuideDialog $this) {
        return $this.exitChoice;
    }

    public static final void access$launchByType(BackGuideDialog $this, String typeValue) {
        $this.launchByType(typeValue);
    }

    public static final ProgressListener access$getListener$p(BackGuideDialog $this) {
        return $this.listener;
    }

    /**
     * Keeps the same rule as direct reads of type: it throws UninitializedPropertyAccessException
     * instead of returning null.
     */
    public static final String access$getType$p(BackGuideDialog $this) {
        String typeValue = $this.type;
        if (typeValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
        }
        return typeValue;
    }

    @Override
    public void onAttach(Context context) {
        // Rejects a null context before storing it, so the later null checks on this.context only
        // fire if the view is built before attachment.
        Intrinsics.checkParameterIsNotNull(context, com.dalvevan.main.StringDecoder.decode(""));
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Call before the view is built: bindViews reads the listener once to choose the exit label,
     * while the click handlers read it again at tap time.
     */
    public final void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View baseView = null;
        // Without an application context held by AppContextHolder, nothing is set up and the
        // method returns a null view, leaving the dialog without content.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(com.dalvevan.main.StringDecoder.decode(""));
        } else {
            Intrinsics.checkParameterIsNotNull(inflater, com.dalvevan.main.StringDecoder.decode(""));
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Back presses and outside taps cannot close the dialog, so only the two buttons
                // dismiss it.
                dialog.setCancelable(false);
            }
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window = dialog2.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0x0));
                    //设置背景图为透明色
                    android.view.View decorView = window.getDecorView();
                    // Each side of the decor view gets 25 dp of padding, converted to pixels
                    // through DimenUtils.dpToPx with the stored context, so a full-width window
                    // keeps a gap from the screen edges.
                    Context leftContext = this.context;
                    if (leftContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
                    }
                    int leftPadding = DimenUtils.dpToPx(leftContext, 25.0f);
                    Context rightContext = this.context;
                    if (rightContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
                    }
                    decorView.setPadding(leftPadding, 0x0, DimenUtils.dpToPx(rightContext, 25.0f), 0x0);
                    //设置页面与左右窗口的距离
                    WindowManager.LayoutParams params = window.getAttributes();
                    Intrinsics.checkExpressionValueIsNotNull(params, com.dalvevan.main.StringDecoder.decode(""));
                    // The params object is changed in place, so it must be set back on the window
                    // for the size and gravity to take effect.
                    applyDialogLayout(params);
                    window.setAttributes(params);
                    // Clears FLAG_TRANSLUCENT_STATUS and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    // which setStatusBarColor needs in order to apply; color 0 leaves the status
                    // bar fully transparent.
                    window.clearFlags(0x4000000);
                    window.addFlags(0x80000000);
                    window.setStatusBarColor(0x0);
                }
            }
            Bundle arguments = getArguments();
            String string;
            if (arguments != null) {
                // A missing arguments bundle gives null and a missing key gives the default empty
                // string; both end as an empty type.
                string = arguments.getString(com.dalvevan.main.StringDecoder.decode(""), "");
            } else {
                string = null;
            }
            String value = string;
            if (value == null) {
                value = "";
            }
            this.type = value;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
            }
            // An empty type matches no case anywhere, so the dialog dismisses itself instead of
            // showing. Otherwise the layout is inflated into container and bound, and choice 1 is
            // reported once per view creation.
            if (!android.text.TextUtils.isEmpty(value)) {
                android.view.View layout = inflater.inflate(R.layout.function_back_guide_dialog, container);
                Intrinsics.checkExpressionValueIsNotNull(layout, com.dalvevan.main.StringDecoder.decode(""));
                bindViews(layout);
                reportChoice(this.laterChoice);
                baseView = layout;
            } else {
                dismiss();
            }
        }
        HashSet set = new HashSet();
        set.add(com.dalvevan.main.StringDecoder.decode(""));
        Object o1 = com.dalvevan.main.StringDecoder.decode("");
        set.add(o1);
        Object o2 = com.dalvevan.main.StringDecoder.decode("");
        set.add(o2);
        HashSet hashSet = set;
        if (hashSet.isEmpty()) {
            return null;
        } else {
            set.add(com.dalvevan.main.StringDecoder.decode(""));
        }
        return baseView;
    }

    /**
     * Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. Gravity 17 is Gravity.CENTER, the
     * sum of the horizontal (1) and vertical (16) center bits.
     */
    private final android.view.WindowManager.LayoutParams applyDialogLayout(android.view.WindowManager.LayoutParams layoutParams) {
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.gravity = 17;
        return layoutParams;
    }

    /**
     * Fills the inflated root view for the current type and wires both buttons; it does nothing
     * when AppContextHolder has no context. exitButton2 holds the tv_content text view and
     * imageView4 holds a drawable id, not a view.
     */
    private final void bindViews(android.view.View imageView) {
        if (AppContextHolder.Companion.getContext() != null) {
            final android.widget.TextView exitButton = imageView.findViewById(R.id.tv_exit);
            TextView exitButton2 = imageView.findViewById(R.id.tv_content);
            final android.widget.TextView optimizeButton = imageView.findViewById(R.id.btn_optimize);
            ImageView imageView3 = imageView.findViewById(R.id.iv_tip);
            // Default icon. The case at hash 64208425 only changes the text, so it keeps this
            // drawable, as does any unmatched type.
            int imageView4 = R.drawable.back_guide_clean;
            String string = this.type;
            if (string == null) {
                Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
            }
            String type = string;
            // Switches on hashCode and then confirms with equals, so strings that share a hash
            // cannot take the wrong branch. An unmatched type leaves the layout's own content text
            // in place.
            switch (type.hashCode()) {
                case -1322300785:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        exitButton2.setText(R.string.back_guide_save_battery);
                        imageView4 = R.drawable.back_guide_save_battery;
                    }
                    break;
                case -626905011:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        exitButton2.setText(R.string.back_guide_cpu_cooler);
                        imageView4 = R.drawable.back_guide_cpu;
                    }
                    break;
                case 2664213:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        exitButton2.setText(R.string.back_guide_wifi);
                        imageView4 = R.drawable.back_guide_wifi;
                    }
                    break;
                case 63384451:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        // Two cases show a measured size: this one the trash size, the case below
                        // the cache size, both from CleanSizeEstimator. The size is converted by
                        // FileSizeUtils.toSizeInfo, joined as ratio plus unit with no space (ratio
                        // 1.5 and unit GB give 1.5GB) and passed with R.color.red to
                        // SpanUtils.highlight.
                        CleanSizeEstimator cleanSizeEstimator = CleanSizeEstimator.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(cleanSizeEstimator, com.dalvevan.main.StringDecoder.decode(""));
                        Measurement trashSize = FileSizeUtils.toSizeInfo(cleanSizeEstimator.getTrashSize());
                        Intrinsics.checkExpressionValueIsNotNull(exitButton2, com.dalvevan.main.StringDecoder.decode(""));
                        android.content.Context content = this.context;
                        if (content == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
                        }
                        exitButton2.setText(SpanUtils.highlight(content, R.string.back_guide_boost, trashSize.ratio + trashSize.unit, R.color.red));
                        imageView4 = R.drawable.back_guide_boost;
                    }
                    break;
                case 64208425:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        CleanSizeEstimator intance = CleanSizeEstimator.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(intance, com.dalvevan.main.StringDecoder.decode(""));
                        Measurement cacheSize = FileSizeUtils.toSizeInfo(intance.getCacheSize());
                        Intrinsics.checkExpressionValueIsNotNull(cacheSize, com.dalvevan.main.StringDecoder.decode(""));
                        Intrinsics.checkExpressionValueIsNotNull(exitButton2, com.dalvevan.main.StringDecoder.decode(""));
                        android.content.Context content = this.context;
                        if (content == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
                        }
                        exitButton2.setText(SpanUtils.highlight(content, R.string.back_guide_clean, cacheSize.ratio + cacheSize.unit, R.color.red));
                    }
                    break;
                case 81679069:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        exitButton2.setText(R.string.back_guide_safe);
                        imageView4 = R.drawable.back_guide_safe;
                    }
                    break;
                case 1186196854:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        exitButton2.setText(R.string.back_guide_clip_board);
                        imageView4 = R.drawable.back_guide_clip_board;
                    }
                    break;
            }
            // The listener is read once here, so setting it after the view is built changes the
            // callbacks but not this label.
            if (this.listener == null) {
                Intrinsics.checkExpressionValueIsNotNull(exitButton, com.dalvevan.main.StringDecoder.decode(""));
                exitButton.setText(getString(R.string.later));
            } else {
                Intrinsics.checkExpressionValueIsNotNull(exitButton, com.dalvevan.main.StringDecoder.decode(""));
                exitButton.setText(getString(R.string.exit));
            }
            //提示图标.
            imageView3.setBackgroundResource(imageView4);
            Intrinsics.checkExpressionValueIsNotNull(optimizeButton, com.dalvevan.main.StringDecoder.decode(""));
            android.content.Context optimizeText = this.context;
            if (optimizeText == null) {
                Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
            }
            optimizeButton.setText(optimizeText.getString(R.string.deal_now));
            // The order matters: the choice-2 event is reported and the activity launched while
            // type and context are set, then the listener gets 1, and only then is the dialog
            // dismissed.
            optimizeButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(android.view.View optimizeButton) {
                    BackGuideDialog.this.reportChoice(BackGuideDialog.access$getExitChoice$p(BackGuideDialog.this));
                    //执行跳转操作.
                    BackGuideDialog.access$launchByType(BackGuideDialog.this, BackGuideDialog.access$getType$p(BackGuideDialog.this));
                    ProgressListener optimizeText = BackGuideDialog.access$getListener$p(BackGuideDialog.this);
                    if (optimizeText != null) {
                        optimizeText.onProgress(0x1);
                    }
                    BackGuideDialog.this.dismiss();
                }
            });
            // The exit path reports no analytics event; it only passes 2 to the listener, if any,
            // and closes.
            exitButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(android.view.View imageView) {
                    ProgressListener imageView3 = BackGuideDialog.access$getListener$p(BackGuideDialog.this);
                    if (imageView3 != null) {
                        imageView3.onProgress(0x2);
                    }
                    BackGuideDialog.this.dismiss();
                }
            });
        }
        HashSet set = new HashSet();
        set.add(com.dalvevan.main.StringDecoder.decode(""));
        Object o1 = com.dalvevan.main.StringDecoder.decode("");
        set.add(o1);
        Object o2 = com.dalvevan.main.StringDecoder.decode("");
        set.add(o2);
        HashSet hashSet = set;
        if (hashSet.isEmpty()) {
            return;
        } else {
            set.add(com.dalvevan.main.StringDecoder.decode(""));
        }
    }

    /**
     * Logs an info line stamped with the current time in milliseconds, then maps the current type
     * and choice to an event name and sends it through AnalyticsReporter's event bus. A choice
     * other than 1 or 2, or a type with no matching case, leaves the name empty, and that empty
     * name is still sent.
     */
    public final void reportChoice(int choice) {
        Logger.logInfo(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode("") + System.currentTimeMillis());
        String typeNum = this.type;
        if (typeNum == null) {
            Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
        }
        String type = typeNum;
        // The variable is reused here: from this point it holds the event name, starting empty.
        typeNum = "";
        // Each case confirms the type with equals, then picks one of its two names by comparing
        // choice with laterChoice and exitChoice.
        switch (type.hashCode()) {
            case -1322300785:
                if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    if (choice == this.laterChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    } else if (choice == this.exitChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    }
                }
                break;
            case -626905011:
                if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    if (choice == this.laterChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    } else if (choice == this.exitChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    }
                }
                break;
            case 2664213:
                if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    if (choice == this.laterChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    } else if (choice == this.exitChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    }
                }
                break;
            case 63384451:
                if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    if (choice == this.laterChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    } else if (choice == this.exitChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    }
                }
                break;
            case 64208425:
                if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    if (choice == this.laterChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    } else if (choice == this.exitChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    }
                }
                break;
            case 81679069:
                if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    if (choice == this.laterChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    } else if (choice == this.exitChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    }
                }
                break;
            case 1186196854:
                if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                    if (choice == this.laterChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    } else if (choice == this.exitChoice) {
                        typeNum = com.dalvevan.main.StringDecoder.decode("");
                    }
                }
                break;
        }
        //映射号，通过埋点位，进行上报
        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), typeNum, null, 0x4, null);
        try {
            ArrayList list = new ArrayList(9);
            list.add(com.dalvevan.main.StringDecoder.decode(""));
            list.add(com.dalvevan.main.StringDecoder.decode(""));
            list.add(com.dalvevan.main.StringDecoder.decode(""));
            int size = list.size();
            if (size == 0) {
                return;
            }
            for (int index = 0; index < size; index++) {
                Logger.logDebug(new StringBuffer().append("").append(list.get(index)).toString());
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one bundle and, for a recognised type, starts the matching screen with it.
     * BoostProgressActivity serves four of the seven cases; WifiScanningActivity,
     * VirusScanActivity and PrivacyCleanActivity serve one each.
     */
    private final void launchByType(String type) {
        String prefix = com.dalvevan.main.StringDecoder.decode("");
        int length = prefix.length();
        StringBuilder builder = new StringBuilder(new StringBuffer().append(prefix)
                .append(com.dalvevan.main.StringDecoder.decode("")).toString());
        // 追加前缀的倒序字符
        for (int index = length - 1; index >= 0; index--) {
            builder.append(prefix.charAt(index));
        }
        if (builder.toString() != null) {
            Bundle bundle = new Bundle();
            // Every launch carries this int extra of 13, whichever activity is chosen; the boost
            // cases also add a per-case string extra.
            bundle.putInt(com.dalvevan.main.StringDecoder.decode(""), 0xd);
            switch (type.hashCode()) {
                case -1322300785:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        // Three of the four boost cases each set a different RuntimeFlags switch
                        // before the activity is started; the case at -626905011 sets none.
                        RuntimeFlags.settingA06 = true;
                        String o2 = com.dalvevan.main.StringDecoder.decode("");
                        bundle.putString(com.dalvevan.main.StringDecoder.decode(""), o2);
                        startTargetActivity(BoostProgressActivity.class, bundle);
                    }
                    break;
                case -626905011:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        String paramA21 = com.dalvevan.main.StringDecoder.decode("");
                        bundle.putString(com.dalvevan.main.StringDecoder.decode(""), paramA21);
                        startTargetActivity(BoostProgressActivity.class, bundle);
                    }
                    break;
                case 2664213:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        startTargetActivity(WifiScanningActivity.class, bundle);
                    }
                    break;
                case 63384451:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        RuntimeFlags.settingA11 = true;
                        String paramA11 = com.dalvevan.main.StringDecoder.decode("");
                        bundle.putString(com.dalvevan.main.StringDecoder.decode(""), paramA11);
                        startTargetActivity(BoostProgressActivity.class, bundle);
                    }
                    break;
                case 64208425:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        RuntimeFlags.settingA01 = true;
                        String paramA01 = com.dalvevan.main.StringDecoder.decode("");
                        bundle.putString(com.dalvevan.main.StringDecoder.decode(""), paramA01);
                        startTargetActivity(BoostProgressActivity.class, bundle);
                    }
                    break;
                case 81679069:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        startTargetActivity(VirusScanActivity.class, bundle);
                    }
                    break;
                case 1186196854:
                    if (type.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        startTargetActivity(PrivacyCleanActivity.class, bundle);
                    }
                    break;
                // An unmatched type starts nothing, but the optimize click still notifies the
                // listener and dismisses.
                default:
                    break;
            }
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

    /**
     * Starts paramClass from the context saved in onAttach; a null bundle adds no extras. The
     * context is read twice, with the same null check each time.
     */
    private final void startTargetActivity(Class<?> paramClass, android.os.Bundle bundle) {
        android.content.Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
        }
        Intent intent = new Intent(context, paramClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        android.content.Context start = this.context;
        if (start == null) {
            Intrinsics.throwUninitializedPropertyAccessException(com.dalvevan.main.StringDecoder.decode(""));
        }
        start.startActivity(intent);
    }

    /**
     * Empties viewCache only when one exists; onDestroyView calls this after the superclass has
     * handled the view teardown.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {

        /**
         * Rejects a null type, then stores it as a string argument so that onCreateView can read
         * it back and it survives re-creation of the fragment. An empty type produces a dialog
         * that dismisses itself.
         */
        public final BackGuideDialog newInstance(String type) {
            Intrinsics.checkParameterIsNotNull(type, com.dalvevan.main.StringDecoder.decode(""));
            BackGuideDialog dialog = new BackGuideDialog();
            android.os.Bundle args = new android.os.Bundle();
            args.putString(com.dalvevan.main.StringDecoder.decode(""), type);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Reached only through the marker constructor below, which the outer class's static
         * Companion field uses.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
