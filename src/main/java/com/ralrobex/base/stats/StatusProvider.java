/*
 * Abstract source of int values keyed by a funcType string: light and dark icons and backgrounds
 * per feature, plus title and setting icons. Subclasses supply each value, and getLabel defaults
 * to an empty string.
 */
package com.ralrobex.base.stats;

public abstract class StatusProvider {
    public String getLabel(String funcType) {
        return "";
    }

    public abstract int getTitleIcon();

    public abstract int getLightIconFor(String funcType);

    public abstract int getDarkBackgroundFor(String funcType);

    public abstract int getLightBackgroundFor(String funcType);

    public abstract int getSettingIcon();

    public abstract int getDarkIconFor(String funcType);
}
