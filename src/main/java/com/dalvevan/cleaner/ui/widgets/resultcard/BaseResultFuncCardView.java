/*
 * Base card widget for the result page, whose subclasses only supply a layout id and four child
 * view ids. Every constructor ends in the three-argument one, which inflates that layout into the
 * card and caches the icon, title, subtitle and button views. Callers then read those views
 * through the final getters.
 */
package com.dalvevan.cleaner.ui.widgets.resultcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * 结果页通用模式单个卡片view
 */
public abstract class BaseResultFuncCardView extends CardView {

    private ImageView iv_icon;
    private TextView tv_title;
    private TextView tv_subtitle;
    private TextView tv_btn;

    public BaseResultFuncCardView(@NonNull Context context) {
        this(context, null);
    }

    public BaseResultFuncCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as the default style attribute, so every construction path reaches init
        // exactly once.
        this(context, attrs, -1);
    }

    public BaseResultFuncCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs inside the constructor, before subclass field initialisers, so the abstract id
        // getters must return constants and not rely on subclass state.
        init(context);
        afterInit();
    }

    protected final void afterInit() {
    }

    private void init(Context context) {
        // The layout is attached with this card as root, so its views become children of the card
        // and findViewById below can find them.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        // findViewById returns null when the layout lacks an id, so any of the four cached views
        // may be null.
        iv_icon = findViewById(getIvIconId());
        tv_title = findViewById(getTvTitleId());
        tv_subtitle = findViewById(getTvSubtitleId());
        tv_btn = findViewById(getTvBtnId());
    }

    public abstract int getLayoutId();

    public abstract int getIvIconId();

    public abstract int getTvTitleId();

    public abstract int getTvSubtitleId();

    public abstract int getTvBtnId();

    public final ImageView getIv_icon() {
        return iv_icon;
    }

    /**
     * The setters only replace the cached reference; the view hierarchy is left unchanged.
     */
    public final void setIv_icon(ImageView iv_icon) {
        this.iv_icon = iv_icon;
    }

    public final TextView getTv_title() {
        return this.tv_title;
    }

    public final void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public final TextView getTv_subtitle() {
        return this.tv_subtitle;
    }

    public final void setTv_subtitle(TextView tv_subtitle) {
        this.tv_subtitle = tv_subtitle;
    }

    public final TextView getTv_btn() {
        return this.tv_btn;
    }

    public final void setTv_btn(TextView tv_btn) {
        this.tv_btn = tv_btn;
    }
}
