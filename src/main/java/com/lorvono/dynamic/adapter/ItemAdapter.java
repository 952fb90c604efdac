/*
 * Supplies a RecyclerView with rows built from a list of DynamicItem entries, each row's kind
 * chosen by the string view type key the item carries. getItemViewType turns that key into a
 * numeric code, and onCreateViewHolder hands the code to createItemViewHolder, which builds the
 * matching holder through that holder class's factory. onBindViewHolder passes the item at the
 * position to the holder's bind. The data list must be set before rows are bound, and the click
 * listener must be set before holders are created for it to reach them.
 */
package com.lorvono.dynamic.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.listener.ClickListener;
import com.lorvono.dynamic.viewholder.BaseItemViewHolder;
import com.lorvono.dynamic.viewholder.Card11ViewHolder;
import com.lorvono.dynamic.viewholder.Card1ViewHolder;
import com.lorvono.dynamic.viewholder.Card21ViewHolder;
import com.lorvono.dynamic.viewholder.Card2ViewHolder;
import com.lorvono.dynamic.viewholder.Card3ViewHolder;
import com.lorvono.dynamic.viewholder.CardViewHolder;
import com.lorvono.dynamic.viewholder.MixCard1ViewHolder;
import com.lorvono.dynamic.viewholder.LottieButtonViewHolder;
import com.lorvono.dynamic.viewholder.LottieContentViewHolder;
import com.lorvono.dynamic.viewholder.Title2ViewHolder;
import com.lorvono.dynamic.viewholder.TitleViewHolder;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held by reference; null until setData, in which case getItemCount reports zero rows.
     */
    private List<DynamicItem> data;
    /**
     * Read only when a holder is created, so holders made before setOnClickListener keep whatever
     * listener was current then, possibly null.
     */
    private ClickListener clickListener;

    public ItemAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder returns only BaseItemViewHolder subclasses
        // or throws.
        bindItemViewHolder((BaseItemViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public final void setOnClickListener(ClickListener clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    public final void setData(List<DynamicItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        // Only the reference is stored, so later edits to the caller's list show up in
        // getItemCount and in later bind calls.
        this.data = list;
    }

    public final List<DynamicItem> getData() {
        return this.data;
    }

    /**
     * Returns null rather than throwing when no list is set or position is out of range; with
     * three items, positions 0 to 2 give an item while 3 or -1 give null.
     */
    public final DynamicItem getItem(int position) {
        List<DynamicItem> list = this.data;
        if (list != null && position >= 0) {
            Intrinsics.checkNotNull(list);
            if (position < list.size()) {
                List<DynamicItem> list2 = this.data;
                Intrinsics.checkNotNull(list2);
                return list2.get(position);
            }
        }
        return null;
    }

    // Maps the item's view type key to the numeric view type used by createItemViewHolder.
    @Override
    public int getItemViewType(int position) {
        List<DynamicItem> list = this.data;
        if (list == null) {
            return super.getItemViewType(position);
        }
        Intrinsics.checkNotNull(list);
        // A null key would make the string switch throw a NullPointerException; an unlisted key
        // such as "card_4" falls through to RecyclerView's default type of 0, which
        // createItemViewHolder then rejects.
        String viewType = list.get(position).getViewType();
        // Each code here must match a case in createItemViewHolder; for example "card_2_1" maps to
        // 1301, which builds a Card21ViewHolder.
        switch (viewType) {
            case "card_1":
                return 1200;
            case "card_2":
                return 1300;
            case "card_3":
                return 1400;
            case "title_2":
                return 1001;
            case "mix_card_1":
                return 1500;
            case "card_1_1":
                return 1201;
            case "card_1_2":
                return 1202;
            case "card_2_1":
                return 1301;

            case "title":
                return 1000;

            case "content_lottie_2":
                return 1101;
            case "content_lottie":
                return 1100;
        }
        return super.getItemViewType(position);
    }

    /**
     * Builds a holder through the factory tied to the code, then attaches the current click
     * listener before returning it.
     */
    public BaseItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        BaseItemViewHolder baseItemViewHolder;
        switch (i) {
            case 1000:
                baseItemViewHolder = TitleViewHolder.factory.create(this.context, viewGroup, i);
                break;
            case 1001:
                baseItemViewHolder = Title2ViewHolder.factory.create(this.context, viewGroup, i);
                break;
            case 1100:
                baseItemViewHolder = LottieContentViewHolder.FACTORY.create(this.context, viewGroup, i);
                break;
            case 1101:
                baseItemViewHolder = LottieButtonViewHolder.FACTORY.create(this.context, viewGroup, i);
                break;
            case 1200:
                baseItemViewHolder = Card1ViewHolder.factory.create(this.context, viewGroup, i);
                break;
            case 1201:
                baseItemViewHolder = Card11ViewHolder.factory.create(this.context, viewGroup, i);
                break;
            case 1202:
                baseItemViewHolder = CardViewHolder.FACTORY.create(this.context, viewGroup, i);
                break;
            case 1300:
                baseItemViewHolder = Card2ViewHolder.factory.create(this.context, viewGroup, i);
                break;
            case 1301:
                baseItemViewHolder = Card21ViewHolder.companion.createViewHolder(this.context, viewGroup, i);
                break;
            case 1400:
                baseItemViewHolder = Card3ViewHolder.companion.createViewHolder(this.context, viewGroup, i);
                break;
            case 1500:
                baseItemViewHolder = MixCard1ViewHolder.Factory.create(this.context, viewGroup, i);
                break;
            // Reached for any code that getItemViewType did not produce from a known key,
            // including the default type returned when the list is null or the key is unlisted.
            default:
                throw new IllegalArgumentException("Whether BaseItemAdapter getItemViewType is overridden");
        }
        baseItemViewHolder.setListener(this.clickListener);
        return baseItemViewHolder;
    }

    /**
     * Fails on the null check if setData was never called; the position must also lie within the
     * list, since list.get throws otherwise.
     */
    public void bindItemViewHolder(BaseItemViewHolder baseItemViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(baseItemViewHolder, "holder");
        List<DynamicItem> list = this.data;
        Intrinsics.checkNotNull(list);
        baseItemViewHolder.bind(list.get(i));
    }

    @Override
    public int getItemCount() {
        List<DynamicItem> list = this.data;
        return list != null ? list.size() : 0;
    }
}
