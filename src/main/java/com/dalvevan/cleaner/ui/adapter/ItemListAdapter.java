/*
 * Shows a list of DynamicItem rows, with holder creation and binding left to the ItemAdapter base.
 * replaceItems swaps the whole data set and redraws every row. setItemSelected finds one row by
 * its type and toggles its dark flag. refreshItemStates walks the rows of one view type and marks
 * as highlighted those whose mapped function type CleanTimeStore reports as stale.
 */
package com.dalvevan.cleaner.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.main.StringDecoder;
import com.lorvono.dynamic.DynamicHelper;
import com.lorvono.dynamic.adapter.ItemAdapter;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.viewholder.BaseItemViewHolder;
import com.mobile.common.app.AppContextHolder;

import java.util.List;

public final class ItemListAdapter extends ItemAdapter {

    public ItemListAdapter(Context context) {
        super(context);
        // The Kotlin intrinsic throws at once if context is null, instead of failing later inside
        // the base adapter.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createItemViewHolder, whose declared return type is
        // BaseItemViewHolder, being the only source of holders.
        bindItemViewHolder((BaseItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public final void replaceItems(List<DynamicItem> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        super.setData(items);
        // No per-item diff is computed, so the whole list is redrawn after the swap.
        notifyDataSetChanged();
    }

    public final void setItemSelected(String itemType, boolean selected) {
        Intrinsics.checkNotNullParameter(itemType, StringDecoder.decode(""));

        // The position comes from a search by type. Only when getItem yields an item for it is the
        // flag set and that single row redrawn.
        int position = DynamicHelper.INSTANCE.indexOfType(getData(), itemType);
        DynamicItem item = getItem(position);
        if (item != null) {
            item.setDark(selected);
            notifyItemChanged(position);
        }
    }

    public final void refreshItemStates() {
        String s = StringDecoder.decode("");
        int len = s.length();
        StringBuilder sb = new StringBuilder(s + StringDecoder.decode(""));
        for (int i = len - 1; i >= 0; i--) {
            sb.append(s.charAt(i));
        }
        if (sb.toString() == null) {
            // do nothing
        } else if (getData() == null) {
            // do nothing
        } else {
            // Tracks the adapter index alongside the for-each loop. It advances for every item,
            // matched or not, so notifyItemChanged hits the right row: if the third item matches,
            // position is 2.
            int position = 0;
            List<DynamicItem> items = getData();
            Intrinsics.checkNotNull(items);
            for (DynamicItem item : items) {
                if (Intrinsics.areEqual(item.getViewType(), StringDecoder.decode(""))) {
                    // The highlight is replaced by the current staleness every pass, so a row that
                    // stops being stale loses it again.
                    item.setHighlighted(CleanTimeStore.getInstance().isStale(
                            DynamicHelper.INSTANCE.mapFuncType(item.getType())));
                    notifyItemChanged(position);
                }
                position += 1;
            }
        }
        AppContextHolder.Companion.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        // The parent is checked for null before the base class builds the holder.
        return super.createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(BaseItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        super.bindItemViewHolder(holder, position);
    }
}
