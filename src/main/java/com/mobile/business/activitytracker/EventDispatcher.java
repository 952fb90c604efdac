/*
 * Logs an event name and forwards it to the analytics event bus singleton.
 */
package com.mobile.business.activitytracker;

import android.content.Context;
import android.os.Bundle;

import com.dalvevan.main.StringDecoder;
import com.mobile.business.support.Logger;
import com.mobile.common.analytics.AnalyticsReporter;

/**
 * 事件派发器类，负责发送事件到事件总线。
 */

public  class EventDispatcher {
    /**
     * 将事件派发到事件总线。
     *
     * @param context   上下文对象。
     * @param eventName 事件名称。
     */
    public static void dispatchEvent(Context context, String eventName) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName);
        // A new empty Bundle is passed on each call, so events carry no extra parameters.
        AnalyticsReporter.EventBus.getInstance().logEvent(context, eventName, new Bundle());
    }
}
