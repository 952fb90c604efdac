/*
 * Binds a DynamicItem into a card row with a title, an icon and a background container. The item's
 * isDark flag picks either the dark or the light set of colors and resources. The nested Factory
 * inflates the card layout and builds the holder. bind first runs the base row click and title
 * weight logic, then fills the views.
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

public final class Card11ViewHolder extends BaseItemViewHolder {

    public static final Factory factory = new Factory();
    private final Context context;
    private final View cardParent;
    private final ImageView icon;
    private final TextView title;

    public static final class Factory {
        private Factory() {
        }

        public final BaseItemViewHolder create(Context context,
                ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent only
            // lets the layout's params resolve. viewType is not used.
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_card_1_1_layout, viewGroup, false);
            return new Card11ViewHolder(context, inflate);
        }
    }

    public Card11ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Each id must exist in the inflated layout with a matching view type, or the casts fail
        // here or bind throws on a null view.
        View findViewById = itemView.findViewById(R.id.layout_item_card_parent);
        this.cardParent = findViewById;
        View findViewById2 = itemView.findViewById(R.id.iv_item_card_icon);
        this.icon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_item_card_title);
        this.title = (TextView) findViewById3;
    }

    @Override
    public void bind(DynamicItem bean) {
        super.bind(bean);
        this.title.setText(bean.getTitle());
        applyTitleStyle(this.title, bean);
        if (bean.isDark()) {
            // In both branches a zero value means the value is not set, and the view keeps
            // whatever it had. On a recycled row that is the previous item's value. For example,
            // if an earlier dark item set a text color and this item's is 0, the old color stays.
            if (bean.getDarkTextColor() != 0) {
                this.title.setTextColor(bean.getDarkTextColor());
            }
            if (bean.getDarkIconRes() != 0) {
                this.icon.setImageResource(bean.getDarkIconRes());
            }
            if (bean.getDarkBackgroundRes() != 0) {
                this.cardParent.setBackgroundResource(bean.getDarkBackgroundRes());
            }
        } else {
            if (bean.getLightTextColor() != 0) {
                this.title.setTextColor(bean.getLightTextColor());
            }
            if (bean.getLightIconRes() != 0) {
                this.icon.setImageResource(bean.getLightIconRes());
            }
            if (bean.getLightBackgroundRes() != 0) {
                this.cardParent.setBackgroundResource(bean.getLightBackgroundRes());
            }
        }
    }
}
