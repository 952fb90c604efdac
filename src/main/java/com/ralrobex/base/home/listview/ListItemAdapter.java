/*
 * Adapts ItemListBuilder to a home list whose rows show an icon and a title taken from ItemData
 * entries. Each row is inflated by inflateItemView and wrapped by newViewHolder in an
 * ItemViewHolder that caches the icon and title views. bindItem passes a string key to
 * bindViewHolder, which looks the key up in the inherited data map. createContainer supplies the
 * root ViewGroup, and createItemLayoutParams gives each row full width, wrapped height and a 7 dp
 * top gap.
 */
package com.ralrobex.base.home.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.ralrobex.base.home.itemview.ItemListBuilder;
import com.ralrobex.base.itemdata.ItemData;
import com.mobile.common.util.DimensionUtils;
import com.booster.res_common.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ListItemAdapter extends ItemListBuilder {
    public ListItemAdapter(Context context, LinkedHashMap linkedHashMap) {
        super(context, linkedHashMap);
    }

    @Override
    public ItemListBuilder.ViewHolder newViewHolder(View view) {
        return createItemViewHolder(view);
    }

    /**
     * Casts to ItemViewHolder, so the holder must come from newViewHolder; any other ViewHolder
     * type throws ClassCastException.
     */
    @Override
    public void bindItem(ItemListBuilder.ViewHolder viewHolder, int i, String str) {
        bindViewHolder((ItemViewHolder) viewHolder, i, str);
    }

    @Override
    public ViewGroup createContainer() {
        // Inflating with a null parent gives a detached root. The cast below requires the layout's
        // root element to be a ViewGroup, and a null result throws rather than returning null.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.default_cleaner_home_list_view_root, null);
        if (inflate != null) {
            return (ViewGroup) inflate;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    @Override
    public View inflateItemView() {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.default_cleaner_home_item_view, null);
        return inflate;
    }

    public void bindViewHolder(ItemViewHolder itemViewHolder, int i, String str) {
        // A key with no entry, or an entry mapped to null, falls back to resource id 0 for both
        // the icon and the title.
        ItemData itemData = (ItemData) this.data.get(str);
        int i2 = 0;
        itemViewHolder.getIconView().setImageResource(itemData != null ? itemData.imageRes : 0);
        TextView titleView = itemViewHolder.getTitleView();
        if (itemData != null) {
            i2 = itemData.textRes;
        }
        titleView.setText(i2);
    }

    @Override
    public ViewGroup.LayoutParams createItemLayoutParams() {
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // The params stay null when the list is empty or logging fails
        buildParams:
        {
            try {
                ArrayList arrayList = new ArrayList(1);
                arrayList.add(StringDecoder.decode(""));
                arrayList.add(StringDecoder.decode(""));
                arrayList.add(StringDecoder.decode(""));
                int size = arrayList.size();
                if (size == 0) {
                    break buildParams;
                }
                int i = 0;
                while (i < size) {
                    Logger.logInfo(new StringBuffer().append("").append(arrayList.get(i)).toString());
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break buildParams;
            }
            // Reached only after the logging loop finishes without an exception. Width -1 is
            // MATCH_PARENT and height -2 is WRAP_CONTENT, and the top margin is whatever pixel
            // value DimensionUtils.dpToPx returns for 7.
            int dpToPx = DimensionUtils.dpToPx(7);
            marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            marginLayoutParams.topMargin = dpToPx;
        }
        // Runs after whichever branch was taken, so the warning is logged even when null is
        // returned.
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        return marginLayoutParams;
    }

    public ItemViewHolder createItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    public static final class ItemViewHolder extends ItemListBuilder.ViewHolder {
        private ImageView iconView;
        private TextView titleView;

        /**
         * Looks up both child views once, so binding does not search the tree for every row. Each
         * id must name a view of the cast type, or the constructor throws ClassCastException.
         */
        public ItemViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.iv_icon);
            this.iconView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_title);
            this.titleView = (TextView) findViewById2;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
