/*
 * Settings screen fragment. initViews fills the header and three rows (user agreement, privacy,
 * about) with titles, 56-pixel left icons and right arrows, and hides the language row. onClick
 * passes each click through a CallThrottle check, then opens WebActivity with a title and a
 * ResourceStrings value, opens AboutUsActivity or LanguageActivity, or finishes the host activity
 * from the back icon. Every view lookup goes through findCachedView, which keeps findViewById
 * results in a map by id; onDestroyView clears that map so views from a destroyed hierarchy are
 * not reused. applyTransition changes the back icon only if it is called before initViews runs.
 */
package com.dalvevan.cleaner.ui.base;

import app.applock.AboutUsActivity;
import app.applock.LanguageActivity;
import app.applock.WebActivity;
import app.junk.scan.ResourceStrings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ui.base.lazy.BasePermissionFragment;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.library.throttle.CallThrottle;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.widgets.AutoMirroredImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Settings page with entries for the user agreement, privacy policy, about page and language.
 */
public class SettingsFragment extends BasePermissionFragment
        implements View.OnClickListener {
    /**
     * Read only in initViews; set through applyTransition.
     */
    private boolean showBackIcon = true;
    /**
     * Cache from view id (autoboxed) to the View found under the fragment root; created on first
     * use.
     */
    private HashMap _$_findViewCache;
    @Override
    protected void setupViews() {
    initViews();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    private final void initViews() {
        // Builds the decoded text followed by its reverse
        String s = StringDecoder.decode("");
        String s2 = StringDecoder.decode("");
        int len = s.length();
        StringBuilder sb = new StringBuilder(new StringBuffer().append(s).append(s2).toString());
         len = len - 1;

        // For an empty s, len is -1 and the loop is skipped; otherwise characters are appended
        // from the last index down to 0, so "abc" appends "cba".
        if (len >= 0) {
            while (true) {
                sb.append(s.charAt(len));
                if (len == 0) {
                    break;
                }

                --len;
            }
        }


        // StringBuilder.toString never returns null, so this branch always executes.
        if (sb.toString() != null) {
            View view = this.findCachedView(R.id.tv_title);
            ((TextView)view).setText(this.getString(R.string.set_up));
            if (this.showBackIcon) {
                // The back icon's click reaches onClick, where the iv_left_icon branch finishes
                // the host activity.
                view = this.findCachedView(R.id.iv_left_icon);
                ((AutoMirroredImageView)view).setVisibility(View.VISIBLE);
                ((AutoMirroredImageView)this.findCachedView(R.id.iv_left_icon)).setImageResource(R.drawable.ic_arrow_back);
                ((AutoMirroredImageView)this.findCachedView(R.id.iv_left_icon)).setOnClickListener(this);
            } else {
                view = this.findCachedView(R.id.iv_left_icon);
                ((AutoMirroredImageView)view).setVisibility(View.GONE);
            }

            // All four rows share this fragment as their listener; onClick tells them apart by
            // view id.
            this.findCachedView(R.id.item_userAgree).setOnClickListener(this);
            this.findCachedView(R.id.item_privacyAgree).setOnClickListener(this);
            this.findCachedView(R.id.item_aboutUs).setOnClickListener(this);
            this.findCachedView(R.id.item_language).setOnClickListener(this);
            // Row children are looked up inside each row rather than through findCachedView,
            // because the cache already maps tv_title to the header title.
            view = this.findCachedView(R.id.item_userAgree).findViewById(R.id.tv_title);
            ((TextView)view).setText(this.getString(R.string.register_name));
            // getDrawable can return null. setCompoundDrawables draws using the drawable's own
            // bounds, so a 56x56 pixel box is set here; without bounds the icon would not appear.
            Drawable icon = ContextCompat.getDrawable(context, R.drawable.icon_settings_user);
            if (icon != null) {
                icon.setBounds(0, 0, 56, 56);
            }

            ((TextView)this.findCachedView(R.id.item_userAgree).findViewById(R.id.tv_title)).setCompoundDrawables(icon, null, null, null);
            // Each row hides its right-hand text and shows only the arrow image.
            view = this.findCachedView(R.id.item_userAgree).findViewById(R.id.tv_right);
            ((TextView)view).setVisibility(View.GONE);
            view = this.findCachedView(R.id.item_userAgree).findViewById(R.id.iv_right);
            ((ImageView)view).setVisibility(View.VISIBLE);
            view = this.findCachedView(R.id.item_privacyAgree).findViewById(R.id.tv_title);
            ((TextView)view).setText(this.getString(R.string.privacy_name));
            icon = ContextCompat.getDrawable(context, R.drawable.icon_settings_privacy);
            if (icon != null) {
                icon.setBounds(0, 0, 56, 56);
            }

            ((TextView)this.findCachedView(R.id.item_privacyAgree).findViewById(R.id.tv_title)).setCompoundDrawables(icon, null, null, null);
            view = this.findCachedView(R.id.item_privacyAgree).findViewById(R.id.tv_right);
            ((TextView)view).setVisibility(View.GONE);
            view = this.findCachedView(R.id.item_privacyAgree).findViewById(R.id.iv_right);
            ((ImageView)view).setVisibility(View.VISIBLE);
            view = this.findCachedView(R.id.item_aboutUs).findViewById(R.id.tv_title);
            ((TextView)view).setText(this.getString(R.string.about_us));
            icon = ContextCompat.getDrawable(context, R.drawable.icon_settings_about);
            if (icon != null) {
                icon.setBounds(0, 0, 56, 56);
            }

            ((TextView)this.findCachedView(R.id.item_aboutUs).findViewById(R.id.tv_title)).setCompoundDrawables(icon, null, null, null);
            view = this.findCachedView(R.id.item_aboutUs).findViewById(R.id.tv_right);
            ((TextView)view).setVisibility(View.GONE);
            view = this.findCachedView(R.id.item_aboutUs).findViewById(R.id.iv_right);
            ((ImageView)view).setVisibility(View.VISIBLE);
            // The language row is hidden, although its listener and click branch stay in place.
            view = this.findCachedView(R.id.item_language);
            view.setVisibility(View.GONE);
        }

        // CommonManager is told only after every view on the page has been configured.
        com.mobile.common.manager.CommonManager.INSTANCE.onViewsReady();
    }

    @Override
    public void onClick(View v) {
        // Each break dispatch jumps past this block straight to the set building after it.
        dispatch: {
            // Logs the decoded entries; clicks are handled only when this succeeds
            try {
                ArrayList futureResults = new ArrayList<>(1);
                futureResults.add(StringDecoder.decode(""));
                futureResults.add(StringDecoder.decode(""));
                futureResults.add(StringDecoder.decode(""));
                int size = futureResults.size();
                if (size == 0) {
                    break dispatch;
                }
                for (int i = 0; i < size; i++) {
                    Logger.logInfo(new StringBuffer().append("").append(futureResults.get(i)).toString());
                }
            } catch (Exception e) {
                // On failure the click is ignored rather than dispatched.
                e.printStackTrace();
                break dispatch;
            }

            // A true result means the click is dropped as throttled; a null view passes a null id.
            if (CallThrottle.checkAndRecord(v != null ? v.getId() : null)) {
                break dispatch;
            }

            // A null view gives a null id, and no branch below matches it.
            Integer viewId = v != null ? v.getId() : null;
            if (viewId != null && viewId == R.id.item_userAgree) {
                Bundle args = new Bundle();
                // The same decoded keys carry the page title and a ResourceStrings value to
                // WebActivity for both agreement rows.
                args.putString(StringDecoder.decode(""), this.getString(R.string.register_name));
                args.putString(StringDecoder.decode(""), ResourceStrings.INSTANCE.getPrimaryValue());
                this.launchActivity(WebActivity.class, args);
            } else if (viewId != null && viewId == R.id.item_privacyAgree) {
                Bundle args = new Bundle();
                args.putString(StringDecoder.decode(""), this.getString(R.string.privacy_name));
                args.putString(StringDecoder.decode(""), ResourceStrings.INSTANCE.getSecondaryValue());
                this.launchActivity(WebActivity.class, args);
            } else if (viewId != null && viewId == R.id.item_aboutUs) {
                this.launchActivity(AboutUsActivity.class);
            } else if (viewId != null && viewId == R.id.item_language) {
                this.launchActivity(LanguageActivity.class);
            } else if (viewId != null && viewId == R.id.iv_left_icon) {
                // getActivity is null once the fragment is detached, so finish is skipped.
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        HashSet futureSet = new HashSet();
        futureSet.add(StringDecoder.decode(""));
        futureSet.add(StringDecoder.decode(""));
        futureSet.add(StringDecoder.decode(""));

        if(futureSet.isEmpty()){} else {
            futureSet.add(StringDecoder.decode(""));
        }
    }

    /**
     * Only affects the header if called before initViews reads the flag.
     */
    public final void applyTransition(boolean showBackIcon) {
        this.showBackIcon = showBackIcon;
    }

    /**
     * If there is no root view yet, or it has been destroyed, this returns null and caches
     * nothing. Otherwise the first call for an id runs findViewById and stores the result, and
     * later calls return the stored view.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empties the cache so the next view hierarchy is looked up afresh.
     */
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the views are destroyed, so cached references do not outlive them.
        this.clearViewCache();
    }
}
