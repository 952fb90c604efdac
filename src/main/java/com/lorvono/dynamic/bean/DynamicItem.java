/*
 * Holds the display settings for one item in a dynamic list: a view type fixed at construction,
 * plus text, colours, margins, Lottie asset names, a column layout and optional child items, all
 * set through setters. Getters mostly return stored values unchanged. Three dark-mode getters and
 * getColumnLayout substitute a fallback when nothing usable was stored. CardSpanSizeLookup and the
 * view holders read these values when laying out and binding rows.
 */
package com.lorvono.dynamic.bean;

import android.text.TextUtils;

import java.util.List;

public final class DynamicItem {
    /**
     * Only the constructor sets this. DynamicHelper.indexOfType skips items whose view type starts
     * with "content_lottie", so it affects lookups as well as rendering.
     */
    private final String viewType;
    private boolean dark;
    private boolean highlighted;
    /**
     * Starts as "none" rather than null, so equality checks on the type work before setType is
     * called.
     */
    private String type = "none";
    private int itemHeight;
    private float itemMarginTop;
    private float itemMarginBottom;
    /**
     * The int colour, margin and resource fields all default to 0. The view holders treat 0 as "do
     * not apply" and leave the view's current value in place.
     */
    private int mixCardIntervalBgColor;
    private int cardOuterMargin;
    private int cardInnerMargin;
    private int cardArrowColor;
    private int mixCardBgColor;
    private int titleIconRes;
    private int settingIconRes;
    private String lottieFile = "";
    /**
     * Left null by default, unlike the other strings. getColumnLayout supplies a value when it is
     * null or empty.
     */
    private String columnLayout;
    private String lottieImageFolder = "";
    private String title = "";
    /**
     * Boxed, so it can be null, unlike the primitive flags. getTitleBold returns it as stored, so
     * callers that unbox it must handle null.
     */
    private Boolean titleBold;
    private String subtitle = "";
    private String buttonText = "";
    private int buttonTextColor;
    private int lightTextColor;
    private int darkTextColor;
    private int lightIconRes;
    private int darkIconRes;
    private int lightBackgroundRes;
    private int darkBackgroundRes;
    /**
     * Null until setChildren is called.
     */
    private List<DynamicItem> children;

    public DynamicItem(String viewType) {
        this.viewType = viewType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

    public boolean isDark() {
        return dark;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemMarginTop(float itemMarginTop) {
        this.itemMarginTop = itemMarginTop;
    }

    public float getItemMarginTop() {
        return itemMarginTop;
    }

    public void setItemMarginBottom(float itemMarginBottom) {
        this.itemMarginBottom = itemMarginBottom;
    }

    public float getItemMarginBottom() {
        return itemMarginBottom;
    }

    public void setMixCardIntervalBgColor(int mixCardIntervalBgColor) {
        this.mixCardIntervalBgColor = mixCardIntervalBgColor;
    }

    public int getMixCardIntervalBgColor() {
        return mixCardIntervalBgColor;
    }

    public void setSettingIconRes(int settingIconRes) {
        this.settingIconRes = settingIconRes;
    }

    public int getSettingIconRes() {
        return settingIconRes;
    }

    public void setLottieFile(String lottieFile) {
        this.lottieFile = lottieFile;
    }

    public String getLottieFile() {
        return lottieFile;
    }

    public void setLottieImageFolder(String lottieImageFolder) {
        this.lottieImageFolder = lottieImageFolder;
    }

    public String getLottieImageFolder() {
        return lottieImageFolder;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLightTextColor() {
        return lightTextColor;
    }

    public void setLightTextColor(int lightTextColor) {
        this.lightTextColor = lightTextColor;
    }

    public void setCardInnerMargin(int cardInnerMargin) {
        this.cardInnerMargin = cardInnerMargin;
    }

    public int getCardInnerMargin() {
        return cardInnerMargin;
    }

    /**
     * Falls back to the light colour when no dark colour was set. For example, with light
     * 0xFF333333 and dark 0, it returns 0xFF333333; with dark 0xFFFFFFFF, it returns 0xFFFFFFFF.
     * It returns 0 only when both are 0.
     */
    public int getDarkTextColor() {
        if (darkTextColor == 0) {
            return lightTextColor;
        }
        return darkTextColor;
    }

    public void setDarkTextColor(int darkTextColor) {
        this.darkTextColor = darkTextColor;
    }

    public int getLightIconRes() {
        return lightIconRes;
    }

    public void setLightIconRes(int lightIconRes) {
        this.lightIconRes = lightIconRes;
    }

    public void setDarkIconRes(int darkIconRes) {
        this.darkIconRes = darkIconRes;
    }

    /**
     * Same fallback as getDarkTextColor: a dark icon of 0 yields lightIconRes, so an item with
     * only a light icon still shows it in dark mode.
     */
    public int getDarkIconRes() {
        if (darkIconRes == 0) {
            return lightIconRes;
        }
        return darkIconRes;
    }

    public Boolean getTitleBold() {
        return titleBold;
    }

    public void setTitleBold(Boolean titleBold) {
        this.titleBold = titleBold;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getLightBackgroundRes() {
        return lightBackgroundRes;
    }

    public void setLightBackgroundRes(int lightBackgroundRes) {
        this.lightBackgroundRes = lightBackgroundRes;
    }

    public void setDarkBackgroundRes(int darkBackgroundRes) {
        this.darkBackgroundRes = darkBackgroundRes;
    }

    /**
     * A dark background of 0 falls back to lightBackgroundRes. The result is 0 only when neither
     * background was set.
     */
    public int getDarkBackgroundRes() {
        if (darkBackgroundRes == 0) {
            return lightBackgroundRes;
        }
        return darkBackgroundRes;
    }

    public void setColumnLayout(String columnLayout) {
        this.columnLayout = columnLayout;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an unset or blank layout reads as
     * "one_columns". CardSpanSizeLookup gives that a full row of 6 spans.
     */
    public String getColumnLayout() {
        if (TextUtils.isEmpty(columnLayout)) {
            return "one_columns";
        }
        return columnLayout;
    }

    public List<DynamicItem> getChildren() {
        return children;
    }

    /**
     * Stores the list reference as passed, so later changes to that list show through getChildren.
     */
    public void setChildren(List<DynamicItem> children) {
        this.children = children;
    }

    public void setCardArrowColor(int cardArrowColor) {
        this.cardArrowColor = cardArrowColor;
    }

    public int getCardArrowColor() {
        return cardArrowColor;
    }

    public void setMixCardBgColor(int mixCardBgColor) {
        this.mixCardBgColor = mixCardBgColor;
    }

    public int getMixCardBgColor() {
        return mixCardBgColor;
    }

    public void setCardOuterMargin(int cardOuterMargin) {
        this.cardOuterMargin = cardOuterMargin;
    }

    public int getCardOuterMargin() {
        return cardOuterMargin;
    }

    public void setTitleIconRes(int titleIconRes) {
        this.titleIconRes = titleIconRes;
    }

    public int getTitleIconRes() {
        return titleIconRes;
    }
}
