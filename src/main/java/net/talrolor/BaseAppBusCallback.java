/*
 * Listener that BaseApp registers with EventBusFacade. It forwards the ready notification to
 * EventReporter and ignores start and finish.
 */
package net.talrolor;

import com.priteren.EventBusFacade;

import net.renvotor.EventReporter;

public final class BaseAppBusCallback implements EventBusFacade.EventBusListener {
    /**
     * Package-private, so only code in net.talrolor, such as BaseApp, can create it.
     */
    BaseAppBusCallback() {}

    @Override
    public void onReady() {
        EventReporter.INSTANCE.onReady();
    }

    @Override
    public void onStart() {}

    @Override
    public void onFinish() {}
}
