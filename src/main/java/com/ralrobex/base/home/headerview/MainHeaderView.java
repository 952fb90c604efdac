/*
 * Abstract RelativeLayout header that inflates a layout chosen by the subclass into itself and
 * binds three public child views by ids the subclass supplies. Every constructor funnels into the
 * four-argument one, which runs initViews and then onInit, so onInit already sees the bound views.
 * These abstract getters are called from the base constructor, before subclass field initialisers
 * run, so an override must not depend on the subclass's own instance fields.
 */
package com.ralrobex.base.home.headerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 首页头部视图的基类，子类提供布局和控件资源ID
 */
public abstract class MainHeaderView extends RelativeLayout {

    /**
     * Each of the three bound views is null when its id is missing from the inflated layout.
     */
    public LottieAnimationView lottieCleaner;

    public TextView tvClean;

    public TextView tvCleanDesc;

    public MainHeaderView(Context context) {
        this(context, null);
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        // When a style attribute or style resource is not given, -1 is passed for it.
        this(context, attrs, -1);
    }

    public MainHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public MainHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        onInit();
    }

    private void initViews(Context context) {
        // Inflating with this view as the root attaches the layout's views as children, which the
        // findViewById calls below then search.
        LayoutInflater.from(context).inflate(getMainHeaderLayoutId(), this);
        /** @see #getLottieCleanerId() */
        lottieCleaner = findViewById(getLottieCleanerId());
        /** @see #getTvcleanId() */
        tvClean = findViewById(getTvcleanId());
        /** @see #getTvCleanDescId() */
        tvCleanDesc = findViewById(getTvCleanDescId());
    }

    protected void onInit() {
        // reserved for subclass
    }

    /**
     * 子类必须重写此方法，返回 lottie 动画控件的资源ID
     */
    public abstract int getLottieCleanerId();

    /**
     * 子类必须重写此方法，返回清理标题控件的资源ID
     */
    public abstract int getTvcleanId();

    /**
     * 子类必须重写此方法，返回清理描述控件的资源ID
     */
    public abstract int getTvCleanDescId();

    /**
     * 子类必须重写此方法设置布局文件ID
     */
    @LayoutRes
    public abstract int getMainHeaderLayoutId();
}
