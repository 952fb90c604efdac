/*
 * Applies a slide animation whenever an activity starts another one or finishes. Starting uses the
 * right_in/right_out pair and finishing uses the left_in/left_out pair. A subclass that returns
 * true from shouldReverseTransition gets the two pairs swapped. Each animation is set immediately
 * after the matching super call, which is where Android expects overridePendingTransition.
 */
package com.mobile.baseui.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.baseui.R;

/**
 * 功能：能够做Activity切换动画的Activity类
 *
 */

public abstract class TransitionActivity extends AppCompatActivity {

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (shouldReverseTransition()) {
            applyTransition(false);
        } else {
            applyTransition(true);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (shouldReverseTransition()) {
            applyTransition(false);
        } else {
            applyTransition(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Finishing uses the opposite pair to launching, so a back step plays the slide in the
        // other direction.
        if (shouldReverseTransition()) {
            applyTransition(true);
        } else {
            applyTransition(false);
        }
    }

    /**
     * forLaunch=true selects the right pair and false selects the left pair; callers flip this
     * according to shouldReverseTransition.
     */
    private void applyTransition(boolean forLaunch) {
        if (forLaunch) {
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else {
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    protected abstract boolean shouldReverseTransition();

}
