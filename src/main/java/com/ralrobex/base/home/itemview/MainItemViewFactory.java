package com.ralrobex.base.home.itemview;

import android.content.Context;

import com.ralrobex.base.BaseViewBuilder;

/**
 * 首页条目视图的抽象工厂，子类负责创建具体的条目视图
 *
 * @see BaseViewBuilder
 */
public abstract class MainItemViewFactory extends BaseViewBuilder {
    /**
     * 子类在此方法中返回具体的条目视图对象
     */
    public abstract MainItemView createItemView(Context context);
}
