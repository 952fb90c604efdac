/*
 * Shared Handler callback that runs a message's attached Runnable, if one is present. It returns
 * true, so the Handler treats every message as handled, including those without a Runnable.
 */
package net.brisarex;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Message;

final class HandlerCallback implements Handler.Callback {
    public static final HandlerCallback INSTANCE = new HandlerCallback();

    @Override
    public final boolean handleMessage(Message message) {
        Intrinsics.checkExpressionValueIsNotNull(message, "it");
        Runnable callback = message.getCallback();
        if (callback != null) {
            callback.run();
        }
        return true;
    }
}
