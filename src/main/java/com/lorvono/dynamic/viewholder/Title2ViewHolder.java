/*
 * Binds a title row with two image views, a leading icon and a setting icon, and shows or hides
 * each one from the item's resource ids. Only the setting icon reports clicks. The nested Factory
 * inflates the title layout without attaching it. bind does not call super.bind, so this class
 * sets no click listener on the row itself.
 */
package com.lorvono.dynamic.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvono.dynamic.R;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.listener.ClickListener;

public final class Title2ViewHolder extends BaseItemViewHolder {

    public static final Factory factory = new Factory();
    private final ImageView icon;
    private final ImageView settingIcon;

    public static final class Factory {
        private Factory() {
        }

        public final BaseItemViewHolder create(Context context,
                ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_title_2_layout, viewGroup, false);
            // viewType is not used, and the holder keeps no context.
            return new Title2ViewHolder(inflate);
        }
    }

    public Title2ViewHolder(View itemView) {
        super(itemView);
        // These casts fail if the ids are not ImageViews in the inflated layout.
        View findViewById = itemView.findViewById(R.id.iv_item_title_icon);
        this.icon = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.iv_item_title_setting);
        this.settingIcon = (ImageView) findViewById2;
    }

    @Override
    public void bind(final DynamicItem bean) {
        // getTitleIconRes holds a drawable resource id here. Zero hides the icon, and any other
        // value shows it.
        if (bean.getTitleIconRes() == 0) {
            this.icon.setVisibility(View.GONE);
        } else {
            this.icon.setVisibility(View.VISIBLE);
            this.icon.setImageResource(bean.getTitleIconRes());
        }
        // getSettingIconRes holds the setting icon's resource id. Zero hides it and ends bind early,
        // so no listener is set for that item.
        if (bean.getSettingIconRes() == 0) {
            this.settingIcon.setVisibility(View.GONE);
            return;
        }
        this.settingIcon.setVisibility(View.VISIBLE);
        this.settingIcon.setImageResource(bean.getSettingIconRes());
        // A new listener is set on each bind. It captures the current bean and replaces the one
        // left from the row's previous item.
        this.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickListener clickListener = Title2ViewHolder.this.getListener();
                if (clickListener != null) {
                    // The view passed here is the setting icon, not the row, and the position is
                    // read when the click happens.
                    clickListener.onItemClick(view, bean, Title2ViewHolder.this.getAdapterPosition());
                }
            }
        });
    }
}
