package com.lorvono.dynamic.listener;

import android.view.View;

import com.lorvono.dynamic.bean.DynamicItem;

/**
 * Receives clicks on a dynamic list row (or on a part of it, such as a title's setting icon).
 */
public interface ClickListener {
    void onItemClick(View view, DynamicItem item, int position);
}
