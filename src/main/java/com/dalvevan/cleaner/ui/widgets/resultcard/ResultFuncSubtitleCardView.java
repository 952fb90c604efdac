package com.dalvevan.cleaner.ui.widgets.resultcard;

import android.content.Context;

import com.dalvevan.cleaner.R;

/**
 * Result-page card of style 3: the simple card's views with a text button coloured with the feature
 * colour.
 */
public final class ResultFuncSubtitleCardView extends ResultFuncSimpleCardView {

    public ResultFuncSubtitleCardView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_result_func_subtitle_card;
    }
}
