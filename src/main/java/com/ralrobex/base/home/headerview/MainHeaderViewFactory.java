package com.ralrobex.base.home.headerview;

import android.content.Context;

import com.ralrobex.base.BaseViewBuilder;

/**
 * 首页头部视图的抽象工厂，子类负责创建具体的头部视图
 *
 * @see BaseViewBuilder
 */
public abstract class MainHeaderViewFactory extends BaseViewBuilder {
    /**
     * 子类在此方法中返回具体的头部视图对象
     */
    public abstract MainHeaderView createHeaderView(Context context);
}
