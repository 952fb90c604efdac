package com.ralrobex.base.stats;

public abstract class StatusProvider {
    public String getLabel(String funcType) {
        return "";
    }

    public abstract int getCount();

    public abstract int getCountFor(String funcType);

    public abstract int getFlagFor(String funcType);

    public abstract int getSizeFor(String funcType);

    public abstract int getTotal();

    public abstract int getTotalFor(String funcType);
}
