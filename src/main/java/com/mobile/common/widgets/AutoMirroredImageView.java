/*
 * ImageView that mirrors itself horizontally in right-to-left layouts by setting scaleX to -1, and
 * to 1 otherwise; the direction is read once in the constructor through ViewUtils, so a later
 * direction change is not picked up.
 */
package com.mobile.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.blankj.utilcode.util.ViewUtils;

public final class AutoMirroredImageView extends ImageView {
    public AutoMirroredImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoMirroredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateMirror();
    }

    private void updateMirror() {
        if (ViewUtils.isLayoutRtl()) {
            setScaleX(-1f);
        } else {
            setScaleX(1f);
        }
    }
}
