package com.ralrobex.base.stats;

public abstract class StatusProvider {
    public String getLabel(String str) {
        return "";
    }

    public abstract int getCount();

    public abstract int getCountFor(String str);

    public abstract int getFlagFor(String str);

    public abstract int getSizeFor(String str);

    public abstract int getTotal();

    public abstract int getTotalFor(String str);
}
