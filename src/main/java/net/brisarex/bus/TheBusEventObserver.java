/*
 * Object that subscribes to the bus while its lifecycle owner is alive. It joins the bus on create
 * and leaves it on destroy, so events arrive only in between. Each event posted during that window
 * is delivered on the main thread. The event is passed to the handler when no eventType is set, or
 * when the event's filter equals eventType. The bus must be assigned before onCreate runs, and the
 * handler before a matching event arrives.
 */
package net.brisarex.bus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

import net.lannolin.LifecycleListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ## 用于一般性对象 */
public final class TheBusEventObserver implements LifecycleListener {
    /**
     * A null value means every event is accepted.
     */
    private BusEventFilter.Filter eventType;
    private Function1<BusEventFilter, Unit> handler;
    /**
     * The bus that onCreate registers with and onDestroy unregisters from.
     */
    private EventBusHolder bus;

    /**
     * ## 应用级别事件总线 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(BusEventFilter event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // areEqual is a null-safe equals, so events without a filter match only when eventType is
        // null.
        if (eventType == null || Intrinsics.areEqual(event.getFilter(), eventType)) {
            handler.invoke(event);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        // Registration happens on create and is released on destroy; the other callbacks only check their argument.
        bus.register(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        // Pairs with the registration in onCreate, so the bus no longer holds this object after
        // destroy.
        bus.unregister(this);
    }
}
