/*
 * Builds the settings tab. In setupViews it sets a product image and the settings row's icon and
 * label, wires the row to open SettingsActivity, and shows the total junk size stored in PrefStore
 * as a number plus a unit. Every view is reached through a local id-to-view cache that is emptied
 * in onDestroyView, so setupViews and updateJunkSize only find views while the fragment has one.
 * Instances are made through FACTORY.create().
 */
package com.dalvevan.cleaner.ui.base;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.applock.SettingsActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.model.Measurement;
import com.dalvevan.cleaner.ui.base.lazy.BasePermissionFragment;
import com.dalvevan.cleaner.utils.FileSizeUtils;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.ResourceIdUtils;

import java.util.ArrayList;
import java.util.HashMap;

import static com.dalvevan.main.StringDecoder.decode;

/**
 * “我的”页面:设置入口及垃圾总大小
 *
 */

public class MeFragment extends BasePermissionFragment {
    private static String TAG = MeFragment.class.getSimpleName();


    /**
     * Stateless factory. The constructor taking a DefaultConstructorMarker only delegates to the
     * private one, which lets FACTORY be built with null.
     */
    public static final class Factory  {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MeFragment create() {
            return new MeFragment();
        }
    }

    public static final MeFragment.Factory FACTORY = new Factory(null);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void setupViews() {
        // With no application context held, only a warning is logged, and no view is filled or
        // wired.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(decode(""));
        } else {

            Logger2.debug(TAG, decode(""));

            // The product drawable is resolved by name through ResourceIdUtils rather than by a
            // compile-time R constant.
            final int identifier = ResourceIdUtils.getDrawableId(getContext(), decode(""));
            final ImageView imageView = (ImageView) findViewById(R.id.iv_product);
            imageView.setImageResource(identifier);

            final ImageView imageView2 = (ImageView) findViewById(R.id.iv_icon);
            imageView2.setImageResource(R.drawable.ic_tab_me_settings);

            final TextView textView = (TextView) findViewById(R.id.tv_name);
            // Throws a NullPointerException if the lookup gave null, for example when there is no
            // view yet or the layout lacks tv_name.
            Intrinsics.checkNotNullExpressionValue(textView, decode(""));
            textView.setText(this.getString(R.string.settings));

            // The listener reaches the fragment's context through the static hostContext, both to
            // build the Intent and to start the activity.
            findViewById(R.id.mLayoutSettings).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    Intent intent = new Intent(hostContext(MeFragment.this), SettingsActivity.class);
                    hostContext(MeFragment.this).startActivity(intent);
                }

            });
            // Called last, after the views are set, so the stored junk size is shown as soon as
            // the tab is built.
            updateJunkSize();
        }
        final ArrayList arrayList = new ArrayList(5);
        for (int i = 0; i < 5; ++i) {
            if (i % 2 == 0) {
                arrayList.add(new StringBuffer().append(decode("")).append(i).toString());
            }
        }
        arrayList.isEmpty();
    }


    /**
     * Static accessor to the inherited context field, used by the anonymous click listener in
     * setupViews.
     */
    public static final Context hostContext(MeFragment fragment) {
        return fragment.context;
    }

    public final void updateJunkSize() {
        // The stored byte count, or 0 when the key is absent, is turned into a Measurement that
        // holds a scaled number and its unit.
        final Measurement sizeInfo = FileSizeUtils.toSizeInfo(PrefStore.INSTANCE.getInstance().getLong(decode(""), 0L));
        Intrinsics.checkNotNullExpressionValue(sizeInfo, decode(""));
        final TextView textView = (TextView) findViewById(R.id.mTvTotalJunkSize);
        // The lookup is null while there is no view, and then nothing is updated. Otherwise the
        // label is ratio followed directly by unit, with no separator.
        if (textView != null) {
            textView.setText(sizeInfo.ratio + sizeInfo.unit);
        }
    }

    private HashMap viewCache;

    /**
     * Same lazy cache as in BaseFragment. Misses search the current root view, and a null result
     * is stored but still looks like a miss next time.
     */
    public View findViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            final View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after super so views from the destroyed hierarchy are not reused.
        this.clearViewCache();
    }
}
