/*
 * Loads the home card configuration from a raw JSON resource and turns a list of card styles into
 * display items. loadConfig parses the resource with Gson into a CardConfig. buildItems walks the
 * styles in order, picks one builder per style, then applies span, margins and a height that are
 * set the same way for every kind. The builders get labels, icons and backgrounds from a
 * HomeResourceProvider keyed by function type, and fall back to FeatureText and fixed defaults
 * when a style leaves a field empty.
 */
package com.ralrobex.base.items;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.ralrobex.base.style.model.CardConfig;
import com.ralrobex.base.style.model.CardStyle;
import com.ralrobex.base.stats.StatusProvider;
import com.ralrobex.base.text.FeatureText;
import com.ralrobex.home.HomeResourceProvider;
import com.lorvono.dynamic.R;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.resource.ResourceText;
import com.google.gson.Gson;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no state; the single instance is reached through this static field, and the private
 * constructor keeps other code from creating more.
 */
public final class ItemListLoader {
    public static final ItemListLoader instance = new ItemListLoader();

    private ItemListLoader() {
    }

    /**
     * Returns a non-null config or throws: a missing resource and JSON that Gson maps to null (for
     * example empty input) both raise IllegalArgumentException.
     */
    public final CardConfig loadConfig() {
        String jsonStr = ResourceUtils.readRaw2String(R.raw.home_card_config);

        if (jsonStr == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        CardConfig configBean = (new Gson()).fromJson(jsonStr, CardConfig.class);

        if (configBean == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return configBean;
    }

    /**
     * Returns a new list owned by the caller, which is empty when there is no app context or
     * styles is null or empty.
     */
    public final List<DynamicItem> buildItems(List<CardStyle> styles) {
        ArrayList<DynamicItem> list = new ArrayList<>();
        appendItems(list, styles);
        return list;
    }

    private final void appendItems(ArrayList<DynamicItem> destination, List<CardStyle> styles) {
        DynamicItem item;

        // Without an application context nothing is built and the destination list is left
        // unchanged.
        Context context = AppContextHolder.Companion.getContext();

        if (context == null)
            return;

        if (styles == null || styles.isEmpty())
            return;

        // One provider is created per call and shared by every item built in the loop.
        StatusProvider statusProvider = new HomeResourceProvider();

        for (CardStyle style : styles) {
            String viewType = style.getViewType();

            // Order matters: a non-null showSetting wins over any view type, so even a style with
            // showSetting false becomes a linked item. Otherwise a view type equal to the simple
            // key (case-sensitive, null-safe) gives a simple item, and any other view type,
            // including null, gives a detail item.
            if (style.getShowSetting() != null) {
                item = buildLinkedItem(statusProvider, style);
            } else if (StringsKt.equals(viewType, StringDecoder.decode(""), false)) {
                item = buildSimpleItem(style);
            } else if (!StringsKt.equals(viewType, StringDecoder.decode(""), false)) {
                item = buildDetailItem(statusProvider, style);
            } else if (StringsKt.equals(viewType, StringDecoder.decode(""), false)) {
                item = buildGroupItem(statusProvider, style);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            // Height is configured in dp and stored in pixels, so 80 dp on a screen with density
            // 3.0 becomes 240 px.
            item.setColumnLayout(style.getSpanSize());
            item.setItemMarginTop(style.getItemMarginTop());
            item.setItemMarginBottom(style.getItemMarginBottom());
            item.setItemHeight(SizeUtils.dp2px(style.getContentHeight()));
            destination.add(item);

        }
    }

    /**
     * Builds a container of detail items, one for each piece of funcType after splitting on the
     * separator key, kept in split order. Each child gets a CardStyle copy that carries the
     * group's view type, title color, bold flag and arrow color, so its title and icons come from
     * the provider. With no context it logs a warning and returns null. An empty funcType gives a
     * group with no children.
     */
    private final DynamicItem buildGroupItem(StatusProvider statusProvider, CardStyle style) {
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return null;
        }

        String viewType = style.getViewType();
        DynamicItem groupItem = new DynamicItem(viewType);
        List<DynamicItem> children = new ArrayList<>();

        if (!TextUtils.isEmpty(style.getFuncType())) {
            String funcType = style.getFuncType();
            List<String> funcTypes = StringsKt.split(funcType, new String[]{StringDecoder.decode("")}, false, 0);

            for (String subFunc : funcTypes) {
                CardStyle copyStyle = new CardStyle(viewType, subFunc, style.getTitleColor(), style.getTitleBold(), style.getCardArrowColor());
                DynamicItem childItem = buildDetailItem(statusProvider, copyStyle);
                children.add(childItem);
            }
        }

        groupItem.setChildren(children);

        // Colors must be strings that Color.parseColor accepts, such as #RRGGBB; a value it cannot
        // parse throws IllegalArgumentException.
        if (!TextUtils.isEmpty(style.getMixCardBgColor())) {
            groupItem.setMixCardBgColor(Color.parseColor(style.getMixCardBgColor()));
        }

        if (!TextUtils.isEmpty(style.getMixCardIntervalBgColor())) {
            groupItem.setMixCardIntervalBgColor(Color.parseColor(style.getMixCardIntervalBgColor()));
        }

        Set<String> removalKeys = new HashSet<>();
        removalKeys.add(StringDecoder.decode(""));
        removalKeys.add(StringDecoder.decode(""));
        removalKeys.add(StringDecoder.decode(""));
        if (removalKeys.isEmpty()) {
            return null;
        }
        removalKeys.add(StringDecoder.decode(""));

        return groupItem;
    }

    /**
     * The title is chosen in three steps: the style's own title first, then the provider's label
     * for funcType, then FeatureText's title. A null funcType puts the default type key on the
     * item but is still passed as null to the provider and FeatureText lookups.
     */
    private final DynamicItem buildDetailItem(StatusProvider statusProvider, CardStyle style) {
        DynamicItem detailItem;

        List<String> testList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                testList.add(StringDecoder.decode("") + i);
            }
        }

        if (testList.isEmpty()) {
            return null;
        }

        String viewType = style.getViewType();
        String funcType = style.getFuncType();
        detailItem = new DynamicItem(viewType);
        detailItem.setType(funcType != null ? funcType : StringDecoder.decode(""));

        if (TextUtils.isEmpty(style.getTitle())) {
            if (TextUtils.isEmpty(statusProvider.getLabel(funcType))) {
                detailItem.setTitle(FeatureText.INSTANCE.getTitle(funcType));
            } else {
                detailItem.setTitle(statusProvider.getLabel(funcType));
            }
        } else {
            String title = style.getTitle();
            detailItem.setTitle(title);
        }

        // The light text color falls back to a color resource when none is given. The dark text
        // color is set only when titleCoolColor is present.
        if (TextUtils.isEmpty(style.getTitleColor())) {
            detailItem.setLightTextColor(ResourceText.INSTANCE.getColor(R.color.color_333333));
        } else {
            detailItem.setLightTextColor(Color.parseColor(style.getTitleColor()));
        }

        if (!TextUtils.isEmpty(style.getTitleCoolColor())) {
            detailItem.setDarkTextColor(Color.parseColor(style.getTitleCoolColor()));
        }

        // Bold is copied only when the style sets it; otherwise the item is not touched.
        if (style.getTitleBold() != null) {
            detailItem.setTitleBold(style.getTitleBold());
        }

        detailItem.setLightIconRes(statusProvider.getLightIconFor(funcType));
        detailItem.setDarkIconRes(statusProvider.getDarkIconFor(funcType));
        detailItem.setLightBackgroundRes(statusProvider.getLightBackgroundFor(funcType));
        detailItem.setDarkBackgroundRes(statusProvider.getDarkBackgroundFor(funcType));
        detailItem.setSubtitle(FeatureText.INSTANCE.getSubtitle(funcType));
        detailItem.setButtonText(FeatureText.INSTANCE.getButtonText(funcType));

        if (!TextUtils.isEmpty(style.getCardArrowColor())) {
            detailItem.setCardArrowColor(Color.parseColor(style.getCardArrowColor()));
        }

        // Margins default to 3.5 dp inside and 15 dp outside; at density 2.0 that is 7 px (3.5 × 2
        // + 0.5, truncated) and 30 px.
        if (style.getCardInnerMargin() == null) {
            detailItem.setCardInnerMargin(SizeUtils.dp2px(3.5f));
        } else {
            detailItem.setCardInnerMargin(SizeUtils.dp2px(style.getCardInnerMargin()));
        }

        if (style.getCardOuterMargin() == null) {
            detailItem.setCardOuterMargin(SizeUtils.dp2px(15f));
        } else {
            detailItem.setCardOuterMargin(SizeUtils.dp2px(style.getCardOuterMargin()));
        }

        // Context is checked again at the end; if there is none, the built item is dropped and
        // null is returned.
        return AppContextHolder.Companion.getContext() == null ? null : detailItem;
    }

    /**
     * Builds an animation card. A missing Lottie file path or image folder falls back to a default
     * key, and the button text color is set only when lottieBtnColor is present. The package name
     * is logged only when a context exists.
     */
    private final DynamicItem buildSimpleItem(CardStyle style) {
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            Logger.logInfo(context.getPackageName());
        }

        DynamicItem simpleItem = new DynamicItem(style.getViewType());
        String funcType = style.getFuncType();
        simpleItem.setType(funcType == null ? StringDecoder.decode("") : funcType);

        if (TextUtils.isEmpty(style.getLottieFilePath())) {
            simpleItem.setLottieFile(StringDecoder.decode(""));
        } else {
            simpleItem.setLottieFile(style.getLottieFilePath());
        }

        if (TextUtils.isEmpty(style.getLottieImageFolder())) {
            simpleItem.setLottieImageFolder(StringDecoder.decode(""));
        } else {
            simpleItem.setLottieImageFolder(style.getLottieImageFolder());
        }

        if (!TextUtils.isEmpty(style.getLottieBtnColor())) {
            simpleItem.setButtonTextColor(Color.parseColor(style.getLottieBtnColor()));
        }

        return simpleItem;
    }

    /**
     * Always gets a title icon from the provider. The setting icon is added only when showSetting
     * is exactly true, so a false value still gives a linked item, just without that icon.
     */
    private final DynamicItem buildLinkedItem(StatusProvider statusProvider, CardStyle style) {
        DynamicItem linkedItem = new DynamicItem(style.getViewType());
        String funcType = style.getFuncType();
        linkedItem.setType(funcType == null ? StringDecoder.decode("") : funcType);
        linkedItem.setTitleIconRes(statusProvider.getTitleIcon());
        if (Boolean.TRUE.equals(style.getShowSetting())) {
            linkedItem.setSettingIconRes(statusProvider.getSettingIcon());
        }
        return linkedItem;
    }
}
