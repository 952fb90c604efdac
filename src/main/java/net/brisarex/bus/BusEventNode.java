/*
 * EventBus subscriber that hands events to its handler on the main thread. It takes every event
 * when eventType is null, or only events whose filter equals eventType.
 */
package net.brisarex.bus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BusEventNode {
    private BusEventFilter.Filter eventType;
    private Function1<BusEventFilter, Unit> handler;

    /**
     * ## 应用级别事件总线 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(BusEventFilter event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // areEqual compares with equals and accepts nulls, so an event with a null filter reaches
        // only the null-eventType case.
        if (eventType == null || Intrinsics.areEqual(event.getFilter(), eventType)) {
            handler.invoke(event);
        }
    }
}
