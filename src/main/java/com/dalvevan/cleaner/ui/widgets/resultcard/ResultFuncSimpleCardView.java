package com.dalvevan.cleaner.ui.widgets.resultcard;

import android.content.Context;

import com.dalvevan.cleaner.R;

/**
 * Result-page card of style 2: icon, title, subtitle and a filled button (its background is a shape
 * the page tints with the feature colour).
 */
public class ResultFuncSimpleCardView extends BaseResultFuncCardView {

    public ResultFuncSimpleCardView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_result_func_simple_card;
    }

    @Override
    public int getIvIconId() {
        return R.id.iv_card_icon;
    }

    @Override
    public int getTvTitleId() {
        return R.id.tv_card_title;
    }

    @Override
    public int getTvSubtitleId() {
        return R.id.tv_card_subtitle;
    }

    @Override
    public int getTvBtnId() {
        return R.id.tv_card_btn;
    }
}
