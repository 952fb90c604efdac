/*
 * Tells a GridLayoutManager how many of its 6 spans each row occupies. It reads the column layout
 * of the item at the same position in the list given to the constructor, so that list must index
 * the same items as the adapter.
 */
package com.lorvono.dynamic.layout;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvono.dynamic.bean.DynamicItem;

import java.util.List;

public final class CardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final List<DynamicItem> items;

    public CardSpanSizeLookup(List<DynamicItem> data) {
        super();
        this.items = data;
    }

    // The grid has 6 spans: two-column items take 3, three-column items take 2, others the full row.
    @Override
    public int getSpanSize(int position) {
        // Positions outside the list fall back to a full row instead of throwing from items.get.
        if (position >= 0 && position < items.size()) {
            DynamicItem bean = items.get(position);
            if (Intrinsics.areEqual(bean.getColumnLayout(), "two_columns")) {
                return 3;
            } else if (Intrinsics.areEqual(bean.getColumnLayout(), "three_columns")) {
                return 2;
            } else {
                return 6;
            }
        }
        return 6;
    }
}
