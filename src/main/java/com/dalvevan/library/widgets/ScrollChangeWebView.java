/*
 * Extends WebView to forward each scroll offset change to one optional ScrollListener, after the
 * base class has handled it. Both setters and the getter share a single field, so the last
 * listener set replaces any earlier one, and setting null stops the callbacks.
 */
package com.dalvevan.library.widgets;

import android.content.Context;
import android.webkit.WebView;

public final class ScrollChangeWebView extends WebView {
    private ScrollListener scrollListener;

    public ScrollChangeWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollListener listener = this.scrollListener;
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    public final ScrollListener getMScrollInterface() {
        return this.scrollListener;
    }

    public final void setMScrollInterface(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public final void setOnCustomScrollChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {

        /**
         * The arguments are new x, new y, old x and old y, in the same order as onScrollChanged.
         */
        void onScrolled(int int1, int int2, int int3, int int4);
    }
}
