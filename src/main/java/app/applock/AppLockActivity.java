/*
 * Lets the user set or check a gesture pattern on a GestureViewGroup. initViews reads a stored
 * flag and stored block ids through WifiPrefs. When the flag is true and ids exist, it enters a
 * check mode against those ids; otherwise it enters a two-step set mode. In set mode the stage
 * field moves from 0, the first drawing, to 1, the repeat drawing, and a matching repeat writes
 * the ids and a true flag back to WifiPrefs. The flag lives in a not-null delegate, so it must be
 * written before it is read.
 */
package app.applock;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.widgets.applock.GestureViewGroup;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.HashMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AppLockActivity extends BaseActivity {
    /**
     * Single property handle passed to lockEnabledPref on each read and write of the lock flag.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(app.applock.AppLockActivity.class, StringDecoder.decode(""), StringDecoder.decode(""), 0))};
    // 0 while the first gesture is drawn, 1 while it is being confirmed
    private int stage;
    /**
     * As with Kotlin's notNull delegate, reading this before setLockEnabled has run throws
     * IllegalStateException; initViews writes it before any read.
     */
    private final ReadWriteProperty<Object, Boolean> lockEnabledPref = Delegates.INSTANCE.notNull();
    /**
     * Created lazily by findCachedView, it maps a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * These static accessors let the anonymous gesture listener read and change stage on the
     * enclosing activity.
     */
    public static final int getStage(app.applock.AppLockActivity activity) {
        return activity.stage;
    }

    public static final void setStage(app.applock.AppLockActivity activity, int stage) {
        activity.stage = stage;
    }

    /**
     * Looks a view up once and reuses it afterwards; a null lookup is stored as null, so the next
     * call searches again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_lock;
    }

    @Override
    protected void initViews() {
        // All setup is skipped when the shared app context is missing, and only the warning below
        // runs then.
        if (AppContextHolder.Companion.getContext() != null) {
            ImageView back = (ImageView)this.findCachedView(R.id.ivBack);
            back.setOnClickListener(v -> finish());
            WifiPrefs inst = WifiPrefs.INSTANCE;
            Context appContext = this.getApplicationContext();
            // The flag must be stored here before registerFinishReceiver reads it in the check
            // below.
            this.setLockEnabled(inst.getFlag(appContext));
            inst = WifiPrefs.INSTANCE;
            appContext = this.getApplicationContext();
            int[] savedAnswer = inst.getIds(appContext);
            // Check mode needs both a true flag and saved ids; for example, a true flag with null
            // ids still falls through to set mode.
            if (this.registerFinishReceiver() && savedAnswer != null) {
                TextView hintView = (TextView)this.findCachedView(R.id.tvLockHint);
                hintView.setText(StringDecoder.decode(""));
                this.initVerifyMode(savedAnswer);
            } else {
                TextView hintView = (TextView)this.findCachedView(R.id.tvLockHint);
                hintView.setText(StringDecoder.decode(""));
                this.unregisterFinishReceiver();
            }
        }

        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }

    }

    /**
     * Despite its name, this puts the gesture group into set mode and installs a listener that
     * drives the stage field.
     */
    private final void unregisterFinishReceiver() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        final GestureViewGroup group = (GestureViewGroup)this.findCachedView(R.id.gestureLockViewGroup);
        group.setGestureLockSet(true);
        group.setOnGestureLockViewListener(new GestureViewGroup.OnGestureViewListener() {
            @Override
            public void onBlockSelected(int blockId) {
            }

            @Override
            public void onGestureEvent(boolean isMatched) {
                Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                int[] answer = group.getAnswer();
                int toggle;
                int step;
                // In stage 0 a drawing of fewer than 4 blocks is refused. For example, 3 blocks
                // shows a toast and stays at stage 0, while 5 blocks becomes the group's answer
                // and moves to stage 1.
                if (AppLockActivity.getStage(AppLockActivity.this) == 0) {
                    if (answer.length < 4) {
                        TextView hintView = (TextView)AppLockActivity.this.findCachedView(R.id.tvLockHint);
                        hintView.setText(StringDecoder.decode(""));
                        AppLockActivity.this.showToast(StringDecoder.decode(""));
                    } else {
                        TextView hintView = (TextView)AppLockActivity.this.findCachedView(R.id.tvLockHint);
                        hintView.setText(StringDecoder.decode(""));
                        group.setAnswer(answer);
                        AppLockActivity.setStage(AppLockActivity.this, 1);
                    }

                    // The board is wiped in both cases, so the next drawing starts empty.
                    group.clear();
                } else if (AppLockActivity.getStage(AppLockActivity.this) == 1) {
                    // isMatched carries the group's comparison with the answer set in stage 0; a
                    // match saves the drawn ids and turns the flag on.
                    if (isMatched) {
                        AppLockActivity.setStage(AppLockActivity.this, 1);
                        WifiPrefs prefs = WifiPrefs.INSTANCE;
                        Context appContext = AppLockActivity.this.getApplicationContext();
                        prefs.setIds(appContext, answer);
                        prefs = WifiPrefs.INSTANCE;
                        appContext = AppLockActivity.this.getApplicationContext();
                        prefs.setFlag(appContext, true);
                        AppLockActivity.this.showToast(StringDecoder.decode(""));
                    } else {
                        TextView hintView = (TextView)AppLockActivity.this.findCachedView(R.id.tvLockHint);
                        hintView.setText(StringDecoder.decode(""));
                        // A mismatch drops the first drawing and returns to stage 0, so both
                        // drawings must be redone.
                        AppLockActivity.setStage(AppLockActivity.this, 0);
                        group.setAnswer(null);
                        group.clear();
                    }
                }

                step = 0;

                for(toggle = step; step <= 3; ++step) {
                    if (toggle / 2 == 0) {
                        --toggle;
                    } else {
                        ++toggle;
                    }
                }

            }

            @Override
            public void onUnmatchedExceedBoundary() {
            }
        });
        int sdkInt = Build.VERSION.SDK_INT;
    }

    /**
     * In check mode the saved ids become the group's answer. A wrong drawing shows a toast and
     * clears the board, while a match is not handled here. A freshly built StringBuilder is never
     * null, so the block below always runs.
     */
    private final void initVerifyMode(final int[] answer) {
        if ((new StringBuilder(new StringBuffer()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")))
                != null)) {
            GestureViewGroup group = (GestureViewGroup)this.findCachedView(R.id.gestureLockViewGroup);
            group.setAnswer(answer);
            group.setOnGestureLockViewListener(new GestureViewGroup.OnGestureViewListener() {
                @Override
                public void onBlockSelected(int blockId) {
                }

                @Override
                public void onGestureEvent(boolean isMatched) {
                    if (!isMatched) {
                        app.applock.AppLockActivity.this.showToast(StringDecoder.decode(""));
                        group.clear();
                    }

                }

                @Override
                public void onUnmatchedExceedBoundary() {
                }
            });
        }

        AppContextHolder.Companion.getContext();
    }

    /**
     * Despite the name, this returns the lock flag held in lockEnabledPref, and it throws if
     * setLockEnabled has not run yet.
     */
    private final boolean registerFinishReceiver() {
        return this.lockEnabledPref.getValue(this, delegatedProperties[0]);
    }

    /**
     * Stores the flag, read from WifiPrefs in initViews, into the not-null delegate.
     */
    private final void setLockEnabled(boolean enabled) {
        this.lockEnabledPref.setValue(this, delegatedProperties[0], enabled);
    }
}
