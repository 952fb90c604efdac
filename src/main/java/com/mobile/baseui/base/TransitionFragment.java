/*
 * Adds the same slide animations as TransitionActivity to launches started from a fragment, using
 * the host activity's overridePendingTransition right after the super call. Fragments do not
 * finish, so only startActivity and startActivityForResult are covered.
 */
package com.mobile.baseui.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mobile.baseui.R;

/**
 * 功能：启动Activity时能够做切换动画的Fragment类
 *
 */
public abstract class TransitionFragment extends Fragment {

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (!shouldReverseTransition()) {
            applyTransition(true);
        } else {
            applyTransition(false);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (!shouldReverseTransition()) {
            applyTransition(true);
        } else {
            applyTransition(false);
        }
    }

    /**
     * Needs an attached fragment, because getActivity() is dereferenced directly.
     */
    private void applyTransition(boolean forward) {
        if (forward) {
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else {
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    protected abstract boolean shouldReverseTransition();

}
