/*
 * Immutable data holder for one card's style settings, with each field mapped from a JSON key by
 * @SerializedName. Every field is final and is set once, either by the full constructor, by the
 * five-argument constructor that delegates to it, or by reflection during deserialization. equals
 * and hashCode both cover all nineteen fields in declaration order, so equal instances always hash
 * alike and can serve as keys in sets and maps. toString joins every field value between separator
 * pieces obtained from StringDecoder.
 */
package com.ralrobex.base.style.model;

import com.dalvevan.main.StringDecoder;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardStyle {
    @SerializedName("view_type")
    private final String viewType;

    @SerializedName("func_type")
    private final String funcType;

    /**
     * Kept as the raw string from the JSON; the five-argument constructor leaves it null.
     */
    @SerializedName("span_size")
    private final String spanSize;

    /**
     * This is a primitive float, so it cannot be null; it defaults to 0, which is also the value
     * the five-argument constructor gives it.
     */
    @SerializedName("content_height")
    private final float contentHeight;

    @SerializedName("title_color")
    private final String titleColor;

    @SerializedName("title_cool_color")
    private final String titleCoolColor;

    @SerializedName("title")
    private final String title;


    /**
     * This is a boxed Boolean, so null is a third state distinct from false, and unboxing a null
     * value throws NullPointerException.
     */
    @SerializedName("title_bold")
    private final Boolean titleBold;

    @SerializedName("card_arrow_color")
    private final String cardArrowColor;

    @SerializedName("mix_card_bg_color")
    private final String mixCardBgColor;

    @SerializedName("mix_card_interval_bg_color")
    private final String mixCardIntervalBgColor;

    /**
     * Unlike the item margins below, both card margins are boxed Float and may be null; the
     * five-argument constructor sets them to 0.0f, not null.
     */
    @SerializedName("card_outer_margin")
    private final Float cardOuterMargin;

    @SerializedName("card_inner_margin")
    private final Float cardInnerMargin;

    @SerializedName("item_margin_top")
    private final float itemMarginTop;

    @SerializedName("item_margin_bottom")
    private final float itemMarginBottom;

    @SerializedName("lottie_file_path")
    private final String lottieFilePath;

    @SerializedName("lottie_image_folder")
    private final String lottieImageFolder;

    @SerializedName("lottie_btn_color")
    private final String lottieBtnColor;

    /**
     * Boxed like titleBold; the five-argument constructor sets it to false rather than null, and
     * equals treats those two values as different.
     */
    @SerializedName("show_setting")
    private final Boolean showSetting;

    public final String getViewType() {
        return viewType;
    }

    public final String getFuncType() {
        return funcType;
    }

    public final String getSpanSize() {
        return spanSize;
    }

    public final float getContentHeight() {
        return contentHeight;
    }

    public final String getTitleColor() {
        return titleColor;
    }

    public final String getTitleCoolColor() {
        return titleCoolColor;
    }

    public final String getTitle() {
        return title;
    }

    public final Boolean getTitleBold() {
        return titleBold;
    }

    public final String getCardArrowColor() {
        return cardArrowColor;
    }

    public final String getMixCardBgColor() {
        return mixCardBgColor;
    }

    public final String getMixCardIntervalBgColor() {
        return mixCardIntervalBgColor;
    }

    public final Float getCardOuterMargin() {
        return cardOuterMargin;
    }

    public final Float getCardInnerMargin() {
        return cardInnerMargin;
    }

    public final float getItemMarginTop() {
        return itemMarginTop;
    }

    public final float getItemMarginBottom() {
        return itemMarginBottom;
    }

    public final String getLottieFilePath() {
        return lottieFilePath;
    }

    public final String getLottieImageFolder() {
        return lottieImageFolder;
    }

    public final String getLottieBtnColor() {
        return lottieBtnColor;
    }

    /**
     * May return null as well as true or false.
     */
    public final Boolean getShowSetting() {
        return showSetting;
    }

    /**
     * Assigns each argument to the field of the same name with no validation or defaulting, so any
     * null passed here stays null.
     */
    public CardStyle(
            String viewType,
            String funcType,
            String spanSize,
            float contentHeight,
            String titleColor,
            String titleCoolColor,
            String title,
            Boolean titleBold,
            String cardArrowColor,
            String mixCardBgColor,
            String mixCardIntervalBgColor,
            Float cardOuterMargin,
            Float cardInnerMargin,
            float itemMarginTop,
            float itemMarginBottom,
            String lottieFilePath,
            String lottieImageFolder,
            String lottieBtnColor,
            Boolean showSetting
    ) {
        this.viewType = viewType;
        this.funcType = funcType;
        this.spanSize = spanSize;
        this.contentHeight = contentHeight;
        this.titleColor = titleColor;
        this.titleCoolColor = titleCoolColor;
        this.title = title;
        this.titleBold = titleBold;
        this.cardArrowColor = cardArrowColor;
        this.mixCardBgColor = mixCardBgColor;
        this.mixCardIntervalBgColor = mixCardIntervalBgColor;
        this.cardOuterMargin = cardOuterMargin;
        this.cardInnerMargin = cardInnerMargin;
        this.itemMarginTop = itemMarginTop;
        this.itemMarginBottom = itemMarginBottom;
        this.lottieFilePath = lottieFilePath;
        this.lottieImageFolder = lottieImageFolder;
        this.lottieBtnColor = lottieBtnColor;
        this.showSetting = showSetting;
    }

    // Sets only the basic fields; the others get empty or zero defaults.
    public CardStyle(
            String viewType,
            String funcType,
            String titleColor,
            Boolean titleBold,
            String cardArrowColor
    ) {
        // In the delegated call, spanSize, titleCoolColor, title, mixCardBgColor,
        // mixCardIntervalBgColor and the three lottie strings become null. contentHeight and both
        // item margins become 0, both card margins become boxed 0.0f, and showSetting becomes
        // Boolean.FALSE.
        this(
                viewType,
                funcType,
                null,
                0,
                titleColor,
                null,
                null,
                titleBold,
                cardArrowColor,
                null,
                null,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                null,
                null,
                false
        );

    }

    /**
     * Two instances are equal only when all nineteen fields match; the first mismatch falls
     * through to return false, and the same reference returns true without comparing any fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CardStyle) {
                CardStyle cardStyle = (CardStyle) obj;
                // Intrinsics.areEqual is a null-safe equals: two nulls match, while null and
                // non-null do not.
                if (Intrinsics.areEqual(viewType, cardStyle.viewType)) {
                    if (Intrinsics.areEqual(funcType, cardStyle.funcType)) {
                        if (Intrinsics.areEqual(spanSize, cardStyle.spanSize)) {
                            // Float.compare is used instead of == so that NaN equals NaN and 0.0f
                            // differs from -0.0f, which matches how Float.hashCode treats these
                            // values.
                            if (Float.compare(contentHeight, cardStyle.contentHeight) == 0) {
                                if (Intrinsics.areEqual(titleColor, cardStyle.titleColor)) {
                                    if (Intrinsics.areEqual(titleCoolColor, cardStyle.titleCoolColor)) {
                                        if (Intrinsics.areEqual(title, cardStyle.title)) {
                                            if (Intrinsics.areEqual(titleBold, cardStyle.titleBold)) {
                                                if (Intrinsics.areEqual(cardArrowColor, cardStyle.cardArrowColor)) {
                                                    if (Intrinsics.areEqual(mixCardBgColor, cardStyle.mixCardBgColor)) {
                                                        if (Intrinsics.areEqual(mixCardIntervalBgColor, cardStyle.mixCardIntervalBgColor)) {
                                                            // Boxed margins compare through Float.equals, which
                                                            // follows the same NaN and signed-zero rules, but a
                                                            // null margin never equals 0.0f.
                                                            if (Intrinsics.areEqual(cardOuterMargin, cardStyle.cardOuterMargin)) {
                                                                if (Intrinsics.areEqual(cardInnerMargin, cardStyle.cardInnerMargin)) {
                                                                    if (Float.compare(itemMarginTop, cardStyle.itemMarginTop) == 0) {
                                                                        if (Float.compare(itemMarginBottom, cardStyle.itemMarginBottom) == 0) {
                                                                            if (Intrinsics.areEqual(lottieFilePath, cardStyle.lottieFilePath)) {
                                                                                if (Intrinsics.areEqual(lottieImageFolder, cardStyle.lottieImageFolder)) {
                                                                                    if (Intrinsics.areEqual(lottieBtnColor, cardStyle.lottieBtnColor)) {
                                                                                        if (Intrinsics.areEqual(showSetting, cardStyle.showSetting)) {
                                                                                            return true;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for any argument that is not a CardStyle, including null, and for any field
            // mismatch.
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running int with multiplier 31, in the same order as equals,
     * counting nulls as 0; int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        String text = viewType;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = funcType;
        // For example, with viewType "a" (hash 97) and a null funcType, the previous line gives 97
        // * 31 = 3007, and this line gives (3007 + 0) * 31 = 93217.
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = spanSize;
        // The multiply for this step is folded into the next line instead, so each field still
        // ends up scaled by 31 once.
        result = result + (text != null ? text.hashCode() : 0);
        // Float.hashCode hashes the bit pattern, so 0.0f and -0.0f hash differently, consistent
        // with Float.compare in equals.
        result = result * 31 + Float.hashCode(contentHeight);
        result *= 31;
        text = titleColor;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = titleCoolColor;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = title;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        Boolean flag = titleBold;
        result += flag != null ? flag.hashCode() : 0;
        result *= 31;
        text = cardArrowColor;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = mixCardBgColor;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = mixCardIntervalBgColor;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        Float margin = cardOuterMargin;
        result += margin != null ? margin.hashCode() : 0;
        result *= 31;
        margin = cardInnerMargin;
        // There is no multiply after adding cardInnerMargin here, because each of the next two
        // lines multiplies by 31 before adding an item margin.
        result = result + (margin != null ? margin.hashCode() : 0);
        result = result * 31 + Float.hashCode(itemMarginTop);
        result = result * 31 + Float.hashCode(itemMarginBottom);
        result *= 31;
        text = lottieFilePath;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = lottieImageFolder;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = lottieBtnColor;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        flag = showSetting;
        // The last field is added without a trailing multiply, the same way the final step of
        // CardConfig.hashCode ends.
        return result + (flag != null ? flag.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, each preceded by a piece from
        // StringDecoder.decode and followed by one closing piece; string concatenation turns null
        // fields into the text "null".
        return StringDecoder.decode("") + viewType + StringDecoder.decode("") + funcType + StringDecoder.decode("") + spanSize + StringDecoder.decode("") + contentHeight + StringDecoder.decode("") + titleColor + StringDecoder.decode("") + titleCoolColor + StringDecoder.decode("") + title + StringDecoder.decode("") + titleBold + StringDecoder.decode("") + cardArrowColor + StringDecoder.decode("") + mixCardBgColor + StringDecoder.decode("") + mixCardIntervalBgColor + StringDecoder.decode("") + cardOuterMargin + StringDecoder.decode("") + cardInnerMargin + StringDecoder.decode("") + itemMarginTop + StringDecoder.decode("") + itemMarginBottom + StringDecoder.decode("") + lottieFilePath + StringDecoder.decode("") + lottieImageFolder + StringDecoder.decode("") + lottieBtnColor + StringDecoder.decode("") + showSetting + StringDecoder.decode("");
    }
}
