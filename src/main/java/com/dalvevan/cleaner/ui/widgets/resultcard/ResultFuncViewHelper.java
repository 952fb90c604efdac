/*
 * Builds the result page's views: an ad container, a header, and one card in one of three styles.
 * The style is chosen by a ResultStyleType code. Header and card content come from beans made by a
 * ResultFunDataHelper, which the constructor creates with the same context and increase type. Card
 * buttons forward taps to the ResultJumpListener along with an increase type. bindCardViewWithData
 * is the entry point for cards. Callers must handle a null result when AppContextHolder has no
 * context, and a blank View for unknown styles or empty input.
 */
package com.dalvevan.cleaner.ui.widgets.resultcard;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import net.brisarex.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果页通用模式界面辅助view
 */

public final class ResultFuncViewHelper {
    /**
     * Built once in the constructor and never rebuilt, even after setContext.
     */
    private ResultFunDataHelper mResultFunDataHelper;
    /**
     * Used for all inflation and resource lookups in this class.
     */
    private Context context;
    private final String mIncreaseType;
    private final ResultJumpListener listener;

    public ResultFuncViewHelper(@NonNull Context context, @NonNull String increaseType, @NonNull ResultJumpListener listener) {
        this.context = context;
        mIncreaseType = increaseType;
        this.listener = listener;
        // The helper keeps the constructor's context and increase type, so its beans reflect those
        // starting values.
        mResultFunDataHelper = new ResultFunDataHelper(this.context, mIncreaseType);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Inflation and resource lookups after this call use the new context; the data helper keeps
     * the old one.
     */
    public final void setContext(Context value) {
        this.context = value;
    }

    public final ResultJumpListener getListener() {
        return this.listener;
    }

    /**
     * 绑定广告点位外层布局
     */
    public final View bindAdShellView(@NonNull ViewGroup collapsing, boolean noCard) {
        View view;
        // noCard selects the layout without the card frame. The view is inflated against
        // collapsing only for its layout params and is not attached, so the caller must add it.
        if (noCard) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_result_page_ad_no_card, collapsing, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_result_page_ad, collapsing, false);
        }
        return view;
    }

    public final View bindHeaderViewWithData(@NonNull ViewGroup parent, boolean isNormal, boolean isJunk) {
        View rootView = null;
        // This local shadows the field and serves only as a gate: with no holder context nothing
        // is inflated and null is returned. Inflation and colours still use this.context.
        Context context = AppContextHolder.Companion.getContext();
        if (context == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            // isJunk selects the tall header layout. Both layouts must contain tv_title_1 and
            // tv_info_1, because they are looked up without checks.
            if (isJunk) {
                rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_result_page_high_header, parent, false);
            } else {
                rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_result_page_header, parent, false);
            }

            TextView tv_title = rootView.findViewById(R.id.tv_title_1);
            TextView tv_info = rootView.findViewById(R.id.tv_info_1);

            ResultHeaderBean bean = null;
            // Without a data helper the bean stays null, and the header keeps its layout defaults
            // for text and background.
            if (mResultFunDataHelper != null) {
                bean = mResultFunDataHelper.createHeaderData(isNormal);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the title shrinks uniformly from 23 down to 12 in steps of
                // 1. The last argument, 2, is TypedValue.COMPLEX_UNIT_SP.
                tv_title.setAutoSizeTextTypeUniformWithConfiguration(12, 23, 1, 2);
            }
            if (bean != null) {
                tv_title.setText(bean.getTitle());
                // An empty or null info string hides the second line with GONE, so it takes no
                // space.
                if (TextUtils.isEmpty(bean.getInfo())) {
                    tv_info.setVisibility(View.GONE);
                } else {
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText(bean.getInfo());
                }
                // getHeadBg is treated as a colour resource id and resolved through ContextCompat.
                rootView.setBackgroundColor(ContextCompat.getColor(this.context, bean.getHeadBg()));
            }
        }
        Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
        return rootView;
    }

    public final View bindCardViewWithData(@NonNull ViewGroup parent, @NonNull String increaseType, int type) throws Throwable {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        View rootView;
        // For example, type 2 (STYLE_FUNC1) goes to bindCard1ViewWithData. An unknown type such as
        // 4 gets an empty placeholder View instead of null.
        switch (type) {
            case ResultStyleType.STYLE_OLD_CARD:
                rootView = bindOldCardViewWithData(parent, increaseType);
                break;
            case ResultStyleType.STYLE_FUNC1:
                rootView = bindCard1ViewWithData(increaseType, type);
                break;
            case ResultStyleType.STYLE_FUNC2:
                rootView = bindCard2ViewWithData(increaseType, type);
                break;
            default:
                rootView = new View(this.context);
                break;
        }
        // This check runs after a view has been built, so even a finished card is discarded and
        // null is returned when the holder has no context.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            rootView = null;
        }

        return rootView;
    }

    private final View bindOldCardViewWithData(ViewGroup parent, String increaseType) throws Throwable {
        View view = null;
        boolean listed;
        try {
            List list = new ArrayList(3);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            int size = list.size();
            // listed is true when the list holds any entries. It becomes false when an exception
            // is caught, and then no card is inflated and null is returned.
            listed = size != 0;
            for (int i = 0; i < size; i++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            listed = false;
        }

        if (listed) {
            // The old-style card is inflated from a fixed layout rather than built from a
            // BaseResultFuncCardView subclass.
            View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_result_page_card, parent, false);
            ResultCardBean bean = null;
            if (mResultFunDataHelper != null) {
                bean = mResultFunDataHelper.createOldCardData(increaseType);
            }

            ImageView iv_icon = rootView.findViewById(R.id.func_left_icon);
            TextView tv_title = rootView.findViewById(R.id.func_title);
            Button btn = rootView.findViewById(R.id.func_btn);

            // The click passes the tapped view and this call's increaseType, not the mIncreaseType
            // field, to the listener.
            btn.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (listener != null) {
                        listener.click(it, increaseType);
                    }
                }
            });

            // With a null bean the inflated card is still returned and clickable, but keeps its
            // layout defaults.
            if (bean != null) {
                Resources resources = this.context.getResources();
                // The icon gets its background drawable only when the result_card_icon_bg_show
                // boolean resource is true.
                if (resources.getBoolean(R.bool.result_card_icon_bg_show)) {
                    iv_icon.setBackgroundResource(R.drawable.bg_result_card_icon);
                }
                iv_icon.setImageResource(bean.getIconResId());
                tv_title.setText(this.context != null ? this.context.getString(bean.getTitleStringResId()) : null);
                // Here getBtnShapeColorId is used as a background resource, while the two newer
                // styles resolve it as a colour.
                btn.setBackgroundResource(bean.getBtnShapeColorId());
            }
            view = rootView;
        }

        Context context = AppContextHolder.Companion.getContext();
        // The card is replaced by null when a holder context exists but reports no package name.
        if (context != null && context.getPackageName() == null) {
            view = null;
        }
        return view;
    }

    private final View bindCard1ViewWithData(String increaseType, int type) {
        View view = null;
        Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
        // An empty increaseType or a missing data helper yields a blank View instead of a card.
        if (!TextUtils.isEmpty(increaseType) && mResultFunDataHelper != null) {
            // Constructing the card inflates its layout and caches its child views through the
            // base class constructor.
            ResultFuncSimpleCardView cardView = new ResultFuncSimpleCardView(this.context);
            ResultCardBean bean = mResultFunDataHelper.createCardData(increaseType, type);
            Resources res = this.context.getResources();
            // Each field below is filled only when the matching cached child view exists, because
            // the base class may have cached null for an id missing from the layout.
            if (res.getBoolean(R.bool.result_card_icon_bg_show) && cardView.getIv_icon() != null) {
                ImageView iv_icon = cardView.getIv_icon();
                if (iv_icon != null) {
                    iv_icon.setBackgroundResource(R.drawable.bg_result_card_icon);
                }
            }

            if (cardView.getIv_icon() != null) {
                ImageView iv_icon = cardView.getIv_icon();
                if (iv_icon != null) {
                    // When the bean is null, every field falls back to resource id 0.
                    iv_icon.setImageResource(bean != null ? bean.getIconResId() : 0);
                }
            }

            if (cardView.getTv_title() != null) {
                TextView tv_title = cardView.getTv_title();
                if (tv_title != null) {
                    tv_title.setText(bean != null ? bean.getTitleStringResId() : 0);
                }
            }

            if (cardView.getTv_subtitle() != null) {
                TextView tv_subtitle = cardView.getTv_subtitle();
                if (tv_subtitle != null) {
                    tv_subtitle.setText(bean != null ? bean.getSubTitleStringResId() : 0);
                }
            }

            if (cardView.getTv_btn() != null) {
                TextView tv_btn = cardView.getTv_btn();
                if (tv_btn != null) {
                    tv_btn.setText(bean != null ? bean.getBtnStringResId() : 0);
                }
            }

            Drawable background = cardView.getTv_btn() != null ? cardView.getTv_btn().getBackground() : null;
            // The button background is cast to GradientDrawable and given the bean's colour, so
            // the button layout's background must be a shape drawable.
            GradientDrawable drawable = (GradientDrawable) background;
            drawable.setColor(res.getColor(bean != null ? bean.getBtnShapeColorId() : 0, null));

            if (cardView.getTv_btn() != null) {
                TextView tv_btn = cardView.getTv_btn();
                if (tv_btn != null) {
                    // The text colour here comes from the fixed result_btn_text resource. Style 2
                    // uses the bean's colour for the text instead.
                    tv_btn.setTextColor(res.getColor(R.color.result_btn_text, null));
                }
            }

            if (cardView.getTv_btn() != null) {
                TextView tv_btn = cardView.getTv_btn();
                if (tv_btn != null) {
                    // CommonUtils.onClick takes a lambda that returns Kotlin Unit, hence the
                    // Unit.INSTANCE return.
                    CommonUtils.onClick(tv_btn, it -> {
                        ResultJumpListener jumpListener = listener;
                        if (jumpListener != null) {

                            jumpListener.click(it, increaseType);
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
            view = cardView;
        } else {
            view = new View(this.context);
        }
        Logger.logError(StringDecoder.decode("")
                , StringDecoder.decode(""));
        return view;
    }

    /**
     * Same flow as style 1, but with the subtitle card view. The bean's colour goes to the button
     * text, and the button background is left as the layout draws it.
     */
    private final View bindCard2ViewWithData(String increaseType, int type) {
        View view;
        Logger.logInfo(StringDecoder.decode(""), new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
        if (!TextUtils.isEmpty(increaseType) && mResultFunDataHelper != null) {
            // This card class supplies its own layout and view ids; the fill steps below depend
            // only on the shared base-class getters.
            ResultFuncSubtitleCardView cardView = new ResultFuncSubtitleCardView(this.context);
            ResultCardBean bean = mResultFunDataHelper.createCardData(increaseType, type);
            Resources res = this.context.getResources();
            if (res.getBoolean(R.bool.result_card_icon_bg_show) && cardView.getIv_icon() != null) {
                ImageView iv_icon = cardView.getIv_icon();
                if (iv_icon != null) {
                    iv_icon.setBackgroundResource(R.drawable.bg_result_card_icon);
                }
            }

            if (cardView.getIv_icon() != null) {
                ImageView iv_icon = cardView.getIv_icon();
                if (iv_icon != null) {
                    iv_icon.setImageResource(bean != null ? bean.getIconResId() : 0);
                }
            }

            if (cardView.getTv_title() != null) {
                TextView tv_title = cardView.getTv_title();
                if (tv_title != null) {
                    tv_title.setText(bean != null ? bean.getTitleStringResId() : 0);
                }
            }

            if (cardView.getTv_subtitle() != null) {
                TextView tv_subtitle = cardView.getTv_subtitle();
                if (tv_subtitle != null) {
                    tv_subtitle.setText(bean != null ? bean.getSubTitleStringResId() : 0);
                }
            }

            if (cardView.getTv_btn() != null) {
                TextView tv_btn = cardView.getTv_btn();
                if (tv_btn != null) {
                    tv_btn.setText(bean != null ? bean.getBtnStringResId() : 0);
                }
            }

            if (cardView.getTv_btn() != null) {
                TextView tv_btn = cardView.getTv_btn();
                if (tv_btn != null) {
                    // The bean's colour id is resolved with the app theme-less getColor overload,
                    // so a null bean passes id 0 here as well.
                    tv_btn.setTextColor(res.getColor(bean != null ? bean.getBtnShapeColorId() : 0, null));
                }
            }

            if (cardView.getTv_btn() != null) {
                TextView tv_btn = cardView.getTv_btn();
                if (tv_btn != null) {
                    // Taps report this call's increaseType through the listener, matching the
                    // other two card styles.
                    CommonUtils.onClick(tv_btn, it -> {
                        ResultJumpListener jumpListener = listener;
                        if (jumpListener != null) {
                            jumpListener.click(it, increaseType);
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
            view = cardView;
        } else {
            view = new View(this.context);
        }
        // the value of step is never used
        int step = 0;
        for (int i = 0; i <= 7; ++i) {
            if (step / 2 == 0) {
                --step;
            } else {
                ++step;
            }
        }
        return view;
    }
}
