/*
 * Displays a single-title card row with an icon and a themed background, choosing dark or light
 * resources from the bound item. The nested Companion, reached through the static companion field,
 * inflates the card layout and wraps it in a holder. The holder's constructor looks up the three
 * views once, and bind then fills them each time RecyclerView reuses the holder.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Card21ViewHolder extends BaseItemViewHolder {


    /**
     * The Companion's public constructor takes a marker argument only to reach the private one;
     * this field is the instance ItemAdapter calls to build these holders.
     */
    public static final Companion companion = new Companion(null);
    private final Context context;

    private final View parentLayout;
    private final ImageView iconView;
    private final TextView titleView;

    public Card21ViewHolder(Context context, View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.context = context;
        // Each lookup is checked, so a layout lacking one of these ids fails here, at creation,
        // rather than later in bind.
        View findViewById = itemView.findViewById(R.id.layout_item_card_parent);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.….layout_item_card_parent)");
        this.parentLayout = findViewById;
        View findViewById2 = itemView.findViewById(R.id.iv_item_card_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.iv_item_card_icon)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_item_card_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.tv_item_card_title)");
        this.titleView = (TextView) findViewById3;
    }

    @Override
    public void bind(DynamicItem dynamicItem) {
        Intrinsics.checkParameterIsNotNull(dynamicItem, "bean");
        super.bind(dynamicItem);
        this.titleView.setText(dynamicItem.getTitle());
        // Colours below are set after applyTitleStyle, so a nonzero theme colour takes precedence
        // over any colour that call sets.
        applyTitleStyle(this.titleView, dynamicItem);
        // Every themed value is applied only when nonzero; a zero leaves that view property as the
        // layout or an earlier bind of this recycled holder left it.
        if (dynamicItem.isDark()) {
            if (dynamicItem.getDarkTextColor() != 0) {
                this.titleView.setTextColor(dynamicItem.getDarkTextColor());
            }
            if (dynamicItem.getDarkIconRes() != 0) {
                this.iconView.setImageResource(dynamicItem.getDarkIconRes());
            }
            if (dynamicItem.getDarkBackgroundRes() != 0) {
                this.parentLayout.setBackgroundResource(dynamicItem.getDarkBackgroundRes());
            }
        } else {
            if (dynamicItem.getLightTextColor() != 0) {
                this.titleView.setTextColor(dynamicItem.getLightTextColor());
            }
            if (dynamicItem.getLightIconRes() != 0) {
                this.iconView.setImageResource(dynamicItem.getLightIconRes());
            }
            if (dynamicItem.getLightBackgroundRes() != 0) {
                this.parentLayout.setBackgroundResource(dynamicItem.getLightBackgroundRes());
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseItemViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
            // Passing the parent with attachToRoot false gives the view the parent's layout
            // parameters while leaving the attaching to RecyclerView.
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_card_2_1_layout, viewGroup, false);
            Companion companion = Card21ViewHolder.companion;
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new Card21ViewHolder(context, inflate);
        }
    }
}
