/*
 * Shows a Lottie animation above a button whose text colour comes from the item. bind loads and
 * starts the animation when a file is named and nothing is playing. Through AttachAware,
 * onAttached restarts playback and onDetached cancels it, so the animation stops while the row is
 * off screen and resumes when it returns. FACTORY inflates the layout and builds the holder.
 */
package com.lorvono.dynamic.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.dynamic.R;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.listener.AttachAware;

public final class LottieButtonViewHolder extends BaseItemViewHolder implements AttachAware {
    public static final LottieButtonViewHolderFactory FACTORY = new LottieButtonViewHolderFactory();

    private final Context context;
    private final LottieAnimationView contentLottie;
    private final AppCompatTextView cleanButton;

    public LottieButtonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        View view = itemView.findViewById(R.id.iv_item_content_lottie);
        this.contentLottie = (LottieAnimationView)view;
        view = itemView.findViewById(R.id.btn_lottie_clean);
        this.cleanButton = (AppCompatTextView)view;
    }

    @Override
    public void bind(DynamicItem bean) {
        super.bind(bean);
        // Loads only when isAnimating() is false and a lottie file is named. The assets folder is set
        // before setAnimation so the animation's images resolve from it.
        if (!this.contentLottie.isAnimating() && !TextUtils.isEmpty(bean.getLottieFile())) {
            // Because of the isAnimating check, a recycled holder that is still playing keeps its
            // current animation, even if the new item names a different file.
            this.contentLottie.setImageAssetsFolder(bean.getLottieImageFolder());
            this.contentLottie.setAnimation(bean.getLottieFile());
            this.contentLottie.playAnimation();
        }

        // A colour of 0 leaves the button's existing text colour, so colour 0 itself cannot be set
        // here.
        if (bean.getButtonTextColor() != 0) {
            this.cleanButton.setTextColor(bean.getButtonTextColor());
        }

    }

    /**
     * playAnimation() runs here only when isAnimating() is false, and onDetached calls cancelAnimation() only
     * when it is true.
     */
    @Override
    public void onAttached() {
        // If the animation is already running, nothing happens, so a repeated attach does not
        // restart it from the start.
        if (this.contentLottie != null) {
            if (!this.contentLottie.isAnimating()) {
                this.contentLottie.playAnimation();
            }
        }

    }

    @Override
    public void onDetached() {
        if (this.contentLottie != null) {
            // After cancelAnimation, isAnimating is false, which lets the next onAttached call
            // playAnimation again.
            if (this.contentLottie.isAnimating()) {
                this.contentLottie.cancelAnimation();
            }
        }

    }

    public static final class LottieButtonViewHolderFactory {
        private LottieButtonViewHolderFactory() {
        }

        public final BaseItemViewHolder create(Context context, ViewGroup viewGroup, int columns) {
            // Inflates without attaching to viewGroup; the parent supplies only layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_type_content_lottie_2_layout, viewGroup, false);
            return new LottieButtonViewHolder(context, view);
        }
    }
}
