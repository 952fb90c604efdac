/*
 * Binds a DynamicItem into a card row with a title, an icon and a background container. The item's
 * isDark flag picks either the dark or the light set of colors and resources. The nested Factory
 * inflates this card's layout and builds the holder. bind runs the base row click and the title
 * weight step first, then sets the card's colors and resources.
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

public final class Card2ViewHolder extends BaseItemViewHolder {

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
            // Inflated with attachToRoot false, because RecyclerView attaches rows itself. The
            // parent is passed only for layout params. viewType plays no part.
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_card_2_layout, viewGroup, false);
            return new Card2ViewHolder(context, inflate);
        }
    }

    public Card2ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // The layout must contain these three ids with these view types, or the casts throw here.
        // A missing id leaves a null field, and bind then throws on it.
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
            // Each nonzero value in the chosen set is applied, and zero leaves the view unchanged.
            // So on a recycled row an earlier item's background, for example, stays in place when
            // this item's background is 0.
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
