/*
 * Inflates a title layout chosen by a subclass into this ConstraintLayout and keeps its app-label
 * and settings image views in public fields. Every constructor ends in the four-argument one,
 * which inflates the layout, looks up both views, and then calls the onInitialized hook.
 */
package com.ralrobex.base.home.titleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class MainTitleView extends ConstraintLayout {
    public ImageView appLabelView;
    public ImageView settingView;

    protected void onInitialized() {
    }

    public abstract int getIvAppLabelId();

    public abstract int getIvSettingId();

    public abstract int getMainTitleLayoutId();

    public MainTitleView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i);
        initViews(context);
        onInitialized();
    }

    public MainTitleView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, -1);
    }

    public MainTitleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public MainTitleView(Context context) {
        this(context, null);
    }

    /**
     * Runs from the constructor before subclass fields are set, so the three abstract getters must
     * return values that do not depend on subclass state. An id that is missing from the layout
     * leaves its field null.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(getMainTitleLayoutId(), this);
        this.appLabelView = findViewById(getIvAppLabelId());
        this.settingView = findViewById(getIvSettingId());
    }
}
