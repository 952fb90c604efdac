/*
 * Pairs a list of CardStyle entries, read from the JSON key "data", with a theme color read from
 * "theme_color"; equals, hashCode and toString are all derived from these two values.
 */
package com.ralrobex.base.style.model;

import com.dalvevan.main.StringDecoder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CardConfig {


    /**
     * No constructor or setter assigns this field, so it stays null unless reflection-based
     * deserialization fills it.
     */
    @SerializedName("data")
    private List<CardStyle> items;

    @SerializedName("theme_color")
    private String themeColor;

    public final List<CardStyle> getItems() {
        return items;
    }

    public final String getThemeColor() {
        return themeColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CardConfig) {
                CardConfig cardConfig = (CardConfig) obj;
                if (Intrinsics.areEqual(items, cardConfig.items)) {
                    if (Intrinsics.areEqual(themeColor, cardConfig.themeColor)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Nulls count as 0; for example, an empty list (hash 1) and a null color give 1 * 31 + 0 =
        // 31.
        int result = ((items != null ? items.hashCode() : 0) * 31);
        String text = themeColor;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + items +
                StringDecoder.decode("")
                + themeColor +
                StringDecoder.decode("");

    }
}
