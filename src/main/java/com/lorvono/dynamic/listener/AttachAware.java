package com.lorvono.dynamic.listener;

/**
 * A row holder that starts its animation when its page is shown and stops it when the page is
 * hidden.
 */
public interface AttachAware {
    void onAttached();

    void onDetached();
}
