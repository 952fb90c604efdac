/*
 * Abstract item view that inflates a shared card-list layout. During MainItemView's initialisation
 * it finds the card and list LinearLayouts and hands them to the subclass to fill. onInit runs
 * after inflation but before the seven feature views are looked up, so setupCardFun and
 * setupListFun run while phoneBooster and the other feature fields are still unassigned.
 */
package com.ralrobex.base.home.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.booster.res_common.R;

/**
 * 首页卡片/列表布局视图，子类负责填充卡片功能区和列表功能区。
 */
public abstract class MainCardListView extends MainItemView {

    public LinearLayout llCardFun;        // 卡片布局
    public LinearLayout llListFun;        // 列表布局

    public MainCardListView(Context context) {
        this(context, null);
    }

    public MainCardListView(Context context, @Nullable AttributeSet attrs) {
        // -1 stands for each unspecified style value. defStyleRes is accepted here, but
        // MainItemView does not forward it.
        this(context, attrs, -1);
    }

    public MainCardListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public MainCardListView(Context context,
                     @Nullable AttributeSet attrs,
                     int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cleaner_home_card_list_view;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // These ids come from overridable getters, so a subclass with a different layout can point
        // at its own containers. A missing id leaves the field null before the setup methods run.
        llCardFun = findViewById(getLlCardFunId());
        llListFun = findViewById(getLlListFunId());
        setupCardFun();
        setupListFun();
    }

    public int getLlCardFunId() {
        return R.id.ll_card_fun;
    }

    public int getLlListFunId() {
        return R.id.ll_list_fun;
    }

    /**
     * 子类重写此方法适配卡片功能布局
     */
    public abstract void setupCardFun();

    /**
     * 子类重写此方法适配列表功能布局
     */
    public abstract void setupListFun();
}
