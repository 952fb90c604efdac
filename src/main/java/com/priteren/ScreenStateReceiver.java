/*
 * Reacts to screen broadcasts: every received action is first logged as an event, then screen-on,
 * screen-off and user-present update the screenOn and userPresent flags on the shared
 * EventBusFacade and post a numbered empty message to its handler.
 */
package com.priteren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import net.talrolor.BaseApp;
import net.renvotor.EventParams;

public class ScreenStateReceiver extends BroadcastReceiver {

    private final static String aliveTag = "ALIVE2." + EventBusFacade.class.getSimpleName();
    private final EventBusFacade screenState;

    public ScreenStateReceiver(EventBusFacade aMonitor) {
        this.screenState = aMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action becomes "NA", so the log call and the string switch
        // never see null; actions matching no case are only logged.
        String action = intent == null ? null : intent.getAction();
        if (TextUtils.isEmpty(action)) {
            action = "NA";
        }

        BaseApp.instance.getAppComponent().logEvent("ev_scrmnt_rcv2", new EventParams("action", action));

        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                screenState.handler.sendEmptyMessage(4);
                screenState.screenOn = true;
                break;

            case Intent.ACTION_SCREEN_OFF:
                // Screen-off clears both flags before posting message 2, while screen-on posts
                // message 4 before setting its flag, so the order differs per case.
                screenState.userPresent = false;
                screenState.screenOn = false;
                screenState.handler.sendEmptyMessage(2);
                break;

            case Intent.ACTION_USER_PRESENT:
                screenState.userPresent = true;
                screenState.screenOn = true;
                screenState.handler.sendEmptyMessage(3);
                break;
        }
    }

}
