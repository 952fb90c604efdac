/*
 * Binds a DynamicItem to a card row made of a parent layout, an icon and a title. It picks the
 * dark or light colour, icon and background according to the item's isDark flag. Each value is
 * applied only when it is non-zero, so a zero leaves whatever the view already shows; in a
 * recycled holder that can be the previous item's value. FACTORY inflates the card layout and
 * wraps it in a new holder.
 */
package com.lorvono.dynamic.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvono.dynamic.R;
import com.lorvono.dynamic.bean.DynamicItem;

public final class CardViewHolder extends BaseItemViewHolder {

    public static final CardViewHolderFactory FACTORY = new CardViewHolderFactory();

    private final Context context;
    private final View cardParent;
    private final ImageView icon;
    private final TextView title;

    public CardViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // The three views are looked up once here and cast directly, so the inflated layout must
        // contain these ids with these view types.
        View view = itemView.findViewById(R.id.layout_item_card_parent);
        this.cardParent = view;
        view = itemView.findViewById(R.id.iv_item_card_icon);
        this.icon = (ImageView)view;
        view = itemView.findViewById(R.id.tv_item_card_title);
        this.title = (TextView)view;
    }

    @Override
    public void bind(DynamicItem bean) {
        super.bind(bean);
        this.title.setText(bean.getTitle());
        applyTitleStyle(this.title, bean);
        TextView titleView;
        // The dark branch uses the dark getters, which fall back to light values. For example, an
        // item with light text colour 5 and dark colour 0 still gets colour 5 here.
        if (bean.isDark()) {
            int darkColor;
            if (bean.getDarkTextColor() != 0) {
                titleView = this.title;
                darkColor = bean.getDarkTextColor();
                titleView.setTextColor(darkColor);
            }

            if (bean.getDarkIconRes() != 0) {
                this.icon.setImageResource(bean.getDarkIconRes());
            }

            if (bean.getDarkBackgroundRes() != 0) {
                this.cardParent.setBackgroundResource(bean.getDarkBackgroundRes());
            }
        } else {
            if (bean.getLightTextColor() != 0) {
                titleView = this.title;
                int lightColor = bean.getLightTextColor();
                titleView.setTextColor(lightColor);
            }

            if (bean.getLightIconRes() != 0) {
                this.icon.setImageResource(bean.getLightIconRes());
            }

            if (bean.getLightBackgroundRes() != 0) {
                this.cardParent.setBackgroundResource(bean.getLightBackgroundRes());
            }
        }

    }

    public static final class CardViewHolderFactory {
        private CardViewHolderFactory() {
        }

        public final BaseItemViewHolder create(Context context, ViewGroup viewGroup, int columns) {
            // attachToRoot is false, so the view is not added to viewGroup; the parent only
            // supplies layout params, and the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_card_1_2_layout, viewGroup, false);
            return new CardViewHolder(context, view);
        }
    }
}
