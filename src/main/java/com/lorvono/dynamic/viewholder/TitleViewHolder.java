package com.lorvono.dynamic.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvono.dynamic.R;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.listener.ClickListener;

/**
 * Header row with an optional leading icon and an optional clickable setting icon.
 */
public final class TitleViewHolder extends BaseItemViewHolder {

    public static final Factory factory = new Factory();
    private final ImageView icon;
    private final ImageView settingIcon;

    public static final class Factory {
        private Factory() {
        }

        public final BaseItemViewHolder create(Context context,
                ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_title_layout, viewGroup, false);
            return new TitleViewHolder(inflate);
        }
    }

    public TitleViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.iv_item_title_icon);
        this.icon = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.iv_item_title_setting);
        this.settingIcon = (ImageView) findViewById2;
    }

    /**
     * super.bind is not called, so the row itself reports no clicks. Only the setting icon does.
     */
    @Override
    public void bind(final DynamicItem bean) {
        // The getTitleIconRes value is used as a drawable resource id. Zero hides the icon, and
        // visibility is reset on every bind.
        if (bean.getTitleIconRes() == 0) {
            this.icon.setVisibility(View.GONE);
        } else {
            this.icon.setVisibility(View.VISIBLE);
            this.icon.setImageResource(bean.getTitleIconRes());
        }
        // getSettingIconRes works the same way for the setting icon. On zero, the method returns
        // before a listener is attached, and the GONE icon cannot be clicked.
        if (bean.getSettingIconRes() == 0) {
            this.settingIcon.setVisibility(View.GONE);
            return;
        }
        this.settingIcon.setVisibility(View.VISIBLE);
        this.settingIcon.setImageResource(bean.getSettingIconRes());
        // The listener captures this bean, and a later bind replaces it.
        this.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickListener clickListener = TitleViewHolder.this.getListener();
                if (clickListener != null) {
                    clickListener.onItemClick(view, bean, TitleViewHolder.this.getAdapterPosition());
                }
            }
        });
    }
}
