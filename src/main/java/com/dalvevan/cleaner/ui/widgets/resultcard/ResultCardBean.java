package com.dalvevan.cleaner.ui.widgets.resultcard;

/**
 * What one result-page card shows: icon, title, subtitle, button text and button colour (resource ids).
 */
public final class ResultCardBean {
    private int iconResId;
    private int titleStringResId;
    private int subTitleStringResId;
    private int btnStringResId;
    private int btnShapeColorId;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTitleStringResId() {
        return titleStringResId;
    }

    public void setTitleStringResId(int titleStringResId) {
        this.titleStringResId = titleStringResId;
    }

    public int getSubTitleStringResId() {
        return subTitleStringResId;
    }

    public void setSubTitleStringResId(int subTitleStringResId) {
        this.subTitleStringResId = subTitleStringResId;
    }

    public int getBtnStringResId() {
        return btnStringResId;
    }

    public void setBtnStringResId(int btnStringResId) {
        this.btnStringResId = btnStringResId;
    }

    public int getBtnShapeColorId() {
        return btnShapeColorId;
    }

    public void setBtnShapeColorId(int btnShapeColorId) {
        this.btnShapeColorId = btnShapeColorId;
    }
}
