/*
 * Callback for start, stop and reset events, and for failures with a code and a message.
 */
package com.mobile.business.status;

public interface StateListener {

    void onStart();

    void onFailure(int errorCode, String errorMessage);

    void onStop();

    void onReset();
}
