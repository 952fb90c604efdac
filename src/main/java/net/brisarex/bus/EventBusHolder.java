/*
 * Owns its own EventBus, built with default settings and kept apart from EventBus's default
 * instance. It lets objects subscribe to and leave that bus.
 */
package net.brisarex.bus;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHolder {
    private final EventBus eventBus = EventBus.builder().build();

    public final void register(Object target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // EventBus throws if the target's class declares no @Subscribe methods.
        eventBus.register(target);
    }

    public final void unregister(Object target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        eventBus.unregister(target);
    }
}
