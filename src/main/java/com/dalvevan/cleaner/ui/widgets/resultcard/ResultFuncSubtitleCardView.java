package com.dalvevan.cleaner.ui.widgets.resultcard;

import android.content.Context;

import com.dalvevan.cleaner.R;

/**
 * Result-page card of style 3: icon, title, subtitle and a text button coloured with the feature
 * colour.
 */
public final class ResultFuncSubtitleCardView extends BaseResultFuncCardView {

    public ResultFuncSubtitleCardView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_result_func_subtitle_card;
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
