/*
 * Base holder for RecyclerView rows that show a DynamicItem. It keeps one optional ClickListener,
 * and its bind makes the whole row report clicks with the bound item and the row's position.
 * Subclasses call super.bind to get that row click and use applyTitleStyle to set the title's
 * weight.
 */
package com.lorvono.dynamic.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.listener.ClickListener;

public class BaseItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * May stay null, and each click handler checks for null first and then does nothing.
     */
    private ClickListener listener;

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public final ClickListener getListener() {
        return this.listener;
    }

    public final void setListener(ClickListener clickListener) {
        this.listener = clickListener;
    }

    public void bind(final DynamicItem bean) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener and the position are read when the click happens, not at bind time,
                // so a later setListener still takes effect. The position can be
                // RecyclerView.NO_POSITION once the row is no longer bound.
                ClickListener clickListener = BaseItemViewHolder.this.getListener();
                if (clickListener != null) {
                    clickListener.onItemClick(view, bean, BaseItemViewHolder.this.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 设置粗体或常规字体
     */
    public final void applyTitleStyle(TextView textView, DynamicItem bean) {
        // A null bold flag keeps the current typeface, so a recycled view keeps the previous
        // row's weight.
        Boolean titleBold = bean.getTitleBold();
        if (titleBold == null) {
            return;
        }
        if (Boolean.TRUE.equals(titleBold)) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
