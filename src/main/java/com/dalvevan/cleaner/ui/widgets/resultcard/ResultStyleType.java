/*
 * Integer codes for the result-page card styles, which bindCardViewWithData uses to choose a card
 * builder.
 */
package com.dalvevan.cleaner.ui.widgets.resultcard;

/**
 * 结果页通用类型
 */
public final class ResultStyleType {
    public static final Companion Companion = new Companion();
    /**
     * Each code maps to one branch in bindCardViewWithData; any other value produces a blank View.
     */
    public static final int STYLE_OLD_CARD = 1;
    public static final int STYLE_FUNC1 = 2;
    public static final int STYLE_FUNC2 = 3;

    public static final class Companion {
        private Companion() {
        }
    }
}
