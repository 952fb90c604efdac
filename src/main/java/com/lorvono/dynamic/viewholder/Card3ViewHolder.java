/*
 * Displays a card row with an icon, title, description and action button, themed from dark or
 * light resources on the bound item. The static companion instance inflates the card layout and
 * constructs the holder, whose constructor finds the five views once. bind then refills text,
 * theme and button visibility whenever RecyclerView reuses the holder.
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

public final class Card3ViewHolder extends BaseItemViewHolder {


    public static final Companion companion = new Companion(null);
    private final Context context;

    private final View parentLayout;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;
    private final TextView buttonView;

    public Card3ViewHolder(Context context, View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.context = context;
        // Each checked lookup makes a layout missing one of these ids fail during holder creation
        // instead of in bind.
        View findViewById = itemView.findViewById(R.id.layout_item_card_parent);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.….layout_item_card_parent)");
        this.parentLayout = findViewById;
        View findViewById2 = itemView.findViewById(R.id.iv_item_card_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.iv_item_card_icon)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_item_card_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.tv_item_card_title)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_item_card_desc);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.tv_item_card_desc)");
        this.descView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.tv_item_card_btn);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.tv_item_card_btn)");
        this.buttonView = (TextView) findViewById5;
    }

    @Override
    public void bind(DynamicItem dynamicItem) {
        Intrinsics.checkParameterIsNotNull(dynamicItem, "bean");
        super.bind(dynamicItem);
        this.titleView.setText(dynamicItem.getTitle());
        // The title colour is set after applyTitleStyle, so a nonzero theme colour wins over any
        // colour that call applies.
        applyTitleStyle(this.titleView, dynamicItem);
        this.descView.setText(dynamicItem.getSubtitle());
        // The button text is set even when the button ends up hidden below.
        this.buttonView.setText(dynamicItem.getButtonText());
        // Only nonzero values are applied; for example a dark item whose darkIconRes is zero keeps
        // the icon already in the view, possibly from a previous item bound to this recycled
        // holder.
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
        // Both branches set visibility because a recycled holder may still carry the state from
        // its last item; INVISIBLE rather than GONE keeps the space the button occupies, so hiding
        // it does not reflow the other views.
        if (dynamicItem.isHighlighted()) {
            this.buttonView.setVisibility(View.VISIBLE);
        } else {
            this.buttonView.setVisibility(View.INVISIBLE);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The public constructor exists only to delegate to the private one; the marker argument
         * is unused and is passed as null by the static field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseItemViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
            // Inflating against the parent without attaching gives the view proper layout
            // parameters and leaves adding it to RecyclerView.
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_card_3_layout, viewGroup, false);
            Companion companion = Card3ViewHolder.companion;
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new Card3ViewHolder(context, inflate);
        }
    }
}
