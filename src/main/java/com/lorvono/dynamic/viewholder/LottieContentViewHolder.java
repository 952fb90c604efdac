/*
 * Shows a full-width Lottie animation, optionally forcing the row's height from the item. bind
 * sets the height first, then loads and starts the animation when a file is named and nothing is
 * already playing. Through AttachAware, onAttached plays it and onDetached cancels it, so playback
 * follows the row's visibility. FACTORY inflates the layout and builds the holder.
 */
package com.lorvono.dynamic.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.dynamic.R;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.listener.AttachAware;

public final class LottieContentViewHolder extends BaseItemViewHolder implements AttachAware {
    public static final LottieContentViewHolderFactory FACTORY = new LottieContentViewHolderFactory();

    private final Context context;
    private final LottieAnimationView contentLottie;

    public LottieContentViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        View view = itemView.findViewById(R.id.iv_item_content_lottie);
        this.contentLottie = (LottieAnimationView)view;
    }

    @Override
    public void bind(DynamicItem bean) {
        super.bind(bean);
        // Only positive heights are applied; 0 or a negative value keeps the height from the
        // inflated layout. A recycled holder keeps any height set by an earlier item.
        if (bean.getItemHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            layoutParams.height = bean.getItemHeight();
            // Setting the params back, rather than only mutating them, makes the view request a
            // new layout with the changed height.
            this.itemView.setLayoutParams(layoutParams);
        }

        // Loads only when isAnimating() is false and a lottie file is named. The assets folder is set
        // before setAnimation so the animation's images resolve from it.
        if (!this.contentLottie.isAnimating() && !TextUtils.isEmpty(bean.getLottieFile())) {
            // A holder that is still animating keeps its current animation, even if the new item
            // names another file.
            this.contentLottie.setImageAssetsFolder(bean.getLottieImageFolder());
            this.contentLottie.setAnimation(bean.getLottieFile());
            this.contentLottie.playAnimation();
        }

    }

    /**
     * onAttached and onDetached mirror each other: playAnimation() runs only when isAnimating() is false,
     * and cancelAnimation() only when it is true.
     */
    @Override
    public void onAttached() {
        if (this.contentLottie != null) {
            if (!this.contentLottie.isAnimating()) {
                this.contentLottie.playAnimation();
            }
        }

    }

    @Override
    public void onDetached() {
        if (this.contentLottie != null) {
            // Leaves isAnimating false, so the next onAttached starts playback again.
            if (this.contentLottie.isAnimating()) {
                this.contentLottie.cancelAnimation();
            }
        }

    }

    public static final class LottieContentViewHolderFactory {
        private LottieContentViewHolderFactory() {
        }

        public final BaseItemViewHolder create(Context context, ViewGroup viewGroup, int columns) {
            // attachToRoot is false; the RecyclerView adds the row, and viewGroup only supplies
            // layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_content_lottie_layout, viewGroup, false);
            return new LottieContentViewHolder(context, view);
        }
    }
}
