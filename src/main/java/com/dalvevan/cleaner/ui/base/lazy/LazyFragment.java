/*
 * Tracks whether this fragment is really shown to the user. It combines the visibility hint,
 * hidden changes, resume and pause, creation of the view, and the state of a LazyFragment parent,
 * and routes them all through dispatchUserVisible. That method acts only when the stored visible
 * flag actually changes. On the first show after a view is created it calls onFirstVisible and
 * applyTransition(true), and on later shows applyTransition(false); it then calls onVisible and
 * posts a main-thread pass that shows child LazyFragments. On hide it hides the children first,
 * then calls onInvisible.
 */
package com.dalvevan.cleaner.ui.base.lazy;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.app.AppContextHolder;

import java.util.HashSet;
import java.util.List;

import static com.dalvevan.main.StringDecoder.decode;

/**
 * 懒加载fragment
 *
 */

public abstract class LazyFragment extends BasePermissionFragment {
    /**
     * Stays true until the first show after each view creation, so onResume alone never performs
     * that initial show.
     */
    private boolean firstLoad = true;
    /**
     * Set in onActivityCreated and cleared in onDestroyView; while it is false, setUserVisibleHint
     * changes are not dispatched.
     */
    private boolean viewCreated = false;
    /**
     * The last dispatched visibility; dispatchUserVisible compares against it, so repeating the
     * same value does nothing.
     */
    private boolean visible = false;

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Below API 16 the hint is neither passed to super nor dispatched.
        if (Build.VERSION.SDK_INT >= 16) {
            super.setUserVisibleHint(visible);
            if (this.viewCreated) {
                // Only transitions are dispatched: a true hint while not visible shows the
                // fragment, and a false hint while visible hides it.
                if (visible && !this.visible) {
                    dispatchUserVisible(true);
                } else if (!visible && this.visible) {
                    dispatchUserVisible(false);
                }
            }
        }
        Logger.logInfo(decode(""), new StringBuffer().append(decode("")).append(System.currentTimeMillis()).toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        final Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            super.onActivityCreated(savedInstanceState);
            viewCreated = true;
            // A fragment created hidden or with a false hint stays invisible until onHiddenChanged
            // or setUserVisibleHint shows it.
            if (!isHidden() && getUserVisibleHint()) {
                dispatchUserVisible(true);
            }

        }
        final Context context2 = AppContextHolder.Companion.getContext();
        if (context2 != null) {
            if (context2.getPackageName() == null) {
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.logInfo(decode(""), new StringBuffer().append(decode("")).append(System.currentTimeMillis()).toString());
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisible(false);
        } else {
            dispatchUserVisible(true);
        }
        for (int i = 0, j = 0; j <= 10; j++) {
            if (i / 2 == 0) {
                i--;
            } else {
                i++;
            }
        }
    }

    @Override
    public void onResume() {
        Logger.logVerbose(decode(""), decode(""));
        super.onResume();
        // Resume shows the fragment again only after the first load, and only when it is not
        // hidden, not already visible, and its hint is true.
        if (!firstLoad && !isHidden() && !visible && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
        Logger.logDebug(decode(""), decode(""));
    }

    @Override
    public void onPause() {
        Logger.logError(decode(""), decode(""));
        super.onPause();
        // Pause hides the fragment only if it was visible and its hint is still true.
        if (visible && getUserVisibleHint()) {
            dispatchUserVisible(false);
        }
        if (Logger.debugEnabled) {
            Logger.logWarning(decode(""));
        }

    }

    /**
     * Showing is refused while a LazyFragment parent is not visible, but hiding always proceeds.
     * For example, if the parent's visible flag is false and the child gets true, nothing changes;
     * the child is shown later, when the parent's scheduleLoad pushes true down to it.
     */
    private void dispatchUserVisible(final boolean visible) {
        final Context context = AppContextHolder.Companion.getContext();
        if (context == null) {
            Logger.logWarning(decode(""));
        } else if (!visible || !isParentInvisible()) {
            if (this.visible != visible) {
                this.visible = visible;
                if (visible) {
                    // The flag is already updated at this point, so when the fragment is not added
                    // it is marked visible without any hook running.
                    if (isAdded()) {
                        if (this.firstLoad) {
                            onFirstVisible();
                            applyTransition(true);
                            this.firstLoad = false;
                        } else {
                            applyTransition(false);
                        }
                        onVisible();
                        scheduleLoad();
                    }
                } else {
                    // Children are hidden before this fragment's own onInvisible runs.
                    dispatchChildVisibility(false);
                    onInvisible();
                }
            }
        }

        final String s2 = decode("");
        final int length = s2.length();
        final StringBuilder sb = new StringBuilder(new StringBuffer().append(s2).append(decode("")).toString());
        for (int i = length - 1; i >= 0; --i) {
            sb.append(s2.charAt(i));
        }
        final CharSequence charSequence = sb.toString();
        if (charSequence == null || charSequence.length() == 0) {
        }
    }

    /**
     * 在主线程中把可见状态分派给子fragment
     */
    private void scheduleLoad() {
        final HashSet set = new HashSet(6);
        set.add(decode(""));
        set.add(decode(""));
        if (!set.isEmpty()) {
            set.add(decode(""));
            // The child pass runs after the current main-thread work, once onVisible has returned,
            // and by then this fragment's visible flag is already true.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    LazyFragment.this.dispatchChildVisibility(true);
                }
            });
        }
        final HashSet set2 = new HashSet();
        set2.add(decode(""));
        set2.add(decode(""));
        set2.add(decode(""));
        if (set2.isEmpty()) {
            return;
        }
        set2.add(decode(""));
    }

    private Handler handler;

    /**
     * Created lazily on the main looper, so posted work runs on the UI thread whichever thread
     * calls it.
     */
    private Handler getHandler() {
        final Handler handler = this.handler;
        if (handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }

    /**
     * Only a LazyFragment parent counts; any other parent, or no parent at all, is treated as
     * visible.
     */
    private boolean isParentInvisible() {
        final Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof LazyFragment) {
            return !((LazyFragment) parentFragment).isUserVisible();
        }
        return false;
    }

    private boolean isUserVisible() {
        return this.visible;
    }

    /**
     * Only children that are added, not hidden and have a true hint receive the call, so a child
     * hidden by its own state stays as it is.
     */
    private void dispatchChildVisibility(final boolean b) {
        Logger.logError(decode(""), decode(""));
        if (this.isAdded()) {
            final FragmentManager fm = this.getChildFragmentManager();
            final List<Fragment> fragments = fm.getFragments();
            if (fragments.size() > 0) {
                for (final Object element : fragments) {
                    final Fragment it = (Fragment) element;
                    if (it instanceof LazyFragment) {
                        if (it.isAdded() && !it.isHidden() && it.getUserVisibleHint()) {
                            ((LazyFragment) it).dispatchUserVisible(b);
                        }
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 16) {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
        // Resetting firstLoad makes the next view's first show call onFirstVisible and
        // applyTransition(true) again.
        this.firstLoad = true;
    }
    /**
     * Empty hooks for subclasses: onFirstVisible runs once per created view, and applyTransition
     * gets true on the first show and false on later ones.
     */
    public void onFirstVisible() {
    }

    public void applyTransition(boolean b) {
    }

    /**
     * Called on every show after the transition hook, and before the child pass is posted.
     */
    public void onVisible() {
    }

    public void onInvisible() {
    }
}
