package com.dalvevan.cleaner.ui.widgets.resultcard;

import android.view.View;

/**
 * Called when a result-page card is tapped, with the feature type the card leads to.
 */
public interface ResultJumpListener {
    void click(View view, String funcType);
}
