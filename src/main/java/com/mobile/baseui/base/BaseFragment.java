/*
 * Gives fragments a common lifecycle. The subclass supplies a layout id, and the view is inflated
 * from it. Screen metrics are read once the view exists, and only then does setupViews run, so
 * subclass view setup can use them. Activity launches go through the inherited startActivity,
 * which adds the forward slide animation because this class never asks for the reversed one.
 */
package com.mobile.baseui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：基础Fragment封装
 *
 */
public abstract class BaseFragment extends TransitionFragment {

    /**
     * Screen size and density stay 0 until onViewCreated fills them in, so reading them earlier
     * (for example in onCreate) gives 0.
     */
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float screenDensity = 0;
    /**
     * Set in onAttach; launchActivity(cls, bundle) uses it when getActivity() returns null.
     */
    protected Context context = null;
    /**
     * Static, so it holds the simple class name of the last fragment of any subclass to run
     * onCreate, not of this instance.
     */
    protected static String className;

    protected abstract int getLayoutId();

    @Override
    protected boolean shouldReverseTransition() {
        // Returning false makes every launch from these fragments use the right_in/right_out pair.
        return false;
    }

    protected abstract void setupViews();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means there is no layout, and the superclass behaviour is used instead.
        if (getLayoutId() != 0) {
            // Inflated without a parent and without attaching; the fragment manager adds the
            // returned view to its container.
            return inflater.inflate(getLayoutId(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        // getActivity() is expected to be non-null here because the view is being created inside
        // an attached fragment.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenDensity = dm.density;
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // Runs after the metrics are stored, so setupViews can size views from screenWidth,
        // screenHeight and screenDensity.
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void launchActivity(Class<?> cls) {
        // Goes through the overridden startActivity, so the launch animation is applied as well.
        this.startActivity(new Intent(getActivity(), cls));
    }

    protected void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent;
        // Chooses the host activity when attached, and otherwise the Context stored in onAttach.
        if (getActivity() != null) {
            intent = new Intent(getActivity(), cls);
        } else {
            intent = new Intent(context, cls);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

}
